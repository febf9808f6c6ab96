/*
 * Tests for IntHashMap, a map keyed by int whose methods take either primitive ints or Integer
 * objects. The tests cover put, get and remove in both forms, growth and shrinking of the bucket
 * table, the entry and key views with their iterators, clone and Java serialization.
 * MapFactory.create is expected to return an empty map.
 */
package _a._b._b;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;
import org.junit.jupiter.api.Test;

class IntHashMapTest {

	@Test
	void putGetRemoveByIntAndInteger() {
		IntHashMap m = MapFactory.create();
		assertNull(m.putInt(1, "a"));
		// Null values are allowed; key 2 mapped to null still counts as present in containsKey and
		// containsValue.
		assertNull(m.put((Object) 2, null));
		assertEquals("a", m.put(Integer.valueOf(1), "b"));
		assertEquals("b", m.getInt(1));
		assertEquals("b", m.get(1));
		// A String key never matches, even one with the same digits.
		assertNull(m.get("1"));
		assertTrue(m.containsKey(2) && m.containsIntKey(1) && !m.containsKey("1"));
		assertTrue(m.containsValue(null) && m.containsValue("b") && !m.containsValue("a"));
		assertEquals("b", m.remove((Object) 1));
		assertNull(m.removeInt(1));
		// Removing a key that is absent, or one that is not an Integer, returns null without
		// throwing.
		assertNull(m.remove("2"));
		assertEquals(1, m.size());
		m.clear();
		assertTrue(m.isEmpty());
	}

	@Test
	void growsAndShrinks() {
		IntHashMap m = new IntHashMap();
		// 100 entries grow the table to 64 buckets; removing 95 leaves 5, and the table shrinks
		// back to 16 without losing the remaining keys.
		for (int i = 0; i < 100; i++) m.putInt(i * 16, i);
		assertEquals(64, m.table.length);
		for (int i = 0; i < 95; i++) assertEquals(i, m.removeInt(i * 16));
		assertEquals(16, m.table.length);
		assertEquals(5, m.size());
		for (int i = 95; i < 100; i++) assertEquals(i, m.getInt(i * 16));
	}

	@Test
	void viewsAndTheirIterators() {
		IntHashMap m = new IntHashMap();
		for (int i = 0; i < 40; i++) m.putInt(i, "v" + i);
		Map.Entry e = (Map.Entry) m.entrySet().iterator().next();
		// Entries follow the Map.Entry contract, equal to and hashing like a SimpleEntry with the
		// same key and value, and setValue writes through to the map.
		assertEquals(new AbstractMap.SimpleEntry(e.getKey(), e.getValue()), e);
		assertEquals(new AbstractMap.SimpleEntry(e.getKey(), e.getValue()).hashCode(), e.hashCode());
		e.setValue("x");
		assertEquals("x", m.get(e.getKey()));
		// Removing through the iterator deletes every even key, leaving 20 of 40.
		for (Iterator it = m.intEntrySet().iterator(); it.hasNext();)
			if (((IntEntry) it.next()).intKey() % 2 == 0) it.remove();
		assertEquals(20, m.entrySet().size());
		IntKeySet keys = m.intKeySet();
		assertTrue(keys.containsInt(1) && !keys.containsInt(2));
		// removeInt returns true only when a key was there; the key view refuses additions.
		assertTrue(keys.removeInt(1));
		assertFalse(keys.removeInt(1));
		assertThrows(UnsupportedOperationException.class, () -> keys.addInt(1));
		// nextIndex returns the next key as an int; its iterator removal, together with
		// removeInt(1), brings the size from 20 to 18.
		CountingIterator ki = keys.provide();
		int k = ki.nextIndex();
		ki.remove();
		assertFalse(m.containsIntKey(k));
		assertEquals(18, keys.size());
		Iterator it = m.keySet().iterator();
		// remove before next throws IllegalStateException; next after the last key throws
		// NoSuchElementException; every key left is odd.
		assertThrows(IllegalStateException.class, it::remove);
		while (it.hasNext()) assertEquals(1, ((Integer) it.next()) % 2);
		assertThrows(NoSuchElementException.class, it::next);
	}

	@Test
	void copiesAndSerializes() throws Exception {
		IntHashMap m = new IntHashMap();
		for (int i = 0; i < 40; i++) m.putInt(i, "v" + i);
		// Changing a value through the copy's entries and removing from the copy leave the
		// original untouched.
		IntHashMap c = (IntHashMap) m.clone();
		((Map.Entry) c.entrySet().iterator().next()).setValue("changed");
		c.removeInt(3);
		assertFalse(m.containsValue("changed"));
		assertEquals(40, m.size());
		assertEquals(39, c.size());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(m);
		Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// The object read back equals a HashMap holding the same mappings.
		assertEquals(new HashMap(m), back);
	}
}
