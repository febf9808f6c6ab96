package _a._a._a._e;

/**
 * Interface definition for a type whose instances know how to recombine a ZIP archive with a corresponding patch archive.
 */
public interface Patchable {

}
