package _a._a._a._a;

import java.util.Arrays;
import java.util.List;

public class Defaults {

	private static final String[] STRINGS;

	// string table, XOR-decoded from length-prefixed segments
	static {
		String[] strings = new String[2];
		int count = 0;
		String data = "H\u0012Ef|@\u0003\u0010\u0003Oa\u0007_\u0007G;vI\n";
		int length = 11;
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
		STRINGS = strings;
	}

	private static String decode(String encoded) {
		int[] key = { 62, 119, 55, 21, 21, 47, 109 };
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % key.length]);
		}
		return new String(chars).intern();
	}

	public static String getFirst() {
		return STRINGS[1];
	}

	public static String getSecond() {
		return STRINGS[0];
	}

	public static List getList() {
		return Arrays.asList(_a._a._a._c.StringUtils.split(""));
	}

}
