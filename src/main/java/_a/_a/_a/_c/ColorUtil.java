/*
 * Scales the largest of a packed color's red, green and blue channels to between 0 and 1.
 */
package _a._a._a._c;

public final class ColorUtil {
	public static float maxChannel(final int color) {
		final int r = (color >> 16) & 0xFF;
		final int g = (color >> 8) & 0xFF;
		final int b = (color >> 0) & 0xFF;
		final int max = Math.max(Math.max(r, g), b);
		// For example, 0x336699 has its largest channel at 0x99, which is 153, giving 0.6.
		return max / (float) 255;
	}
}
