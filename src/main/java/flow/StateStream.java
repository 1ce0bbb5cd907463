package flow;

/** The worker's stream of states. */
public final class StateStream {
}
