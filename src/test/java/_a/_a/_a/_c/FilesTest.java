/*
 * Tests file helpers in FileUtils, FileNumbers and AppEnvironment against files built in a
 * temporary directory. It covers replacing moves, unzipping with purge and a check against
 * escaping the target, and unpacking Pack200 jars, plain or gzipped. It also covers numbers stored
 * in or parsed from files, and choosing the java binary.
 */
package _a._a._a._c;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import org.apache.commons.compress.java.util.jar.Pack200;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilesTest {
    @TempDir
    File dir;

    private File write(String name, String text) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Names ending in '/' become directory entries with no data; every other entry holds its own
     * name as content.
     */
    private File zip(String name, String... entries) throws IOException {
        File file = new File(dir, name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                if (!entry.endsWith("/")) {
                    out.write(entry.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return file;
    }

    @Test
    void moveReplacesTarget() throws IOException {
        File source = write("a.txt", "new");
        File target = write("b.txt", "old");
        // The move succeeds even though the target already exists, replacing its content.
        assertTrue(FileUtils.move(source, target));
        assertFalse(source.exists());
        assertEquals("new", read(target));
    }

    @Test
    void unzipPurgesAndRejectsEntriesOutsideTarget() throws IOException {
        File out = new File(dir, "out");
        File stale = write("out/d/stale.txt", "x");
        try (ZipFile zip = new ZipFile(zip("a.zip", "d/", "d/f.txt", "e/g.txt"))) {
            // The final true purges the target first, which removes the stale file that the
            // archive does not contain.
            FileUtils.unzip(zip, out, true);
        }
        assertFalse(stale.exists());
        assertEquals("d/f.txt", read(new File(out, "d/f.txt")));
        assertEquals("e/g.txt", read(new File(out, "e/g.txt")));
        List<String> seen = new ArrayList<>();
        FileUtils.visit(out, file -> seen.add(file.getName()));
        // The walk reports directories as well as files, and exactly four: d, f.txt, e and g.txt.
        assertEquals(4, seen.size());
        assertTrue(seen.containsAll(java.util.Arrays.asList("d", "f.txt", "e", "g.txt")));
        try (ZipFile zip = new ZipFile(zip("b.zip", "../evil.txt"))) {
            // An entry whose path climbs out with "../" makes unzip throw before anything is
            // written outside the target.
            assertThrows(IOException.class, () -> FileUtils.unzip(zip, out, false));
        }
        assertFalse(new File(dir, "evil.txt").exists());
    }

    @Test
    void unpacksPackedJars() throws IOException {
        try (JarFile jar = new JarFile(zip("extra.jar", "d/f.txt"))) {
            try (GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(new File(dir, "extra.jar.pack.gz")))) {
                // Pack200 comes from Commons Compress; the jar is packed once gzipped and once
                // plain so unpackJar's handling of both names is checked.
                Pack200.newPacker().pack(jar, out);
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, "plain.jar.pack"))) {
                Pack200.newPacker().pack(jar, out);
            }
        }
        for (String name : new String[] {"extra.jar.pack.gz", "plain.jar.pack"}) {
            // Both runs write the same output jar, so the second must overwrite the first.
            File output = new File(dir, "out.jar");
            FileUtils.unpackJar(new File(dir, name), output);
            try (ZipFile unpacked = new ZipFile(output)) {
                ZipEntry entry = unpacked.getEntry("d/f.txt");
                assertEquals("d/f.txt", new String(Streams.toByteArray(unpacked.getInputStream(entry)), StandardCharsets.UTF_8));
            }
        }
    }

    @Test
    void numbersFromFiles() throws IOException {
        File version = new File(dir, "version.txt");
        FileNumbers.writeLong(version, 42);
        assertEquals(42, FileNumbers.readLong(version));
        // A missing file reads as -1.
        assertEquals(-1, FileNumbers.readLong(new File(dir, "none")));
        String pattern = "(\\d+)\\.(\\d+)\\.(\\d+)(?:_(\\d+))?";
        File release = write("release", "OTHER=\"9\"\nJAVA_VERSION=\"1.8.0_29\"\n");
        // Groups combine as major × 1000000 + minor × 10000 + patch × 100 + update, so "1.8.0_29"
        // gives 1000000 + 80000 + 0 + 29 = 1080029.
        assertEquals(1080029, FileNumbers.readProperty(release, pattern));
        // A file without JAVA_VERSION gives 0.
        assertEquals(0, FileNumbers.readProperty(write("empty", "OTHER=1\n"), pattern));
        // With no update group, "11.2.3" gives 11000000 + 20000 + 300 = 11020300.
        assertEquals(11020300, FileNumbers.parseDigitGroups(pattern, "11.2.3"));
        assertEquals(0, FileNumbers.parseDigitGroups(pattern, "eleven"));
    }

    @Test
    void resolvesBundledJava() throws IOException {
        File home = new File(dir, "java");
        String plain = write("java/bin/java", "").getPath();
        // With only bin/java present it is chosen; once bin/javaw.exe exists, the same call with
        // true returns that instead.
        assertEquals(plain, AppEnvironment.resolve(home, true));
        String windowless = write("java/bin/javaw.exe", "").getPath();
        assertEquals(windowless, AppEnvironment.resolve(home, true));
    }
}
