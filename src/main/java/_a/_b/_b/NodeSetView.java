/*
 * Set view of an IntHashMap: size reads the map's count, iteration yields IntEntry values.
 */
package _a._b._b;

import java.util.AbstractSet;
import java.util.Iterator;

class NodeSetView extends AbstractSet {
	final IntHashMap map;

	NodeSetView(IntHashMap map) {
		super();
		this.map = map;
	}

	@Override
	public int size() {
		return map.count;
	}

	@Override
	public Iterator iterator() {
		return new IntEntryIterator(map);
	}
}
