package hdos;

import _a._a._a._a.SystemProperties;
import _a._a._a._c.Config;
import _a._a._a._g.Main;
import _a._a._a.Log;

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
        String packed = "/\u0005zCvx\b1JxBg{\t*\u0016\u0019nI\"\rfi\u001e7\u0001b\reb\u00023\u0001}Y|u\u001ecI\"\u0000\u001cnI\"\rp~\tc\u000bi\r_F c\u0005}J`}\b-\u0010|\r8=@\u0018)\u0005yL;~\b7J\u007f_pv\b1-_[!C\u0019\"\u0007d\u00047\u0016zH\u000bmK!Ate\u0003 \fj_\u0015nI\"\r_F c\u0005}J`}\b-\u0010|\r8=@ nI\"\rp~\tc\u000bi\rfi\u001e7\u0001b\reb\u00023\u0001}Y|u\u001ecI\"\u0000\u001b\u0001\b`N~y\u0003$DaLay\u001b&DcDwb\f1\rj^/0\u0010/\u0005zCvx\b1JyHgc\u0004,\n\u001anI\"\rp~\tc\u000bi\rp~\u001b*\u0016`Cxu\u00037D\"\u000085\t\u0005yL5)M,\u0016/Atd\b1DfC5`\u001f,\u0007j^f*M0\u0001{Y|~\nc\u0010gH5E$c\u0017lLyuM7\u000b/\u001c\u0014\u000f\u0005zCvx\b1Dn_re\u0000&\n{^/0\u00120\u0011a\u0003\u007fq\u001b\"Vk\u0003`y> \u0005cH\u0001m)\u0000\u000bzAq0\u0003,\u0010/Azq\tc\u0010gH5~\f7\ryH5|\u0004!\u0016n_l0\u000f/\u000blFpb";
        int packedLength = "/\u0005zCvx\b1JxBg{\t*\u0016\u0019nI\"\rfi\u001e7\u0001b\reb\u00023\u0001}Y|u\u001ecI\"\u0000\u001cnI\"\rp~\tc\u000bi\r_F c\u0005}J`}\b-\u0010|\r8=@\u0018)\u0005yL;~\b7J\u007f_pv\b1-_[!C\u0019\"\u0007d\u00047\u0016zH\u000bmK!Ate\u0003 \fj_\u0015nI\"\r_F c\u0005}J`}\b-\u0010|\r8=@ nI\"\rp~\tc\u000bi\rfi\u001e7\u0001b\reb\u00023\u0001}Y|u\u001ecI\"\u0000\u001b\u0001\b`N~y\u0003$DaLay\u001b&DcDwb\f1\rj^/0\u0010/\u0005zCvx\b1JyHgc\u0004,\n\u001anI\"\rp~\tc\u000bi\rp~\u001b*\u0016`Cxu\u00037D\"\u000085\t\u0005yL5)M,\u0016/Atd\b1DfC5`\u001f,\u0007j^f*M0\u0001{Y|~\nc\u0010gH5E$c\u0017lLyuM7\u000b/\u001c\u0014\u000f\u0005zCvx\b1Dn_re\u0000&\n{^/0\u00120\u0011a\u0003\u007fq\u001b\"Vk\u0003`y> \u0005cH\u0001m)\u0000\u000bzAq0\u0003,\u0010/Azq\tc\u0010gH5~\f7\ryH5|\u0004!\u0016n_l0\u000f/\u000blFpb".length();
        char partLength = '\u0010';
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
                packed = "6\u0017j_;x\u0002.\u0001\u0013nI\"\rp~\u001b*\u0016`Cxu\u00037D\"\u00008\u001d\u0007\rnJ{\u007f\u001e7\rl^5q\u001f&DaBa0\u001d&\u0016bDad\b'\tm\bnX{s\u0005&\u0016\u0012/\u0005zCvx\b1JmAzs\u0006/\r|Y\u0001~\u0019)\u0005yL;~\b7Jz^pC\u00140\u0010j@Eb\u0002;\rj^\u0010-\u0005{Dcu2!\b`N~|\u00040\u0010\u0001~\r\u000f%ZcVX(\u0011;GbXU\u00120\u0011a\u0003\u007fq\u001b\"Vk\u0003`y> \u0005cH\n\u0014\u000b}F5t\u00041^/ \u0001\b`N~y\u0003$DaLay\u001b&DcDwb\f1\rj^5v\f*\bjI\u001d\u0000\u000bzAq0\u0003,\u0010/Ngu\f7\u0001/Y}uM4\u000b}F5t\u00041\u0018\r\u0005{DcuM/\rm_tb\u0004&\u0017/Oy\u007f\u000e(\u0001k";
                packedLength = "6\u0017j_;x\u0002.\u0001\u0013nI\"\rp~\u001b*\u0016`Cxu\u00037D\"\u00008\u001d\u0007\rnJ{\u007f\u001e7\rl^5q\u001f&DaBa0\u001d&\u0016bDad\b'\tm\bnX{s\u0005&\u0016\u0012/\u0005zCvx\b1JmAzs\u0006/\r|Y\u0001~\u0019)\u0005yL;~\b7Jz^pC\u00140\u0010j@Eb\u0002;\rj^\u0010-\u0005{Dcu2!\b`N~|\u00040\u0010\u0001~\r\u000f%ZcVX(\u0011;GbXU\u00120\u0011a\u0003\u007fq\u001b\"Vk\u0003`y> \u0005cH\n\u0014\u000b}F5t\u00041^/ \u0001\b`N~y\u0003$DaLay\u001b&DcDwb\f1\rj^5v\f*\bjI\u001d\u0000\u000bzAq0\u0003,\u0010/Ngu\f7\u0001/Y}uM4\u000b}F5t\u00041\u0018\r\u0005{DcuM/\rm_tb\u0004&\u0017/Oy\u007f\u000e(\u0001k".length();
                partLength = '\u0009';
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
        Main.main(args);
        if (guarded) {
            Log._a_3 = !Log._a_3;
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
        return defaults.split(",");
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
        System.setProperty(strings[13], "1");
    }

    private static void setSystemProperties() {
        System.setProperty(strings[3], strings[4]);
        System.setProperty(strings[0], workDir.getAbsolutePath());
        System.setProperty(strings[22], "true");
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
