package _a._b._a;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.util.HashMap;

import javax.swing.JPanel;

public abstract class LayoutBase implements LayoutManager2 {

   /*   Static attributes    */

   /**
    * A constraint created with the smallest possible int value.
    */
   public static final Constraint MIN_CONSTRAINT  = new Constraint   (Integer.MIN_VALUE);

   /**
    * An alignment under which every component keeps its measured size along the layout's main axis,
    * or its measured cross size when used as the cross alignment.
    */
   public static final Alignment ALIGN_NONE   = new Alignment  ();

   /**
    * An alignment under which the space left over along the main axis is shared among the weighted components in proportion to their weights.
    * Along the cross axis, components take the whole available extent.
    */
   public static final Alignment ALIGN_SPREAD = new Alignment  ();

   /**
    * An alignment under which the weighted components along the main axis all get the largest measured size.
    * Along the cross axis, components get the largest measured cross size.
    */
   public static final Alignment ALIGN_PACKED = new Alignment  ();

   /**
    * A cross alignment under which components keep their measured cross size, limited to the available extent.
    */
   public static final Alignment ALIGN_FILL   = new Alignment  ();

   public static final Alignment CENTER  = new Alignment  ();
   public static final Alignment START   = new Alignment  ();
   public static final Alignment MIDDLE  = new Alignment   ();
   public static final Alignment FILL    = new Alignment    ();
   public static final Alignment END     = new Alignment     ();

   /*   Non-static attributes    */

   /**
    * The pair of alignments determining the algorithm the layout will use to size its components.
    * The first item in this pair will control alignment along the layout's main axis (the direction that the layout's components are laid out).
    * The second alignment in this pair will control alignment along the layout's cross axis.
    */
   protected Alignment mainAlign = ALIGN_NONE, crossAlign = ALIGN_FILL;

   /**
    * The gap between two neighbouring components in the layout, along its main axis.
    */
   protected int gap = 5;

   /**
    * The positioning of the components: hAlign places them along the layout's main axis,
    * vAlign places each of them along the layout's cross axis.
    */
   protected Alignment hAlign = CENTER, vAlign = CENTER;

   /**
    * The table of constraints for the components managed by this layout.
    */
   protected HashMap constraints;

   /**
    * The constraint that all components are assumed to have if they do not have a defined constraint in this layout.
    */
   protected static final Constraint DEFAULT_CONSTRAINT = new Constraint  (1);

   /**
    * State checked by the layout methods; any value but zero makes them skip their normal handling.
    */
   public static int layoutState = 0;

   private static final String errorMessage;

   static {
      char[] chars = " R0\u001fZ.\u0013\u000f\\'\u0003[(R\u0005]=PF)\u0013\u0002\\=PNzD\tZ.\u0018[zP\u0003]:\u0004];Z\u0002G".toCharArray();
      //every character is XOR-ed with a key that repeats every seven characters
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 7) {
            case 0: key = 108; break;
            case 1: key = 51; break;
            case 2: key = 73; break;
            case 3: key = 112; break;
            case 4: key = 47; break;
            case 5: key = 90; break;
            default: key = 51; break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      errorMessage = new String(chars).intern();
   }

   /*   Interface methods implemented by the class    */

   @Override
   public void addLayoutComponent(String name, Component comp) {
      /*  this method is never called by the container  */
   }

   @Override
   public void removeLayoutComponent(Component comp) {
      int state = layoutState;
      if(state == 0 && constraints != null)
         constraints.remove(comp);
   }

   @Override
   public void addLayoutComponent(Component toAdd, Object constraint) {
      /*
    * this method is called by a container when a component is added to the container together with a constraint.
    */
      int state = layoutState;

      //if no constraint is passed in, then the toAdd component will be included in the layout with the default constraint.
      if(state == 0 && constraint == null)
         return;

      //if the passed in constraint is not of the proper type, then an exception will be thrown. We cannot assume that the object is a constraint
      if (!(constraint instanceof Constraint))
         throw new RuntimeException(errorMessage);

      //if the constraints table does not exist in this layout, then it is created.
      if(state == 0) {
         if(constraints == null)
            constraints = new HashMap();
         constraints.put(toAdd, (Constraint)constraint);
      }

      if(state == 0)
         return;
      throw new RuntimeException(errorMessage);
   }

   @Override
   public float getLayoutAlignmentX(Container target) {
      return 0.0F;
   }

   @Override
   public float getLayoutAlignmentY(Container target) {
      return 0.0F;
   }

   @Override
   public Dimension minimumLayoutSize(Container parent) {
      /* measures the container from the components' minimum sizes */
      return computeSize(parent, 0);
   }

   @Override
   public Dimension preferredLayoutSize(Container parent) {
      /* measures the container from the components' preferred sizes */
      return computeSize(parent, 1);
   }

   @Override
   public Dimension maximumLayoutSize(Container parent) {
      /* measures the container from the components' maximum sizes */
      return computeSize(parent, 2);
   }

   /**
    * Computes the size of the container.
    * @param parent The container whose size is to be calculated.
    * @param sizeType The way in which each of the layout's components should be computed. 0 -> minimum size. 1 -> preferred size. 2 -> maximum size.
    * @return The size of the container.
    */
   protected abstract Dimension computeSize(Container parent, int sizeType) ;

   @Override
   public abstract void layoutContainer(Container parent) ;

   @Override
   public void invalidateLayout(Container target) {
   }
   
   /*    Protected helper methods  */
   /**
    * Gets the constraint associated with a given component in the layout.
    */
   protected Constraint getConstraint(Component c) {
      //keeps track of the layout's current state
      int state = layoutState;

      //shorthand reference to the constraints table of this layout
      HashMap cons = constraints;

      //if the layout has no constraints table, then the default layout constraint is returned
      if(state == 0 && cons == null)
         return DEFAULT_CONSTRAINT;

      //when the state is not zero the table itself takes the place of the looked-up constraint
      Object found = state == 0 ? cons.get(c) : cons;
      Constraint con = (Constraint)found;
      if (state != 0 || con != null)
         return con;

      //handles the case in which the user did not specify a constraint for a component
      con = DEFAULT_CONSTRAINT;

      return con;
   }

   /**
    * Gathers the sizes of the container's visible components.
    * Components whose constraint reports isFixed() are counted in fixedCount, fixedWidth and fixedHeight; the others
    * add their weight to totalWeight and are tracked in maxWeightedWidth and maxWeightedHeight.
    */
   protected Metrics measure(Container parent, int size_type){
      /*the number of components in the container*/
      int comCount = parent.getComponentCount();

      Metrics info = new Metrics();

      int state = layoutState;

      //an array of component dimensions calculated using the size_type parameter; hidden components stay null
      info.sizes = new Dimension[comCount];

      for (int x = 0; x < comCount; x++)
         if(state != 0 || parent.getComponent(x).isVisible()){
            Dimension dim;
            switch(state != 0 ? 1 : size_type){
               case 0: dim = parent.getComponent(x).getMinimumSize(); break;
               case 2: dim = parent.getComponent(x).getMaximumSize(); break;
               default: dim = parent.getComponent(x).getPreferredSize();
            }

            info.count++;
            info.totalWidth += dim.width;
            info.totalHeight += dim.height;
            if(dim.width > info.maxWidth) {
               info.maxWidth = dim.width;
            }
            if(dim.height > info.maxHeight){
               info.maxHeight = dim.height;
            }

            Constraint c = getConstraint(parent.getComponent(x));
            if(c.isFixed()){
               info.fixedWidth += dim.width;
               info.fixedHeight += dim.height;
               info.fixedCount++;
            }else{
               info.totalWeight += c.getWeight();
               if(dim.width > info.maxWeightedWidth){
                  info.maxWeightedWidth = dim.width;
               }
               if(dim.height > info.maxWeightedHeight){
                  info.maxWeightedHeight = dim.height;
               }
            }

            info.sizes[x] = dim;
         }
      return info;
   }

   /**
    * Creates a panel with a horizontal layout that holds the given components.
    */
   public static JPanel createPanel(Alignment alignment, Component[] components){
      int state = layoutState;
      JPanel panel = new JPanel(new HorizontalLayout(ALIGN_NONE, alignment));

      for(Component comp : components){
         panel.add(comp);
         if(state != 0)
            return panel;
         panel.setOpaque(false);
      }

      return panel;
   }

}
