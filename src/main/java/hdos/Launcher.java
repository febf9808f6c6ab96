package hdos;

import _a._a._a._a.SystemProperties;
import _a._a._a._c.Config;
import _a._a._a._g._z;
import _a._a._a._h;

import hdos.blocker.DLLBlocker;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Launcher {
    public static File workDir;
    public static boolean skipped;
    private static final String[] strings;

    // Decodes the string table, which is packed in two parts.
    static {
        String[] decoded = new String[31];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = '\u0006';
        int offset = -1;
        boolean lastPart = false;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + partLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 67;
                        break;
                    case 1:
                        key = 100;
                        break;
                    case 2:
                        key = 15;
                        break;
                    case 3:
                        key = 45;
                        break;
                    case 4:
                        key = 21;
                        break;
                    case 5:
                        key = 16;
                        break;
                    default:
                        key = 109;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += partLength) < packedLength) {
                partLength = packed.charAt(offset);
            } else if (!lastPart) {
                packed = "";
                packedLength = "".length();
                partLength = '\u0016';
                offset = -1;
                lastPart = true;
            } else {
                break;
            }
        }
        strings = decoded;
        workDir = new File(resolveHome(), strings[19]);
        skipped = false;
    }

    public static String resolveHome() {
        String home;
        if ((home = System.getenv(strings[25])) != null) {
            return home;
        }
        if ((home = System.getProperty(strings[16])) != null) {
            return home;
        }
        return strings[14];
    }

    public static void main(String[] args) {
        boolean guarded = Guard.enabled;
        log(strings[12] + Arrays.toString(args));
        File file = new File(strings[5]);
        boolean exists = file.exists();
        if (!guarded) {
            if (exists && file.isDirectory()) {
                workDir = file;
            }
            log(strings[27] + workDir.getAbsolutePath());
            exists = workDir.exists();
            if (!exists && !workDir.mkdirs()) {
                log(strings[29]);
            }
            applyWorkarounds();
            setSystemProperties();
            exists = SystemProperties.booleanPropertyA();
        }
        if (exists) {
            dumpDiagnostics();
        }
        _z.main(args);
        if (guarded) {
            _h._a_3 = !_h._a_3;
        }
    }

    private static String[] readDefaults() {
        boolean guarded = Guard.enabled;
        String defaults = SystemProperties.stringPropertyG();
        if (!guarded) {
            if (defaults == null) {
                return new String[0];
            }
            if (defaults.isEmpty()) {
                return new String[0];
            }
        }
        return defaults.split("");
    }

    private static String[] merge(String[] explicitLibs, String[] defaultLibs) {
        boolean guarded = Guard.enabled;
        List<String> merged = new ArrayList<>();
        if (guarded) {
            return explicitLibs;
        }
        if (explicitLibs != null && !SystemProperties.hasPropertyA()) {
            for (String lib : explicitLibs) {
                if (lib != null && !lib.trim().isEmpty()) {
                    merged.add(lib.trim());
                }
            }
        }
        if (defaultLibs == null) {
            return merged.toArray(new String[merged.size()]);
        }
        for (String lib : defaultLibs) {
            if (lib != null && !lib.trim().isEmpty()) {
                merged.add(lib.trim());
            }
        }
        return merged.toArray(new String[merged.size()]);
    }

    private static String join(String[] strArr) {
        boolean guarded = Guard.enabled;
        if (strArr.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strArr.length - 1; i++) {
            sb.append(strArr[i]).append(',');
            if (guarded) {
                return sb.toString();
            }
        }
        sb.append(strArr[strArr.length - 1]);
        return sb.toString();
    }

    public static void init(Config configurator) {
        boolean guarded = Guard.enabled;
        if (SystemProperties.hasPropertyB()) {
            return;
        }
        String[] explicitLibs = configurator.getStrings(strings[23]);
        String[] defaultLibs = readDefaults();
        String[] allLibs = merge(explicitLibs, defaultLibs);
        boolean skip = SystemProperties.booleanPropertyB();
        if (!guarded) {
            if (!skip) {
                System.setProperty(strings[20], join(allLibs));
                return;
            }
            skip = skipped;
        }
        if (skip) {
            return;
        }
        checkLibs(allLibs);
        if (guarded) {
            System.setProperty(strings[20], join(allLibs));
        }
    }

    private static void checkLibs(String[] strArr) {
        boolean guarded = Guard.enabled;
        try {
            int result = strArr.length;
            int expected = 1;
            if (!guarded) {
                if (result == 0) {
                    return;
                }
                if (SystemProperties.booleanPropertyA()) {
                    log(strings[8] + Arrays.toString(strArr));
                }
                result = DLLBlocker.blockDlls(strArr);
                if (result == 1) {
                    if (SystemProperties.booleanPropertyA()) {
                        log(strings[30]);
                    }
                    return;
                }
                expected = 2;
            }
            if (result == expected) {
                logError(null, strings[15]);
            }
        } catch (Throwable th) {
            logError(th, strings[28]);
        }
    }

    private static void log(String str) {
        System.out.println(str);
    }

    private static void logError(Throwable th, String str) {
        if (!Guard.enabled) {
            if (th != null) {
                th.printStackTrace();
            }
            System.err.println(str);
        }
    }

    private static void applyWorkarounds() {
        boolean guarded = Guard.enabled;
        int check = SystemProperties.booleanPropertyB() ? 1 : 0;
        if (!guarded) {
            if (check == 0) {
                return;
            }
            check = Config.createOptions(true).minorVersion;
            if (check < 9) {
                return;
            }
            check = SystemProperties.hasPropertyC() ? 1 : 0;
            if (check != 0) {
                return;
            }
            String property = System.getProperty(strings[26]);
            check = _a._a._a._c.StringUtils.isBlank(property) ? 1 : 0;
        }
        if (check == 0) {
            return;
        }
        log(strings[11]);
        System.setProperty(strings[13], "");
    }

    private static void setSystemProperties() {
        System.setProperty(strings[3], strings[4]);
        System.setProperty(strings[0], workDir.getAbsolutePath());
        System.setProperty(strings[22], "");
        System.setProperty(strings[9], Guard.getValue());
    }

    private static void dumpDiagnostics() {
        try {
            dumpSystemProperties();
            dumpEnvironment();
            dumpJvmArguments();
        } catch (SecurityException e) {
            logError(e, strings[18]);
        }
    }

    private static void dumpSystemProperties() {
        boolean z = Guard.enabled;
        log(strings[1]);
        for (Map.Entry<Object, Object> entry : System.getProperties().entrySet()) {
            log(entry.getKey() + strings[24] + entry.getValue());
            if (z) {
                return;
            }
        }
        log(strings[7]);
    }

    private static void dumpEnvironment() {
        log(strings[17]);
        boolean z = Guard.enabled;
        Iterator<Map.Entry<String, String>> it = System.getenv().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            log((String) entry.getKey() + strings[21] + ((String) entry.getValue()));
            if (z) {
                return;
            }
        }
        log(strings[10]);
    }

    private static void dumpJvmArguments() {
        boolean z = Guard.enabled;
        log(strings[6]);
        RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        for (String arg : runtime.getInputArguments()) {
            log(arg);
            if (z) {
                return;
            }
        }
        log(strings[2]);
    }
}
