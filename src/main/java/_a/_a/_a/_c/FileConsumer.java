/*
 * Callback interface that takes one File per call to accept.
 */
package _a._a._a._c;

import java.io.File;

public interface FileConsumer {
	void accept(final File file);
}
