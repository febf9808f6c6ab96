package _a._b._b;

import java.util.Map;
import java.util.Objects;

/**
 * One mapping of an IntHashMap; mappings in the same bucket are chained through _c_2.
 */
public class _A implements IntEntry {

	/**
	 * The key.
	 */
	final int _b;

	/**
	 * The value.
	 */
	Object _a_3;

	/**
	 * The next mapping in the same bucket.
	 */
	_A _c_2;

	_A(int key, Object value) {
		_b = key;
		_a_3 = value;
	}

	/**
	 * Copies this mapping and the ones chained after it.
	 */
	_A _a_5() {
		_A copy = new _A(_b, _a_3);
		if (_c_2 != null) {
			copy._c_2 = _c_2._a_5();
		}
		return copy;
	}

	public int intKey() {
		return _b;
	}

	public Object getKey() {
		return Integer.valueOf(_b);
	}

	public Object getValue() {
		return _a_3;
	}

	public Object setValue(Object value) {
		Object old = _a_3;
		_a_3 = value;
		return old;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Map.Entry)) {
			return false;
		}
		Map.Entry e = (Map.Entry) o;
		return getKey().equals(e.getKey()) && Objects.equals(_a_3, e.getValue());
	}

	@Override
	public int hashCode() {
		return _b ^ (_a_3 == null ? 0 : _a_3.hashCode());
	}
}
