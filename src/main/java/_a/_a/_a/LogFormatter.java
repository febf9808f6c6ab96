package _a._a._a;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class LogFormatter extends Formatter {

    protected Date date = new Date();
    protected SimpleDateFormat dateFormat = new SimpleDateFormat(STRINGS[0]);
    protected FieldPosition position = new FieldPosition(3);

    protected LogFormatter() {
    }

    @Override
    public String format(LogRecord record) {
        StringBuffer s = new StringBuffer();
        boolean guard = AppLogger.toggled;
        date.setTime(record.getMillis());
        dateFormat.format(date, s, position);
        s.append(" ");
        s.append(record.getLevel().getLocalizedName());
        s.append(" ");
        s.append(formatMessage(record));
        s.append(System.lineSeparator());
        if (!guard) {
            if (record.getThrown() != null) {
                try {
                    StringWriter writer = new StringWriter();
                    PrintWriter printer = new PrintWriter(writer);
                    record.getThrown().printStackTrace(printer);
                    printer.close();
                    s.append(writer.toString());
                } catch (Exception ex) {
                    s.append(STRINGS[1]).append(ex);
                }
            }
        }
        String content = s.toString();
        if (guard) {
            Log._a_3 = !Log._a_3;
        }
        return content;
    }

    private static final String[] STRINGS;

    // unpacks the length-prefixed, XOR-masked string table
    static {
        String encoded = "-(\u001cL!/\ny5\u0001\u0015D*}9<_F\u007fL\u0014\u0007\u0002!\u0001?\u0004W`\u0007g >EE~\u000b) q\u0011]iB4 0\u0006^,\u0016552\u0000\u000f,";
        final String[] table = new String[2];
        int count = 0, pos = -1, end = encoded.length(), i;
        char size = '\u0017';
        char[] chars;
        for (;;) {
            chars = encoded.substring(++pos, pos + size).toCharArray();
            for (i = 0; chars.length > i; i++) chars[i] ^= (i % 7 == 0) ? 84 : (i % 7 == 1) ? 81 : (i % 7 == 2) ? 101 : (i % 7 == 3) ? 53 : (i % 7 == 4) ? 12 : (i % 7 == 5) ? 98 : 71;
            table[count++] = new String(chars).intern();
            if ((pos += size) >= end) break;
            size = encoded.charAt(pos);
        }
        STRINGS = table;
    }

}
