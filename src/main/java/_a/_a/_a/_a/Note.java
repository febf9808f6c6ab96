/*
 * Pairs a severity with a message; instances come only from the three factories.
 */
package _a._a._a._a;

/**
 * A note made while the launch settings are read: an error, a warning or plain information.
 */
public final class Note {

    /**
     * Lower numbers are more severe: ERROR 0, WARNING 1, INFO 2.
     */
    public static final int ERROR = 0, WARNING = 1, INFO = 2;

    public final int level;
    public final String message;

    private Note(int level, String message) {
        this.level = level;
        this.message = message;
    }

    public static Note error(String message) {
        return new Note(ERROR, message);
    }

    public static Note warning(String message) {
        return new Note(WARNING, message);
    }

    public static Note info(String message) {
        return new Note(INFO, message);
    }
}
