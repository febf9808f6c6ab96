/*
 * A panel that is not painted as opaque and asks for a fixed preferred size, given as width and
 * height or as a Dimension.
 */
package _a._b._a;

import java.awt.Dimension;

import javax.swing.JPanel;

public class TransparentPanel extends JPanel {

   public TransparentPanel(int width, int height) {
      this(new Dimension(width, height));
   }

   public TransparentPanel(Dimension preferredSize) {
      super();
      setPreferredSize(preferredSize);
      setOpaque(false);
   }
}
