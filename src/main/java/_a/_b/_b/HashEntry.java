/*
 * Stores an int key and an object value as one node in a singly linked bucket chain. Through
 * IntEntry and the Map.Entry methods, it lets standard collection code compare, hash and update
 * the mapping like a boxed entry.
 */
package _a._b._b;

import java.util.Map;
import java.util.Objects;

/**
 * One mapping of an IntHashMap; mappings in the same bucket are chained through next.
 */
public class HashEntry implements IntEntry {

	/**
	 * The key.
	 */
	final int key;

	/**
	 * The value.
	 */
	Object value;

	/**
	 * The next mapping in the same bucket.
	 */
	HashEntry next;

	HashEntry(int key, Object value) {
		this.key = key;
		this.value = value;
	}

	/**
	 * Copies this mapping and the ones chained after it.
	 */
	HashEntry copy() {
		HashEntry copy = new HashEntry(key, value);
		if (next != null) {
			// The copy recurses down the chain, so a bucket of n entries uses n nested calls and
			// yields a new chain that shares the values.
			copy.next = next.copy();
		}
		return copy;
	}

	public int intKey() {
		return key;
	}

	public Object getKey() {
		// The key is boxed here, so equals compares against other entries by Integer equality; an
		// entry whose key is the Long 5 never equals one with int key 5.
		return Integer.valueOf(key);
	}

	public Object getValue() {
		return value;
	}

	public Object setValue(Object value) {
		Object old = this.value;
		this.value = value;
		return old;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Map.Entry)) {
			return false;
		}
		Map.Entry e = (Map.Entry) o;
		return getKey().equals(e.getKey()) && Objects.equals(value, e.getValue());
	}

	@Override
	public int hashCode() {
		// An Integer's hash is its int value, so this XOR matches the Map.Entry hash rule and
		// agrees with boxed entries in standard maps.
		return key ^ (value == null ? 0 : value.hashCode());
	}
}
