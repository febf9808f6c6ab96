package _a._a._a._g;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class _m extends WindowAdapter {

	final _k owner;

	_m(_k owner) {
		this.owner = owner;
	}

	public void windowClosing(WindowEvent event) {
		this.owner._f();
	}
}
