package _a._a._a._c;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileNumbers {
	public static long readLong(final File file) {
		long result = -1;

		try (final BufferedReader reader = new BufferedReader(
				new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
			final String line = reader.readLine();
			if (!StringUtils.isBlank(line)) {
				result = Long.parseLong(line);
			}

		} catch (final Exception ex) {
			_a._a._a.Log.log.info(STRINGS[0] + ex.getMessage(), new Object[0]);
		}

		return result;
	}

	public static void writeLong(final File file, final long value) throws IOException {
		try (final PrintStream out = new PrintStream(new FileOutputStream(file))) {
			out.println(value);
		} catch (final Exception ex) {
			_a._a._a.Log.log.warning(STRINGS[5] + ex.getMessage(), new Object[0]);
			throw ex;
		}
	}

	public static long readProperty(final File file, String pattern) {
		try (final BufferedReader reader = new BufferedReader(
				new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {

			String line = null, value = null;

			// The last matching line wins.
			while ((line = reader.readLine()) != null) {
				if (line.startsWith(STRINGS[3])) {
					value = line.substring(STRINGS[6].length()).replace('"', ' ').trim();
				}
			}

			if (value == null) {
				_a._a._a.Log.log.warning(STRINGS[1], new Object[] { STRINGS[2], file });
				return 0;
			}

			return parseDigitGroups(pattern, value);
		} catch (final Exception ex) {
			_a._a._a.Log.log.warning(STRINGS[7], new Object[] { STRINGS[4], file, ex });
			return 0;
		}
	}

	public static long parseDigitGroups(final String pattern, final String line) {
		final Matcher matcher = Pattern.compile(pattern).matcher(line);
		long longValue = 0;
		if (matcher.matches()) {
			for (int i = 1; i <= matcher.groupCount(); ++i) {
				final String group = matcher.group(i);
				final int digit = group != null ? parseDigits(group) : 0;
				longValue *= 100;
				longValue += digit;

			}
		}
		return longValue;
	}

	private static int parseDigits(final String s) {
		int digit = 0;

		for (int i = 0, length = s.length(); i < length; ++i) {
			final char c = s.charAt(i);
			if (c >= '0' && c <= '9') {
				digit *= 10;
				digit += c - '0';
			}
		}
		return digit;
	}

	private FileNumbers() {
	}

	private static final String[] STRINGS;

	static {
		// Two packed parts of length-prefixed segments; the first segment length of each part is given here.
		final String[] EB_STRINGS = new String[8];
		int eb_index = 0;
		final String[] packs = { "\u00186%o_Gw97d\u007fVC3m,,h\u0013L\" :!\u007f\u0013D>!=~-#\u00037d{VP$$7*-_K9(x-c\u0013V?(x6h_G6>=dkZN2\u0004+1(h\r\u0007\u0019\u0012Llt\u0012\u001f\u000b\rB}\u001f", "+1(h!\u00186%o_Gw97dzAK#(x0eV\u0002985&hA\u00021$4!7\u0013\r\u0007\u0019\u0012Llt\u0012\u001f\u000b\rB}\u001f\u001f\u00186%o_Gw97d\u007fVC3m,,h\u0013P2!=%~V\u00021$4!" };
		final int[] firstSizes = { 32, 4 };
		for (int part = 0; part < packs.length; part++) {
			final String pk = packs[part];
			final int pkl = pk.length();
			int pks = firstSizes[part];
			for (int pki = 0;;) {
				final char[] chars = pk.substring(pki, pki + pks).toCharArray();
				for (int x = 0; x < chars.length; x++) {
					final int mask;
					switch (x % 7) {
					case 0:
						mask = 77;
						break;
					case 1:
						mask = 88;
						break;
					case 2:
						mask = 68;
						break;
					case 3:
						mask = 13;
						break;
					case 4:
						mask = 51;
						break;
					case 5:
						mask = 34;
						break;
					default:
						mask = 87;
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
		}
		STRINGS = EB_STRINGS;
	}
}
