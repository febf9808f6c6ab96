/*
 * Holds shared zero-length arrays of common element types and turns any value into readable text.
 * toText sends arrays to arrayToString, which picks the matching java.util.Arrays method by the
 * array's runtime type, and sends every other value through String.valueOf.
 */
package _a._b._b;

import java.util.Arrays;
import java.util.Random;

/**
 * Shared empty arrays and array to string conversion.
 *
 */
public class Util {

	/**
	 * Shared empty int[].
	 */
	public static final int[] ints = new int[0];

	/**
	 * Shared empty byte[].
	 */
	public static final byte[] bytes = new byte[0];

	/**
	 * Shared empty short[].
	 */
	public static final short[] shorts = new short[0];

	/**
	 * Shared empty float[].
	 */
	public static final float[] floats = new float[0];

	/**
	 * Shared empty double[].
	 */
	public static final double[] doubles = new double[0];

	/**
	 * Shared empty long[].
	 */
	public static final long[] longs = new long[0];

	/**
	 * Shared empty Object[].
	 */
	public static final Object[] objects = new Object[0];

	/**
	 * Shared empty String[].
	 */
	public static final String[] stringArray = new String[0];

	protected static final Random random = new Random();

	/**
	 * Converts any object to a String
	 *
	 * @param object
	 *            the object to convert.
	 */
	public static String toText(Object object) {
		// A null object gives "null" through String.valueOf, and an int[]{1, 2} gives "[1, 2]".
		if (object != null && object.getClass().isArray())
			return arrayToString(object);
		else
			return String.valueOf(object);
	}

	public static String arrayToString(Object array) {
		// Object[] is tested first and matches any array of references, such as String[] or
		// int[][], and deepToString also expands nested arrays. The remaining branches cover all
		// eight primitive element types, so only a non-array argument reaches the exception.
		if (array instanceof Object[])
			return Arrays.deepToString((Object[]) array);
		else if (array instanceof int[])
			return Arrays.toString((int[]) array);
		else if (array instanceof byte[])
			return Arrays.toString((byte[]) array);
		else if (array instanceof char[])
			return Arrays.toString((char[]) array);
		else if (array instanceof short[])
			return Arrays.toString((short[]) array);
		else if (array instanceof long[])
			return Arrays.toString((long[]) array);
		else if (array instanceof float[])
			return Arrays.toString((float[]) array);
		else if (array instanceof double[])
			return Arrays.toString((double[]) array);
		else if (array instanceof boolean[])
			return Arrays.toString((boolean[]) array);
		else
			throw new IllegalArgumentException(message + array);
	}
	private final static String message;
	static {
		String __s0 = "_ \u007f)6FJp=yh.\u0012J";
		char[] back0 = __s0.toCharArray();
		// Each char of the literal is XOR-ed with one of seven values chosen by its position
		// modulo 7, and the result is interned as the exception's prefix.
		for (int __i1 = 0, __n2 = back0.length; __n2 > __i1; __i1++) {
			int __x;
			switch (__i1 % 7) {
			case 0:
				__x = 17;
				break;
			case 1:
				__x = 79;
				break;
			case 2:
				__x = 11;
				break;
			case 3:
				__x = 9;
				break;
			case 4:
				__x = 87;
				break;
			case 5:
				__x = 40;
				break;
			default:
				__x = 106;
				break;
			}
			back0[__i1] = (char) (back0[__i1] ^ __x);
		}
		message = new String(back0).intern();
	}
}
