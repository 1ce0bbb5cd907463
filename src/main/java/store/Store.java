package store;

import maps.SafeMap;
import watch.Item;

// Holds items by key; null when there are none.
public class Store {
    public SafeMap<Object, Item> entries;
}
