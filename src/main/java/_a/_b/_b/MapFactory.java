/*
 * Creates an IntHashMap with the default capacity 16 and load factor 1.75.
 */
package _a._b._b;

public class MapFactory {
  public static IntHashMap create() {
    return new IntHashMap();
  }
}
