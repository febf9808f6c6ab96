package hdos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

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
        assertTrue(record.contains("args=--cfg one two"), record);
        assertTrue(record.contains("prop=from-config"), record);
        assertTrue(record.contains("classpath=" + new File(app, "stubapp.jar").getAbsolutePath()), record);

        new File(app, "record.txt").delete();
        try (FileOutputStream out = new FileOutputStream(new File(app, "stubapp.jar"), true)) {
            out.write(1);
        }
        String log = AppDirs.launch(tmp, "Update failed", app.getPath());
        assertTrue(log.contains("Resource digest mismatch [resource=stubapp.jar"), log);
        assertEquals("", AppDirs.record(app));
    }
}
