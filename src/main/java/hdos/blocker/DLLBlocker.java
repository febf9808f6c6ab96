package hdos.blocker;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;

public class DLLBlocker {

    private static NativeLoader nativeLoader;

    private static final String[] strings;

    private native static void setBlacklistedDlls(String[] dlls);

    /**
     * @return 1: loaded, 2: not loaded; 0: not supported os.
     */
    public static synchronized int blockDlls(String[] dlls) {
        if (NativeLoader.disabled) return NativeLoader.isWindows ? 1 : 0;
        if (!NativeLoader.isWindows) return 0;

        String osName = System.getProperty(strings[0], "").toLowerCase(Locale.ROOT);
        if (!strings[1].equals(osName) && !strings[2].equals(osName)) return 0;

        dlls = new LinkedHashSet<>(Arrays.asList(dlls)).toArray(new String[0]);

        try {
            if (nativeLoader == null) {
                nativeLoader = new NativeLoader(strings[3] + osName, null, true);
            }
            if (nativeLoader.isLoaded()) {
                setBlacklistedDlls(dlls);
                return 1;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 2;
    }

    static {
        // decrypt
        String[] decoded = new String[4];
        int count = 0;
        String encoded = "c\u000f}H(3u";
        int encodedLength = "c\u000f}H(3u".length();
        int segmentLength = 7;
        int pos = -1;
        boolean lastPart = false;
        while (true) {
            pos++;
            char[] chars = encoded.substring(pos, pos + segmentLength).toCharArray();
            for (int r = 0; r < chars.length; r++) {
                chars[r] = (char) (chars[r] ^ (r % 7 == 0 ? 12 : r % 7 == 1 ? 124 : r % 7 == 2 ? 83 : r % 7 == 3 ? 41 : r % 7 == 4 ? 90 : r % 7 == 5 ? 80 : 29));
            }
            decoded[count++] = new String(chars).intern();
            pos += segmentLength;
            if (pos < encodedLength) {
                // each segment is prefixed by its length
                segmentLength = encoded.charAt(pos);
                continue;
            }
            if (lastPart) {
                break;
            }
            encoded = "m\u00117\u001fn\u0003tDe\u0013b\u001d'@,5n#\u0018?E8<ro\u00176[w";
            encodedLength = "m\u00117\u001fn\u0003tDe\u0013b\u001d'@,5n#\u0018?E8<ro\u00176[w".length();
            segmentLength = 5;
            pos = -1;
            lastPart = true;
        }
        strings = decoded;
    }
}
