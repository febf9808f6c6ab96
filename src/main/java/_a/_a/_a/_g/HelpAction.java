/*
 * Button action that opens the theme's install-error URL through the updater's showDocument; the
 * button's label is passed to the constructor.
 */
package _a._a._a._g;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class HelpAction extends AbstractAction {

	final FailureDisplay owner;

	HelpAction(FailureDisplay owner, String name) {
		super(name);
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		this.owner.owner.showDocument(this.owner.owner.theme.installErrorUrl);
	}
}
