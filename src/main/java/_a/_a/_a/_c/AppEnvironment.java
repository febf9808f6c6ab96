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
				_a._a._a.AppLogger log = _a._a._a.Log.log;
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
				_a._a._a.Log.log.warning(strings[1], new Object[] { e });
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
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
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
		String packed = "h\"{hK5\\!~<\u0013\u001dI} ?=\u0010\u0015\u0019h=z~\u000b\u0010\f)%~(\u001eX\u000b`!~,\u0006X\u001e`;w~\u000b\u0010\f)<f-\u000b\u001d\u0004) q;\u0006qw)\u0001IL\tc.i?Q\u0010\u0006d*\tc.i?Q\u0010\u0006d*\r&:l,P\u001a\u0000g`u?\t\u0019\u0007f<10\u001e\u0015\f\u0003k&q\u0007f<1?\r\u001b\u0001\u0004c.i?";
		int packedLength = "h\"{hK5\\!~<\u0013\u001dI} ?=\u0010\u0015\u0019h=z~\u000b\u0010\f)%~(\u001eX\u000b`!~,\u0006X\u001e`;w~\u000b\u0010\f)<f-\u000b\u001d\u0004) q;\u0006qw)\u0001IL\tc.i?Q\u0010\u0006d*\tc.i?Q\u0010\u0006d*\r&:l,P\u001a\u0000g`u?\t\u0019\u0007f<10\u001e\u0015\f\u0003k&q\u0007f<1?\r\u001b\u0001\u0004c.i?".length();
		int chunkLength = 5;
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
						packed = "c.i?\u0004\\!v&\u0007^&q:\u0010\u000f\u001a\u0018G ?4\u001e\u000e\b)-v0\u001e\n\u0010))p+\u0011\u001cI`!?\u0005E&q+\u0007\bc.i?Q\u001d\u0011l\u0004c.i?\tc.i?\bV\fq*\u001b%oj-\u0016\u0016\u000e);w;_\u001c\fo.j2\u000bX\nf\"r?\u0011\u001c\b)!p,_\u0011\u0007)\u0003D.|";
						packedLength = "c.i?\u0004\\!v&\u0007^&q:\u0010\u000f\u001a\u0018G ?4\u001e\u000e\b)-v0\u001e\n\u0010))p+\u0011\u001cI`!?\u0005E&q+\u0007\bc.i?Q\u001d\u0011l\u0004c.i?\tc.i?\bV\fq*\u001b%oj-\u0016\u0016\u000e);w;_\u001c\fo.j2\u000bX\nf\"r?\u0011\u001c\b)!p,_\u0011\u0007)\u0003D.|".length();
						chunkLength = 4;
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
