/*
 * Map.Entry that also exposes its key as a primitive int.
 */
package _a._b._b;

import java.util.Map;

public interface IntEntry extends Map.Entry {
	int intKey();
}
