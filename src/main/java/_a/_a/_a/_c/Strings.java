package _a._a._a._c;

public final class Strings {
	public static boolean nonNullStartsWithEmpty(final String text) {
		return text != null && text.startsWith("~");
	}

	public static String stringOf(final Object obj) {
		return "~" + obj;
	}

	public static String stripEmptyPrefix(final String text) {
		return nonNullStartsWithEmpty(text) ? text.substring("~".length()) : text;
	}

	public static String escapeJoin(final String head, final Object[] others) {
		final StringBuilder sb = new StringBuilder();
		sb.append(head).append('|');
		for (int i = 0; i < others.length; ++i) {
			if (i > 0) {
				sb.append('|');
			}

			final String otherString = others[i] == null ? "" : String.valueOf(others[i]);
			for (int x = 0, length = otherString.length(); x < length; ++x) {
				final char otherChar = otherString.charAt(x);

				if (otherChar == '|') {
					sb.append(Strings.STRINGS[2]);
				} else if (otherChar == '\\') {
					sb.append(Strings.STRINGS[1]);
				} else {
					sb.append(otherChar);
				}
			}
		}
		return sb.toString();
	}

	public static String escapeJoin(final String head, final String[] others) {
		return escapeJoin(head, (Object[]) others);
	}

	public static String escapeAll(final String head, final String[] others) {
		for (int i = 0; i < others.length; ++i) {
			others[i] = stringOf(others[i]);
		}
		return escapeJoin(head, others);
	}

	public static String replaceEmpty(final String text) {
		return text.replace("'", Strings.STRINGS[0]);
	}

	public static String unescape(final String text) {
		if (text.indexOf('\\') == -1) {
			return text;
		}

		final StringBuilder sb = new StringBuilder();
		for (int i = 0, length = text.length(); i < length; ++i) {
			final char ch = text.charAt(i);
			if (ch == '\\' && i != length - 1) {
				final char next = text.charAt(++i);
				sb.append(next == '!' ? '|' : next);
			} else {
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	private Strings() {
	}

	private static final String[] STRINGS;

	static {
		// Packed length-prefixed segments; the first segment length is given here.
		final String[] EB_STRINGS = new String[3];
		int eb_index = 0;
		final String pk = "s4\u0002\bO\u0002\b2";
		final int pkl = pk.length();
		int pks = 2;
		for (int pki = 0;;) {
			final char[] chars = pk.substring(pki, pki + pks).toCharArray();
			for (int x = 0; x < chars.length; x++) {
				final int mask;
				switch (x % 7) {
				case 0:
					mask = 84;
					break;
				case 1:
					mask = 19;
					break;
				case 2:
					mask = 56;
					break;
				case 3:
					mask = 103;
					break;
				case 4:
					mask = 13;
					break;
				case 5:
					mask = 80;
					break;
				default:
					mask = 49;
					break;
				}
				chars[x] = (char) (chars[x] ^ mask);
			}
			EB_STRINGS[eb_index++] = new String(chars).intern();
			pki += pks;
			if (pki >= pkl) {
				break;
			}
			pks = pk.charAt(pki++);
		}
		STRINGS = EB_STRINGS;
	}
}
