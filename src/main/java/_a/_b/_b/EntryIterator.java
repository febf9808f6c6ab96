package _a._b._b;

import java.util.Map;

public class EntryIterator extends HashIterator
{
	final _e map;

	protected EntryIterator (_e map)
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
