package collections;

import java.util.ArrayList;
import java.util.Arrays;

public final class Lists {
    /** A new mutable list of the items, in order. */
    @SafeVarargs
    public static <T> ArrayList<T> mutableListOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
