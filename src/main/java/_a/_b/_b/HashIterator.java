package _a._b._b;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Notice that hasNext(), next(entry) and remove() could
// be wrong if structural changes occur
public abstract class HashIterator implements Iterator
{
	final IntHashMap map;
	protected int index;
	protected HashEntry entry, next = null; // current and next entry

	protected HashIterator (IntHashMap map)
	{
		this.map = map;
		index    = map.table.length;
	}

	public boolean hasNext()
	{
		if (next != null) return true;
		while (index-- > 0) if ((next = map.table[ index]) != null)
			return true;
		return false;
	}

	public HashEntry nextEntry()
	{
		if (next == null) {
			if (! hasNext()) throw new NoSuchElementException();
		}
		entry = next; // there must be a next entry
		next  = next.next;
		return entry;
	}
	
	@Override
	public void remove()
	{
		if (entry == null) throw new IllegalStateException();
		map.removeEntry(entry.key, false);
		entry = null;
	}
}
