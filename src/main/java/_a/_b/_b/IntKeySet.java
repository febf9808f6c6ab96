/*
 * Set with int-keyed contains, add and remove, plus a CountingIterator.
 */
package _a._b._b;

import java.util.Set;

public interface IntKeySet extends Set, IteratorProvider {
	boolean containsInt(int k);
	
	boolean addInt(int k);
	
	boolean removeInt(int k);
	
	CountingIterator intIterator();
}
