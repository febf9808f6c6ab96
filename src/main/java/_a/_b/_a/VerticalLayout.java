package _a._b._a;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

public class VerticalLayout extends LayoutBase {

   protected Dimension computeSize(Container parent, int size_type) {
      int state = layoutState;
      _g info = measure(parent, size_type);

      Dimension size = new Dimension();

      if(state == 0 && mainAlign == ALIGN_SPREAD)
         size.height = (info._a * (info._h - info._c) + info._i);
      else if(state == 0 && (mainAlign == ALIGN_PACKED))
         size.height = (info._b * (info._h - info._c) + info._i);
      else
         size.height = info._d;

      size.height += ((info._h - 1) * gap);
      size.width = info._f;

      Insets ins = parent.getInsets();
      size.width += (ins.left + ins.right);
      size.height += (ins.top + ins.bottom);
      return size;
   }

   public void layoutContainer(Container parent) {
      //locate the current bounds of container
      Rectangle rect = parent.getBounds();
      _g info = measure(parent, 1);
      Insets ins = parent.getInsets();
      rect.width -= (ins.left + ins.right);
      int state = layoutState;
      rect.height -= (ins.top + ins.bottom);

      //the number of components in the container
      int numComponets = parent.getComponentCount();

      //the gaps between the components and the number of components sized by their weights
      int tot_gap = gap * (info._h - 1);
      int height_occupied = info._h - info._c;

      int diff = 0;
      int remainder = 0;
      int total;
      if(state == 0 && mainAlign == ALIGN_SPREAD) {
         if(height_occupied > 0) {
            //the height left over after the fixed components is shared out by weight
            int extra = rect.height - info._i - tot_gap;
            diff = extra / info._k;
            remainder = extra % info._k;
            total = rect.height;
         } else
            total = info._i + tot_gap;
      } else if(state == 0 && mainAlign == ALIGN_PACKED) {
         diff = info._b;
         total = info._i + diff * height_occupied + tot_gap;
      } else
         total = info._d + tot_gap;

      int maxWidth = (state == 0 && crossAlign == ALIGN_SPREAD) ? rect.width
              : (crossAlign == (state == 0 ? ALIGN_PACKED : ALIGN_SPREAD)) ? info._f : 0;
      int y_loc = (state == 0 && (hAlign == START || hAlign == FILL)) ? ins.top
              : (state == 0 && hAlign == CENTER) ? ins.top + (rect.height - total) / 2
              : ins.top + rect.height - total;
      for (int x = 0; x < numComponets; x++)
         if(state != 0 || (info._l[x] != null)) {
            Component comp = parent.getComponent(x);
            _j read = getConstraint(comp);
            int h = info._l[x].height;
            if(mainAlign != ALIGN_NONE && !read._a()) {
               h = remainder + (mainAlign == ALIGN_SPREAD ? diff * read._a_4() : diff);
               remainder = 0;
            }
            int w = (crossAlign == ALIGN_NONE) ? info._l[x].width
                    : (crossAlign == ALIGN_FILL) ? Math.min(info._l[x].width, rect.width)
                    : maxWidth;
            int x_pos = (vAlign == START || vAlign == FILL) ? ins.left
                    : (vAlign == MIDDLE || vAlign == END) ? ins.left + rect.width - w
                    : ins.left + (rect.width - w) / 2;
            comp.setBounds(x_pos, y_loc, w, h);
            y_loc += comp.getSize().height + gap;
         }
   }
}
