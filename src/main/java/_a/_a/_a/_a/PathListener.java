/*
 * Callback interface whose single method receives a path as a string.
 */
package _a._a._a._a;

public interface PathListener {

    public void accept(String path);

}
