/*
 * Applies a zip-format patch to an application directory in one pass over its entries and picks
 * the action by entry name. A removal list deletes paths. A .patch entry is applied to its
 * matching file through ZipPatcher into a temp file, which then replaces the target. Any other
 * entry is written over the file at its path. A first pass sums the entry sizes, so progress can
 * be reported as a percentage of bytes.
 */
package _a._a._a._e;

import _a._a._a._c.FileUtils;
import _a._a._a._c.Streams;
import _a._a._a._c.ValueSetter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Applies a patch file to an application directory, entry by entry. The patch file is a zip archive whose entries are:
 * {@code path}, a file added or replaced; {@code path.patch}, a {@link ZipPatcher} patch archive for the jar or zip at
 * {@code path}; and {@link #REMOVED}, the paths to delete, one a line.
 */
public class Patcher {

    public static int _c;

    protected static final String REMOVED = "patch-removed.txt";
    protected static final String PATCH_SUFFIX = ".patch";

    protected final File appDir;
    protected final File patchFile;
    protected final ValueSetter progress;

    /**
     * Sum of the known entry sizes and the part already applied; apply resets both, and they drive
     * reportProgress.
     */
    protected long total;
    protected long finished;

    public Patcher(File appDir, File patchFile, ValueSetter progress) {
        this.appDir = appDir;
        this.patchFile = patchFile;
        this.progress = progress;
    }

    public void apply() throws IOException {
        try(ZipFile zip = new ZipFile(patchFile)) {
            total = 0;
            finished = 0;
            // getSize returns -1 when the size is unknown, so max with 0 keeps such entries from
            // lowering the total.
            for(Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();)
                total += Math.max(entries.nextElement().getSize(), 0);

            for(Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if(entry.isDirectory())
                    continue;
                if(name.equals(REMOVED))
                    remove(zip, entry);
                else if(name.endsWith(PATCH_SUFFIX))
                    patch(zip, entry, new File(appDir, name.substring(0, name.length() - PATCH_SUFFIX.length())));
                else {
                    File target = new File(appDir, name);
                    // An entry may name subdirectories that do not yet exist in the app dir.
                    target.getParentFile().mkdirs();
                    copy(zip, entry, target);
                }
                finished += Math.max(entry.getSize(), 0);
                // Reported after each entry: entries of 300 and 700 bytes report 30, then 100.
                reportProgress(0);
            }
        }
    }

    /** Reports the bytes done of the entry being applied. */
    void reportProgress(int bytes) {
        // With nothing to measure it reports 100; otherwise it reports finished plus the current
        // entry's bytes over total, as a percentage.
        if(progress != null)
            progress.set(total > 0 ? (int)(100 * (finished + bytes) / total) : 100);
    }

    protected void remove(ZipFile zip, ZipEntry entry) throws IOException {
        // Blank lines are skipped; each path is trimmed, resolved against the app dir and deleted
        // recursively.
        for(String line : FileUtils.readLines(new InputStreamReader(zip.getInputStream(entry), StandardCharsets.UTF_8))) {
            if(line.trim().length() > 0)
                FileUtils.deleteRecursively(new File(appDir, line.trim()));
        }
    }

    protected void patch(ZipFile zip, ZipEntry entry, File target) throws IOException {
        // Both temp files sit beside the target; the finally block deletes them whether patching
        // succeeds or throws.
        File patch = File.createTempFile(target.getName(), PATCH_SUFFIX, target.getParentFile());
        File output = File.createTempFile(target.getName(), ".new", target.getParentFile());
        try {
            copy(zip, entry, patch);
            new ZipPatcher().patch(target.getPath(), patch.getPath(), output, new ProgressForwarder(this, entry.getSize()));
            if(!FileUtils.move(output, target))
                throw new IOException("Cannot move " + output + " to " + target);
        } finally {
            FileUtils.delete(patch);
            if(output.exists())
                FileUtils.delete(output);
        }
    }

    /**
     * Try-with-resources closes both streams even when the copy fails; an existing file at the
     * destination is overwritten.
     */
    protected static void copy(ZipFile zip, ZipEntry entry, File to) throws IOException {
        try(InputStream input = zip.getInputStream(entry); OutputStream output = new FileOutputStream(to)) {
            Streams.copy(input, output);
        }
    }
}
