package pipe;

// Thread names derived from a parent name.
public final class ThreadNames {
    public static final ThreadName root = new ThreadName("");

    public static ThreadName named(ThreadName parent, String name) {
        return new ThreadName(parent.value.isEmpty() ? name : parent.value + "-" + name);
    }
}
