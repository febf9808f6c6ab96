package _a._b._b;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Iterator;

public class ValueFormatter {
	protected static final NumberFormat numberFormat;
	protected static final IntMap charIndex;
	protected static String sep;

	private static final String strings[];

	static {
		{
			// decode the string table
			String[] myStrings = new String[3];
			int myIntIndex = 0;
			String packed = "X0\u000e\u0018y5^A-n\u0004q)Z\u001b1y$D!i\b[k=C(bZ\r=o\u0011v<S\u00064`\u0018}5T\u001f/y\u0007d.M\u0018&r\u000e";
			int packedLen = "X0\u000e\u0018y5^A-n\u0004q)Z\u001b1y$D!i\b[k=C(bZ\r=o\u0011v<S\u00064`\u0018}5T\u001f/y\u0007d.M\u0018&r\u000e".length();
			int chunkLen = 2;
			int pos = -1;
			while (true) {
				pos++;
				char[] chars = packed.substring(pos, pos + chunkLen).toCharArray();
				for (int c = 0; c < chars.length; c++) {
					chars[c] ^= c % 7 == 0 ? (char) 116 : c % 7 == 1 ? (char) 16
							: c % 7 == 2 ? (char) 91
							: c % 7 == 3 ? (char) 59 : c % 7 == 4 ? (char) 111
							: c % 7 == 5 ? (char) 94 : (char) 11;
				}
				myStrings[myIntIndex++] = new String(chars).intern();
				if ((pos += chunkLen) >= packedLen) break;
				chunkLen = packed.charAt(pos);
			}
			strings = myStrings;
		}
		numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumIntegerDigits(1);
		numberFormat.setMinimumFractionDigits(1);
		numberFormat.setMaximumFractionDigits(2);
		charIndex = MapFactory.create();
		for (int i = strings[2].length() - 1; i >= 0; i--) {
			charIndex.putInt(strings[2].charAt(i), Integer.valueOf(i));
		}

		// set default
		sep = "";
		try {
			sep = System.getProperty(strings[1]);
		} catch (Exception e) { // ignore
		}
	}

	public static boolean isBlank(String s) {
		int len = s == null ? 0 : s.length();
		for (int i = 0; i < len; i++) {
			if (!Character.isWhitespace(s.charAt(i))) return false;
		}
		return true;
	}

	public static String format(Object v) {
		StringBuilder sb = new StringBuilder();
		appendValue(sb, v);
		return sb.toString();
	}

	public static void appendValue(StringBuilder sb, Object value) {
		appendValue(sb, value, "(", ")");
	}

	public static void appendValue(StringBuilder sb, Object value, String prefix, String suffix) {
		appendValue(sb, value, prefix, suffix, strings[0]);
	}

	public static void appendValue(StringBuilder sb, Object value, String prefix, String suffix, String delim) {
		if (value instanceof byte[]) {
			sb.append(prefix);
			byte[] a = (byte[]) value;
			for (int i = 0; i < a.length; i++) {
				if (i > 0) sb.append(delim);
				sb.append(a[i]);
			}
			sb.append(suffix);
		} else if (value instanceof short[]) {
			sb.append(prefix);
			short[] a = (short[]) value;
			for (int i = 0; i < a.length; i++) {
				if (i > 0) sb.append(delim);
				sb.append(a[i]);
			}
			sb.append(suffix);
		} else if (value instanceof int[]) {
			sb.append(prefix);
			int[] a = (int[]) value;
			for (int i = 0; i < a.length; i++) {
				if (i > 0) sb.append(delim);
				sb.append(a[i]);
			}
			sb.append(suffix);
		} else if (value instanceof long[]) {
			sb.append(prefix);
			long[] a = (long[]) value;
			for (int i = 0; i < a.length; i++) {
				if (i > 0) sb.append(delim);
				sb.append(a[i]);
			}
			sb.append(suffix);
		} else if (value instanceof float[]) {
			sb.append(prefix);
			float[] a = (float[]) value;
			for (int i = 0; i < a.length; i++) {
				if (i > 0) sb.append(delim);
				sb.append(a[i]);
			}
			sb.append(suffix);
		} else if (value instanceof double[]) {
			sb.append(prefix);
			double[] a = (double[]) value;
			for (int i = 0; i < a.length; i++) {
				if (i > 0) sb.append(delim);
				sb.append(a[i]);
			}
			sb.append(suffix);
		} else if (value instanceof Object[]) {
			sb.append(prefix);
			Object[] a = (Object[]) value;
			for (int i = 0; i < a.length; i++) {
				if (i > 0) sb.append(delim);
				appendValue(sb, a[i], prefix, suffix);
			}
			sb.append(suffix);
		} else if (value instanceof boolean[]) {
			sb.append(prefix);
			boolean[] a = (boolean[]) value;
			for (int i = 0; i < a.length; i++) {
				if (i > 0) sb.append(delim);
				sb.append(a[i] ? "true" : "false");
			}
			sb.append(suffix);
		} else if (value instanceof Iterable) {
			appendValue(sb, ((Iterable)value).iterator(), prefix, suffix, delim);
		} else if (value instanceof Iterator) {
			sb.append(prefix);
			Iterator i = (Iterator) value;
			for (int cont = 0; i.hasNext(); cont++) {
				if (cont > 0) sb.append(delim);
				appendValue(sb, i.next(), prefix, suffix);
			}
			sb.append(suffix);
		} else if (value instanceof Enumeration) {
			sb.append(prefix);
			Enumeration v = (Enumeration) value;
			for (int cont = 0; v.hasMoreElements(); cont++) {
				if (cont > 0) sb.append(delim);
				appendValue(sb, v.nextElement(), prefix, suffix);
			}
			sb.append(suffix);
		} else if (value instanceof Point2D) {
			Point2D p = (Point2D) value;
			sb.append(prefix);
			appendPoint(sb, (int) p.getX(), (int) p.getY());
			sb.append(suffix);
		} else if (value instanceof Dimension2D) {
			Dimension2D d = (Dimension2D) value;
			sb.append(prefix);
			sb.append(d.getWidth()).append("x").append(d.getHeight());
			sb.append(suffix);
		} else if (value instanceof Rectangle2D) {
			Rectangle2D r = (Rectangle2D) value;
			sb.append(prefix);
			sb.append(r.getWidth()).append("x").append(r.getHeight());
			appendPoint(sb, (int) r.getX(), (int) r.getY());
			sb.append(suffix);
		} else {
			sb.append(value);
		}
	}

	public static void appendPoint(StringBuilder out, int x, int y) {
		if (x >= 0) out.append("+");
		out.append(x);
		if (y >= 0) out.append("+");
		out.append(y);
	}
}
