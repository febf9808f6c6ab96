/*
 * Boxes each nextIndex as an Integer key; remove throws unless a subclass overrides.
 */
package _a._b._b;

public abstract class KeyIterator implements CountingIterator {

	public Integer nextKey() {
		return nextIndex();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object next() {
		return nextKey();
	}
}
