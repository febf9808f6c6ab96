package _a._b._a;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import _a._a._a.Log;

public class HorizontalLayout extends LayoutBase {

   /*    Public constructors    */

   /**
    * Creates a horizontal layout with a specific main-axis alignment and horizontal position.
    * @param alignment The alignment of the layout's components along its main axis.
    * @param yAlignment The position of the layout's components along the main axis (within the layout's container).
    */
   public HorizontalLayout(Alignment alignment, Alignment yAlignment){
      super();
      this.mainAlign = alignment;
      this.hAlign = yAlignment;
   }

   /**
    * Creates a horizontal layout with the default alignments and positions.
    */
   public HorizontalLayout(){
      super();
   }

   /*    Protected helper methods   */

   protected Dimension computeSize(Container parent, int size_type){
      int state = layoutState;
      Metrics info = measure(parent, size_type);
      Dimension size = new Dimension();
      if(state == 0 && mainAlign == ALIGN_SPREAD)
         size.width = (info.maxWeightedWidth * (info.count - info.fixedCount) + info.fixedWidth);
      else if(state == 0 && mainAlign == ALIGN_PACKED)
         size.width = (info.maxWidth * (info.count - info.fixedCount) + info.fixedWidth);
      else
         size.width = info.totalWidth;

      size.width += ((info.count - 1) * gap);
      size.height = info.maxHeight;

      Insets ins = parent.getInsets();
      size.width += (ins.left + ins.right);
      size.height += (ins.top + ins.bottom);
      return size;
   }

   /*   Interface methods implemented by this class   */

   public void layoutContainer(Container parent){
      /*locates the current bounds of container*/
      Rectangle rect = parent.getBounds();
      Metrics info = measure(parent, 1);
      Insets ins = parent.getInsets();
      rect.width -= (ins.left + ins.right);
      rect.height -= (ins.top + ins.bottom);

      int x_loc;

      /*the number of components in the container*/
      int comCount = parent.getComponentCount();

      int tot_gap = gap * (info.count - 1);
      int state = layoutState;
      /*the number of components that are sized by their constraint weights*/
      int width_occupied = info.count - info.fixedCount;

      int diff = 0;
      int remainder = 0;
      int total;
      if(state == 0 && mainAlign == ALIGN_SPREAD){
         if(width_occupied > 0){
            //the width left over after the fixed components is shared out by weight
            int extra = rect.width - info.fixedWidth - tot_gap;
            diff = extra / info.totalWeight;
            remainder = extra % info.totalWeight;
            total = rect.width;
         }else
            total = info.fixedWidth + tot_gap;
      }else if(state == 0 && mainAlign == ALIGN_PACKED){
         diff = info.maxWidth;
         total = info.fixedWidth + diff * width_occupied + tot_gap;
      }else
         total = info.totalWidth + tot_gap;

      int maxHeight = (state == 0 && crossAlign == ALIGN_SPREAD) ?
                      rect.height : ((crossAlign == (state == 0 ? ALIGN_PACKED : ALIGN_SPREAD)) ? info.maxHeight : 0);

      if(state == 0 && (hAlign == START || hAlign == FILL))
         x_loc = ins.left;
      else if(state == 0 && hAlign == CENTER)
         x_loc = ins.left + (rect.width - total) / 2;
      else
         x_loc = ins.left + rect.width - total;
      for (int x = 0; x < comCount; x++)
         if(state != 0 || (info.sizes[x] != null)) {
            Component comp = parent.getComponent(x);
            Constraint read1 = getConstraint(comp);
            int w = info.sizes[x].width;
            if(mainAlign != ALIGN_NONE && !read1.isFixed()){
               w = remainder + (mainAlign == ALIGN_SPREAD ? diff * read1.getWeight() : diff);
               remainder = 0;
            }
            int h = (crossAlign == ALIGN_NONE) ? info.sizes[x].height
                    : (crossAlign == ALIGN_FILL) ? Math.min(info.sizes[x].height, rect.height)
                    : maxHeight;
            int Y = (vAlign == START || vAlign == FILL) ? ins.top
                    : (vAlign == MIDDLE || vAlign == END) ? ins.top + rect.height - h
                    : ins.top + (rect.height - h) / 2;
            comp.setBounds(x_loc, Y, w, h);
            x_loc += comp.getSize().width + gap;
         }
      if(Log._a_3) layoutState = state + 1;
   }
}
