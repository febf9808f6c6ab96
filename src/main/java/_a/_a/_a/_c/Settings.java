/*
 * Plain mutable holder of five public fields, defaulting to false, null or zero.
 */
package _a._a._a._c;

public class Settings {
	public boolean enabled = false;
	public boolean ready = false;
	public String name = null;
	public String path = null;
	public int priority = 0;
}
