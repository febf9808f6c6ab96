package _a._a._a._g;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Timer;

public final class ImagePanel extends JComponent implements ImageObserver
{
    public ImagePanel (ResourceBundle bundle)
    {
        _bundle = bundle;

        // fires once a second while we're displayed
        _timer = new Timer(1000, new DotAnimator(this));
    }

    /**
     * Configures a sequence of images for the frame display.
     */
    public void setFrames (_a._a._a._a.Theme theme, ImageSequence frames,
                           Image bgimage)
    {
        _theme = theme;
        _frames = frames;
        Image frame = _frames.getFrame(_progress);
        int fw = (frame == null) ? -1 : frame.getWidth(this);
        int fh = (frame == null) ? -1 : frame.getHeight(this);
        if (fw == -1 || fh == -1) {
            _a._a._a._c.Bounds l =
                theme.progressBounds.union(theme.statusBounds);
            _size = new Dimension(l.x + l.width + l.x, l.y + l.height + l.x);
            _image = bgimage;
            invalidate();
        } else {
            // set the preferred size
            _size = new Dimension(fw, fh);
            _image = bgimage;
            invalidate();
        }
    }

    /**
     * Called by the AWT as image information becomes available. We update
     * our preferred size.
     */
    @Override
    public boolean imageUpdate (Image img, int infoflags, int x, int y,
                                int width, int height)
    {
        boolean redo = false;
        if ((infoflags & WIDTH) != 0) {
            _size.width = width;
            redo = true;
        }
        if ((infoflags & HEIGHT) != 0) {
            _size.height = height;
            redo = true;
        }
        if (redo) {
            // relayout and repaint
            invalidate();
            setSize(_size);
            if (getParent() != null) {
                getParent().setSize(_size);
            }
        }
        return (infoflags & ALLBITS) == 0;
    }

    /**
     * Sets the percentage progress on this download and the estimated
     * number of seconds remaining to download.
     */
    public void setFrame (int progress, long remain)
    {
        boolean maybeRefresh = false;

        // determine whether the frame percent complete has changed
        if (_progress != progress) {
            _progress = progress;
            if (!_theme.hideProgressText) {
                String msg = MessageFormat.format(
                    lookup(_strings[4]), Integer.valueOf(progress));
                _countLabel = createLabel(msg, new Color(_theme.progressTextColor, true));
            }
            maybeRefresh = true;
        }

        // average the frame times together to compute an average time
        if (remain > 1) {
            // unless throttled, record this frame time in our history
            if (!_throttle.isLimitedNow()) {
                // put the frame time into the oldest slot in the list
                _frameTimes[(_frameTimeCount++ % _frameTimes.length)] =
                    remain;
            }
            int frames = Math.min(_frameTimeCount, _frameTimes.length);
            remain = 0L;
            for (int ii = 0; ii < frames; ii++) {
                remain += _frameTimes[ii];
            }
            remain /= frames;

            // format the remaining time string
            if (!_theme.hideProgressText) {
                int mins = (int) (remain / 60L), secs = (int) (remain % 60L);
                String time = mins + ":" + ((secs < 10) ? "0" : "") + secs;
                String msg = MessageFormat.format(
                    lookup(_strings[2]), time);
                _timeLabel = createLabel(msg, new Color(_theme.statusTextColor, true));
            }
            maybeRefresh = true;

        } else if ((_fadingTimeLabel != null || _timeLabel != null)) {
            // clear out the time remaining display
            _throttle = new _a._b._b.SlidingWindow(1, 1000L);
            _frameTimeCount = 0;
            _fadingTimeLabel = null;
            _timeLabel = null;
            maybeRefresh = true;
        }
        if (maybeRefresh) {
            repaint();
        }
    }

    /**
     * Sets the message to be displayed on-screen and whether the display
     * is centered.
     */
    public void setText (String text, boolean center)
    {
        _text = resolveText(text);
        _centered = center;
        updateCaption();
    }

    @Override
    public void addNotify ()
    {
        super.addNotify();

        // start the update timer
        _timer.start();
    }

    @Override
    public void removeNotify ()
    {
        // stop the update timer
        _timer.stop();
        // release the frame images
        _frames.flushImages();
        super.removeNotify();
    }

    @Override
    public void paintComponent (Graphics g)
    {
        super.paintComponent(g);
        Graphics2D gfx = (Graphics2D) g;

        Image frame = _centered ?
            _frames.getDefaultImage() : _frames.getFrame(_progress);
        if (frame != null) {
            if (_icon == null) {
                _icon = new ImageIcon();
            }

            if (_iconLabel == null) {
                _iconLabel = new RepaintLabel(this);
                add(_iconLabel);
                _iconLabel.setBounds(0, 0, getWidth(), getHeight());
            }

            if (frame != _icon.getImage()) {
                _iconLabel.setIcon(_icon);
                _icon.setImage(frame);
            }

            gfx.setColor(getBackground());
            gfx.fillRect(0, 0, getWidth(), getHeight());

            Composite ocomp = gfx.getComposite();
            gfx.setComposite(AlphaComposite.SrcOver);
            int iw = frame.getWidth(_iconLabel);
            int ih = frame.getHeight(_iconLabel);
            int x = (getWidth() - iw) / 2;
            int y = (getHeight() - ih) / 4;
            _iconLabel.getIcon().paintIcon(_iconLabel, gfx, x, y);
            gfx.setComposite(ocomp);
        }

        Object oclip = com.samskivert.swing.util.SwingUtil.activateAntiAliasing(gfx);

        if (_topLabel != null) {
            _topLabel.layout(gfx);
            _fadingTopLabel = _topLabel;
            _topLabel = null;
        }
        if (_countLabel != null) {
            _countLabel.layout(gfx);
            _fadingCountLabel = _countLabel;
            _countLabel = null;
        }
        if (_timeLabel != null) {
            _timeLabel.layout(gfx);
            _fadingTimeLabel = _timeLabel;
            _timeLabel = null;
        }

        // draw the progress bar
        if (_image != null) {
            gfx.setClip(_theme.progressBounds.x, _theme.progressBounds.y,
                        _progress * _theme.progressBounds.width / 100,
                        _theme.progressBounds.height);
            gfx.drawImage(_image, _theme.progressBounds.x, _theme.progressBounds.y, null);
            gfx.setClip(null);
        } else {
            gfx.setColor(new Color(_theme.progressBarColor, true));
            gfx.fillRect(_theme.progressBounds.x, _theme.progressBounds.y,
                         _progress * _theme.progressBounds.width / 100,
                         _theme.progressBounds.height);
        }
        if (_fadingCountLabel != null) {
            int x = (_theme.progressBounds.width -
                     _fadingCountLabel.getSize().width) / 2;
            int y = (_theme.progressBounds.height -
                     _fadingCountLabel.getSize().height) / 2;
            _fadingCountLabel.render(gfx,
                                         _theme.progressBounds.x + x,
                                         _theme.progressBounds.y + y);
        }

        if (_fadingTopLabel != null) {
            _fadingTopLabel.render(gfx, _theme.statusBounds.x, getLabelY(_fadingTopLabel));
        }

        if (_fadingTimeLabel != null) {
            // right justify the time string
            int x = _theme.statusBounds.x + _theme.statusBounds.width -
                _fadingTimeLabel.getSize().width;
            _fadingTimeLabel.render(gfx, x, getLabelY(_fadingTimeLabel));
        }

        com.samskivert.swing.util.SwingUtil.restoreAntiAliasing(gfx, oclip);
    }

    @Override
    public Dimension getPreferredSize ()
    {
        return _size;
    }

    /**
     * Update the text at the top of the panel.
     */
    protected void updateCaption ()
    {
        String msg = _text;
        if (!_centered) {
            for (int ii = 0; ii < _repeat; ii++) {
                msg += _strings[0];
            }
        }
        _topLabel = createLabel(msg, new Color(_theme.statusTextColor, true));

        // Check fixed width
        int x = _theme.statusBounds.width;
        if (x == 0) {
            x = getWidth();
        }

        if (x > 0) {
            _topLabel.setTargetWidth(x);
        }
        repaint();
    }

    protected int getLabelY (com.samskivert.swing.Label label)
    {
        int y = _theme.statusBounds.y + _theme.statusBounds.height - label.getSize().height;
        if (_theme.statusBounds.y > _theme.progressBounds.y) {
            y = _theme.statusBounds.y;
        }
        return y;
    }

    protected com.samskivert.swing.Label createLabel (String label, Color color)
    {
        com.samskivert.swing.Label rlabel =
            new com.samskivert.swing.Label(label, color, _labelFont);
        if (_theme.textShadowColor != 0) {
            rlabel.setAlternateColor(new Color(_theme.textShadowColor, true));
            rlabel.setStyle(4);
        }
        return rlabel;
    }

    /**
     * Resolve a locale specific string.
     */
    protected String resolveText (String text)
    {
        // internationalize our text
        String msg;
        int cidx = text.indexOf('|');
        if (cidx == -1) {
            msg = lookup(text);
        } else {
            String pkey = text.substring(0, cidx),
                args = text.substring(cidx+1);
            String[] argv = args.split(_strings[6]);
            for (int ii = 0; ii < argv.length; ii++) {
                // allow for further substitution
                if (_a._a._a._c.Strings.nonNullStartsWithEmpty(argv[ii])) {
                    argv[ii] = _a._a._a._c.Strings.unescape(
                        _a._a._a._c.Strings.stripEmptyPrefix(argv[ii]));
                } else {
                    argv[ii] = resolveText(_a._a._a._c.Strings.unescape(argv[ii]));
                }
            }
            msg = formatText(pkey, argv);
        }
        return msg;
    }

    protected String formatText (String pkey, String[] args)
    {
        String msg = lookup(pkey);
        if (msg != null) {
            msg = MessageFormat.format(
                _a._a._a._c.Strings.replaceEmpty(msg), (Object[]) args);
        } else {
            msg = pkey + Arrays.asList(args);
        }
        return msg;
    }

    protected String lookup (String key)
    {
        if (_bundle == null) {
            return key;
        }

        if (_a._a._a._c.Strings.nonNullStartsWithEmpty(key)) {
            return _a._a._a._c.Strings.stripEmptyPrefix(key);
        }

        String text;
        try {
            text = _bundle.getString(key);
        } catch (MissingResourceException mre) {
            _a._a._a.Log.log.warning(
                _strings[3] + key + _strings[1], new Object[0]);
            return key;
        }
        return text;
    }

    /** The image used to draw the progress bar. */
    protected Image _image;
    /** Sequence of images to display. */
    protected ImageSequence _frames;

    protected JLabel  _iconLabel;
    protected ImageIcon _icon;

    /** Our preferred size. */
    protected Dimension _size;

    /** Our message bundle. */
    protected ResourceBundle _bundle;

    /** Our current percent complete. */
    protected int _progress = -1;

    /** The text to display fixed at the top of the panel. */
    protected String _text;

    /** The number of times the suffix string is appended to our text when
     * we're not centered. */
    protected int _repeat = 1;
    /** Whether the display is centered, in which case the default image is
     * shown and no suffix is appended to the text. */
    protected boolean _centered;

    /** Labels used to display text. */
    protected com.samskivert.swing.Label _fadingTopLabel;
    protected com.samskivert.swing.Label _topLabel;
    protected com.samskivert.swing.Label _fadingCountLabel;
    protected com.samskivert.swing.Label _countLabel;
    protected com.samskivert.swing.Label _fadingTimeLabel;
    protected com.samskivert.swing.Label _timeLabel;

    protected _a._a._a._a.Theme _theme;

    /** The timer that runs while we're displayed. */
    protected Timer _timer;

    /** The past few frame times, used to calculate smooth frame times. */
    protected long[] _frameTimes = new long[4];
    /** The number of frame times recorded. */
    protected int _frameTimeCount;

    /** Limits how often frame times are recorded. */
    protected _a._b._b.SlidingWindow _throttle =
        new _a._b._b.SlidingWindow(1, 1000L);

    protected static final Font _labelFont;

    private static final String[] _strings;

    // each packed string holds length-prefixed entries; the first entry's
    // length is implicit
    static {
        String[] strings = new String[7];
        int count = 0;
        String[] packed = { "V\u0001_\u000b\u0015F/7Ydt\u0014\r=*", "5\u0001(-]oLX\u0005>-G`L\u001dH|\t\u0015F+;FbN\u0016\u001c\u0006<\u0001:2[f\u0002$\u0014" };
        int[] firstLengths = { 1, 17 };
        for (int pp = 0; pp < packed.length; pp++) {
            String data = packed[pp];
            int len = firstLengths[pp];
            int pos = 0;
            while (true) {
                strings[count++] = decode(data.substring(pos, pos + len));
                pos += len;
                if (pos >= data.length()) {
                    break;
                }
                len = data.charAt(pos++);
            }
        }
        _strings = strings;
        _labelFont = new Font(_strings[5], Font.BOLD, 12);
    }

    private static String decode (String text)
    {
        char[] chars = text.toCharArray();
        for (int ii = 0; ii < chars.length; ii++) {
            int mask;
            switch (ii % 7) {
            case 0: mask = 120; break;
            case 1: mask = 104; break;
            case 2: mask = 91; break;
            case 3: mask = 94; break;
            case 4: mask = 52; break;
            case 5: mask = 1; break;
            default: mask = 43; break;
            }
            chars[ii] = (char) (chars[ii] ^ mask);
        }
        return new String(chars).intern();
    }
}
