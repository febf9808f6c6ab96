package _a._a._a._c;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Key/value configuration read from UTF-8 text files.
 *
 * <p>Each non-blank line is split at {@code =} into a key and a value. A value may start
 * with a bracketed expression; the entry is then kept only if the expression matches the
 * operating system, architecture and minor version held in the {@link Options}.
 * Repeated keys collect their values into a {@code String[]}.</p>
 */
public class Config {

    /** An empty config carrying no values. */
    public static final Config EMPTY;

    private final Map values;

    public Config(Map entries) {
        this.values = entries;
    }

    // Message table, decoded from XOR-masked chunks; every chunk after the first is preceded by its length.
    private static final String[] STRINGS;

    static {
        String[] table = new String[36];
        int count = 0;
        String[] encoded = { ":3q\u0011\u0002rz!Hg0T\fXjifqF\u0001O9x)%^\u0005\u001d'tg>D@K/oz8Y\u000e&Nb8F\u0010T$z)0X@X$i{(\u0016\u0006R8=h?Y\u0014U/o)!Z\u0001I,r{<\u0004|{2^\u0019Tn?Y\u0012T$z)0X@T$kh=_\u0004\u001d(rqq\u0011\u0007rz\u007fW\u0012^\"\u0017Tn?Y\u0012T$z)0X@T$kh=_\u0004\u001d\u001fOE\u0010ql0R\tS-Bj>[\rX$iz\u0007kl#E\tR$\u0004:3q\u0011\nxq!D\u0005N9tf?\u0005~f=Y\u0012\u0005kh=C\u0005\u001aTn?Y\u0012T$z)0X@T$kh=_\u0004\u001d&rg6\u0016G\u0007rz\u007fX\u0001P/\u0003vl(\u0014:%qC\u0013T$z)%^\u0005\u001d.xo0C\fI", ":%qC\u0013T$z)%^\u0005\u001d.xo0C\fI Tn?Y\u0012T$z)0X@T$kh=_\u0004\u001d/s|<\u0016\u0016\\&hlq\u0011\u0003h{=\u001awh'WNN:xj8P\t^+i`>XNK/oz8Y\u000e4\\)?S\u0007\\>xmqF\f\\>{f#[@X2m{4E\u0013T%s)<W\u0019\u001d\"re5\u0016\u000fS&d)>X\u0005\u001d>x{<\u0019Tn?Y\u0012T$z)0X@T$kh=_\u0004\u001d)re>D\nxq!D\u0005N9tf?\u0005p`?Y\u0012\u0019Tn?Y\u0012T$z)0X@T$kh=_\u0004\u001d#s}q\u0011\u0005oh?Q\u0005\u0005x{#Y\u0012\u001cHg2Z\u000fN/y)!Z\u0001I,r{<\u0016\u0005E:ol\"E\tR$\u0003vl(\u0015Tg'W\fT.=\u007f4D\u0013T%s)#W\u000eZ/\u0005kh=C\u0005\u0004:3q\u0011\u0001:\u0014:%qC\u0013T$z)%^\u0005\u001d.xo0C\fI" };
        int[] firstLengths = { 4, 20 };
        for (int part = 0; part < encoded.length; part++) {
            String data = encoded[part];
            int pos = 0;
            int length = firstLengths[part];
            while (true) {
                char[] chars = data.substring(pos, pos + length).toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    int key;
                    switch (i % 7) { case 0: key=29; break; case 1: key=9; break; case 2: key=81; break; case 3: key=54; break; case 4: key=96; break; case 5: key=61; break; default: key=74; break; }
                    chars[i] ^= key;
                }
                table[count++] = new String(chars).intern();
                pos += length;
                if (pos >= data.length()) {
                    break;
                }
                length = data.charAt(pos++);
            }
        }
        STRINGS = table;
        EMPTY = new Config(new HashMap());
    }

    /**
     * Creates parse options. Only when {@code readSystemProperties} is set are the operating
     * system, architecture and minor version filled in from system properties.
     */
    public static Options createOptions(boolean readSystemProperties) {
        Options options = new Options();
        if (!readSystemProperties)
        {
            return options;
        }
        options.operatingSystem = StringUtils.nullToEmpty(System.getProperty(STRINGS[15])).toLowerCase(Locale.ROOT);
        options.architecture = StringUtils.nullToEmpty(System.getProperty(STRINGS[6])).toLowerCase(Locale.ROOT);

        options.minorVersion = parseMinor(StringUtils.nullToEmpty(System.getProperty(STRINGS[21])).toLowerCase(Locale.ROOT));
        return options;
    }

    private static int parseMinor(String ver)
    {
        if (ver == null)
            return -1;
        int dot = ver.indexOf('.');
        if (dot != -1)
            ver = ver.substring(dot + 1);
        try
        {
            return Integer.parseInt(ver);
        }
        catch (NumberFormatException e)
        {
            _a._a._a.Log.log.warning(STRINGS[2], new Object[] { STRINGS[9], ver });
            return -1;
        }
    }

    public static List readEntries(Reader in, Options options) throws IOException {
        List groups = new ArrayList();
        for (Object item : FileUtils.readLines(in))
        {
            String line = (String) item;
            // Either only lines starting with '#' are comments, or everything from the first '#' on is.
            boolean comment = options.leadingCommentsOnly
                    ? line.indexOf('#') == 0
                    : line.indexOf('#') != -1;
            if (comment) {
                line = line.substring(0, line.indexOf('#'));
            }
            line = line.trim();
            if (StringUtils.isBlank(line)) {
                continue;
            }

            String[] entry = new String[2];
            int eq = options.splitOnLastEquals
                    ? line.lastIndexOf('=')
                    : line.indexOf('=');
            if (eq != -1) {
                entry[0] = line.substring(0, eq).trim();
                entry[1] = line.substring(eq + 1).trim();
            } else {
                entry[0] = line;
                entry[1] = "";
            }

            if (entry[1].startsWith("[")) {
                int close = entry[1].indexOf(']');
                if (close == -1) {
                    _a._a._a.Log.log.warning(STRINGS[29], new Object[]{ STRINGS[30], entry[0], STRINGS[32], entry[1] });
                    continue;
                }
                String expression = entry[1].substring(1, close);
                if (options.operatingSystem != null && !matches(expression, options.operatingSystem, options.architecture, options.minorVersion)) {
                    _a._a._a.Log.log.fine(STRINGS[3], new Object[]{ STRINGS[11], expression, STRINGS[1], options.operatingSystem, STRINGS[4], options.architecture, STRINGS[25], options.minorVersion, STRINGS[16], entry[0], STRINGS[13], entry[1] });
                    continue;
                }
                entry[1] = entry[1].substring(close + 1).trim();
            }

            groups.add(entry);
        }
        return groups;
    }

    public static List readEntries(File cfgFile, Options options) throws IOException {
        try (FileInputStream baseStream = new FileInputStream(cfgFile);
             Reader in = new InputStreamReader(baseStream, StandardCharsets.UTF_8)) {
            return readEntries(in, options);
        }
    }

    /**
     * Parses a box from a value that resolves to exactly four integers.
     * Logs an error and returns {@code null} if the value is blank or not four components.
     */
    public static Bounds parseBox(String key, String raw) {
        if (StringUtils.isBlank(raw)) {
            return null;
        }
        int[] values = StringUtils.parseInts(raw);
        if (values != null && values.length == 4) {
            return new Bounds(values[0], values[1], values[2], values[3]);
        }
        _a._a._a.Log.log.warning(STRINGS[5] + key + STRINGS[33] + raw + STRINGS[34], new Object[0]);
        return null;
    }

    /**
     * Parses a hexadecimal color. Values of up to six digits get a fully opaque alpha.
     *
     * @return the color as an int, or null if blank or un-parseable.
     */
    public static Integer parseColor(String colorValue) {
        int value;
        if (StringUtils.isBlank(colorValue)) {
            return null;
        } else {
            try {
                int mask;
                if (colorValue.length() <= 6) {
                    mask = -16777216;
                } else {
                    mask = 0;
                }

                value = mask | Integer.parseUnsignedInt(colorValue, 16);
                return value;
            } catch (NumberFormatException e) {
                _a._a._a.Log.log.warning(STRINGS[23], new Object[]{ STRINGS[12], colorValue, STRINGS[28], e });
                return null;
            }
        }
    }

    public static Map readMap(Reader in, Options options) throws IOException {
        List<String[]> groups = readEntries(in, options);
        Map map = new HashMap();
        for (String[] entry : groups) {
            Object existing = map.get(entry[0]);
            if (existing == null) {
                map.put(entry[0], entry[1]);
            } else if (existing instanceof String) {
                map.put(entry[0], new String[]{(String) existing, entry[1]});
            } else if (existing instanceof String[]) {
                String[] arr = (String[]) existing;
                String[] newArr = new String[arr.length + 1];
                System.arraycopy(arr, 0, newArr, 0, arr.length);
                newArr[arr.length] = entry[1];
                map.put(entry[0], newArr);
            }
        }
        return map;
    }

    public static Config loadFile(File cfgFile, Options options) throws IOException {
        try (FileInputStream baseStream = new FileInputStream(cfgFile);
             Reader in = new InputStreamReader(baseStream, StandardCharsets.UTF_8)) {
            Map map = readMap(in, options);
            // The file may ask to be re-read with leading-only comments.
            if (!options.leadingCommentsOnly && Boolean.parseBoolean((String) map.get(STRINGS[8]))) {
                options.leadingCommentsOnly = true;
                return loadFile(cfgFile, options);
            }
            return new Config(map);
        }
    }

    public String getRaw(String key) {
        Object value = values.get(key);
        return value instanceof String[] ? ((String[]) value)[((String[]) value).length - 1] : (String) value;
    }

    public String getString(String key, String defaultValue) {
        String value = getRaw(key);
        return value == null ? defaultValue : value;
    }

    public boolean getBoolean(String key) {
        String value = getRaw(key);
        return Boolean.parseBoolean(value);
    }

    public <E extends Enum<E>> E getEnum(String key, Class<E> type, E defaultValue) {
        String value = getString(key, defaultValue.toString());
        try {
            return Enum.valueOf(type, value.toUpperCase());
        } catch (Exception e) {
            _a._a._a.Log.log.warning(STRINGS[19] + key + STRINGS[10] + value + STRINGS[17], new Object[0]);
            return defaultValue;
        }
    }

    public String[] getStrings(String key) {
        Object value = values.get(key);
        if (value instanceof String)
            return new String[]{(String) value};
        return (String[]) value;
    }

    public Bounds getBox(String key, Bounds defaultValue) {
        String raw = getRaw(key);
        Bounds box = parseBox(key, raw);
        return box != null ? box : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        String value = getRaw(key);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (Exception e) {
            _a._a._a.Log.log.warning(STRINGS[26] + key + STRINGS[33] + value + STRINGS[35], new Object[0]);
            return defaultValue;
        }
    }

    /** Like {@link #getInt} but for values that may exceed {@link Integer#MAX_VALUE}. */
    public long getLong(String key, long defaultValue) {
        String value = getRaw(key);       
        try {
            return value == null ? defaultValue : Long.parseLong(value);
        } catch (Exception e) {
            _a._a._a.Log.log.warning(STRINGS[14] + key + STRINGS[0] + value + STRINGS[18], new Object[0]);
            return defaultValue;
        }
    }

    public int getColor(String key, int defaultValue) {
        String value = getRaw(key);
        Integer color = parseColor(value);
        return color != null ? color : defaultValue;
    }

    public String[] getList(String key) {
        String value = getRaw(key);
        if (value == null) {
            return new String[0];
        }
        return StringUtils.split(value);
    }

    /**
     * Reads a URL key: the key suffixed with the default locale's language is tried first,
     * then the plain {@code key}, then {@code defaultValue}. A malformed URL is logged and
     * {@code null} is returned.
     */
    public String getUrl(String key, String defaultValue) {
        String url = getRaw(key + "_" + Locale.getDefault().getLanguage());
        if (StringUtils.isBlank(url)) {
            url = getRaw(key);
        }
        if (StringUtils.isBlank(url)) {
            url = defaultValue;
        }
        if (!StringUtils.isBlank(url)) {
            try { UrlValidator.validate(new URL(url)); } catch (MalformedURLException e) {
                _a._a._a.Log.log.warning(STRINGS[7], new Object[]{ STRINGS[20], url, e });
                url = null;
            }
        }
        return url;
    }

    /**
     * Tests an expression: a negated expression matches if its single term does not match,
     * otherwise the expression matches if any of its terms matches.
     */
    protected static boolean matches(String expression, String os, String arch, int minor) {
        if (expression.startsWith("!")) {
            if (expression.contains(","))
            {
                _a._a._a.Log.log.warning(STRINGS[22], new Object[] { STRINGS[24], expression });
                return false;
            }
            return !matchesPart(expression.substring(1), os, arch, minor);
        }
        for (String part : expression.split(","))
        {
            if (matchesPart(part, os, arch, minor))
                return true;
        }
        return false;
    }

    /**
     * Tests a single term: either a minor version range, or a system token that must be
     * contained in {@code os} optionally followed by a token that must be contained in {@code arch}.
     */
    protected static boolean matchesPart(String part, String os, String arch, int minor) {
        if (part.startsWith("@"))
            return matchesRange(part.substring(1), minor);
        String[] tokens = part.trim().toLowerCase(Locale.ROOT).split("-");
        String system = tokens[0];
        String bits = tokens.length > 1 ? tokens[1] : "";
        return os.contains(system) && arch.contains(bits);
    }

    /** Compares the minor version with a number, optionally suffixed by '+' (at least) or '-' (at most). */
    protected static boolean matchesRange(String range, int minor) {
        range = range.trim().toLowerCase(Locale.ROOT);
        char type = 0;
        if (range.endsWith("+") || range.endsWith("-")) {
            type = range.charAt(range.length() - 1);
            range = range.substring(0, range.length() - 1);
        }
        int version;
        try {
            version = Integer.parseInt(range);
        } catch (NumberFormatException e) {
            _a._a._a.Log.log.warning(STRINGS[31], new Object[] { STRINGS[27], range });
            return false;
        }
        switch (type) {
            case '+':
                return minor >= version;
            case '-':
                return minor <= version;
            default:
                return minor == version;
        }
    }

    /** What {@link #readEntries} filters and splits by. */
    public static class Options {
        /** Lower-case OS name; when null, bracketed expressions are not checked. */
        public String operatingSystem;
        /** Lower-case architecture. */
        public String architecture;
        /** The minor version that version ranges are compared with, -1 if unknown. */
        public int minorVersion = -1;
        /** Only lines starting with '#' are comments, instead of everything from the first '#' on. */
        public boolean leadingCommentsOnly;
        /** A line is split at its last '=' instead of its first. */
        public boolean splitOnLastEquals;
    }
}
