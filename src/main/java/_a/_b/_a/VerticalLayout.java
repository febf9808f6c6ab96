/*
 * Stacks a container's visible components from top to bottom, using the weights and fixed flags
 * from the constraints and the figures gathered by measure. computeSize adds the height chosen by
 * mainAlign to the gaps and insets, and takes the widest component as the width. layoutContainer
 * measures preferred sizes and works out each component's height from mainAlign and its width from
 * crossAlign. It then places the components from a starting y chosen by hAlign, moving down by
 * each one's actual height plus the gap.
 */
package _a._b._a;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

public class VerticalLayout extends LayoutBase {

   protected Dimension computeSize(Container parent, int size_type) {
      int state = layoutState;
      Metrics info = measure(parent, size_type);

      Dimension size = new Dimension();

      // Under spread or packed, every weighted component counts at the tallest size, while fixed
      // ones keep their own heights.
      if(state == 0 && mainAlign == ALIGN_SPREAD)
         size.height = (info.maxWeightedHeight * (info.count - info.fixedCount) + info.fixedHeight);
      else if(state == 0 && (mainAlign == ALIGN_PACKED))
         size.height = (info.maxHeight * (info.count - info.fixedCount) + info.fixedHeight);
      else
         size.height = info.totalHeight;

      size.height += ((info.count - 1) * gap);
      size.width = info.maxWidth;

      Insets ins = parent.getInsets();
      size.width += (ins.left + ins.right);
      size.height += (ins.top + ins.bottom);
      return size;
   }

   public void layoutContainer(Container parent) {
      //locate the current bounds of container
      Rectangle rect = parent.getBounds();
      Metrics info = measure(parent, 1);
      Insets ins = parent.getInsets();
      rect.width -= (ins.left + ins.right);
      int state = layoutState;
      rect.height -= (ins.top + ins.bottom);

      //the number of components in the container
      int numComponets = parent.getComponentCount();

      //the gaps between the components and the number of components sized by their weights
      int tot_gap = gap * (info.count - 1);
      int height_occupied = info.count - info.fixedCount;

      int diff = 0;
      int remainder = 0;
      int total;
      // Spread example: a height of 200 with one fixed component of 50 and a gap of 5 between
      // three components leaves an extra of 200-50-10=140. With weights 1 and 2, diff is 46 and
      // remainder is 2, so the heights are 48 and 92.
      if(state == 0 && mainAlign == ALIGN_SPREAD) {
         if(height_occupied > 0) {
            //the height left over after the fixed components is shared out by weight
            int extra = rect.height - info.fixedHeight - tot_gap;
            diff = extra / info.totalWeight;
            remainder = extra % info.totalWeight;
            total = rect.height;
         } else
            total = info.fixedHeight + tot_gap;
      } else if(state == 0 && mainAlign == ALIGN_PACKED) {
         diff = info.maxHeight;
         total = info.fixedHeight + diff * height_occupied + tot_gap;
      } else
         total = info.totalHeight + tot_gap;

      // Spread gives every component the full inner width, and packed gives each one the widest
      // measured width.
      int maxWidth = (state == 0 && crossAlign == ALIGN_SPREAD) ? rect.width
              : (crossAlign == (state == 0 ? ALIGN_PACKED : ALIGN_SPREAD)) ? info.maxWidth : 0;
      // Center splits the unused height evenly, so a total of 150 in 200 starts at 25 below the
      // top inset.
      int y_loc = (state == 0 && (hAlign == START || hAlign == FILL)) ? ins.top
              : (state == 0 && hAlign == CENTER) ? ins.top + (rect.height - total) / 2
              : ins.top + rect.height - total;
      for (int x = 0; x < numComponets; x++)
         if(state != 0 || (info.sizes[x] != null)) {
            Component comp = parent.getComponent(x);
            Constraint read = getConstraint(comp);
            int h = info.sizes[x].height;
            if(mainAlign != ALIGN_NONE && !read.isFixed()) {
               h = remainder + (mainAlign == ALIGN_SPREAD ? diff * read.getWeight() : diff);
               // The remainder from integer division goes only to the first weighted component, so
               // the heights still add up to the total.
               remainder = 0;
            }
            int w = (crossAlign == ALIGN_NONE) ? info.sizes[x].width
                    : (crossAlign == ALIGN_FILL) ? Math.min(info.sizes[x].width, rect.width)
                    : maxWidth;
            // Start and fill place the component at the left inset, middle and end place it
            // against the right edge, and anything else centres it.
            int x_pos = (vAlign == START || vAlign == FILL) ? ins.left
                    : (vAlign == MIDDLE || vAlign == END) ? ins.left + rect.width - w
                    : ins.left + (rect.width - w) / 2;
            comp.setBounds(x_pos, y_loc, w, h);
            // Moves down by the size the component has after setBounds, not by the computed h.
            y_loc += comp.getSize().height + gap;
         }
   }
}
