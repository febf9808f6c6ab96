package _a._a._a._a;

/**
 * A note made while the launch settings are read: an error, a warning or plain information.
 */
public final class _t {

    public static final int ERROR = 0, WARNING = 1, INFO = 2;

    public final int level;
    public final String message;

    private _t(int level, String message) {
        this.level = level;
        this.message = message;
    }

    public static _t _a(String message) {
        return new _t(ERROR, message);
    }

    public static _t _b(String message) {
        return new _t(WARNING, message);
    }

    public static _t _c(String message) {
        return new _t(INFO, message);
    }
}
