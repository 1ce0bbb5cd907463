package encoding;

/** The encoder registered for one object type. */
public interface TypedPayloadEncoder<T, C> extends PayloadEncoder<T, C> {
}
