package _a._b._b;

public class IntEntryIterator extends HashIterator
{
	final _e map;

	protected IntEntryIterator (_e map)
	{
		super(map);
		this.map = map;
	}

	public _p nextIntEntry()
	{
		return nextEntry();
	}
	
	@Override
	public Object next()
	{
		return nextIntEntry();
	}
}
