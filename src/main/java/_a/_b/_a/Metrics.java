package _a._b._a;

import java.awt.Dimension;

/**
 * The sizes of a container's visible components, as gathered by LayoutBase.measure.
 */
public class Metrics {

   /** The largest height of a weighted component. */
   public int maxWeightedHeight;

   /** The largest height of any component. */
   public int maxHeight;

   /** The number of fixed-size components. */
   public int fixedCount;

   /** The sum of all heights. */
   public int totalHeight;

   /** The sum of the widths of the fixed-size components. */
   public int fixedWidth;

   /** The largest width of any component. */
   public int maxWidth;

   /** The largest width of a weighted component. */
   public int maxWeightedWidth;

   /** The number of visible components. */
   public int count;

   /** The sum of the heights of the fixed-size components. */
   public int fixedHeight;

   /** The sum of all widths. */
   public int totalWidth;

   /** The sum of the weights of the weighted components. */
   public int totalWeight;

   /** The measured size of each component, by index; null for a hidden one. */
   public Dimension[] sizes;
}
