package frames;

/** Counts the graph's request sequences. */
public final class SequenceCounter {
}
