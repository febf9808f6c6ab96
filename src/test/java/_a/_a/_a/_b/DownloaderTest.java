/*
 * Runs the downloader against a local HTTP server whose replies depend on the request path. The
 * server echoes the path or the Authorization header and gzips when asked. It returns 404 or 407
 * for special paths and drops HEAD requests for /nohead. The tests cover single fetches, basic
 * auth from URL user info, proxy state changes and proxy arguments. They also cover DownloadTask's
 * concurrent downloads with their progress, not-found and unknown-size paths.
 */
package _a._a._a._b;

import static org.junit.jupiter.api.Assertions.*;

import _a._a._a._a.Resource;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DownloaderTest {

    HttpServer server;
    String base;

    @TempDir
    File dir;

    @BeforeEach
    void start() throws IOException {
        // Port 0 lets the system choose a free port; base is built from the actual port after
        // start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // /auth replies with the Authorization header, or "null" if there is none. Every other
            // path replies with itself twice, e.g. /a gives "/a/a".
            byte[] body = (path.equals("/auth") ? String.valueOf(auth) : path + path).getBytes(StandardCharsets.UTF_8);
            String enc = ex.getRequestHeaders().getFirst("Accept-Encoding");
            // The gzip reply has an extra '!', so a trailing '!' in a result proves the compressed
            // path was taken and decoded.
            if (enc != null && enc.contains("gzip")) {
                ex.getResponseHeaders().set("Content-Encoding", "gzip");
                java.io.ByteArrayOutputStream gz = new java.io.ByteArrayOutputStream();
                try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
                    out.write(body);
                    out.write('!');
                }
                body = gz.toByteArray();
            }
            // Paths starting with /missing give 404, /proxy gives 407 (proxy authentication
            // required), and everything else gives 200.
            int code = path.startsWith("/missing") ? 404 : path.equals("/proxy") ? 407 : 200;
            boolean head = ex.getRequestMethod().equals("HEAD");
            // Closing without headers makes a HEAD request on /nohead fail, so the client cannot
            // learn the size.
            if (head && path.equals("/nohead")) {
                ex.close();
                return;
            }
            // A length of -1 sends no body, which HEAD replies and error codes need.
            ex.sendResponseHeaders(code, head || code != 200 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                if (!head && code == 200) out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    @Test
    void downloadsFetchesAndReportsErrors() throws IOException {
        Downloader d = new Downloader(Proxy.NO_PROXY);
        File to = new File(dir, "f");
        d.download(new URL(base + "/gz"), to);
        assertEquals("/gz/gz!", new String(Files.readAllBytes(to.toPath()), StandardCharsets.UTF_8));

        String expected = "Basic " + Base64.getEncoder().encodeToString("us er:pw".getBytes(StandardCharsets.UTF_8));
        // The user info "us%20er:pw" is percent-decoded to "us er:pw" before it is Base64-encoded
        // into the Basic header.
        assertEquals(expected, d.fetchString(new URL("http://us%20er:pw@" + base.substring(7) + "/auth")));

        IOException e = assertThrows(IOException.class, () -> d.fetchString(new URL(base + "/missing")));
        assertTrue(e.getMessage().contains("404"), e.getMessage());
        // A plain 404 leaves the proxy state ACTIVE; only the 407 below moves it to
        // NEED_PROXY_AUTH.
        assertEquals(ProxyState.ACTIVE, d.state);
        assertThrows(IOException.class, () -> d.fetchString(new URL(base + "/proxy")));
        assertEquals(ProxyState.NEED_PROXY_AUTH, d.state);
    }

    @Test
    void addProxyInfoOnlyForHttpProxies() {
        List<String> args = new ArrayList<>();
        // The default downloader has no HTTP proxy, so it adds no arguments.
        Downloader.DEFAULT.addProxyInfo(args);
        assertTrue(args.isEmpty());
        // An unresolved address keeps the host name "px". The same host and port are emitted for
        // both http and https.
        new Downloader(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("px", 3128))).addProxyInfo(args);
        assertEquals(Arrays.asList("-Dhttp.proxyHost=px", "-Dhttp.proxyPort=3128",
                "-Dhttps.proxyHost=px", "-Dhttps.proxyPort=3128"), args);
    }

    @Test
    void downloadTaskFetchesConcurrentlyAndReportsMissing() throws IOException {
        List<Integer> percents = new ArrayList<>();
        List<Object> missing = new ArrayList<>(), errors = new ArrayList<>();
        // The overridden hooks record progress, not-found items and errors so each path can be
        // checked apart.
        DownloadTask task = new DownloadTask(Downloader.DEFAULT) {
            protected void onError(Resource item, Exception e) {
                errors.add(e);
            }

            protected void onProgress(int percent, long remaining) {
                percents.add(percent);
            }

            protected void onNotFound(Resource item) {
                missing.add(item);
            }
        };
        Resource a = item("a"), b = item("b");
        // Two items fetched with the second argument 2 must both arrive, and the last progress
        // report must be 100 percent.
        assertTrue(task.download(Arrays.asList(a, b), 2));
        assertEquals("/a/a", new String(Files.readAllBytes(a.getTargetFile().toPath()), StandardCharsets.UTF_8));
        assertEquals("/b/b", new String(Files.readAllBytes(b.getTargetFile().toPath()), StandardCharsets.UTF_8));
        assertEquals(100, (int) percents.get(percents.size() - 1));

        Resource m = item("missing");
        // A 404 goes to onNotFound only, never to onError.
        task.download(Arrays.asList(m), 1);
        assertEquals(Arrays.asList(m), missing);
        assertEquals(Arrays.asList(), errors);
    }

    @Test
    void anItemWhoseSizeIsUnknownStillDownloads() throws IOException {
        DownloadTask task = new DownloadTask(Downloader.DEFAULT);
        // The HEAD request fails, so the size is unknown, but the GET still runs and the task
        // still ends COMPLETE.
        Resource item = item("nohead");
        task.download(Arrays.asList(item), 1);
        assertEquals("/nohead/nohead", new String(Files.readAllBytes(item.getTargetFile().toPath()), StandardCharsets.UTF_8));
        assertEquals(Status.COMPLETE, task.status);
    }

    Resource item(String name) throws IOException {
        // Targets go under d/, which does not exist yet, so downloads must create parent
        // directories.
        return new Resource(name, new URL(base + "/" + name), new File(dir, "d/" + name), false, false);
    }
}
