package device;

/** Identifies one camera graph. */
public final class GraphHandle {
}
