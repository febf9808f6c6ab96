package _a._a._a._c;

import java.util.StringTokenizer;

public final class StringUtils {
	public static boolean matchesPattern(String str) {
		return str.matches(strings[4]);
	}

	public static boolean isBlank(String str) {
		int length;
		if (StringUtils.flag == 0) {
			if (str == null)
				length = 0;
			else
				length = str.length();
		} else {
			length = str.length();
		}
		for (int i = 0; i < length; ++i) {
			boolean whitespace = Character.isWhitespace(str.charAt(i));
			if (StringUtils.flag != 0)
				return whitespace;
			if (whitespace == false)
				return false;
		}
		return true;
	}

	public static int[] parseInts(String str) {
		StringTokenizer tokenizer = new StringTokenizer(str, ",");
		int[] values = new int[tokenizer.countTokens()];
		int index = 0;
		if (StringUtils.flag == 0)
			while (true) {
				if (!tokenizer.hasMoreTokens())
					return values;
				try {
					values[index] = Integer.parseInt(tokenizer.nextToken().trim());
				} catch (NumberFormatException e) {
					return null;
				}
				++index;
				if (StringUtils.flag != 0)
					break;
			}
		return values;
	}

	public static String[] split(String str) {
		return split(str, false);
	}

	public static String[] split(String str, boolean intern) {
		if (StringUtils.flag == 0) {
			if (str.length() == 0) {
				String[] empty = new String[0];
				if (StringUtils.flag == 0)
					return empty;
			}
			String[] table = strings;
			str = str.replace(table[1], table[0]);
		}
		String text = str;
		int pos = -1;
		int count = 0;
		// 44 is the ',' separator
		while ((pos = text.indexOf(44, pos + 1)) != -1) {
			++count;
			if (StringUtils.flag != 0)
				break;
		}
		String[] parts = new String[count + 1];
		pos = -1;
		int index = 0;
		int start = 0;
		while (true) {
			if ((pos = text.indexOf(44, pos + 1)) == -1) {
				parts[index] = text.substring(start);
				parts[index] = parts[index].trim().replace(strings[3], "");
				return parts;
			}
			parts[index] = text.substring(start, pos);
			parts[index] = parts[index].trim().replace(strings[3], "");
			if (StringUtils.flag != 0)
				break;
			if (intern)
				parts[index] = parts[index].intern();
			start = pos + 1;
			++index;
			if (StringUtils.flag != 0)
				break;
		}
		return parts;
	}

	public static String nullToEmpty(String nullStr) {
		String result = nullStr;
		if (StringUtils.flag == 0)
			result = result == null ? "" : nullStr;
		return result;
	}

	public static String toHex(byte[] bytes, int length) {
		int guard = StringUtils.flag;
		if (guard == 0) {
			if (bytes == null)
				return "";
			length = Math.min(length, bytes.length);
		}

		char[] chars = new char[length * 2];
		for (int i = 0; i < length; ++i) {
			int value = bytes[i];
			if (guard == 0) {
				if (value < 0)
					value += 256;
				String digits = strings[2];
				chars[2 * i] = digits.charAt(value / 16);
				digits = strings[6];
				chars[2 * i + 1] = digits.charAt(value % 16);
			}
			if (guard != 0)
				break;
		}
		return new String(chars);
	}

	public static String toHex(byte[] bytes) {
		if (StringUtils.flag == 0) {
			if (bytes == null)
				return "";
		}
		return toHex(bytes, bytes.length);
	}

	public static String join(Object[] tokens, String delim) {
		return join(tokens, delim, false);
	}

	protected static String join(Object[] tokens, String delim, boolean escape) {
		int guard = StringUtils.flag;
		StringBuilder builder = new StringBuilder();
		int count = tokens.length;
		for (int i = 0; i < count; ++i) {
			String s;
			if (StringUtils.flag == 0) {
				if (i > 0)
					builder.append(delim);
				if (tokens[i] == null)
					s = "";
				else
					s = tokens[i].toString();
			} else {
				s = tokens[i].toString();
			}
			String token = s;
			if (escape)
				token = token.replace(",", strings[5]);
			builder.append(token);
			if (guard != 0)
				break;
		}
		return builder.toString();
	}
	// Guard value checked throughout the package; normal paths run while it is 0.
	public static int flag;
	private static final String[] strings;
	// Decodes the string table: each chunk is XOR-ed with a 7-byte key.
	static {
		String[] decoded = new String[7];
		int count = 0;
		String packed = "l\u0001{\u0010p9P\u0005\u007f-pw0[W){\"%n\u0001b";
		int packedLength = "l\u0001{\u0010p9P\u0005\u007f-pw0[W){\"%n\u0001b".length();
		char chunkLength = 1;
		int index = -1;
		outer:
		while (true) {
			index++;
			String chunk = packed.substring(index, index + chunkLength);
			int stage = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				for (int i = 0; chars.length > i; ++i) {
					int key;
					switch (i % 7) {
						case 0: {
							key = 64;
							break;
						}
						case 1: {
							key = 8;
							break;
						}
						case 2: {
							key = 98;
							break;
						}
						case 3: {
							key = 54;
							break;
						}
						case 4: {
							key = 75;
							break;
						}
						case 5: {
							key = 24;
							break;
						}
						default: {
							key = 70;
							break;
						}
					}
					chars[i] = (char) (chars[i] ^ key);
				}
				String value = new String(chars).intern();
				switch (stage) {
					case 0: {
						decoded[count++] = value;
						if ((index += chunkLength) < packedLength) {
							chunkLength = packed.charAt(index);
							break;
						}
						strings = decoded;
						break outer;
					}
					default: {
						decoded[count++] = value;
						if ((index += chunkLength) < packedLength) {
							chunkLength = packed.charAt(index);
							continue outer;
						}
						packed = "(|\u0016F8'|o'L\u001d\u0002\u001c$\u0010p9P\u0005\u007f-pw0[W){\"%n";
						packedLength = "(|\u0016F8'|o'L\u001d\u0002\u001c$\u0010p9P\u0005\u007f-pw0[W){\"%n".length();
						chunkLength = 11;
						index = -1;
						break;
					}
				}
				index++;
				chunk = packed.substring(index, index + chunkLength);
				stage = 0;
			}
		}
	}
}
