package _a._b._b;

import java.util.AbstractSet;
import java.util.Iterator;

class EntrySetView extends AbstractSet {
	final _e map;

	EntrySetView(_e map) {
		super();
		this.map = map;
	}

	@Override
	public int size() {
		return map._e;
	}

	@Override
	public Iterator iterator() {
		return new EntryIterator(map);
	}
}
