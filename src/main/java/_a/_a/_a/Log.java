/*
 * Formats log messages with bracketed key/value pairs and holds the shared logger and its list of
 * levels.
 */
package _a._a._a;

import java.util.logging.Level;

/**
 * Holds the shared logger and formats its messages with their key/value pairs.
 */
public class Log {

    public static final AppLogger log = new AppLogger();

    public static final Level[] LEVELS = { Level.FINE, Level.INFO, Level.WARNING, Level.SEVERE };

    public static boolean _a_3;

    /**
     * Args alternate key then value, and an unpaired last one is dropped, so "Checked" with
     * {"valid", 3, "x"} gives "Checked [valid=" + Util.toText(3) + "]"; fewer than two args add no
     * brackets.
     */
    public static String format(Object msg, Object[] args) {
        StringBuilder sb = new StringBuilder().append(msg);
        if (args.length > 1) {
            sb.append(" [");
            for (int i = 0; i + 1 < args.length; i += 2) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(args[i]).append('=').append(_a._b._b.Util.toText(args[i + 1]));
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
