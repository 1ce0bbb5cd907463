package pipe;

import maps.SafeMap;
import watch.Item;

// Holds items by key; null when there are none.
public class Holder {
    public SafeMap<Object, Item> entries;
}
