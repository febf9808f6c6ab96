package _a._a._a._g;

import java.awt.Image;
import java.util.List;

/**
 * An image sequence with weighted elements.
 */
public final class ImageSequence
{
    public ImageSequence ()
    {
        clear();
    }

    public ImageSequence (Image bimg)
    {
        _thresholds = new int[] { 0 };
        _durations = new int[] { 0 };
        _images = new Image[] { bimg };
        _defaultImage = _images[0];
    }

    public ImageSequence (List lines, String bgimg, ImageLoader loader)
    {
        _thresholds = new int[lines.size()];
        _durations = new int[lines.size()];
        _images = new Image[lines.size()];

        // fill it in with the frame images and durations
        for (int ii = 0; ii < lines.size(); ii++) {
            String line = (String) lines.get(ii);
            String[] parts = line.split(";");
            if (parts.length != 2) {
                _a._a._a.Log.log.warning(
                    _strings[1] + line + "", new Object[0]);
                clear();
                return;
            }

            _images[ii] = loader.loadImage(parts[0]);

            try {
                _durations[ii] = Integer.parseInt(parts[1]);
            } catch (NumberFormatException ne) {
                _a._a._a.Log.log.warning(
                    _strings[0] + line + "", new Object[0]);
                clear();
                return;
            }

            // the percentage at which this frame becomes eligible
            _thresholds[ii] = (int) (((float) ii / (float) lines.size()) * 100f);
        }

        // make sure the second frame becomes eligible after 1% is complete
        if (lines.size() > 1) {
            _thresholds[1] = 1;
        }

        if (bgimg == null) {
            _defaultImage = _images[0];
        } else {
            _defaultImage = loader.loadImage(bgimg);
        }
    }

    public Image getFrame (int percentComplete)
    {
        if (_images.length == 0) {
            return null;
        }

        long now = System.currentTimeMillis();
        if (_current == _images.length - 1) {
            // stay on the last frame
        } else if (_current == -1 ||
                   percentComplete >= _thresholds[_current+1] &&
                   (now - _frameStart)/1000L > _durations[_current]) {
            _current++;
            _frameStart = now;
        }

        return _images[_current];
    }

    public Image getDefaultImage ()
    {
        return _defaultImage;
    }

    public int frameCount ()
    {
        return _images.length;
    }

    public void flushImages ()
    {
        for (Image img : _images) {
            img.flush();
        }
        if (_defaultImage != null) {
            _defaultImage.flush();
        }
    }

    protected void clear ()
    {
        _thresholds = new int[0];
        _durations = new int[0];
        _images = new Image[0];
    }

    protected int[] _thresholds;
    protected int[] _durations;
    protected Image[] _images;
    protected Image _defaultImage;
    protected int _current = -1;
    protected long _frameStart;

    private static final String[] _strings;

    // the packed string holds length-prefixed entries; the first entry's
    // length is implicit
    static {
        String[] strings = new String[2];
        int count = 0;
        String data = "`R5Cel>OVq\u0007vl>VZ>\r9>\u0010`R5Cel>OVq\u000fjp:\u0018\u0013";
        int len = 20;
        int pos = 0;
        while (true) {
            strings[count++] = decode(data.substring(pos, pos + len));
            pos += len;
            if (pos >= data.length()) {
                break;
            }
            len = data.charAt(pos++);
        }
        _strings = strings;
    }

    private static String decode (String text)
    {
        char[] chars = text.toCharArray();
        for (int ii = 0; ii < chars.length; ii++) {
            int mask;
            switch (ii % 7) {
            case 0: mask = 34; break;
            case 1: mask = 51; break;
            case 2: mask = 81; break;
            case 3: mask = 99; break;
            case 4: mask = 3; break;
            case 5: mask = 30; break;
            default: mask = 95; break;
            }
            chars[ii] = (char) (chars[ii] ^ mask);
        }
        return new String(chars).intern();
    }
}
