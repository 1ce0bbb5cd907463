package maps;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// A map that may change while it is iterated.
public class SafeMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> map = new ConcurrentHashMap<>();

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public V put(K key, V value) {
        return map.put(key, value);
    }
}
