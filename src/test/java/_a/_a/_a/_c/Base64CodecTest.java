/*
 * Checks Base64Codec's encoding flags (padding, wrapping, line ending) and its decoding of
 * whitespace, unpadded and malformed input.
 */
package _a._a._a._c;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class Base64CodecTest {
    @Test
    void encodesWithPaddingAndLineBreaks() {
        byte[] ab = "ab".getBytes(StandardCharsets.US_ASCII);
        // With flags 0, output is padded and ends with a newline: "ab" becomes "YWI=\n".
        assertEquals("YWI=\n", Base64Codec.encodeToString(ab, 0));
        assertEquals("YWI", Base64Codec.encodeToString(ab, Base64Codec.NO_PADDING | Base64Codec.NO_WRAP));
        assertEquals("YWI=\r\n", Base64Codec.encodeToString(ab, Base64Codec.CRLF));
        assertEquals("", Base64Codec.encodeToString(new byte[0], 0));
        // Fifty-seven bytes fill one 76-character line (57 / 3 × 4). The 58th byte, 0xfb, encodes
        // alone as "+w==" on a second line.
        byte[] data = new byte[58];
        Arrays.fill(data, (byte) 0xfb);
        String text = Base64Codec.encodeToString(data, 0);
        String[] lines = text.split("\n");
        assertEquals(2, lines.length);
        assertEquals(76, lines[0].length());
        assertEquals("+w==", lines[1]);
        assertTrue(text.endsWith("\n"));
        assertArrayEquals(data, Base64Codec.decode(text.getBytes(StandardCharsets.US_ASCII), 0));
    }

    @Test
    void decodesAndRejectsBadInput() {
        // Spaces, tabs and line breaks are skipped, and a final group without padding is accepted.
        assertEquals("abc", new String(Base64Codec.decode(" YW\r\nJj\t".getBytes(StandardCharsets.US_ASCII), 0), StandardCharsets.US_ASCII));
        assertEquals("ab", new String(Base64Codec.decode("YWI".getBytes(StandardCharsets.US_ASCII), 0), StandardCharsets.US_ASCII));
        // The rejected inputs are an illegal character, a lone character, data after padding, too
        // much padding and padding in the wrong place.
        for (String bad : new String[] { "YW*j", "Y", "YWI=x", "Y===", "YW=" }) {
            assertThrows(IllegalArgumentException.class, () -> Base64Codec.decode(bad.getBytes(StandardCharsets.US_ASCII), 0), bad);
        }
    }
}
