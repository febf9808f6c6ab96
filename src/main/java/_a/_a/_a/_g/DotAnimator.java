/*
 * On each timer tick, cycles the panel's dot count through 0 to 3 and redraws the caption, but
 * only while text is shown and not centered.
 */
package _a._a._a._g;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The panel's one-second timer: animates the dots after the status text.
 */
class DotAnimator implements ActionListener {

    final ImagePanel owner;

    DotAnimator(ImagePanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        if (this.owner._text != null && !this.owner._centered) {
            this.owner._repeat = (this.owner._repeat + 1) % 4;
            this.owner.updateCaption();
        }
    }
}
