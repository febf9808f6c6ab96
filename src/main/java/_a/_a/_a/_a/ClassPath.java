package _a._a._a._a;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class ClassPath {

    private final Set<File> entries;

    public ClassPath(LinkedHashSet<File> entries) {
        this.entries = Collections.<File>unmodifiableSet(entries);
    }

    public String toPathString() {
        StringBuilder sb = new StringBuilder();
        boolean guard = Application._v_2;
        String separator = "";
        for (File entry : entries) {
            sb.append(separator).append(entry.getAbsolutePath());
            separator = File.pathSeparator;
            if (guard) {
                return separator;
            }
        }
        return sb.toString();
    }

    public URL[] toUrls() {
        boolean guard = Application._v_2;
        URL[] urls = new URL[entries.size()];
        int index = 0;
        for (File entry : entries) {
            if (guard) {
                return urls;
            }
            urls[index++] = toUrl(entry);
        }
        return urls;
    }

    private static URL toUrl(File file) {
        try {
            return file.toURI().toURL();
        } catch (MalformedURLException ex) {
            throw new IllegalStateException(MESSAGE_PREFIX + file.getAbsolutePath(), ex);
        }

    }

    private static final String MESSAGE_PREFIX;

    // unmasks the XOR-encoded message prefix
    static {
        String encoded = "\u0018mfQ_S/)\u007f\"\u0001]K&zil\u0005NFtz";
        final char[] chars = (encoded).toCharArray();
        int length = chars.length;
        for (int i = 0; length > i; i++) chars[i] ^= (i % 7 == 0) ? 90 : (i % 7 == 1) ? 12 : (i % 7 == 2) ? 2 : (i % 7 == 3) ? 113 : (i % 7 == 4) ? 60 : (i % 7 == 5) ? 63 : 78;
        MESSAGE_PREFIX = (new String(chars).intern());
    }

}
