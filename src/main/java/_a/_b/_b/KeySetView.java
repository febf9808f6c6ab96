/*
 * Presents an IntMap's keys as a live Set. Size, membership and removal go straight to the map, so
 * changes on either side show at once. Iteration runs through MapKeyIterator, which both the boxed
 * and the int iterators return.
 */
package _a._b._b;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * The key set of an IntMap, backed by the map.
 */
class KeySetView extends AbstractSet implements IntKeySet {

	/**
	 * The map whose keys this set holds.
	 */
	final IntMap map;

	KeySetView(IntMap map) {
		super();
		this.map = map;
	}

	@Override
	public int size() {
		return map.size();
	}

	@Override
	public Iterator iterator() {
		return intIterator();
	}

	public CountingIterator intIterator() {
		return new MapKeyIterator(this);
	}

	public CountingIterator provide() {
		return intIterator();
	}

	public boolean containsInt(int k) {
		return map.containsIntKey(k);
	}

	public boolean addInt(int k) {
		// Keys can only enter through the map with a value, so this view refuses every add.
		throw new UnsupportedOperationException();
	}

	public boolean removeInt(int k) {
		// Membership is checked first so the return value reports whether a key was present,
		// whatever the map's remove returns.
		if (!map.containsIntKey(k)) {
			return false;
		}
		map.removeInt(k);
		return true;
	}
}
