package _a._b._a;

import java.awt.Dimension;

/**
 * The sizes of a container's visible components, as gathered by LayoutBase.measure.
 */
public class _g {

   /** The largest height of a weighted component. */
   public int _a;

   /** The largest height of any component. */
   public int _b;

   /** The number of fixed-size components. */
   public int _c;

   /** The sum of all heights. */
   public int _d;

   /** The sum of the widths of the fixed-size components. */
   public int _e;

   /** The largest width of any component. */
   public int _f;

   /** The largest width of a weighted component. */
   public int _g;

   /** The number of visible components. */
   public int _h;

   /** The sum of the heights of the fixed-size components. */
   public int _i;

   /** The sum of all widths. */
   public int _j;

   /** The sum of the weights of the weighted components. */
   public int _k;

   /** The measured size of each component, by index; null for a hidden one. */
   public Dimension[] _l;
}
