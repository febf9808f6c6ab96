/*
 * Tests for FileStore and CacheCleaner. store copies a source file into a named folder of a cache
 * directory, keeps the source's extension, and writes a sibling ".cache-marker" file whose
 * modification time records the last use. The cleaners delete entries whose marker is older than
 * the given age, entries that have no marker, and folders left empty. Marker times are pushed back
 * in the tests so that expiry can be checked without waiting.
 */
package _a._a._a._f;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CacheTest {

    static final long DAY = 86400000L;

    @TempDir
    File dir;

    @TempDir
    File srcDir;

    File src;

    /**
     * Stores src under folder/name and backdates its marker by age milliseconds.
     */
    File stored(String folder, String name, long age) throws IOException {
        File file = new FileStore(dir).store(src, folder, name);
        File marker = new File(file.getParentFile(), file.getName() + ".cache-marker");
        assertTrue(marker.exists());
        assertTrue(marker.setLastModified(System.currentTimeMillis() - age));
        return file;
    }

    @Test
    void storeTouchesMarkerAndCleanersDropExpired() throws IOException {
        src = new File(srcDir, "code.jar");
        Files.write(src.toPath(), new byte[] {7});
        File fresh = stored("ab", "one", 0);
        File old = stored("cd", "two", 3 * DAY);
        // A file written straight into the cache gets no marker, which the cleaner treats as
        // expired.
        File unmarked = new File(dir, "ab/three.jar");
        Files.write(unmarked.toPath(), new byte[] {7});
        // The stored copy takes the source's .jar extension.
        assertEquals(new File(dir, "ab/one.jar"), fresh);
        assertArrayEquals(new byte[] {7}, Files.readAllBytes(fresh.toPath()));

        File marker = new File(old.getPath() + ".cache-marker");
        // Storing the same name again returns the same path and refreshes the marker's time.
        assertEquals(old, new FileStore(dir).store(src, "cd", "two"));
        assertTrue(System.currentTimeMillis() - marker.lastModified() < DAY);
        assertTrue(marker.setLastModified(System.currentTimeMillis() - 3 * DAY));
        // With a one-day limit, the fresh entry stays, the three-day-old entry and the unmarked
        // file go, and the folder cd, now empty, is removed too.
        CacheCleaner.clean(dir, DAY);
        assertTrue(fresh.exists());
        assertFalse(unmarked.exists());
        assertFalse(old.exists());
        assertFalse(new File(dir, "cd").exists());

        stored("cd", "two", 3 * DAY);
        File bare = new File(dir, "ef/x.zip");
        bare.getParentFile().mkdirs();
        Files.write(bare.toPath(), new byte[] {1});
        // cleanDir removes the expired entry again, and also removes ef, whose only file is an
        // unmarked zip.
        CacheCleaner.cleanDir(dir, DAY);
        assertTrue(fresh.exists());
        assertFalse(new File(dir, "cd").exists());
        assertFalse(new File(dir, "ef").exists());
    }

    @Test
    void aFailedCopyIsRedoneNextTime() throws IOException {
        src = new File(srcDir, "code.jar");
        // With the source still absent, store throws; once the source exists, the next store
        // copies it, so the failed attempt leaves nothing that passes for a finished entry.
        assertThrows(IOException.class, () -> new FileStore(dir).store(src, "ab", "one"));
        Files.write(src.toPath(), new byte[] {7});
        assertArrayEquals(new byte[] {7}, Files.readAllBytes(new FileStore(dir).store(src, "ab", "one").toPath()));
    }
}
