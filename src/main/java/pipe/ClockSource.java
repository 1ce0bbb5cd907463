package pipe;

/** The clock that frame timestamps come from. */
public final class ClockSource {
}
