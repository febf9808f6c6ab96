/*
 * Drives one update run on a worker thread. It loads the config, builds the window on the event
 * thread and fetches control files when an appbase is known. It then patches, verifies, downloads
 * and installs bad resources, records the version and launches the app. Subclasses implement the
 * window work; every UI change is posted to the event queue. Any throwable ends in fail, which
 * shows the message and builds the window first if it does not exist yet.
 */
package _a._a._a._g;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;
import _a._a._a.Log;
import _a._a._a._a.Application;
import _a._a._a._a.LaunchSettings;
import _a._a._a._a.Resource;
import _a._a._a._a.Theme;
import _a._a._a._b.DownloadTask;
import _a._a._a._c.Strings;
import _a._a._a._c.ValueSetter;

/**
 * The updater: reads the app's config, shows the progress window, brings the app's files up to date and
 * launches the app. Subclasses provide the window.
 */
public abstract class Updater implements ImageLoader {

    /** Guard flag; normal runs leave it 0. */
    public static int _i_2;

    /** The application. */
    public final Application app;
    /** The look of the window. */
    public Theme theme;

    protected ImagePanel _panel;
    protected String _status;
    protected volatile DownloadTask _download;
    protected boolean _launched;

    protected Updater(LaunchSettings settings) {
        app = new Application(settings);
        theme = app.theme;
    }

    /** Runs the updater on its own thread. */
    public void start() {
        // WorkerThread is given this updater; createInterface uses invokeAndWait, which cannot be
        // called from the event thread.
        new WorkerThread("updater", this).start();
    }

    /** The whole update-and-launch run. */
    public void run() {
        try {
            // Whether a config existed before any fetch decides whether the window is built once
            // with the real theme, or first with the default theme and again after the config
            // arrives.
            boolean configured = app.file(Application.CONFIG_FILE).exists();
            if (configured) {
                app.init();
                theme = app.theme;
            }
            createInterface();
            if (app.appbase != null) {
                setStatus("m.updating");
                app.fetchControlFiles();
            } else if (!app.file(Application.CONFIG_FILE).exists()) {
                // Without an appbase nothing can be fetched, so a missing config is fatal; the key
                // starts with m., so fail uses it unchanged.
                throw new IOException("m.no_config");
            }
            // Runs init again so that settings from freshly fetched control files take effect.
            app.init();
            if (!configured) {
                theme = app.theme;
                createInterface();
            }
            app.readDigests();
            track("start");
            setStatus("m.patching");
            app.patch(new ProgressSetter(this));
            setStatus("m.validating");
            List bad = app.verify(new ProgressSetter(this));
            if (!bad.isEmpty()) {
                if (app.appbase == null) {
                    throw new IOException(Strings.escapeAll("m.invalid_files", new String[] { bad.toString() }));
                }
                setStatus("m.downloading");
                track("download");
                _download = new ProgressDownload(this);
                // Download threads are bad.size() clamped to 1..4: two bad resources use 2
                // threads, ten use 4.
                _download.download(bad, Math.max(1, Math.min(bad.size(), 4)));
                // Installs the downloaded resources; any that still fail abort the run with their
                // list in the message.
                List failed = app.install(bad);
                if (!failed.isEmpty()) {
                    throw new IOException(Strings.escapeAll("m.invalid_files", new String[] { failed.toString() }));
                }
            }
            app.recordVersion();
            setStatus("m.launching");
            track("launch");
            launch();
        } catch (Throwable e) {
            // Catching Throwable lets even errors reach the window instead of silently ending the
            // worker thread.
            Log.log.warning("Update failed", e);
            fail(e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }

    protected void launch() throws Exception {
        // An in-process launch keeps this JVM alive: the window is disposed later on the event
        // thread, and _launched makes exit only dispose the window instead of calling System.exit.
        if (app.inProcess()) {
            _launched = true;
            EventQueue.invokeLater(this::disposeWindow);
            app.launchInProcess();
        } else {
            app.launch();
            exit(0);
        }
    }

    protected void createInterface() throws Exception {
        // Blocks the worker until the window is built, so _panel is set before later status and
        // progress updates use it.
        EventQueue.invokeAndWait(() -> {
            Container container = createWindow();
            configureWindow();
            _panel = new ImagePanel(ResourceBundle.getBundle("messages"));
            Image bar = theme.progressImage == null ? null : loadImage(theme.progressImage);
            // Rotating backgrounds come first; otherwise a single background image if it loads,
            // which loads it twice; otherwise an empty sequence.
            ImageSequence frames = theme.rotatingBackgrounds != null ? new ImageSequence(theme.rotatingBackgrounds, theme.backgroundImage, this)
                : theme.backgroundImage != null && loadImage(theme.backgroundImage) != null ? new ImageSequence(loadImage(theme.backgroundImage)) : new ImageSequence();
            _panel.setFrames(theme, frames, bar);
            container.add(_panel, BorderLayout.CENTER);
            showWindow();
            // Shows the latest status if one was set before the window existed, such as the
            // failure text set by fail.
            _panel.setText(_status == null ? "m.initializing" : _status, false);
        });
    }

    /** Shows a failure in the window, with the help button when the config names a help page. */
    protected void fail(String message) {
        // A message starting with m. is used as a key; any other message is escaped into the
        // m.failure template as its argument.
        String text = message.startsWith("m.") ? message : Strings.escapeAll("m.failure", new String[] { message });
        _status = text;
        // A failure before the window exists builds the window first; if that also fails, only the
        // log keeps the error.
        if (_panel == null) {
            try {
                createInterface();
            } catch (Exception e) {
                Log.log.warning("Could not show the failure", e);
                return;
            }
        }
        EventQueue.invokeLater(new FailureDisplay(this, text));
    }

    /** Requests the tracking URL for a point the config names. */
    protected void track(String point) {
        String url = app.config.getRaw("tracking_url");
        String[] points = app.config.getList("tracking_points");
        // Needs both a URL and the point listed in tracking_points; the point name is appended to
        // the URL and requested on its own thread, so the run never waits for it.
        if (url != null && Arrays.asList(points).contains(point)) {
            try {
                new Tracker(this, "tracker", new URL(url + point)).start();
            } catch (IOException e) {
                Log.log.warning("Bad tracking URL", "url", url, e);
            }
        }
    }

    /** Loads an image from the app dir. */
    @Override
    public Image loadImage(String path) {
        try {
            // Paths are relative to the app dir; ImageIO.read returns null for an unreadable
            // format, which callers treat like a failed load.
            return ImageIO.read(new File(app.getAppDir(), path));
        } catch (IOException e) {
            Log.log.warning("Could not read image", "path", path, e);
            return null;
        }
    }

    /** Whether the app was launched inside this JVM. */
    protected boolean isLaunched() {
        return _launched;
    }

    /** Shows a status text. */
    protected void setStatus(String status) {
        _status = status;
    }

    /** The window is being closed: stops the downloads and ends the launcher. */
    protected void close() {
        DownloadTask download = _download;
        if (download != null) {
            download.abort();
        }
        exit(0);
    }

    protected void setProgress(int percent, long remaining) {
        // Posted to the event thread; a remaining of -1 means there is no time estimate, as with
        // ProgressSetter for patching and verifying.
        EventQueue.invokeLater(() -> _panel.setFrame(percent, remaining));
    }

    protected abstract Container createWindow();

    protected abstract void configureWindow();

    protected abstract void showWindow();

    protected abstract void disposeWindow();

    protected abstract void showDocument(String url);

    protected abstract void exit(int code);

    /** Shows the progress of the checks. */
    static class ProgressSetter implements ValueSetter {
        final Updater owner;

        ProgressSetter(Updater owner) {
            this.owner = owner;
        }

        @Override
        public void set(int percent) {
            owner.setProgress(percent, -1);
        }
    }

    /** Downloads resources, showing the progress and the time left. */
    static class ProgressDownload extends DownloadTask {
        final Updater owner;

        ProgressDownload(Updater owner) {
            super(owner.app.downloader);
            this.owner = owner;
        }

        @Override
        protected void onProgress(int percent, long remaining) {
            owner.setProgress(percent, remaining);
        }

        @Override
        protected void onError(Resource item, Exception e) {
            Log.log.warning("Download failed", "resource", item, e);
        }

        @Override
        protected void onNotFound(Resource item) {
            Log.log.warning("Not found on the server", "resource", item);
        }
    }
}
