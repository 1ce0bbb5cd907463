package collect;

/** A counter and its count. */
public final class Counter {
    public static final Counter EMPTY = new Counter(0);
    public final int value;

    public Counter(int value) {
        this.value = value;
    }
}
