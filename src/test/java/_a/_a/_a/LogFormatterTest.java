/*
 * Tests the log formatter and the shared launcher log. The first test checks the header line and
 * the stack trace layout. The second test adds a capturing handler to the logger named "launcher".
 * It then checks where Log.log finds a throwable among its arguments.
 */
package _a._a._a;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.jupiter.api.Test;

class LogFormatterTest {
    @Test
    void formatsRecordWithStackTrace() {
        LogRecord record = new LogRecord(Level.WARNING, "Something failed");
        // The time is fixed, but the regex below accepts any date and time because the epoch
        // renders differently in each time zone.
        record.setMillis(0);
        record.setThrown(new IllegalStateException("boom"));
        String text = new LogFormatter().format(record);
        String[] lines = text.split(System.lineSeparator());
        assertTrue(lines[0].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} WARNING Something failed"), lines[0]);
        assertEquals("java.lang.IllegalStateException: boom", lines[1]);
        assertTrue(lines[2].contains("LogFormatterTest"));
    }

    @Test
    void loggerFindsThrowable() {
        List<LogRecord> records = new ArrayList<>();
        Logger logger = Logger.getLogger("launcher");
        Handler handler = new Handler() {
            public void publish(LogRecord r) { records.add(r); }
            public void flush() { }
            public void close() { }
        };
        logger.addHandler(handler);
        try {
            Exception e = new Exception("x");
            // A throwable counts as the record's thrown value when it is the only argument or
            // follows complete key/value pairs. In "pairs", "a", e it is the value of key "a", so
            // nothing is thrown.
            Log.log.warning(e);
            Log.log.warning("failed", "file", "f.txt", e);
            Log.log.warning("pairs", "a", e);
            assertSame(e, records.get(0).getThrown());
            assertSame(e, records.get(1).getThrown());
            // Key/value pairs are appended to the message in brackets, e.g. file and f.txt give
            // "failed [file=f.txt]".
            assertEquals("failed [file=f.txt]", records.get(1).getMessage());
            assertNull(records.get(2).getThrown());
        } finally {
            // The "launcher" logger is JVM-wide, so the handler is removed to keep other tests
            // from feeding this list.
            logger.removeHandler(handler);
        }
    }
}
