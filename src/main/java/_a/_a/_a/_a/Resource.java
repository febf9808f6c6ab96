/*
 * Describes one app resource by its relative path, remote URL and installed file, plus a _new file
 * where a download lands and, for pack files, the file they unpack to. computeDigest hashes the
 * installed file either whole or, for jar and zip paths, entry by entry. It reports progress as a
 * percentage through a ValueSetter.
 */
package _a._a._a._a;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import _a._a._a._c.StringUtils;
import _a._a._a._c.ValueSetter;

/**
 * A resource of the application: where it comes from, where it is installed, where a download of it
 * lands and which file it finally provides (the unpacked one, for resources that are unpacked).
 */
public class Resource {

    protected final String path;
    protected final URL url;
    protected final File local;
    protected final File target;
    protected final File unpacked;
    public final boolean unpack;
    public final boolean exec;

    public Resource(String path, URL url, File local, boolean unpack, boolean exec) {
        this.path = path;
        this.url = url;
        this.local = local;
        this.unpack = unpack;
        this.exec = exec;
        // Downloads land at the installed path plus _new, so lib/a.jar becomes lib/a.jar_new.
        this.target = new File(local.getPath() + "_new");
        String name = local.getName();
        // A .pack or .pack.gz name is cut at its last .pack, so a.jar.pack.gz unpacks to a.jar.
        // Otherwise unpacked is the same object as local, and Application.install tests for this
        // by identity.
        this.unpacked = name.endsWith(".pack.gz") || name.endsWith(".pack")
            ? new File(local.getParentFile(), name.substring(0, name.lastIndexOf(".pack"))) : local;
    }

    /** The path relative to the app dir. */
    public String getPath() {
        return path;
    }

    /** The file that goes on the class path. */
    public File getUnpackedFile() {
        return unpacked;
    }

    public URL getUrl() {
        return url;
    }

    public File getFile() {
        return local;
    }

    public File getTargetFile() {
        return target;
    }

    /**
     * Computes the digest of the local file; a jar or zip is digested by its entries' contents in name order, so
     * that one rebuilt by a patch has the same digest.
     */
    public String computeDigest(int version, MessageDigest md, ValueSetter progress) throws IOException {
        // The archive test uses the configured path's name, not the local file.
        File named = new File(path);
        return digest(local, md, progress, isJar(named) || isZip(named));
    }

    /**
     * With entries set, entries are hashed in name order whatever their order in the file, and
     * only their contents enter the digest, so two archives holding the same contents under the
     * same names give one digest.
     */
    static String digest(File file, MessageDigest md, ValueSetter progress, boolean entries)
            throws IOException {
        byte[] buffer = new byte[8192];
        if (entries) {
            try (ZipFile zip = new ZipFile(file)) {
                List list = new ArrayList();
                for (Enumeration e = zip.entries(); e.hasMoreElements(); ) {
                    list.add(e.nextElement());
                }
                Collections.sort(list, new ZipEntryNameComparator());
                for (int i = 0; i < list.size(); i++) {
                    ZipEntry entry = (ZipEntry) list.get(i);
                    try (InputStream in = zip.getInputStream(entry)) {
                        // Progress within an entry is off; it is reported per entry instead, so
                        // after 3 of 4 entries it is 75.
                        update(md, in, buffer, null, 0);
                    }
                    report(progress, i + 1, list.size());
                }
            }
        } else {
            try (InputStream in = new FileInputStream(file)) {
                // Here progress follows the bytes read out of the file length.
                update(md, in, buffer, progress, file.length());
            }
        }
        return StringUtils.toHex(md.digest());
    }

    private static void update(MessageDigest md, InputStream in, byte[] buffer, ValueSetter progress, long total)
            throws IOException {
        long done = 0;
        for (int read; (read = in.read(buffer)) != -1; ) {
            md.update(buffer, 0, read);
            report(progress, done += read, total);
        }
    }

    private static void report(ValueSetter progress, long done, long total) {
        // A total of 0, as for an empty file, reports nothing, which avoids a division by zero;
        // 4096 of 8192 bytes reports 50.
        if (progress != null && total > 0) {
            progress.set((int) (100 * done / total));
        }
    }

    /** Whether the file is a jar. */
    public static boolean isJar(File file) {
        return file.getName().endsWith(".jar");
    }

    /** Whether the file is a zip archive. */
    public static boolean isZip(File file) {
        return file.getName().endsWith(".zip");
    }

    /**
     * A resource prints as its relative path.
     */
    @Override
    public String toString() {
        return path;
    }
}
