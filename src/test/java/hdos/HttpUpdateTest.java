/*
 * Serves a site directory over a local HTTP server and takes the launcher through five launches: a
 * first install, a relaunch with nothing changed, an update that also repairs a damaged file, and
 * two failures. The handler records every request, so the test can tell which files each launch
 * fetched. Each step relies on the files the step before it left in site and app, so the order of
 * the steps matters.
 */
package hdos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import _a._a._a._c.Streams;

class HttpUpdateTest {

    @TempDir
    File tmp;

    /**
     * The server's handler thread writes this list while the test thread reads it, which is why it
     * is a copy-on-write list; entries look like "GET /stubapp.jar".
     */
    final List<String> requests = new CopyOnWriteArrayList<>();

    HttpServer serve(File root) throws Exception {
        // Port 0 lets the system pick a free port, which the test reads back through getAddress()
        // to build the app base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            boolean found = file.isFile();
            // A length of -1 sends no body, which covers misses and HEAD requests; otherwise the
            // header carries the exact file size before the copy below.
            exchange.sendResponseHeaders(found ? 200 : 404, found && !"HEAD".equals(exchange.getRequestMethod()) ? file.length() : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found && !"HEAD".equals(exchange.getRequestMethod())) {
                    Files.copy(file.toPath(), out);
                }
            }
        });
        server.start();
        return server;
    }

    @Test
    void installsUpdatesAndRepairsFromTheAppBase() throws Exception {
        File site = new File(tmp, "site"), app = new File(tmp, "app");
        String log;
        HttpServer server = serve(site);
        String base = "-Dlauncher.appbase=http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AppDirs.make(site, "resource = data/notes.txt", "version = 1");
        AppDirs.write(new File(site, "data/notes.txt"), "notes");
        AppDirs.digests(site, "app.cfg", "stubapp.jar", "data/notes.txt");

        // The first launch into an empty app directory must download both the jar and the resource
        // and leave 1 in version.txt.
        log = AppDirs.launch(tmp, null, base, app.getPath());
        assertTrue(AppDirs.record(app).contains("prop=from-config"), log);
        assertTrue(requests.contains("GET /stubapp.jar") && requests.contains("GET /data/notes.txt"), requests.toString());
        assertEquals("1", AppDirs.read(new File(app, "version.txt")).trim());

        // Clearing the list and deleting record.txt before each launch means the checks that
        // follow see only that run.
        requests.clear();
        new File(app, "record.txt").delete();
        log = AppDirs.launch(tmp, null, base, app.getPath());
        assertTrue(AppDirs.record(app).contains("prop=from-config"), log);
        // Nothing changed on the site, so this launch must request neither the jar nor anything
        // under /data/; the substring check catches HEAD requests as well.
        assertFalse(requests.toString().contains("/stubapp.jar") || requests.toString().contains("/data/"), requests.toString());

        File jarFile = new File(site, "stubapp.jar");
        byte[] main;
        // Rebuilds the jar with the same class plus a one-byte extra.txt so its content differs,
        // then the digests are regenerated to match.
        try (ZipFile zip = new ZipFile(jarFile)) {
            main = Streams.toByteArray(zip.getInputStream(zip.getEntry("StubApp.class")));
        }
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(jarFile))) {
            jar.putNextEntry(new ZipEntry("StubApp.class"));
            jar.write(main);
            jar.putNextEntry(new ZipEntry("extra.txt"));
            jar.write(2);
        }
        AppDirs.digests(site, "app.cfg", "stubapp.jar", "data/notes.txt");
        // Damaging the installed copy checks that one launch both updates the jar and restores the
        // resource to the site's text.
        AppDirs.write(new File(app, "data/notes.txt"), "damaged");
        requests.clear();
        new File(app, "record.txt").delete();
        log = AppDirs.launch(tmp, null, base, app.getPath());
        assertTrue(AppDirs.record(app).contains("prop=from-config"), log);
        assertTrue(requests.contains("GET /stubapp.jar") && requests.contains("GET /data/notes.txt"), requests.toString());
        assertEquals("notes", AppDirs.read(new File(app, "data/notes.txt")));

        // With the resource gone from both sides, the launch is run as one that should fail, and
        // an empty record shows the app was never started.
        new File(site, "data/notes.txt").delete();
        new File(app, "data/notes.txt").delete();
        new File(app, "record.txt").delete();
        log = AppDirs.launch(tmp, "Update failed", base, app.getPath());
        assertTrue(log.contains("Not found on the server [resource=data/notes.txt]"), log);
        assertEquals("", AppDirs.record(app));

        server.stop(0);
        log = AppDirs.launch(tmp, "Update failed", base, app.getPath());
        assertTrue(log.contains("Connection refused"), log);
        assertEquals("", AppDirs.record(app));
    }
}
