package _a._a._a._c;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Streams {
	public static void closeQuietly(final OutputStream os) {
		try {
			if (os != null) {
				os.close();
			}
		} catch (final IOException e) {
			_a._a._a.Log.log.warning(Streams.STRINGS[2], new Object[] { Streams.STRINGS[1], os, Streams.STRINGS[0], e });
		}
	}

	public static OutputStream copy(final InputStream in, final OutputStream out) throws IOException {
		final byte[] buf = new byte[4096];
		int siz;
		while ((siz = in.read(buf)) > 0) {
			out.write(buf, 0, siz);
		}
		return out;
	}

	public static byte[] toByteArray(final InputStream input) throws IOException {
		final ByteArrayOutputStream output = (ByteArrayOutputStream) copy(input, new ByteArrayOutputStream());
		return output.toByteArray();
	}

	private Streams() {
	}

	private static final String[] STRINGS;

	static {
		// Packed length-prefixed segments; the first segment length is given here.
		final String[] EB_STRINGS = new String[3];
		int eb_index = 0;
		final String pk = "\\oy,~\u0006Jiy&mE\u0018lsj!`MGMr+ `G\u0014\\=jc\u007f\\\u0015\\|f";
		final int pkl = pk.length();
		int pks = 5;
		for (int pki = 0;;) {
			final char[] chars = pk.substring(pki, pki + pks).toCharArray();
			for (int x = 0; x < chars.length; x++) {
				final int mask;
				switch (x % 7) {
				case 0:
					mask = 57;
					break;
				case 1:
					mask = 29;
					break;
				case 2:
					mask = 11;
					break;
				case 3:
					mask = 67;
					break;
				case 4:
					mask = 12;
					break;
				case 5:
					mask = 40;
					break;
				default:
					mask = 103;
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
