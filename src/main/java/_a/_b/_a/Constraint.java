/*
 * Holds one layout weight that is fixed at construction. Integer.MIN_VALUE is reserved to mark a
 * component that keeps its measured size instead of sharing space by weight.
 */
package _a._b._a;

/**
 * The constraint of a component in a layout: the weight by which it shares the space left over,
 * or, when created with Integer.MIN_VALUE, a component that keeps its measured size.
 */
public class Constraint {

   /**
    * The weight of the component.
    */
   protected final int weight;

   public Constraint(int weight){
      this.weight = weight;
   }

   /**
    * Whether the component keeps its measured size (the kind of LayoutBase.MIN_CONSTRAINT).
    */
   public boolean isFixed(){
      // Only the exact minimum int counts as fixed, so any other weight, including zero or a
      // negative one, is a weighted component.
      return weight == Integer.MIN_VALUE;
   }

   /**
    * The weight of the component.
    */
   public int getWeight(){
      return weight;
   }
}
