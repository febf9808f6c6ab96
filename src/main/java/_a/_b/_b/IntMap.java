/*
 * Map adding int-key lookup, insert, removal and int-keyed key and entry views.
 */
package _a._b._b;

import java.util.Map;
import java.util.Set;

public interface IntMap extends Map {
	boolean containsIntKey(int k);

	Object getInt(int k);

	Object putInt(int k, Object value);

	Object removeInt(int k);

	IntKeySet intKeySet();

	Set intEntrySet();
}
