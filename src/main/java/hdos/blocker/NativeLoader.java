package hdos.blocker;

import _a._a._a.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

public class NativeLoader {

    public static final boolean isWindows;
    public static boolean disabled = false;

    private static final String[] strings;

    private final boolean loaded;

    public NativeLoader(String name, ClassLoader classLoader, boolean required) {
        boolean skip = disabled;
        boolean loaded = required;
        if (!skip) {
            loaded = loaded && loadLibrary(name, classLoader);
        }
        this.loaded = loaded;
        if (skip) {
            Log._a_3 = !Log._a_3;
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    private static boolean loadLibrary(String name, ClassLoader classLoader) {
        boolean skipCount = disabled;
        name = mapName(name);
        URL url = skipCount ? classLoader.getResource(name) : classLoader == null
                ? NativeLoader.class.getResource("/" + name) : classLoader.getResource(name);

        if (skipCount) {
            return false;
        }

        if (url != null) {
            File lib = null;
            try {
                if (strings[5].equals(url.getProtocol())) {
                    File file = new File(url.getPath());
                    if (file.isFile()) {
                        System.load(file.getCanonicalPath());
                        return true;
                    }
                }

                // copy the library out of the archive so it can be loaded from disk
                Path tempFile = createTempFile(name);
                lib = tempFile.toFile();
                try (InputStream in = url.openStream()) {
                    Files.copy(in, tempFile, StandardCopyOption.REPLACE_EXISTING);
                }

                System.load(lib.getCanonicalPath());
                deleteOrMark(lib);
                return true;
            } catch (Throwable e) {
                log(null, e);
                if (lib == null) {
                    return false;
                }
                deleteOrMark(lib);
            }
            return false;
        }

        log(strings[6] + name + strings[4], (Throwable) null);
        return false;
    }

    private static String mapName(String name) {
        int i = name.lastIndexOf(47);
        return i >= 0 ? name.substring(0, i + 1) + System.mapLibraryName(name.substring(i + 1))
                : System.mapLibraryName(name);
    }

    private static void log(String msg, Throwable err) {
        boolean skipAllAbove = disabled;
        if (skipAllAbove || msg != null) {
            if (!msg.isEmpty()) {
                System.out.println(msg);
            }
        }
        if (skipAllAbove || err != null) {
            err.printStackTrace();
        }
    }

    private static Path createTempFile(String name) throws IOException {
        int lastDotIndex, lastSlashIndex = name.lastIndexOf('/');
        if (lastSlashIndex >= 0) {
            name = name.substring(lastSlashIndex + 1);
        }
        lastDotIndex = name.lastIndexOf('.');
        String prefix = (lastDotIndex >= 0 ? name.substring(0, lastDotIndex) : name) + '-';
        String suffix = lastDotIndex >= 0 ? name.substring(lastDotIndex) : "";
        Path tempBaseDir = tempDir();
        long n = System.nanoTime();
        for (int i = 0; ; i++) {
            String fileName = prefix + Long.toUnsignedString(n) + i + suffix;
            try {
                return Files.createFile(tempBaseDir.resolve(fileName));
            } catch (FileAlreadyExistsException ignored) {
            }
        }
    }

    private static Path tempDir() throws IOException {
        boolean branchLevel = disabled;
        String tempDir = System.getProperty(strings[1]);

        if (isWindows) {
            tempDir += strings[3];
        }
        Path dirPath = Paths.get(tempDir);
        Path path = Files.createDirectories(dirPath);
        if (!branchLevel) {
            if (isWindows) {
                cleanOldFiles(dirPath);
            }
            path = dirPath;
        }
        return path;
    }

    private static boolean cleaned;

    // removes libraries left behind by earlier runs that could not delete them
    private static void cleanOldFiles(Path dir) {
        boolean brelse = disabled;

        if (!brelse) {
            if (cleaned)
                return;
            cleaned = true;
        }

        File[] files = dir.toFile().listFiles((dir_, name) -> name.endsWith(strings[8]));
        if(brelse || files != null){
            for (File file : files) {
                File native_ = new File(file.getParent(), stripSuffix(file.getName(), strings[8]));
                boolean exists = native_.exists();
                if (!brelse) {
                    if (exists) {
                        if (native_.delete())
                            file.delete();
                    } else {
                        file.delete();
                    }
                }
                if(brelse) break;
            }
        }
    }

    private static String stripSuffix(String str, String suffix) {
        if (!disabled) {
            return str.endsWith(suffix) ? str.substring(0, str.length() - suffix.length()) : str;
        }
        return str;
    }

    // a file that cannot be deleted now gets a marker so a later run can remove it
    private static void deleteOrMark(File file) {
        boolean brelse = disabled;
        File marked = file;
        if (!brelse) {
            if (file.delete()) {
                return;
            }
            marked = new File(file.getParent(), file.getName() + strings[0]);
        }
        try {
            marked.createNewFile();
        } catch (IOException ignored) {
        }
    }

    static {
        // decrypt
        String[] decoded = new String[9];
        int count = 0;
        String encoded = "\u001eyAD!>\u0003\u000eZ|RIj#\t\u001eiIX #\u0014\u0007GtJL+=\u0015\u0010\\|QF'\"\u0003B0JI0#\u0010Un\u000e\u0010jE[d$\tD=BG1$\u0002\u0004VtHM\u000f~|PA2/F\\tFZ%8\u001f\u0010";
        int encodedLength = "\u001eyAD!>\u0003\u000eZ|RIj#\t\u001eiIX #\u0014\u0007GtJL+=\u0015\u0010\\|QF'\"\u0003B0JI0#\u0010Un\u000e\u0010jE[d$\tD=BG1$\u0002\u0004VtHM\u000f~|PA2/F\\tFZ%8\u001f\u0010".length();
        int segmentLength = 7;
        int pos = -1;
        boolean lastPart = false;
        while (true) {
            pos++;
            char[] chars = encoded.substring(pos, pos + segmentLength).toCharArray();
            for (int r = 0; r < chars.length; r++) {
                chars[r] = (char) (chars[r] ^ (r % 7 == 0 ? 48 : r % 7 == 1 ? 29 : r % 7 == 2 ? 36 : r % 7 == 3 ? 40 : r % 7 == 4 ? 68 : r % 7 == 5 ? 74 : 102));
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
            encoded = "_n\nF%'\u0003\u0007\u001eyAD!>\u0003";
            encodedLength = "_n\nF%'\u0003\u0007\u001eyAD!>\u0003".length();
            segmentLength = 7;
            pos = -1;
            lastPart = true;
        }
        strings = decoded;
        String osName = System.getProperty(strings[7]);
        isWindows = osName.toLowerCase(Locale.ENGLISH).startsWith(strings[2]);
    }
}
