package _a._b._a;

/**
 * This class is simply a type for defining possible alignments for a layout.
 */
public class Alignment {
}
