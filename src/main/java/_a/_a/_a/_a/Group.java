/*
 * Holds a name and two lists, each wrapped as a read-only view that still reflects later changes
 * to the list passed in.
 */
package _a._a._a._a;

import java.util.Collections;
import java.util.List;

public class Group {

    public final String name;
    public final List items;
    public final List extras;

    public Group(String name, List items, List extras) {
        this.name = name;
        this.items = Collections.unmodifiableList(items);
        this.extras = Collections.unmodifiableList(extras);
    }

}
