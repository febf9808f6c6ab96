package _a._a._a._c;

import java.nio.charset.StandardCharsets;

public final class Base64Codec {

	/** Leaves out the '=' padding of the last group. */
	public static final int NO_PADDING = 1;

	/** Leaves out all line breaks. */
	public static final int NO_WRAP = 2;

	/** Puts a CR before each LF. */
	public static final int CRLF = 4;

	private static final String errorMessage;

	static {
		final char[] chars = "5r51\u0012,n\u0012%e1\u0019#m\u0002g".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			final int mask;
			switch (i % 7) {
			case 0:
				mask = 119;
				break;
			case 1:
				mask = 19;
				break;
			case 2:
				mask = 81;
				break;
			case 3:
				mask = 17;
				break;
			case 4:
				mask = 112;
				break;
			case 5:
				mask = 77;
				break;
			default:
				mask = 29;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		errorMessage = new String(chars).intern();
	}

	public static byte[] decode(final byte[] str, final int flags) {
		return decode(str, 0, str.length, flags);
	}

	public static byte[] decode(final byte[] input, final int offset, final int len, final int flags) {
		// Allocate space for the most data the input could represent.
		// (It could contain less if it contains whitespace, etc.)
		final Base64Decoder decoder = new Base64Decoder(flags, new byte[len * 3 / 4]);

		if (!decoder.read(input, offset, len, true)) {
			throw new IllegalArgumentException(errorMessage);
		}

		// Maybe we got lucky and allocated exactly enough output space.
		if (decoder.position == decoder.buffer.length) {
			return decoder.buffer;
		}

		// Need to shorten the array, so allocate a new one of the
		// right size and copy.
		final byte[] temp = new byte[decoder.position];
		System.arraycopy(decoder.buffer, 0, temp, 0, decoder.position);
		return temp;
	}

	public static String encodeToString(final byte[] input, final int flags) {
		return new String(encode(input, flags), StandardCharsets.US_ASCII);
	}

	public static byte[] encode(final byte[] input, final int flags) {
		return encode(input, 0, input.length, flags);
	}

	public static byte[] encode(final byte[] input, final int offset, final int len, final int flags) {
		final Base64Encoder encoder = new Base64Encoder(flags, null);

		// Compute the exact length of the array we will produce.
		int outputLen = len / 3 * 4;

		// Account for the tail of the data and the padding bytes, if any.
		if (encoder.pad) {
			if (len % 3 > 0) {
				outputLen += 4;
			}
		} else {
			switch (len % 3) {
			case 0:
				break;
			case 1:
				outputLen += 2;
				break;
			case 2:
				outputLen += 3;
				break;
			}
		}

		// Account for the newlines, if any (one per 57 input bytes).
		if (encoder.wrap && len > 0) {
			final int lines = (len - 1) / 57 + 1;
			outputLen += lines * (encoder.crlf ? 2 : 1);
		}

		encoder.buffer = new byte[outputLen];

		// Encode all input.
		encoder.read(input, offset, len, true);

		assert encoder.position == outputLen;

		return encoder.buffer;
	}

	private Base64Codec() {
	}
}
