/*
 * Yields the int keys of a KeySetView's map by walking its intEntrySet; remove is delegated to
 * that entry iterator.
 */
package _a._b._b;

import java.util.Iterator;

class MapKeyIterator extends KeyIterator {
	private Iterator entries;
	final KeySetView map;

	MapKeyIterator(KeySetView map) {
		super();
		this.map = map;
		entries = map.map.intEntrySet().iterator();
	}
	
	@Override
	public boolean hasNext() {
		return entries.hasNext();
	}

	@Override
	public int nextIndex() {
		return ((IntEntry) entries.next()).intKey();
	}

	@Override
	public void remove() {
		entries.remove();
	}
}
