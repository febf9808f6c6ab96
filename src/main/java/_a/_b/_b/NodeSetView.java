package _a._b._b;

import java.util.AbstractSet;
import java.util.Iterator;

class NodeSetView extends AbstractSet {
	final _e map;

	NodeSetView(_e map) {
		super();
		this.map = map;
	}

	@Override
	public int size() {
		return map._e;
	}

	@Override
	public Iterator iterator() {
		return new IntEntryIterator(map);
	}
}
