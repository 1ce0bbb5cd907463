package frames;

/** The graph's registered frame listeners. */
public final class ListenerRegistry {
}
