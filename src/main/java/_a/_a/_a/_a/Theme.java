package _a._a._a._a;

import java.util.Arrays;
import java.util.List;

import _a._a._a._c.Bounds;
import _a._a._a._c.Config;

/**
 * The look of the updater window, read from the app's config.
 */
public class Theme {

    /** The progress bar's bounds. */
    public Bounds _l;
    /** The status text's bounds. */
    public Bounds _f;
    /** Whether the percent text is hidden. */
    public boolean _u;
    /** The colours of the percent text, the status text, the bar and the text shadow (0 = none). */
    public int _q_2, _r_2, _n, _i;
    /** The page opened from the failure screen. */
    public String _p_2;
    /** Whether the window has no decorations. */
    public boolean _g_2;
    /** The window title. */
    public String _c;
    /** The window background colour. */
    public int _j;
    /** The window icons' paths. */
    public List _b;
    /** The background image, the rotating backgrounds ("image;seconds" lines) and the progress bar image. */
    public String _a, _h;
    public List _e;

    public Theme(Config config) {
        _l = config.getBox("ui.progress", new Bounds(5, 5, 300, 15));
        _f = config.getBox("ui.status", new Bounds(5, 25, 500, 100));
        _u = config.getBoolean("ui.hide_progress_text");
        _q_2 = config.getColor("ui.progress_text", 0xFF000000);
        _r_2 = config.getColor("ui.status_text", 0xFF000000);
        _n = config.getColor("ui.progress_bar", 0xFF6699CC);
        _i = config.getColor("ui.text_shadow", 0);
        _p_2 = config.getUrl("ui.install_error", null);
        _g_2 = config.getBoolean("ui.undecorated");
        _c = config.getString("ui.name", "");
        _j = config.getColor("ui.background", 0xFFFFFFFF);
        String[] icons = config.getStrings("ui.icon");
        _b = icons == null ? null : Arrays.asList(icons);
        _a = config.getRaw("ui.background_image");
        _h = config.getRaw("ui.progress_image");
        String[] frames = config.getStrings("ui.rotating_background");
        _e = frames == null ? null : Arrays.asList(frames);
    }
}
