/*
 * Gives callers one static entry point for named loggers. Every lookup is delegated to a single
 * shared factory, and concrete subclasses supply info and warning output.
 */
package _a._b._b;

/**
 * A named logger, handed out by the logging factory.
 */
public abstract class NamedLogger {

	/**
	 * The factory that makes the loggers; configured once, when the first logger is asked for.
	 */
	protected static final Registry factory = new LoggingFactory();

	static {
		// This runs during class initialization, so the factory is configured before any getLogger
		// call can reach it.
		factory.configure();
	}

	/**
	 * Gets the logger with the given name.
	 */
	public static NamedLogger getLogger(String name) {
		return factory.getLogger(name);
	}

	public abstract void info(String message);

	public abstract void warning(String message);
}
