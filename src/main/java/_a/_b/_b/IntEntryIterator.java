/*
 * Same table walk as EntryIterator, but each entry is returned typed as IntEntry.
 */
package _a._b._b;

public class IntEntryIterator extends HashIterator
{
	final IntHashMap map;

	protected IntEntryIterator (IntHashMap map)
	{
		super(map);
		this.map = map;
	}

	public IntEntry nextIntEntry()
	{
		return nextEntry();
	}
	
	@Override
	public Object next()
	{
		return nextIntEntry();
	}
}
