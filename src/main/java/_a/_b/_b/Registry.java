/*
 * Contract with a configure step and a name-based NamedLogger lookup.
 */
package _a._b._b;

public interface Registry {
    void configure();

    NamedLogger getLogger(String name);
}
