package _a._a._a._c;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarOutputStream;
import org.apache.commons.compress.java.util.jar.Pack200;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class FileUtils {
    public static boolean enabled;

    public static boolean move(File source, File target) {
        boolean rename = source.renameTo(target);

        if (rename) return true;

        if (target.exists()) {
            // move the existing target aside so the rename can be retried
            File tmp = new File(target.getPath() + strings[15]);

            if (tmp.exists() && !delete(tmp)) {
                _a._a._a.Log.log.warning(strings[5] + tmp + "", new Object[0]);
            }

            if (target.renameTo(tmp)) {
                if (source.renameTo(target)) {
                    boolean delete = delete(tmp);

                    if (!delete) {
                        _a._a._a.Log.log.warning(strings[19] + tmp + "", new Object[0]);
                    }

                    return true;
                }
                tmp.renameTo(target);
            }
        }

        // fall back to copying the file and removing the source
        try {
            copyFile(source, target);
        } catch (IOException e) {
            _a._a._a.Log.log.warning(strings[9] + source + strings[13] + target + strings[17] + e, new Object[0]);
            return false;
        }

        boolean delete = delete(source);

        if (!delete) {
            _a._a._a.Log.log.warning(strings[16] + source + strings[12] + target + "", new Object[0]);
        }

        return true;
    }

    public static boolean delete(File file) {
        boolean result = file.delete();

        if (!result) {
            result = file.delete();
        }

        if (!result) {
            file.deleteOnExit();
        }

        return result;
    }

    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }

        boolean result = delete(file);
        return result;
    }

    public static List<String> readLines(Reader reader) throws IOException {
        List<String> lines = new ArrayList<>();

        try (BufferedReader bufferedReader = new BufferedReader(reader)) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                lines.add(line);
            }
        }
        return lines;
    }

    public static void unzip(ZipFile zip, File destination, boolean purge) throws IOException {
        Enumeration<? extends ZipEntry> entries;

        if (purge) {
            // remove plain files from directories that already exist
            for (entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();

                if (entry.isDirectory()) {
                    File directory = entryFile(destination, entry);

                    if (directory.exists()) {
                        File[] files = directory.listFiles();

                        for (File other : files) {
                            if (!other.isDirectory()) {
                                other.delete();
                            }
                        }
                    }
                }
            }
        }

        entries = zip.entries();

        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            File file = entryFile(destination, entry);

            if (entry.isDirectory()) {
                if (file.exists()) {
                    continue;
                }
                boolean mkdir = file.mkdir();

                if (!mkdir) {
                    _a._a._a.Log.log.warning(strings[18], new Object[]{
                            strings[10], zip,
                            strings[3], entry});
                }
                continue;
            }

            File fileDir = new File(file.getParent());
            boolean exists = fileDir.exists();

            if (!exists) {
                exists = fileDir.mkdirs();

                if (!exists) {
                    _a._a._a.Log.log.warning(strings[21], new Object[]{
                            strings[2], zip,
                            strings[4], fileDir});
                    continue;
                }
            }

            try (
                    BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
                    InputStream entryInput = zip.getInputStream(entry)
            ) {
                Streams.copy(entryInput, out);
            } catch (Exception ex) {
                throw new IOException(_a._a._a.Log.format(strings[1], new Object[]{
                        strings[2], zip,
                        strings[7], file}), ex);
            }
        }
    }

    private static File entryFile(File destination, ZipEntry entry) throws IOException {
        File base = new File(destination, "").getCanonicalFile();
        File file = new File(destination, entry.getName());
        File canonical = file.getCanonicalFile();
        String basePath = base.getPath();

        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }

        if (!canonical.equals(base) && !canonical.getPath().startsWith(basePath)) {
            throw new IOException("Entry is outside of the target directory: " + entry.getName());
        }

        return file;
    }

    public static void unpackJar(File jar, File output) throws IOException {
        try (
                InputStream input = new FileInputStream(jar)
        ) {
            try (
                    JarOutputStream out = new JarOutputStream(new FileOutputStream(output))
            ) {
                boolean compressed = jar.getName().endsWith(strings[8])
                        || jar.getName().endsWith(strings[6]);

                try (
                        InputStream in = compressed
                                ? new GZIPInputStream(input)
                                : input
                ) {
                    Pack200.Unpacker unpacker = Pack200.newUnpacker();
                    unpacker.unpack(in, out);
                }

            }
        }

    }

    public static void copyFile(File source, File target) throws IOException {
        try (
                FileInputStream input = new FileInputStream(source);
                FileOutputStream output = new FileOutputStream(target);
        ) {
            Streams.copy(input, output);
        }
    }

    public static void makeExecutable(File file) {
        try {
            if (!file.exists()) {
                return;
            }

            boolean success = file.setExecutable(true, false);

            if (!success) {
                _a._a._a.Log.log.warning(strings[0], new Object[]{strings[20], file});
            }
        } catch (Exception ex) {
            _a._a._a.Log.log.warning(strings[22], new Object[]{
                    strings[14], file,
                    strings[11], ex});
        }
    }

    public static void visit(final File source, FileConsumer visitor) {
        File[] fileList = source.listFiles();
        if (fileList == null) {
            return;
        }

        Deque<File> stack = new ArrayDeque<File>(Arrays.asList(fileList));

        while (!stack.isEmpty()) {
            File current = stack.pop();

            if (!current.exists()) {
                continue;
            }

            visitor.accept(current);

            File[] list = current.listFiles();

            if (list == null) {
                continue;
            }

            for (File child : list) {
                stack.push(child);
            }
        }
    }

    private static final String[] strings;

    static {
        // decodes the length-prefixed, XOR-masked string blocks
        String[] decoded = new String[23];
        int count = 0;
        String[] blocks = {"\u007fA-\bQ@\u0012^@l\u0007\\NW\nNl\fTIW\nJ4\u000f^PFKM \u000f\u001d\u007fA-\bQ@\u0012^@l\u000fEQ@KL8J\\\u0005HC_l\u000fSQ@S\u0003PF<\u0005OA8\u0018D\u0003NF> \u007fA-\bQ@\u0012^@l\u000eXIW^Jl\u001eU@\u0012Y[-\u0006X\u0005TCC)J\u0005\u0004H6\u0003M\u0004LF \u000f\u0003\u0004H6\u000f\u007fA-\bQ@\u0012^@l\tRUK\n\u0003PF<", "O]>\u0005O\u0015\nN*\u001eXW\u0012I@<\u0013TKU\nF8JIJ\u0012\u0004\n[#J\u0004LF \u000f\u0004\u0004@ \u000e\u0011\u007fA-\bQ@\u0012^@l\u000eXIW^Jl\u0002\u0010\u000f\u001c\u007fA-\bQ@\u0012^@l\tO@S^Jl\u000b\u001dA[XJ/\u001eRWK#\u007fA-\bQ@\u0012^@l\u000eXIW^Jl\u001eU@\u0012XJ<\u0006\\FWN\u000f*\u0003Q@\u0012\u0004LF \u000f%\u007fA-\bQ@\u0012^@l\tO@S^Jl\u001eU@\u0012ZN>\u000fSQ\u0012NF>\u000f^Q]XV\u001e\u007fA-\bQ@\u0012^@l\tUD\\MJl\u000b\u001dC[FJk\u0019\u001dH]NJ"};
        char[] firstLengths = {'\u0020', '\u0005'};

        for (int block = 0; block < blocks.length; block++) {
            String data = blocks[block];
            int length = data.length();
            int segmentLength = firstLengths[block];
            int position = 0;

            while (true) {
                char[] chars = data.substring(position, position + segmentLength).toCharArray();

                for (int k = 0; k < chars.length; k++) {
                    int mask;
                    switch (k % 7) {
                        case 0:
                            mask = 42;
                            break;
                        case 1:
                            mask = 47;
                            break;
                        case 2:
                            mask = 76;
                            break;
                        case 3:
                            mask = 106;
                            break;
                        case 4:
                            mask = 61;
                            break;
                        case 5:
                            mask = 37;
                            break;
                        default:
                            mask = 50;
                            break;
                    }
                    chars[k] ^= mask;
                }

                decoded[count++] = new String(chars).intern();

                position += segmentLength;
                if (position >= length) {
                    break;
                }
                segmentLength = data.charAt(position);
                position++;
            }
        }

        strings = decoded;
    }
}
