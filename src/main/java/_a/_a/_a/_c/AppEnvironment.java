package _a._a._a._c;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.swing.JFrame;

public final class AppEnvironment {
	public static String resolve(File home, boolean skipAlternate) {
		String path = findCandidate(home.getAbsolutePath(), skipAlternate);
		if (StringUtils.flag == 0) {
			if (path == null)
				path = findCandidate(System.getProperty(strings[3]), skipAlternate);
		}
		if (StringUtils.flag == 0) {
			if (path == null) {
				_a._a._a.AppLogger log = _a._a._a._h._c;
				String[] table = strings;
				log.warning(table[13] + home + table[19] + System.getProperty(table[4]) + table[18], new Object[0]);
				path = strings[16];
			}
		}
		if (isFlagC())
			try {
				File first = (new File(strings[5])).getCanonicalFile();
				File second = (new File(path)).getCanonicalFile();
				if (first.equals(second))
					path = strings[9];
			} catch (IOException e) {
				_a._a._a._h._c.warning(strings[1], new Object[] { e });
			}
		return path;
	}

	public static boolean isPropertyMatch() {
		String value = System.getProperty(strings[8], "").toLowerCase(Locale.ROOT);
		boolean contains = value.contains(strings[0]);
		if (StringUtils.flag == 0) {
			if (!contains) {
				contains = value.contains(strings[2]);
				if (StringUtils.flag != 0)
					return contains;
				if (!contains)
					return false;
			}
			contains = true;
		}
		return contains;
	}
	public static void closeFrame(JFrame frame) {
		// 0: do nothing on close
		frame.setDefaultCloseOperation(0);
		frame.dispose();
	}
	public static boolean isFlagA() {
		return flagA;
	}
	public static boolean isFlagC() {
		return flagC;
	}
	protected static String findCandidate(String base, boolean skipAlternate) {
		String dir = base + File.separator + strings[7] + File.separator;
		String path = dir + strings[17];
		boolean exists = (new File(path)).exists();
		if (StringUtils.flag == 0) {
			if (exists)
				return path;
			exists = skipAlternate;
		}
		if (StringUtils.flag == 0) {
			if (!exists) {
				path = dir + strings[15];
				exists = (new File(path)).exists();
				if (StringUtils.flag == 0)
					if (exists)
						return path;
			}
			path = dir + strings[10];
			if (StringUtils.flag != 0)
				return path;
			exists = (new File(path)).exists();
		}
		if (exists == false)
			path = null;
		return path;
	}
	protected static boolean flagA;
	protected static boolean flagC;
	protected static boolean flagB;
	private static final String[] strings;
	// Decodes the string table (each chunk XOR-ed with a 7-byte key), then sets the flags.
	static {
		String[] decoded = new String[21];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		int chunkLength = 10;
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
							key = 9;
							break;
						}
						case 1: {
							key = 79;
							break;
						}
						case 2: {
							key = 31;
							break;
						}
						case 3: {
							key = 94;
							break;
						}
						case 4: {
							key = 127;
							break;
						}
						case 5: {
							key = 120;
							break;
						}
						default: {
							key = 105;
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
						try {
							String property = System.getProperty(strings[6]);
							property = property == null ? "" : property;
							flagA = property.contains(strings[20]);
							flagC = property.contains(strings[14]) || property.contains(strings[11]);
							flagB = property.contains(strings[12]);
						} catch (Exception e) {
							// flags keep their defaults
						}
						break outer;
					}
					default: {
						decoded[count++] = value;
						if ((index += chunkLength) < packedLength) {
							chunkLength = packed.charAt(index);
							continue outer;
						}
						packed = "";
						packedLength = "".length();
						chunkLength = 12;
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
