package _a._b._b;

import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class LoggingConfig {
    public static String propertyValue;

    public static void installFormatter(Formatter f) {
        Logger l = LogManager
                .getLogManager().getLogger("");
        for (Handler h : l.getHandlers()) {
            h.setFormatter(f);
        }
    }

    static {
        char[] a = "9\u0007AI-k:%\u000f]Mww-".toCharArray();
        char[] b11 = a;
        for (int c = 0, xc11 = b11.length; c < xc11; c++) {
            b11[c] ^= c % 7 == 0 ? (char) 85 : c % 7 == 1 ? (char) 110
                    : c % 7 == 2 ? (char) 47
                    : c % 7 == 3 ? (char) 44 : c % 7 == 4 ? (char) 3
                    : c % 7 == 5 ? (char) 24 : (char) 95;
        }
        String a22 = new String(b11).intern(), b22 = "";
        try {
            b22 = System.getProperty(a22);
        } catch (Exception e22) { // ignore
        }
        propertyValue = b22;
    }
}
