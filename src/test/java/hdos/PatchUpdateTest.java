/*
 * Runs the Python server script and the shell scripts beside it to publish versions 1 and 2 of an
 * app, then checks which files the launcher fetches to bring an installed copy to version 2. The
 * server's log file is the request record, and the test reads only what each launch appends to it.
 * Two installs are needed, one updated through a good patch and one through a damaged patch, so
 * app is copied before version 2 is published.
 */
package hdos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A versioned update from the stand-in server through the real start path. */
class PatchUpdateTest {

    @TempDir
    File tmp;

    @Test
    void updatesByPatchOrWholeFilesWhenThePatchIsDamaged() throws Exception {
        File srv = new File(tmp, "srv"), app = new File(tmp, "app"), copy = new File(tmp, "copy");
        File log = new File(tmp, "server.log");
        // The script picks the port when given 0 and prints the base URL as its first line; the
        // relative script paths resolve against the test JVM's working directory.
        Process server = new ProcessBuilder("python3", "stubs/server.py", "0", srv.getPath(), log.getPath())
            .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try {
            String base = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            run("bash", "stubs/make-appdir.sh", srv.getPath(), base);
            AppDirs.launch(tmp, null, "-Dlauncher.appbase=" + base, app.getPath());
            assertTrue(AppDirs.record(app).startsWith("version=1"), AppDirs.read(log));
            run("cp", "-r", app.getPath(), copy.getPath());
            new File(app, "record.txt").delete();
            new File(copy, "record.txt").delete();

            run("bash", "stubs/publish-v2.sh", srv.getPath(), base);
            // This is the log length before the launch, so the substring below holds only that
            // launch's lines, in the form "GET /path status".
            int installed = AppDirs.read(log).length();
            AppDirs.launch(tmp, null, "-Dlauncher.appbase=" + base, app.getPath());
            String requests = AppDirs.read(log).substring(installed);
            assertTrue(requests.contains("GET /patch1.dat 200") && !requests.contains("GET /stubapp.jar"), requests);
            assertTrue(AppDirs.record(app).startsWith("version=2"));
            assertTrue(new File(app, "data/news.txt").exists() && !new File(app, "data/notes.txt").exists());

            // With the patch overwritten by junk, the copy's update must also fetch the whole jar,
            // and it still has to end at version 2.
            Files.write(new File(srv, "patch1.dat").toPath(), "junk".getBytes());
            installed = AppDirs.read(log).length();
            AppDirs.launch(tmp, null, "-Dlauncher.appbase=" + base, copy.getPath());
            requests = AppDirs.read(log).substring(installed);
            assertTrue(requests.contains("GET /patch1.dat 200") && requests.contains("GET /stubapp.jar 200"), requests);
            assertTrue(AppDirs.record(copy).startsWith("version=2"));
        } finally {
            server.destroy();
        }
    }

    private static void run(String... command) throws Exception {
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }
}
