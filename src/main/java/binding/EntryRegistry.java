package binding;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Entries by key; a released entry leaves the map (safe while its keys are walked).
public class EntryRegistry {
    public final Object lock = new Object();
    public final Map<Key, Entry> entries = new ConcurrentHashMap<>();

    public void release(Entry entry) {
        entries.values().remove(entry);
    }
}
