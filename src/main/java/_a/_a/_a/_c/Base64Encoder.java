/*
 * Encodes bytes to Base64 and carries up to two unencoded bytes between calls. A call with finish
 * set writes the last partial group, the optional '=' padding and a closing line break. Flags from
 * Base64Codec switch padding, wrapping and CRLF line ends.
 */
package _a._a._a._c;

/**
 * Base64 encoder writing into {@link #buffer} at {@link #position}.
 */
class Base64Encoder extends ByteSource {
	private static final byte[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.getBytes(java.nio.charset.StandardCharsets.US_ASCII);

	/** Output chars per line when line breaks are on (57 input bytes). */
	private static final int LINE_LENGTH = 76;

	/** Pad the last group with '='. */
	final boolean pad;

	/** Break lines after every {@link #LINE_LENGTH} chars and at the end. */
	final boolean wrap;

	/** Put a CR before each LF. */
	final boolean crlf;

	/**
	 * Up to two pending input bytes packed into an int; tailLength counts them.
	 */
	private int tail;

	private int tailLength;

	/**
	 * Chars on the current output line; it reaches 76 exactly after 19 full groups, so the check
	 * after each group breaks the line at the right point.
	 */
	private int lineLength;

	Base64Encoder(final int flags, final byte[] output) {
		buffer = output;
		pad = (flags & Base64Codec.NO_PADDING) == 0;
		wrap = (flags & Base64Codec.NO_WRAP) == 0;
		crlf = (flags & Base64Codec.CRLF) != 0;
	}

	@Override
	public boolean read(final byte[] input, final int offset, final int length, final boolean finish) {
		for (int i = offset; i < offset + length; i++) {
			tail = (tail << 8) | (input[i] & 0xff);
			if (++tailLength == 3) {
				put(tail >> 18);
				put(tail >> 12);
				put(tail >> 6);
				put(tail);
				tail = 0;
				tailLength = 0;
				if (wrap && lineLength == LINE_LENGTH) {
					newline();
				}
			}
		}
		if (finish) {
			if (tailLength > 0) {
				// Left-aligns the pending bytes in 24 bits: one byte 0xAB becomes 0xAB0000, which
				// gives two chars plus two '=' when padding is on.
				final int bits = tail << (8 * (3 - tailLength));
				put(bits >> 18);
				put(bits >> 12);
				if (tailLength == 2) {
					put(bits >> 6);
				}
				if (pad) {
					for (int i = tailLength; i < 3; i++) {
						buffer[position++] = '=';
						lineLength++;
					}
				}
				tail = 0;
				tailLength = 0;
			}
			if (wrap && lineLength > 0) {
				newline();
			}
		}
		return true;
	}

	private void put(final int sixBits) {
		buffer[position++] = ALPHABET[sixBits & 0x3f];
		lineLength++;
	}

	private void newline() {
		if (crlf) {
			buffer[position++] = '\r';
		}
		buffer[position++] = '\n';
		lineLength = 0;
	}
}
