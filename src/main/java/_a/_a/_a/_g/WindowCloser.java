/*
 * Adapts window events for a FrameUpdater: when the user closes the window, the owner's close
 * method runs.
 */
package _a._a._a._g;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloser extends WindowAdapter {

	final FrameUpdater owner;

	WindowCloser(FrameUpdater owner) {
		this.owner = owner;
	}

	public void windowClosing(WindowEvent event) {
		this.owner.close();
	}
}
