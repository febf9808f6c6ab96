/*
 * Decodes standard Base64 text into a byte array the caller supplies, keeping a partial group
 * between calls so the input may arrive in pieces. Each call consumes the chunk it is given, and
 * only a call with finish set flushes a trailing group of two or three chars.
 */
package _a._a._a._c;

/**
 * Base64 decoder writing into {@link #buffer} at {@link #position}. Whitespace is skipped;
 * {@link #read} returns false on any other char outside the alphabet or on a malformed end.
 */
class Base64Decoder extends ByteSource {
	/**
	 * Accumulated 6-bit values of the current group, the most recent in the low bits.
	 */
	private int bits;

	private int count;

	/**
	 * Count of '=' chars seen; any data char after one is rejected.
	 */
	private int padding;

	/**
	 * The flags are not read; the output array must hold all decoded bytes, or a write past its
	 * end throws.
	 */
	Base64Decoder(final int flags, final byte[] output) {
		buffer = output;
	}

	@Override
	public boolean read(final byte[] input, final int offset, final int length, final boolean finish) {
		for (int i = offset; i < offset + length; i++) {
			final int c = input[i];
			if (c == ' ' || c == '\t' || c == '\r' || c == '\n') {
				continue;
			}
			if (c == '=') {
				// padding only completes a group of two or three chars
				if (count < 2 || count + ++padding > 4) {
					return false;
				}
				continue;
			}
			final int value = valueOf(c);
			if (value < 0 || padding > 0) {
				return false;
			}
			bits = (bits << 6) | value;
			if (++count == 4) {
				buffer[position++] = (byte) (bits >> 16);
				buffer[position++] = (byte) (bits >> 8);
				buffer[position++] = (byte) bits;
				bits = 0;
				count = 0;
			}
		}
		if (!finish) {
			return true;
		}
		if (padding > 0 && count + padding != 4) {
			return false;
		}
		// Leftover chars: two chars hold 12 bits, so bits >> 4 is one byte; three chars hold 18
		// bits and give two bytes; a single char cannot form a byte and fails.
		switch (count) {
		case 0:
			return true;
		case 2:
			buffer[position++] = (byte) (bits >> 4);
			return true;
		case 3:
			buffer[position++] = (byte) (bits >> 10);
			buffer[position++] = (byte) (bits >> 2);
			return true;
		default:
			return false;
		}
	}

	private static int valueOf(final int c) {
		if (c >= 'A' && c <= 'Z') {
			return c - 'A';
		}
		if (c >= 'a' && c <= 'z') {
			return c - 'a' + 26;
		}
		if (c >= '0' && c <= '9') {
			return c - '0' + 52;
		}
		if (c == '+') {
			return 62;
		}
		if (c == '/') {
			return 63;
		}
		return -1;
	}
}
