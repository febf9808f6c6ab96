package _a._b._b;

import java.io.UnsupportedEncodingException;
import java.util.logging.Handler;
import java.util.logging.Logger;

public class LoggingFactory implements Registry {
	public void configure() {
		try {
			boolean skipFormatter = Boolean.getBoolean(STRINGS[1]);
			boolean warned = false;
			if (!skipFormatter)
				LogFormatter.install();
			Handler[] handlers = Logger.getLogger("").getHandlers();
			for (Handler handler : handlers) {
				try {
					handler.setEncoding(STRINGS[0]);
				} catch (UnsupportedEncodingException e) {
					if (!warned) {
						warned = true;
						System.err.println(STRINGS[2]
								+ e.getMessage());
					}
				}
			}
		} catch (SecurityException e) {
		}
	}

	public NamedLogger getLogger(String name) {
		return new JulLogger(Logger.getLogger(name));
	}

	private final static String[] STRINGS;
	static {
		String[] __s = new String[3];
		int __i = 0;
		{
			String __e = "8\u007ff\u0001\u001d\u0018\u0001JUBF&\u001d\u001f\u0005LCB`\u0016\u0002MO^H/\f\u0019NR\u001c8EANI+X\u0019D\u0000_@:X\u0001DG\f@ \u001b\u0002OIBBtX";
			int __l = __e.length();
			char[] __c = null;
			char __k = 5;
			for (int __n = -1;;) {
				__c = __e.substring(++__n, __n += __k).toCharArray();
				for (int __c2 = 0; __c.length > __c2; __c2++) {
					int __x;
					switch (__c2 % 7) {
					case 0:
						__x = 109;
						break;
					case 1:
						__x = 43;
						break;
					case 2:
						__x = 32;
						break;
					case 3:
						__x = 44;
						break;
					case 4:
						__x = 37;
						break;
					case 5:
						__x = 78;
						break;
					default:
						__x = 120;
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
