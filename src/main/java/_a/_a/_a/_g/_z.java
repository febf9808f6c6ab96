package _a._a._a._g;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import _a._a._a.LogFormatter;
import _a._a._a._h;
import _a._a._a._a._r;
import _a._a._a._a._t;
import _a._b._b.LoggingConfig;

/**
 * Reads the launch settings, logs their notes and starts the updater window; stops on an error.
 */
public class _z {

    public static void main(String[] args) {
        LoggingConfig.installFormatter(new LogFormatter() {
        });
        List notes = new ArrayList();
        _r settings = _r._a(args, notes);
        boolean error = false;
        for (Iterator it = notes.iterator(); it.hasNext(); ) {
            _t note = (_t) it.next();
            if (note.level == _t.ERROR) {
                error = true;
                _h._c.severe(note.message);
            } else if (note.level == _t.WARNING) {
                _h._c.warning(note.message);
            } else {
                _h._c.info(note.message);
            }
        }
        if (error || settings == null) {
            System.exit(1);
        }
        new _k(settings).start();
    }
}
