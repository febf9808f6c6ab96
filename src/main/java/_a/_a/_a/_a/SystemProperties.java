package _a._a._a._a;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SystemProperties {

	private static final String[] STRINGS;

	// string table, XOR-decoded from length-prefixed segments
	static {
		String[] strings = new String[31];
		int count = 0;
		String[] packed = { "", "" };
		int[] firstLengths = { 15, 8 };
		for (int chunk = 0; chunk < packed.length; chunk++) {
			String data = packed[chunk];
			int length = firstLengths[chunk];
			int pos = 0;
			while (true) {
				strings[count++] = decode(data.substring(pos, pos + length));
				pos += length;
				if (pos >= data.length()) {
					break;
				}
				length = data.charAt(pos);
				pos++;
			}
		}
		STRINGS = strings;
	}

	private static String decode(String encoded) {
		int[] key = { 20, 73, 89, 88, 26, 2, 114 };
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % key.length]);
		}
		return new String(chars).intern();
	}

	public static String stringPropertyA() {
		return System.getProperty(STRINGS[17]);
	}

	public static String stringPropertyB() {
		return System.getProperty(STRINGS[10]);
	}

	public static String stringPropertyC() {
		return System.getProperty(STRINGS[11]);
	}

	public static boolean hasPropertyA() {
		return System.getProperty(STRINGS[26]) != null;
	}

	public static boolean hasPropertyB() {
		return System.getProperty(STRINGS[28]) != null;
	}

	public static String stringPropertyD() {
		return System.getProperty(STRINGS[21]);
	}

	public static String stringPropertyE() {
		return System.getProperty(STRINGS[24]);
	}

	public static String stringPropertyF() {
		return System.getProperty(STRINGS[22]);
	}

	public static boolean hasPropertyC() {
		return System.getProperty(STRINGS[14]) != null;
	}

	public static boolean hasPropertyD() {
		return System.getProperty(STRINGS[5]) != null;
	}

	public static boolean hasPropertyE() {
		return System.getProperty(STRINGS[9]) != null;
	}

	public static boolean matchesPropertyA() {
		return STRINGS[23].equals(System.getProperty(STRINGS[12]));
	}

	public static boolean matchesPropertyB() {
		return STRINGS[2].equals(System.getProperty(STRINGS[9]));
	}

	public static boolean hasPropertyF() {
		return System.getProperty(STRINGS[6]) != null;
	}

	public static int boundedIntPropertyA() { // clamped to 0..1440
		return Math.min(
				Math.max(Integer.getInteger(STRINGS[4], 0), 0),
				24 * 60);

	}

	public static boolean booleanPropertyA() {
		return Boolean.getBoolean(STRINGS[18]);
	}

	public static boolean booleanPropertyB() {
		return Boolean.getBoolean(STRINGS[19]);
	}

	public static boolean booleanPropertyC() {
		return Boolean.getBoolean(STRINGS[7]);
	}

	public static int intPropertyA() {
		return Integer.getInteger(STRINGS[0], 0);
	}

	public static int intPropertyB() {
		return Integer.getInteger(STRINGS[13], 30);
	}

	public static String stringPropertyG() {
		return System.getProperty(STRINGS[8], null);
	}

	public static boolean hasPropertyG() {
		return System.getProperty(STRINGS[27], null) != null;
	}

	public static int intPropertyC() {
		int value = Runtime.getRuntime().availableProcessors();
		value = Math.max(value - 1, 1);
		return Integer.getInteger(STRINGS[30], value);
	}

	public static long longProperty(String key, String defaultValue) {
		String value = System.getProperty(key);
		String argument = value;
		if (!_q._v_2) {
			if (value == null) {
				StringBuilder sb = new StringBuilder();
				throw new IllegalArgumentException(sb.append(STRINGS[20])
						.append(key).append(STRINGS[3]).toString());
			}
			argument = defaultValue;
		}
		long longValue = _a._a._a._c.FileNumbers.parseDigitGroups(argument, value);
		if (!_q._v_2) {
			if (longValue == 0l) {
				StringBuilder sb = new StringBuilder();
				throw new IllegalArgumentException(
						sb.append(STRINGS[29])
								.append(defaultValue)
								.append(STRINGS[25])
								.append(value)
								.append(STRINGS[16])
								.append(key)
								.append("").toString());
			}
		}
		return longValue;
	}

	public static String stringProperty(String key) {
		String fileName = stringPropertyE();
		if (!_q._v_2) {
			if (fileName != null) {
				return fileName;
			}
			fileName = resolveProperty(key);
		}
		return fileName;
	}

	public static String resolveProperty(String key) {
		String property = stringPropertyD();
		String result = property;
		if (!_q._v_2) {
			if (property != null) {
				String prefix = STRINGS[1];
				StringBuilder sb;
				String replacement;
				Pattern pattern = Pattern.compile(prefix);
				Matcher matcher = pattern.matcher(key);
				sb = new StringBuilder();
				replacement = sb.append(property).append(STRINGS[15])
						.toString();
				key = matcher.replaceAll(replacement);
			}
			result = key;
		}
		return result;
	}
}
