/*
 * Tests how LaunchSettings.read picks the application directory, id and appbase. A locale bundle
 * outranks system properties, which outrank command-line arguments, which outrank the working
 * directory. It also covers missing or invalid directories and an unreadable certificate. Every
 * problem is counted by level and message ending in the shared notes list. The user.home, locale
 * and launcher properties are global, so each test's changes are undone after it.
 */
package _a._a._a._a;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LaunchSettingsTest {
    // launcher_zz.properties is only found while the default locale is "zz"
    static final Locale LOCALE = Locale.getDefault();
    /**
     * The real home is saved so tests that point user.home at a temporary directory can restore
     * it.
     */
    static final String HOME = System.getProperty("user.home");
    final List<Note> notes = new ArrayList<>();

    @TempDir
    Path tmp;

    @AfterEach
    void clear() {
        // These properties would leak into later tests, since every read consults them.
        for (String key : new String[] {"launcher.appdir", "launcher.appid", "launcher.appbase", "launcher.test.flag"}) {
            System.clearProperty(key);
        }
        System.setProperty("user.home", HOME);
        Locale.setDefault(LOCALE);
    }

    private long count(int level, String end) {
        return notes.stream().filter(n -> n.level == level && n.message.endsWith(end)).count();
    }

    @Test
    void bundleWinsOverPropertiesAndArguments() throws Exception {
        // The temporary directory serves as user.home, and the bundled directory is created inside
        // it. The zz bundle's values then override all three properties and both arguments.
        Locale.setDefault(new Locale("zz"));
        System.setProperty("user.home", tmp.toString());
        Files.createDirectory(tmp.resolve("bundled"));
        System.setProperty("launcher.appdir", tmp.toString());
        System.setProperty("launcher.appid", "prop-id");
        System.setProperty("launcher.appbase", "http://prop.test/");
        LaunchSettings r = LaunchSettings.read(new String[] {tmp.toString(), "arg-id"}, notes);
        assertEquals(tmp.resolve("bundled").toFile(), r.appDir);
        assertEquals("bundled-id", r.appId);
        assertEquals("http://bundle.test/app/", r.appBase);
        // Five warnings ending in "bundle" match the three properties and two arguments the bundle
        // overrode.
        assertEquals(5, count(Note.WARNING, "bundle"));
        // The bundle can also set arbitrary system properties.
        assertEquals("on", System.getProperty("launcher.test.flag"));
        // Only the directory and id were passed, so no application arguments remain.
        assertTrue(r.appArgs.isEmpty());
    }

    @Test
    void propertiesThenArgumentsThenDefault() {
        System.setProperty("launcher.appdir", tmp.toString());
        System.setProperty("launcher.appid", "prop-id");
        // The properties outrank the first two arguments, with one warning for each. The arguments
        // after them, "x" and "y", become application arguments.
        LaunchSettings r = LaunchSettings.read(new String[] {"elsewhere", "arg-id", "x", "y"}, notes);
        assertEquals(tmp.toFile(), r.appDir);
        assertEquals("prop-id", r.appId);
        assertNull(r.appBase);
        assertEquals(2, count(Note.WARNING, "system property"));
        assertEquals(Arrays.asList("x", "y"), r.appArgs);
        System.clearProperty("launcher.appdir");
        System.clearProperty("launcher.appid");
        notes.clear();
        r = LaunchSettings.read(new String[] {tmp.toString(), "arg-id"}, notes);
        assertEquals(tmp.toFile(), r.appDir);
        assertEquals("arg-id", r.appId);
        assertEquals(0, count(Note.WARNING, ""));
        // With no arguments and no properties, the directory falls back to user.dir.
        assertEquals(new File(System.getProperty("user.dir")), LaunchSettings.read(new String[0], notes).appDir);
    }

    @Test
    void missingOrFileDirAndBrokenCertificate() throws Exception {
        String missing = tmp.resolve("a/b").toString();
        // A directory that does not exist and no appbase to fetch from give null and one error.
        assertNull(LaunchSettings.read(new String[] {missing}, notes));
        assertEquals(1, count(Note.ERROR, ""));
        File file = Files.createFile(tmp.resolve("f")).toFile();
        // A path that names a plain file is rejected the same way, bringing the count to two
        // errors.
        assertNull(LaunchSettings.read(new String[] {file.getPath()}, notes));
        assertEquals(2, count(Note.ERROR, ""));
        System.setProperty("launcher.appbase", "http://prop.test/");
        // Once an appbase is known, the missing directory is created rather than rejected, and no
        // error is added.
        LaunchSettings r = LaunchSettings.read(new String[] {missing}, notes);
        assertTrue(r.appDir.isDirectory());
        assertEquals("http://prop.test/", r.appBase);
        assertEquals(2, count(Note.ERROR, ""));
        // A certificate file holding three bytes that are no certificate is skipped with one more
        // error. That leaves the certificate list empty.
        Files.write(new File(r.appDir, ChecksumIndex.fileName(2) + ".crt").toPath(), new byte[] {1, 2, 3});
        r = LaunchSettings.read(new String[] {missing}, notes);
        assertTrue(r.certificates.isEmpty());
        assertEquals(3, count(Note.ERROR, ""));
    }
}
