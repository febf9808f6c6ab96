package _a._a._a;

import java.util.logging.Logger;

public class AppLogger {

    protected final Logger logger = Logger.getLogger(NAME);
    public static boolean toggled;

    public void fine(Object msg, Object... args) {
        log(0, msg, args);
    }

    public void info(Object msg, Object... args) {
        log(1, msg, args);
    }

    public void warning(Object msg, Object... args) {
        log(2, msg, args);
    }

    public void severe(Object msg, Object... args) {
        log(3, msg, args);
    }

    protected void log(int index, Object msg, Object[] args) {
        boolean guard = toggled;
        if (logger.isLoggable(Log.LEVELS[index])) {
            Throwable thrown = null;
            int count = args.length;
            boolean found = msg instanceof Throwable;
            // the Throwable is either the message itself or the last of an odd number of arguments
            detect: {
                if (!guard) {
                    if (found) {
                        thrown = (Throwable) msg;
                        break detect;
                    }
                    found = (count % 2) == 1;
                }
                if (!guard) {
                    if (!found) {
                        break detect;
                    }
                    Object last = args[count - 1];
                    if (guard) {
                        thrown = (Throwable) last;
                        break detect;
                    }
                    found = last instanceof Throwable;
                }
                if (found) {
                    thrown = (Throwable) args[--count];
                }
            }
            logger.log(Log.LEVELS[index], Log.format(msg, args), thrown);
        }
        if (Log._a_3) {
            toggled = !guard;
        }
    }

    private static final String NAME;

    // unmasks the XOR-encoded logger name
    static {
        String encoded = "\u0006QFY^W7\u0018";
        final char[] chars = (encoded).toCharArray();
        int length = chars.length;
        for (int i = 0; length > i; i++) chars[i] ^= (i % 7 == 0) ? 106 : (i % 7 == 1) ? 48 : (i % 7 == 2) ? 51 : (i % 7 == 3) ? 55 : (i % 7 == 4) ? 61 : (i % 7 == 5) ? 63 : 82;
        NAME = (new String(chars).intern());
    }

}
