/*
 * Abstract base with public buffer and position fields plus one abstract read method for
 * subclasses to implement.
 */
package _a._a._a._c;

abstract class ByteSource {

	public byte[] buffer;

	public int position;

	public abstract boolean read(byte[] bytes, int pos, int length, boolean flag);
}
