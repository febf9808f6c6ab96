/*
 * Callback that takes a new int value; ArraySlotSetter implements it to store progress.
 */
package _a._a._a._c;

public interface ValueSetter {
	void set(final int newValue);
}
