package _a._b._b;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * The key set of an IntMap, backed by the map.
 */
class _C extends AbstractSet implements IntKeySet {

	/**
	 * The map whose keys this set holds.
	 */
	final IntMap _a;

	_C(IntMap map) {
		super();
		_a = map;
	}

	@Override
	public int size() {
		return _a.size();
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
		return _a.containsIntKey(k);
	}

	public boolean addInt(int k) {
		throw new UnsupportedOperationException();
	}

	public boolean removeInt(int k) {
		if (!_a.containsIntKey(k)) {
			return false;
		}
		_a.removeInt(k);
		return true;
	}
}
