/*
 * Bound to the Escape key; calls the updater's close, which aborts any running download and then
 * exits.
 */
package _a._a._a._g;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The Escape key: does what closing the window does.
 */
class EscapeAction extends AbstractAction {

    final FrameUpdater owner;

    EscapeAction(FrameUpdater owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        this.owner.close();
    }
}
