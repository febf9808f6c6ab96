package _a._b._b;

/**
 * Iterator that also reports an index.
 */
public interface CountingIterator extends java.util.Iterator {

  /**
   * Return the index
   */
  public int nextIndex();

}
