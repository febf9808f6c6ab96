/*
 * Tests for ZipPatcher, which rebuilds an archive from a base archive and a patch archive, and for
 * Patcher, which applies an update archive to an application directory. A helper writes zip files
 * from alternating entry names and contents, and another reads one entry back as UTF-8 text, or
 * null when it is absent. Each test builds inputs in a temporary directory, applies the patch,
 * then checks the output entry by entry and checks the progress values reported.
 */
package _a._a._a._e;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PatchTest {

    /**
     * A patch archive carries this manifest entry, and the patcher leaves it out of its output.
     */
    static final String MF = "META-INF/PATCH.MF";

    @TempDir
    File dir;

    /**
     * Arguments alternate between entry name and content, where content is a byte array or a
     * String written as UTF-8; an odd count fails on the missing content. An existing file is
     * truncated and rewritten.
     */
    static File zip(File file, Object... nameThenText) throws IOException {
        // Creating parent directories lets a nested path such as lib/code.jar be written.
        file.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < nameThenText.length; i += 2) {
                Object data = nameThenText[i + 1];
                out.putNextEntry(new ZipEntry((String) nameThenText[i]));
                out.write(data instanceof byte[] ? (byte[]) data : ((String) data).getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    static String read(File file, String name) throws IOException {
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry entry = zip.getEntry(name);
            // A missing entry gives null, which lets the tests assert that an entry was removed.
            return entry == null ? null : new String(_a._a._a._c.Streams.toByteArray(zip.getInputStream(entry)), StandardCharsets.UTF_8);
        }
    }

    @Test
    void zipPatcherRecombinesAndRejectsBadManifests() throws IOException {
        File base = zip(new File(dir, "app.jar"), "a", "old", "b", "keep", "c", "gone", "d", "moved");
        // The manifest's first line is the header with version 1. "remove c" drops c and "move d
        // e" renames d to e. Entries in the patch replace base entries of the same name (a) or are
        // added (n).
        File patch = zip(new File(dir, "p.zip"), MF, "zip-patch 1\nremove c\nmove d e\n", "a", "new", "n", "added");
        File out = new File(dir, "out.jar");
        List<Integer> progress = new ArrayList<>();
        new ZipPatcher().patch(base.getPath(), patch.getPath(), out, progress::add);
        assertEquals("new", read(out, "a"));
        assertEquals("keep", read(out, "b"));
        assertEquals("added", read(out, "n"));
        assertEquals("moved", read(out, "e"));
        assertNull(read(out, "c"));
        assertNull(read(out, "d"));
        assertNull(read(out, MF));
        // The progress callback gets integer percentages; the last one reported must be 100 and
        // none may exceed it.
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertEquals(progress.get(progress.size() - 1), Collections.max(progress));

        // Each manifest must fail with IOException: an unknown command, a move without a target, a
        // remove with an extra argument, an unsupported version, and a move of an entry the base
        // lacks.
        for (String manifest : new String[] {"zip-patch 1\nrename d e\n", "zip-patch 1\nmove d\n",
                "zip-patch 1\nremove c d\n", "zip-patch 9\n", "zip-patch 1\nmove x y\n"}) {
            // Rewriting the same file replaces the previous patch. The progress callback may be
            // null.
            zip(patch, MF, manifest);
            assertThrows(IOException.class, () -> new ZipPatcher().patch(base.getPath(), patch.getPath(), out, null), manifest);
        }
        // A patch archive without the manifest is rejected as well.
        zip(patch, "a", "new");
        assertThrows(IOException.class, () -> new ZipPatcher().patch(base.getPath(), patch.getPath(), out, null));
    }

    @Test
    void applierAddsRemovesAndPatches() throws IOException {
        File app = new File(dir, "app");
        zip(new File(app, "lib/code.jar"), "a", "old", "b", "keep");
        File gone = new File(app, "gone.txt");
        Files.write(gone.toPath(), new byte[] {1});
        File inner = zip(new File(dir, "inner.zip"), MF, "zip-patch 1\n", "a", "new");
        // patch-removed.txt lists paths to delete (the leading blank line must be tolerated),
        // plain entries are copied into the directory, and an entry ending in .patch is a zip
        // patch applied to the file named without that suffix.
        File patch = zip(new File(dir, "update.zip"), "patch-removed.txt", "\ngone.txt\n", "conf/new.txt", "hi",
                "lib/code.jar.patch", Files.readAllBytes(inner.toPath()));
        List<Integer> progress = new ArrayList<>();
        new Patcher(app, patch, progress::add).apply();

        assertFalse(gone.exists());
        assertTrue(app.isDirectory());
        assertEquals("hi", new String(Files.readAllBytes(new File(app, "conf/new.txt").toPath()), StandardCharsets.UTF_8));
        File jar = new File(app, "lib/code.jar");
        assertEquals("new", read(jar, "a"));
        assertEquals("keep", read(jar, "b"));
        // lib must hold only code.jar afterwards, so no .patch or work file may be left beside it.
        assertEquals(1, new File(app, "lib").list().length);
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertEquals(100, (int) Collections.max(progress));
    }
}
