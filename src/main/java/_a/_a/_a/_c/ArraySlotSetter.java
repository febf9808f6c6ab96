package _a._a._a._c;

class ArraySlotSetter implements ValueSetter {
	final _a_2 owner;
	final int index;

	ArraySlotSetter(final _a_2 owner, final int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void set(final int newValue) {
		owner._b[index] = newValue;
		owner._a();
	}
}
