/*
 * Tests for the launcher window: how Theme reads the ui.* config keys, how ImagePanel sizes itself
 * before it is shown, how ImageSequence picks frames, and a full FrameUpdater run on an app
 * directory whose listed resource is missing. In that run a local HTTP server records tracking
 * requests, and a file written by the browser opener records which help page was opened. UI work
 * is done on the event dispatch thread through invokeAndWait so that the assertions see finished
 * updates.
 */
package _a._a._a._g;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import _a._a._a._a.LaunchSettings;
import _a._a._a._a.Theme;
import _a._a._a._c.Config;
import hdos.AppDirs;

class WindowTest {

    @TempDir
    File dir;

    @Test
    void theLookComesFromTheConfig() {
        // Bounds are given as "x, y, width, height". A value that fails to parse keeps the
        // default. Colours are hex: six digits get an opaque alpha, eight digits keep the given
        // alpha.
        Map<String, Object> values = new HashMap<>();
        values.put("ui.progress", "1, 2, 3, 4");
        values.put("ui.status", "bad");
        values.put("ui.progress_bar", "FF0000");
        values.put("ui.text_shadow", "80000000");
        values.put("ui.hide_progress_text", "true");
        values.put("ui.icon", new String[] { "a.png", "b.png" });
        values.put("ui.install_error", "http://127.0.0.1/help");
        Theme look = new Theme(new Config(values));
        assertEquals("[1, 2, 3, 4]", Arrays.toString(new int[] { look.progressBounds.x, look.progressBounds.y, look.progressBounds.width, look.progressBounds.height }));
        // "bad" does not parse, so the default status bounds stay, 500 wide.
        assertEquals(500, look.statusBounds.width);
        // The six-digit FF0000 becomes 0xFFFF0000; the eight-digit 80000000 keeps its 0x80 alpha.
        assertEquals(0xFFFF0000, look.progressBarColor);
        assertEquals(0x80000000, look.textShadowColor);
        assertTrue(look.hideProgressText && !look.undecorated);
        assertEquals(Arrays.asList("a.png", "b.png"), look.iconImages);
        assertEquals("http://127.0.0.1/help", look.installErrorUrl);
    }

    @Test
    void aPanelNotYetInTheWindowTakesTheImageSizeWhenItArrives() {
        ImagePanel panel = new ImagePanel(ResourceBundle.getBundle("messages"));
        panel.setFrames(new Theme(new Config(new HashMap<>())), new ImageSequence(), null);
        // A WIDTH|HEIGHT update of 40x30 arrives while the panel is in no window, and the panel
        // still takes 40x30 as its preferred size.
        panel.imageUpdate(null, ImageObserver.WIDTH | ImageObserver.HEIGHT, 0, 0, 40, 30);
        assertEquals(new Dimension(40, 30), panel.getPreferredSize());
    }

    @Test
    void framesFollowTheProgressAndTheirDurations() {
        Map<String, Image> images = new HashMap<>();
        // The loader caches each image by name, so assertSame can check that the sequence returns
        // the very image loaded for that name.
        ImageLoader loader = name -> images.computeIfAbsent(name, n -> new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB));
        // Each spec is name;duration. The assertions show progress 0 gives the first frame, and
        // both 10 and 90 give the second.
        ImageSequence frames = new ImageSequence(Arrays.asList("a.png;-1", "b.png;5", "c.png;-1"), "bg.png", loader);
        assertSame(images.get("a.png"), frames.getFrame(0));
        assertSame(images.get("a.png"), frames.getFrame(0));
        assertSame(images.get("b.png"), frames.getFrame(10));
        assertSame(images.get("b.png"), frames.getFrame(90));
        assertSame(images.get("bg.png"), frames.getDefaultImage());
        // A duration that is not a number leaves no frame for progress 0, and a spec without a
        // duration is not counted as a frame.
        assertNull(new ImageSequence(Arrays.asList("a.png;x"), null, loader).getFrame(0));
        assertEquals(0, new ImageSequence(Arrays.asList("a.png"), null, loader).frameCount());
    }

    @Test
    void aFailureShowsItsMessageAndTheHelpButtonOpensThePage() throws Exception {
        List<String> cookies = new ArrayList<>();
        // Port 0 lets the system pick a free port. The handler records the request path and Cookie
        // header, then replies 204 with no body (length -1).
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            cookies.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Cookie"));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        String site = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The config names this system property as the source of the tracking cookie's value, so
        // the request must carry "id=c1".
        System.setProperty("window.test.cookie", "c1");
        AppDirs.make(dir, "resource = missing.txt", "ui.install_error = " + site + "help", "tracking_url = " + site + "t/",
            "tracking_points = start", "tracking_cookie_name = id", "tracking_cookie_property = window.test.cookie");
        // missing.txt is written, digested, then deleted, so the digest file lists a resource that
        // is absent and the update must fail naming it.
        AppDirs.write(new File(dir, "missing.txt"), "x");
        AppDirs.digests(dir, "app.cfg", "stubapp.jar", "missing.txt");
        new File(dir, "missing.txt").delete();
        // The test expects the browser opener to write the opened URL into this file. Deleting it
        // first keeps an old record from passing the test.
        File opened = new File("target/opener-record.txt");
        opened.delete();

        FrameUpdater updater = new FrameUpdater(LaunchSettings.read(new String[] { dir.getPath() }, new ArrayList()));
        updater.run();
        // An empty task waits until the queued UI updates have run before the panel text is read.
        EventQueue.invokeAndWait(() -> { });
        assertTrue(updater._panel._text.contains("missing.txt"), updater._panel._text);
        JButton help = find(updater.frame.getContentPane());
        EventQueue.invokeAndWait(help::doClick);
        // Opening the page happens asynchronously, so the test polls for up to five seconds.
        for (int i = 0; i < 50 && !opened.exists(); i++) {
            Thread.sleep(100);
        }
        assertEquals(site + "help", new String(Files.readAllBytes(opened.toPath())).trim());
        // Exactly one tracking request is expected, for the point "start", carrying cookie id=c1.
        assertEquals(Arrays.asList("/t/start id=c1"), cookies);
        EventQueue.invokeAndWait(updater::disposeWindow);
        server.stop(0);
    }

    /**
     * Depth-first search of the component tree; returns the first JButton found, or null when
     * there is none.
     */
    static JButton find(Container container) {
        for (Component child : container.getComponents()) {
            JButton found = child instanceof JButton ? (JButton) child
                : child instanceof Container ? find((Container) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
