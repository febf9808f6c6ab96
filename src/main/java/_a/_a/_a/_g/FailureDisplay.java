/*
 * Runs on the event thread and puts the failure message in the panel. If the theme names an
 * install-error URL, it adds a centered button, labelled from the panel's messages, along the
 * bottom edge and shows the window again so the layout includes it.
 */
package _a._a._a._g;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;

import _a._b._a.LayoutBase;

/**
 * Shows a failure in the updater window and, when the config names a help page, the button that opens it.
 */
final class FailureDisplay implements Runnable {

    final Updater owner;
    final String message;

    FailureDisplay(Updater owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner._panel.setText(message, true);
        if (owner.theme.installErrorUrl != null) {
            Component buttons = LayoutBase.createPanel(LayoutBase.CENTER,
                new Component[] { new JButton(new HelpAction(this, owner._panel.lookup("m.help"))) });
            owner._panel.getParent().add(buttons, BorderLayout.SOUTH);
            owner.showWindow();
        }
    }
}
