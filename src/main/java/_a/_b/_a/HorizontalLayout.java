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
      _g info = measure(parent, size_type);
      Dimension size = new Dimension();
      if(state == 0 && mainAlign == ALIGN_SPREAD)
         size.width = (info._g * (info._h - info._c) + info._e);
      else if(state == 0 && mainAlign == ALIGN_PACKED)
         size.width = (info._f * (info._h - info._c) + info._e);
      else
         size.width = info._j;

      size.width += ((info._h - 1) * gap);
      size.height = info._b;

      Insets ins = parent.getInsets();
      size.width += (ins.left + ins.right);
      size.height += (ins.top + ins.bottom);
      return size;
   }

   /*   Interface methods implemented by this class   */

   public void layoutContainer(Container parent){
      /*locates the current bounds of container*/
      Rectangle rect = parent.getBounds();
      _g info = measure(parent, 1);
      Insets ins = parent.getInsets();
      rect.width -= (ins.left + ins.right);
      rect.height -= (ins.top + ins.bottom);

      int x_loc;

      /*the number of components in the container*/
      int comCount = parent.getComponentCount();

      int tot_gap = gap * (info._h - 1);
      int state = layoutState;
      /*the number of components that are sized by their constraint weights*/
      int width_occupied = info._h - info._c;

      int diff = 0;
      int remainder = 0;
      int total;
      if(state == 0 && mainAlign == ALIGN_SPREAD){
         if(width_occupied > 0){
            //the width left over after the fixed components is shared out by weight
            int extra = rect.width - info._e - tot_gap;
            diff = extra / info._k;
            remainder = extra % info._k;
            total = rect.width;
         }else
            total = info._e + tot_gap;
      }else if(state == 0 && mainAlign == ALIGN_PACKED){
         diff = info._f;
         total = info._e + diff * width_occupied + tot_gap;
      }else
         total = info._j + tot_gap;

      int maxHeight = (state == 0 && crossAlign == ALIGN_SPREAD) ?
                      rect.height : ((crossAlign == (state == 0 ? ALIGN_PACKED : ALIGN_SPREAD)) ? info._b : 0);

      if(state == 0 && (hAlign == START || hAlign == FILL))
         x_loc = ins.left;
      else if(state == 0 && hAlign == CENTER)
         x_loc = ins.left + (rect.width - total) / 2;
      else
         x_loc = ins.left + rect.width - total;
      for (int x = 0; x < comCount; x++)
         if(state != 0 || (info._l[x] != null)) {
            Component comp = parent.getComponent(x);
            _j read1 = getConstraint(comp);
            int w = info._l[x].width;
            if(mainAlign != ALIGN_NONE && !read1._a()){
               w = remainder + (mainAlign == ALIGN_SPREAD ? diff * read1._a_4() : diff);
               remainder = 0;
            }
            int h = (crossAlign == ALIGN_NONE) ? info._l[x].height
                    : (crossAlign == ALIGN_FILL) ? Math.min(info._l[x].height, rect.height)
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
