/*
 * Reads the updater window's look from the app's config once, at construction, into public fields
 * that the window code reads directly. Each setting is looked up under a "ui." key and falls back
 * to a fixed default when the config lacks it. The icon and rotating-background lists stay null
 * when their keys are absent, so callers test them for null before iterating.
 */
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
    public Bounds progressBounds;
    /** The status text's bounds. */
    public Bounds statusBounds;
    /** Whether the percent text is hidden. */
    public boolean hideProgressText;
    /** The colours of the percent text, the status text, the bar and the text shadow (0 = none). */
    public int progressTextColor, statusTextColor, progressBarColor, textShadowColor;
    /** The page opened from the failure screen. */
    public String installErrorUrl;
    /** Whether the window has no decorations. */
    public boolean undecorated;
    /** The window title. */
    public String title;
    /** The window background colour. */
    public int backgroundColor;
    /** The window icons' paths. */
    public List iconImages;
    /** The background image, the rotating backgrounds ("image;seconds" lines) and the progress bar image. */
    public String backgroundImage, progressImage;
    public List rotatingBackgrounds;

    /**
     * Every field is filled here and nothing reads the config again, so a changed config needs a
     * new Theme; Updater takes app.theme again after it re-initialises the app.
     */
    public Theme(Config config) {
        progressBounds = config.getBox("ui.progress", new Bounds(5, 5, 300, 15));
        statusBounds = config.getBox("ui.status", new Bounds(5, 25, 500, 100));
        hideProgressText = config.getBoolean("ui.hide_progress_text");
        progressTextColor = config.getColor("ui.progress_text", 0xFF000000);
        statusTextColor = config.getColor("ui.status_text", 0xFF000000);
        progressBarColor = config.getColor("ui.progress_bar", 0xFF6699CC);
        // A shadow colour of 0 means no shadow; the other colours default to ARGB values with
        // alpha 0xFF, for example 0xFF000000 for the text.
        textShadowColor = config.getColor("ui.text_shadow", 0);
        installErrorUrl = config.getUrl("ui.install_error", null);
        undecorated = config.getBoolean("ui.undecorated");
        title = config.getString("ui.name", "");
        backgroundColor = config.getColor("ui.background", 0xFFFFFFFF);
        String[] icons = config.getStrings("ui.icon");
        // Arrays.asList wraps the array as a fixed-size list; a missing key leaves the field null,
        // not empty.
        iconImages = icons == null ? null : Arrays.asList(icons);
        backgroundImage = config.getRaw("ui.background_image");
        progressImage = config.getRaw("ui.progress_image");
        String[] frames = config.getStrings("ui.rotating_background");
        rotatingBackgrounds = frames == null ? null : Arrays.asList(frames);
    }
}
