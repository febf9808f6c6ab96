package _a._a._a._a;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SystemProperties {

	private static final String[] STRINGS;

	// string table, XOR-decoded from length-prefixed segments
	static {
		String[] strings = new String[31];
		int count = 0;
		String[] packed = { "x(,6yj\u0017fg:7tl\u0017w=\r1wg\u001da=\u000e<vee -]=\u0012\u0007wG)]\u0004r<54\u000b4 *xtm\u00064:<,\u0016x(,6yj\u0017fg:0\u007fa\u0019]'-=ht\u0013x\u0011x(,6yj\u0017fg77Or\u0016u=<\u0014x(,6yj\u0017fg77Ym\u0016q\n8;rg\u000fx(,6yj\u0017fg*1vg\u001c`\u0019x(,6yj\u0017fg==|c\u0007x=\u001b4ua\u0019x *,\u000fx(,6yj\u0017fg/=hk\u0014m\u000ex(,6yj\u0017fg8(jk\u0016\u0010x(,6yj\u0017fg8(j`\u0013g,\u0014x(,6yj\u0017fg57ui3z-\u001f=\u007fn\u0014x(,6yj\u0017fg+={f&}$<7ov\u0019x(,6yj\u0017fg77Pc\u0004u\u001e6*qc\u0000{<7<\u0001;", "4&?xjp\u001dd,+,c\"\u000fx(,6yj\u0017fg8(jf\u001bf\u0010x(,6yj\u0017fg/=h`\u001dg,\u0012x(,6yj\u0017fg06Jp\u001dw,*+\u0010G0*,\u007foRd;6(\u007fp\u0006mi\rx(,6yj\u0017fg17iv\u0012x(,6yj\u0017fg,+\u007fp3s,7,\u0006g0*,\u007fo\u0018x(,6yj\u0017fg8(j`\u0013g,\u0016.\u007fp\u0000}-<\u00104-6=i\"\u001c{=y5{v\u0011|i\u001ex(,6yj\u0017fg0?tm\u0000q\n66|k\u0015V%6;qn\u001bg=\u0011x(,6yj\u0017fg77Ir\u001eu:1\u0014x(,6yj\u0017fg77Xn\u001dw\"51iv\bD(-,\u007fp\u001c4\u0010x(,6yj\u0017fg-0hg\u0013p:" };
		int[] firstLengths = { 23, 13 };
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
		if (!Application._v_2) {
			if (value == null) {
				StringBuilder sb = new StringBuilder();
				throw new IllegalArgumentException(sb.append(STRINGS[20])
						.append(key).append(STRINGS[3]).toString());
			}
			argument = defaultValue;
		}
		long longValue = _a._a._a._c.FileNumbers.parseDigitGroups(argument, value);
		if (!Application._v_2) {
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
		if (!Application._v_2) {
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
		if (!Application._v_2) {
			if (property != null) {
				String prefix = STRINGS[1];
				StringBuilder sb;
				String replacement;
				Pattern pattern = Pattern.compile(prefix);
				Matcher matcher = pattern.matcher(key);
				sb = new StringBuilder();
				replacement = sb.append(property).append(STRINGS[15])
						.toString();
				key = matcher.replaceAll(Matcher.quoteReplacement(replacement));
			}
			result = key;
		}
		return result;
	}
}
