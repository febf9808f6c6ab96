package _a._a._a._g;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class _n extends AbstractAction {

	final _t owner;

	_n(_t owner, String name) {
		super(name);
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		this.owner._a_3._b(this.owner._a_3._e._p_2);
	}
}
