package pipe;

/** The time base of the graph's frames. */
public final class TimeBase {
}
