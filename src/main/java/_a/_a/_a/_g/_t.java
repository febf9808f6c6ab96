package _a._a._a._g;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;

import _a._b._a.LayoutBase;

/**
 * Shows a failure in the updater window and, when the config names a help page, the button that opens it.
 */
final class _t implements Runnable {

    final _j _a_3;
    final String message;

    _t(_j owner, String message) {
        this._a_3 = owner;
        this.message = message;
    }

    @Override
    public void run() {
        _a_3._panel.setText(message, true);
        if (_a_3._e._p_2 != null) {
            Component buttons = LayoutBase.createPanel(LayoutBase.CENTER,
                new Component[] { new JButton(new _n(this, _a_3._panel.lookup("m.help"))) });
            _a_3._panel.getParent().add(buttons, BorderLayout.SOUTH);
            _a_3._a_9();
        }
    }
}
