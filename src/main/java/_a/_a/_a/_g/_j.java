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
import _a._a._a._h;
import _a._a._a._a._q;
import _a._a._a._a._r;
import _a._a._a._a._s;
import _a._a._a._b.DownloadTask;
import _a._a._a._c.Strings;
import _a._a._a._c.ValueSetter;

/**
 * The updater: reads the app's config, shows the progress window, brings the app's files up to date and
 * launches the app. Subclasses provide the window.
 */
public abstract class _j implements _u {

    /** Guard flag; normal runs leave it 0. */
    public static int _i_2;

    /** The application. */
    public final _q _w;
    /** The look of the window. */
    public _s _e;

    protected ImagePanel _panel;
    protected String _status;
    protected volatile DownloadTask _download;
    protected boolean _launched;

    protected _j(_r settings) {
        _w = new _q(settings);
        _e = _w.theme;
    }

    /** Runs the updater on its own thread. */
    public void start() {
        new WorkerThread("updater", this).start();
    }

    /** The whole update-and-launch run. */
    public void _h() {
        try {
            boolean configured = _w.file(_q.CONFIG_FILE).exists();
            if (configured) {
                _w.init();
                _e = _w.theme;
            }
            createInterface();
            if (_w.appbase != null) {
                _c("m.updating");
                _w.fetchControlFiles();
            } else if (!_w.file(_q.CONFIG_FILE).exists()) {
                throw new IOException("m.no_config");
            }
            _w.init();
            if (!configured) {
                _e = _w.theme;
                createInterface();
            }
            _w.readDigests();
            track("start");
            _c("m.patching");
            _w.patch(new ProgressSetter(this));
            _c("m.validating");
            List bad = _w.verify(new ProgressSetter(this));
            if (!bad.isEmpty()) {
                if (_w.appbase == null) {
                    throw new IOException(Strings.escapeAll("m.invalid_files", new String[] { bad.toString() }));
                }
                _c("m.downloading");
                track("download");
                _download = new ProgressDownload(this);
                _download.download(bad, Math.max(1, Math.min(bad.size(), 4)));
                List failed = _w.install(bad);
                if (!failed.isEmpty()) {
                    throw new IOException(Strings.escapeAll("m.invalid_files", new String[] { failed.toString() }));
                }
            }
            _w.recordVersion();
            _c("m.launching");
            track("launch");
            launch();
        } catch (Throwable e) {
            _h._c.warning("Update failed", e);
            fail(e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }

    protected void launch() throws Exception {
        if (_w.inProcess()) {
            _launched = true;
            EventQueue.invokeLater(this::_k);
            _w.launchInProcess();
        } else {
            _w.launch();
            _a_10(0);
        }
    }

    protected void createInterface() throws Exception {
        EventQueue.invokeAndWait(() -> {
            Container container = _a_8();
            _b();
            _panel = new ImagePanel(ResourceBundle.getBundle("messages"));
            Image bar = _e._h == null ? null : _a(_e._h);
            ImageSequence frames = _e._e != null ? new ImageSequence(_e._e, _e._a, this)
                : _e._a != null && _a(_e._a) != null ? new ImageSequence(_a(_e._a)) : new ImageSequence();
            _panel.setFrames(_e, frames, bar);
            container.add(_panel, BorderLayout.CENTER);
            _a_9();
            _panel.setText(_status == null ? "m.initializing" : _status, false);
        });
    }

    /** Shows a failure in the window, with the help button when the config names a help page. */
    protected void fail(String message) {
        String text = message.startsWith("m.") ? message : Strings.escapeAll("m.failure", new String[] { message });
        _status = text;
        if (_panel == null) {
            try {
                createInterface();
            } catch (Exception e) {
                _h._c.warning("Could not show the failure", e);
                return;
            }
        }
        EventQueue.invokeLater(new _t(this, text));
    }

    /** Requests the tracking URL for a point the config names. */
    protected void track(String point) {
        String url = _w.config.getRaw("tracking_url");
        String[] points = _w.config.getList("tracking_points");
        if (url != null && Arrays.asList(points).contains(point)) {
            try {
                new _l(this, "tracker", new URL(url + point)).start();
            } catch (IOException e) {
                _h._c.warning("Bad tracking URL", "url", url, e);
            }
        }
    }

    /** Loads an image from the app dir. */
    @Override
    public Image _a(String path) {
        try {
            return ImageIO.read(new File(_w._a(), path));
        } catch (IOException e) {
            _h._c.warning("Could not read image", "path", path, e);
            return null;
        }
    }

    /** Whether the app was launched inside this JVM. */
    protected boolean _b_3() {
        return _launched;
    }

    /** Shows a status text. */
    protected void _c(String status) {
        _status = status;
    }

    /** The window is being closed: stops the downloads and ends the launcher. */
    protected void _f() {
        DownloadTask download = _download;
        if (download != null) {
            download.abort();
        }
        _a_10(0);
    }

    protected void setProgress(int percent, long remaining) {
        EventQueue.invokeLater(() -> _panel.setFrame(percent, remaining));
    }

    protected abstract Container _a_8();

    protected abstract void _b();

    protected abstract void _a_9();

    protected abstract void _k();

    protected abstract void _b(String url);

    protected abstract void _a_10(int code);

    /** Shows the progress of the checks. */
    static class ProgressSetter implements ValueSetter {
        final _j owner;

        ProgressSetter(_j owner) {
            this.owner = owner;
        }

        @Override
        public void set(int percent) {
            owner.setProgress(percent, -1);
        }
    }

    /** Downloads resources, showing the progress and the time left. */
    static class ProgressDownload extends DownloadTask {
        final _j owner;

        ProgressDownload(_j owner) {
            super(owner._w._j_2);
            this.owner = owner;
        }

        @Override
        protected void onProgress(int percent, long remaining) {
            owner.setProgress(percent, remaining);
        }

        @Override
        protected void onError(_a._a._a._a._v item, Exception e) {
            _h._c.warning("Download failed", "resource", item, e);
        }

        @Override
        protected void onNotFound(_a._a._a._a._v item) {
            _h._c.warning("Not found on the server", "resource", item);
        }
    }
}
