package _a._a._a._a;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

public class ClassPaths {

    public static ClassPath create(Application owner) throws IOException {
        boolean guard = Application._v_2;
        return (guard) ? plain(owner) : (owner.useCodeCache()) ? cached(owner) : plain(owner);
    }

    public static ClassPath plain(Application owner) {
        LinkedHashSet<File> entries = new LinkedHashSet<File>();
        boolean guard = Application._v_2;
        Iterator iterator = owner.getCodeResources().iterator();
        while (iterator.hasNext()) {
            Resource entry = (Resource) iterator.next();
            entries.add(entry.getUnpackedFile());
            if (guard) {
                return new ClassPath(entries);
            }
        }
        addExtraPaths(owner, entries);
        return new ClassPath(entries);
    }

    public static ClassPath cached(Application owner) throws IOException {
        boolean guard = Application._v_2;
        File cacheRoot = new File(owner.getAppDir(), STRINGS[5]);
        long maxAge = TimeUnit.DAYS.toMillis(owner.getCodeCacheRetentionDays());
        if (maxAge != 0) {
            _a._a._a._f.CacheCleaner.clean(cacheRoot, maxAge);
        }
        _a._a._a._f.FileStore zapper = new _a._a._a._f.FileStore(cacheRoot);
        LinkedHashSet<File> entries = new LinkedHashSet<File>();
        Iterator iterator = owner.getCodeResources().iterator();
        while (iterator.hasNext()) {
            Resource entry = (Resource) iterator.next();
            String digest = owner.getDigest(entry);
            String seg = digest.substring(0, 2);
            File extract = zapper.store(entry.getUnpackedFile(), seg, digest);
            entries.add(extract);
            if (guard) {
                return new ClassPath(entries);
            }
        }
        addExtraPaths(owner, entries);
        return new ClassPath(entries);
    }

    private static void addExtraPaths(Application owner, Set<File> entries) {
        boolean guard = Application._v_2;
        Iterator iterator = owner.getExtraClassPath().iterator();
        while (iterator.hasNext()) {
            String path = (String) iterator.next();
            File entry = new File(path);
            boolean absolute = entry.isAbsolute();
            if (!guard) {
                // relative paths are resolved against the owner's base directory
                if (!absolute) {
                    entry = new File(owner.getAppDir(), path);
                }
                entries.add(entry);
            }
            if (guard) {
                break;
            }
        }
    }

    public static ClassPath withSystemPaths(
        Application owner,
        boolean cached
    ) throws IOException {
        boolean guard = Application._v_2;
        List pending = owner.getNativeResources();
        if (pending.isEmpty()) {
            return null;
        } else {
            LinkedHashSet<File> entries = new LinkedHashSet<File>();
            File cacheRoot = new File(owner.getAppDir(), STRINGS[0]);
            _a._a._a._f.FileStore zapper = new _a._a._a._f.FileStore(cacheRoot);
            long cutoff = TimeUnit.DAYS.toMillis(owner.getCodeCacheRetentionDays());
            if (cutoff != 0) {
                _a._a._a._f.CacheCleaner.cleanDir(cacheRoot, cutoff);
            }
            File extract;
            String digest;
            File extractRoot;
            boolean includeSystem = cached;
            Iterator iterator = pending.iterator();
            while (iterator.hasNext()) {
                Resource entry = (Resource) iterator.next();
                digest = owner.getDigest(entry);
                extract = zapper.store(entry.getUnpackedFile(), digest, digest);
                extractRoot = extract.getParentFile();
                // marker file showing the archive has already been unpacked
                File done = new File(extractRoot, extract.getName() + STRINGS[3]);
                boolean extracted = done.exists();
                if (guard) {
                    includeSystem = extracted;
                    break;
                }
                if (!extracted) {
                    try {
                        _a._a._a._c.FileUtils.unzip(new ZipFile(extract), extractRoot, false);
                        done.createNewFile();
                    } catch (IOException ex) {
                        _a._a._a.Log.log.warning(
                            STRINGS[4],
                            new Object[]{STRINGS[2], extract.getAbsolutePath(), ex}
                        );
                    }

                }
                entries.add(extract.getParentFile());
            }
            if (includeSystem) {
                for (String path : System.getProperty(STRINGS[1]).split(File.pathSeparator)) {
                    File entry = new File(path);
                    entries.add(entry);
                    if (guard) {
                        break;
                    }
                }
            }
            return new ClassPath(entries);
        }
    }

    private static final String[] STRINGS;

    // unpacks two length-prefixed, XOR-masked string tables into one array
    static {
        String encoded = "HT\u001bM(\u0014\u0011LT\u0019Ep\u001d\nDG\u000eV'_\u0013GA\u0007\u0003LT\u001d";
        final String[] table = new String[6];
        int count = 0, pos = -1, end = encoded.length(), i;
        char size = '\u0006';
        char[] chars;
        boolean second = false;
        for (;;) {
            chars = encoded.substring(++pos, pos + size).toCharArray();
            for (i = 0; chars.length > i; i++) chars[i] ^= (i % 7 == 0) ? 38 : (i % 7 == 1) ? 53 : (i % 7 == 2) ? 111 : (i % 7 == 3) ? 36 : (i % 7 == 4) ? 94 : (i % 7 == 5) ? 113 : 99;
            table[count++] = new String(chars).intern();
            if ((pos += size) < end) {
                size = encoded.charAt(pos);
            } else if (second) {
                break;
            } else {
                encoded = "\b@\u0001T?\u0012\bCQ\u001feZ\u001aH:Q\rIAOQ0\u0001\u0002E^OJ?\u0005\nPPOH7\u0013\u0011GG\u0016\nEZ\u000bA\u0001\u0012\u0002E]\n";
                end = encoded.length();
                size = '\u0009';
                pos = -1;
                second = true;
            }
        }
        STRINGS = table;
    }

}
