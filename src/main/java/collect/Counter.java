package collect;

/** A counter and its count. */
public final class Counter {
    public final int value;

    public Counter(int value) {
        this.value = value;
    }
}
