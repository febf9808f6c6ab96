package _a._b._b;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * IntHashMap -- a hash map that uses primitive ints for keys rather than objects.
 **/
public class IntHashMap extends AbstractMap implements IntMap, Cloneable, Serializable {

  /**
   * The hash table; its length is always a power of two
   **/
  protected HashEntry[] table;

  /**
   * The current number of mappings
   **/
  protected int count;

  /**
   * The load factor
   **/
  protected float loadFactor;

  /**
   * Cached key set view
   */
  protected transient volatile IntKeySet keySetView = null;

  /**
   * Create a new IntHashMap with the default capacity and load factor.
   **/
  public IntHashMap() {
    this(16, 1.75f);
  }

  /**
   * Create a new IntHashMap with a given default capacity and load factor
   *
   * @param initialCapacity the initial capacity. The actual initial capacity
   * is rounded up to the next power of two.
   * @param loadFactor the load factor. The table is resized when its
   * current density exceeds load factor.
   **/

  public IntHashMap(int initialCapacity, float loadFactor) {
    int cap = 1;
    while (cap < initialCapacity) {
      cap <<= 1;
    }
    table = newTable(cap);
    this.loadFactor = loadFactor;
  }

  // public methods designed to override AbstractMap and implement IntMap

  public int size() {
    return count;
  }

  public boolean containsKey(Object key) {
    return key instanceof Integer ? containsIntKey(((Integer) key)) : false;
  }

  public boolean containsIntKey(int key) {
    return null != findEntry(key);
  }

  public boolean containsValue(Object value) {
    HashEntry[] tab = table;
    for (int i = 0, len = tab.length; i < len; i++) {
      for (HashEntry e = tab[i]; e != null; e = e.next) {
        if (Objects.equals(e.value, value)) {
          return true;
        }
      }
    }
    return false;
  }

  public Object get(Object key) {
    return key instanceof Integer ? getInt(((Integer)key).intValue()) : null;
  }

  public Object getInt(int key) {
    HashEntry e = findEntry(key);
    if (e == null) {
      return null;
    }
    return e.value;
  }

  public Object put(Integer key, Object value) {
    return putInt(key.intValue(), value);
  }

  public Object putInt(int key, Object value) {
    ensureCapacity(count + 1);
    int idx = hash(key);
    HashEntry e = table[idx];

    if (e == null) {
      table[idx] = new HashEntry(key, value);
    } else {
      HashEntry last = null;
      for (; e != null; e = e.next) {
        last = e;
        if (e.key == key) {
          Object oldValue = e.value;
          e.value = value;
          return oldValue;
        }
      }
      last.next = new HashEntry(key, value);
    }
    ++count;
    return null;
  }

  public Object remove(Object key) {
    return key instanceof Integer ? removeInt((Integer) key) : null;
  }

  public Object removeInt(int key) {
    HashEntry e = removeEntry(key, true);
    if (e == null) {
      return null;
    }
    return e.value;
  }

  public void clear() {
    for (int i = table.length - 1; i >= 0; i--) {
      table[i] = null;
    }
    count = 0;
  }

  // utility methods

  /**
   * Force the internal table to have the capacity to hold at least
   * newCapacity intkeys without needing to be resized.
   *
   * @param newCapacity the desired capacity
   **/

  public void ensureCapacity(int newCapacity) {
    int cap = table.length;

    while (newCapacity > (int) (cap * loadFactor)) {
      cap = cap << 1;
    }
    if (cap != table.length) {
      resize(cap);
    }
  }

  /**
   * Find entry
   **/
  protected HashEntry findEntry(int key) {
    HashEntry e = table[hash(key)];

    while (true) {
      if (e == null) {
        return null;
      }
      if (e.key == key) {
        return e;
      }
      e = e.next;
    }
  }

  /**
   * Remove an entry using int key.
   *
   * @param key the key
   * @param shouldShrink if true, shrink table if needed after delete
   **/
  protected HashEntry removeEntry(int key, boolean shouldShrink) {
    int idx = hash(key);

    HashEntry e = table[idx];
    HashEntry prev = null;

    while (true) {

      if (e == null) {
        return null;
      }
      if (e.key == key) {
        if (prev == null) {
          table[idx] = e.next;
        } else {
          prev.next = e.next;
        }

        --count;
        if (shouldShrink) {
          shrinkIfNeeded();
        }
        return e;
      } else {
        prev = e;
        e = e.next;
      }
    }
  }

  /**
   * Return the table index for int key.
   **/

  protected final int hash(int key) {
    int h = key;

    // scramble the bits of the key before masking to the table size
    h += ~(h << 9);
    h ^= (h >>> 14);
    h += (h << 4);
    h ^= (h >>> 10);
    int idx = h & (table.length-1);
    if (_a._a._a.Log._a_3) {
      mode++;
    }
    return idx;
  }

  /**
   * Shrink table if load has become too low.
   **/

  protected void shrinkIfNeeded() {
    int cap = table.length;
    int minCap = 16;

    if (cap <= minCap) {
      return;
    }
    if (count < (int) (cap * loadFactor * 0.125)) {
      resize(Math.max(minCap, cap >> 1));
    }
  }

  /**
   * Resize the table to have capacity newCap. Assumes that newCap is a
   * power of 2.
   **/

  protected void resize(int newCap) {

    HashEntry[] oldTable = table;

    table = newTable(newCap);

    for (int i = oldTable.length; i-- > 0; ) {

      for (HashEntry e = oldTable[i]; e != null; ) {
        HashEntry n = e.next;

        int idx = hash(e.key);
        e.next = table[idx];
        table[idx] = e;

        e = n;
      }
    }
  }

  public Set entrySet() {
    return new EntrySetView(this);
  }

  public Set intEntrySet() {
    return new NodeSetView(this);
  }

  public IntKeySet intKeySet() {
    if (keySetView == null) {
      keySetView = new KeySetView(this);
    }
    return keySetView;
  }

  public Set keySet() {
    return intKeySet();
  }

  /**
   * Create a shallow copy of this IntHashMap. The keys and values themselves are not cloned.
   *
   * @return the cloned map
   **/
  public IntHashMap copy() {

    IntHashMap t = null;
    try {
      t = (IntHashMap) super.clone();
    } catch (CloneNotSupportedException ex) {
      throw new AssertionError(ex);
    }
    t.keySetView = null;
    t.table = (HashEntry[]) t.table.clone();
    for (int i = t.table.length; --i >= 0; ) {
      if (t.table[i] != null) {
        t.table[i] = t.table[i].copy();
      }
    }
    return t;
  }

  // Serialization

  /**
   * Save the state of the map to a stream (i.e., serialize it).
   *
   * @serialData The <i>capacity </i> of the IntHashMap (the length of the
   * bucket array) is emitted (int), followed by the load factor (float),
   * the <i>size </i> of the IntHashMap (the number of key-value
   * mappings), followed by the key (int) and value (Object)
   * for each key-value mapping represented by the IntHashMap
   * <i>The key-value mappings are emitted in no particular order. </i>
   **/
  private void writeObject(ObjectOutputStream s) throws IOException {

    s.writeInt(table.length);

    s.writeFloat(loadFactor);
    s.writeInt(count);

    Iterator it = intEntrySet().iterator();
    while(it.hasNext()) {
      IntEntry dv = (IntEntry) it.next();
      s.writeInt(dv.intKey());
      s.writeObject(dv.getValue());
    }
  }

  /**
   * Reconstitute the map from a stream (i.e., deserialize it).
   **/

  private void readObject(ObjectInputStream s)
    throws IOException, ClassNotFoundException {

    table = newTable(s.readInt());
    loadFactor = s.readFloat();
    int size = s.readInt();

    for (int i = 0; i < size; i++) {
      int key = s.readInt();
      Object value = s.readObject();
      putInt(key, value);
    }
  }


  // factory method for table
  protected HashEntry[] newTable(int capacity) {
    return (HashEntry[]) new HashEntry[capacity];
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return copy();
  }

  @Override
  public Object put(Object k, Object v) {
    return put((Integer)k, v);
  }

  private static final long serialVersionUID = 1;

	public static int mode = 0;
}
