package core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The quirks that apply, found by their class. */
public final class QuirkSet {
    private final List<Object> quirks = new CopyOnWriteArrayList<>();

    public void add(Object quirk) {
        quirks.add(quirk);
    }

    public boolean contains(Class<?> type) {
        return get(type) != null;
    }

    /** Returns the quirk of that class, or null when it does not apply. */
    public <T> T get(Class<T> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
