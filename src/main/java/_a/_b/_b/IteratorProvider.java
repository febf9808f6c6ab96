package _a._b._b;

/**
 * Provides a CountingIterator.
 */
public interface IteratorProvider {

	/**
	 * Provides a CountingIterator
	 */
  CountingIterator provide();
}
