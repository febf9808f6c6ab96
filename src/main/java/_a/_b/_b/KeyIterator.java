package _a._b._b;

public abstract class KeyIterator implements _j {

	public Integer nextKey() {
		return _a();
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
