/*
 * Walks the map's table through HashIterator and hands each bucket entry back as a Map.Entry.
 */
package _a._b._b;

import java.util.Map;

public class EntryIterator extends HashIterator
{
	final IntHashMap map;

	protected EntryIterator (IntHashMap map)
	{
		super(map);
		this.map = map;
	}

	public Map.Entry nextMapEntry()
	{
		return nextEntry();
	}
	
	@Override
	public Object next()
	{
		return nextMapEntry();
	}
}
