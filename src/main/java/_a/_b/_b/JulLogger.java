/*
 * Sends info and warning messages from NamedLogger straight to the matching levels of a
 * java.util.logging Logger.
 */
package _a._b._b;

import java.util.logging.Logger;

/**
 * A named logger over java.util.logging.
 */
public class JulLogger extends NamedLogger {

	/**
	 * The wrapped logger receives every call and does all filtering and output.
	 */
	protected final Logger logger;

	public JulLogger(Logger logger) {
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
