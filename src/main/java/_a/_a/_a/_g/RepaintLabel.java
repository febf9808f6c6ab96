/*
 * A label that draws nothing itself; whenever an image it observes reports more data, it repaints
 * the owning panel and then lets the standard handling decide whether updates continue.
 */
package _a._a._a._g;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JLabel;

/**
 * The label through which the panel paints its frame image: it paints nothing itself and has the panel
 * redrawn as the image loads.
 */
class RepaintLabel extends JLabel {

    final ImagePanel owner;

    RepaintLabel(ImagePanel owner) {
        this.owner = owner;
    }

    @Override
    public void paint(Graphics g) {
    }

    @Override
    public boolean imageUpdate(Image img, int infoflags, int x, int y, int w, int h) {
        this.owner.repaint();
        return super.imageUpdate(img, infoflags, x, y, w, h);
    }
}
