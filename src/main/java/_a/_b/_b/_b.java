package _a._b._b;

import java.util.logging.Logger;

/**
 * A named logger over java.util.logging.
 */
public class _b extends _a_2 {

	protected final Logger logger;

	public _b(Logger logger) {
		super();
		this.logger = logger;
	}

	public void info(String message) {
		logger.info(message);
	}

	public void warning(String message) {
		logger.warning(message);
	}
}
