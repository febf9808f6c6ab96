package _a._a._a._g;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The Escape key: does what closing the window does.
 */
class _c extends AbstractAction {

    final _k owner;

    _c(_k owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        this.owner._f();
    }
}
