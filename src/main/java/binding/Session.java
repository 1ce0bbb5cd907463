package binding;

import java.util.Set;

// A session on a connection (null when stopped) with the registry keys it uses (null: all).
public class Session {
    public Object connection;
    public final EntryRegistry registry;
    public Set<Key> keys;

    public Session(Object connection, EntryRegistry registry, Set<Key> keys) {
        this.connection = connection;
        this.registry = registry;
        this.keys = keys;
    }

    public void stop() {
        connection = null;
    }
}
