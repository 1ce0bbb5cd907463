package supply;

// Supplies a value.
public interface Supplier<T> {
    T get();
}
