/*
 * Stores each value passed to set in one slot of the owner's partProgress array, then calls the
 * owner's update.
 */
package _a._a._a._c;

class ArraySlotSetter implements ValueSetter {
	final WeightedProgress owner;
	final int index;

	ArraySlotSetter(final WeightedProgress owner, final int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void set(final int newValue) {
		owner.partProgress[index] = newValue;
		owner.update();
	}
}
