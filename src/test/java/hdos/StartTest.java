/*
 * Installs an app directory and starts it with arguments, then checks from its record that the
 * arguments, the configured property and the absolute class path reached it. It then replaces the
 * jar with one that holds an empty entry and expects the launch to fail on a digest mismatch
 * without starting the app.
 */
package hdos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @TempDir
    File tmp;

    @Test
    void startsTheInstalledAppAndRefusesADamagedOne() throws Exception {
        File app = new File(tmp, "app");
        AppDirs.make(app);
        AppDirs.launch(tmp, null, app.getPath(), "myapp", "one", "two");
        String record = AppDirs.record(app);
        // The passed "one two" arrive after --cfg, while "myapp" is not among the app's arguments.
        assertTrue(record.contains("args=--cfg one two"), record);
        assertTrue(record.contains("prop=from-config"), record);
        assertTrue(record.contains("classpath=" + new File(app, "stubapp.jar").getAbsolutePath()), record);

        new File(app, "record.txt").delete();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(app, "stubapp.jar")))) {
            jar.putNextEntry(new ZipEntry("StubApp.class"));
        }
        String log = AppDirs.launch(tmp, "Update failed", app.getPath());
        assertTrue(log.contains("Resource digest mismatch [resource=stubapp.jar"), log);
        assertEquals("", AppDirs.record(app));
    }
}
