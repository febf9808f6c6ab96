package _a._b._b;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formats each log record on one line and appends the stack trace of
 * a thrown exception, if any.
 */
public class LogFormatter extends Formatter {

	protected boolean includeSource;

	protected Date date = new Date();

	protected SimpleDateFormat dateFormat = new SimpleDateFormat(STRINGS[2]);

	protected FieldPosition fieldPosition = new FieldPosition(3);

	public LogFormatter() {
		this(true);
	}

	public LogFormatter(boolean includeSource) {
		super();
		this.includeSource = includeSource;
	}

	public String format(LogRecord record) {
		StringBuffer buf = new StringBuffer();
		date.setTime(record.getMillis());
		dateFormat.format(date, buf, fieldPosition);
		buf.append(" ").append(record.getLevel().getLocalizedName()).append(" ");
		if (includeSource) {
			String source = record.getSourceClassName();
			// without a source class name the logger name is used instead
			boolean elided = true;
			if (source != null) {
				source = source.substring(source.lastIndexOf(".") + 1);
				elided = source.equals(STRINGS[3]) || source.equals(STRINGS[5])
						|| source.startsWith(STRINGS[1]);
			}
			if (elided) {
				source = record.getLoggerName();
			}
			buf.append(source);
			if (record.getSourceMethodName() != null && !elided) {
				buf.append(".").append(record.getSourceMethodName());
			}
			buf.append(STRINGS[4]);
		}
		buf.append(formatMessage(record));

		buf.append(LoggingConfig.propertyValue);
		if (record.getThrown() != null) {
			try {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				record.getThrown().printStackTrace(pw);
				pw.close();
				buf.append(sw.toString());
			} catch (Exception e) {
				buf.append(STRINGS[0]).append(e);
			}
		}
		return buf.toString();
	}

	/**
	 * Installs a formatter that includes the source.
	 */
	public static void install() {
		install(true);
	}

	/**
	 * Installs a new formatter.
	 */
	public static void install(boolean includeSource) {
		LoggingConfig.installFormatter(new LogFormatter(includeSource));
	}

	private final static String[] STRINGS;
	static {
		String[] __s = new String[6];
		int __i = 0;
		{
			String __e = "!H^O\\`i\u0000]\\I\u0017&|\u001bPZH\r`\t3LO`X'z\u0017N\u0017\u000bEFU\u001a\rP_X[\f\u007f\b'\u001fQ\u0005_DnN!o\t8IS`X'z\u0017N";
			int __l = __e.length();
			char[] __c = null;
			char __k = 20;
			for (int __n = -1;;) {
				__c = __e.substring(++__n, __n += __k).toCharArray();
				for (int __c2 = 0; __c.length > __c2; __c2++) {
					int __x;
					switch (__c2 % 7) {
					case 0:
						__x = 114;
						break;
					case 1:
						__x = 60;
						break;
					case 2:
						__x = 63;
						break;
					case 3:
						__x = 44;
						break;
					case 4:
						__x = 55;
						break;
					case 5:
						__x = 64;
						break;
					default:
						__x = 29;
						break;
					}
					__c[__c2] = (char)(__c[__c2] ^ __x);
				}
				__s[__i++] = new String(__c).intern();
				if (__n >= __l) {
					break;
				}
				__k = __e.charAt(__n);
			}
		}
		{
			String __e = "H\u001c\u000b<]RIS\fr\u0015[Z^";
			int __l = __e.length();
			char[] __c = null;
			char __k = 2;
			for (int __n = -1;;) {
				__c = __e.substring(++__n, __n += __k).toCharArray();
				for (int __c2 = 0; __c.length > __c2; __c2++) {
					int __x;
					switch (__c2 % 7) {
					case 0:
						__x = 114;
						break;
					case 1:
						__x = 60;
						break;
					case 2:
						__x = 63;
						break;
					case 3:
						__x = 44;
						break;
					case 4:
						__x = 55;
						break;
					case 5:
						__x = 64;
						break;
					default:
						__x = 29;
						break;
					}
					__c[__c2] = (char)(__c[__c2] ^ __x);
				}
				__s[__i++] = new String(__c).intern();
				if (__n >= __l) {
					break;
				}
				__k = __e.charAt(__n);
			}
		}
		STRINGS = __s;
	}
}
