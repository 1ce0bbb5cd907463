/*
 * Keeps listeners in insertion order; duplicates and nulls are allowed, and the list is not
 * synchronized.
 */
package screen;

import java.util.ArrayList;
import java.util.List;

// Holds listeners.
public class Container {
    public final List<Object> listeners = new ArrayList<>();
}
