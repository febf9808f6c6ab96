/*
 * Entry point: installs the log formatter and parses the arguments into launch settings while
 * collecting notes. It then logs each note at its level and exits with status 1 if any note is an
 * error or no settings were produced. Otherwise it starts the frame updater.
 */
package _a._a._a._g;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import _a._a._a.LogFormatter;
import _a._a._a.Log;
import _a._a._a._a.LaunchSettings;
import _a._a._a._a.Note;
import _a._b._b.LoggingConfig;

/**
 * Reads the launch settings, logs their notes and starts the updater window; stops on an error.
 */
public class Main {

    public static void main(String[] args) {
        LoggingConfig.installFormatter(new LogFormatter() {
        });
        List notes = new ArrayList();
        LaunchSettings settings = LaunchSettings.read(args, notes);
        boolean error = false;
        for (Iterator it = notes.iterator(); it.hasNext(); ) {
            Note note = (Note) it.next();
            if (note.level == Note.ERROR) {
                error = true;
                Log.log.severe(note.message);
            } else if (note.level == Note.WARNING) {
                Log.log.warning(note.message);
            } else {
                Log.log.info(note.message);
            }
        }
        // Every note is logged before this check, so all problems show at once rather than only
        // the first.
        if (error || settings == null) {
            System.exit(1);
        }
        new FrameUpdater(settings).start();
    }
}
