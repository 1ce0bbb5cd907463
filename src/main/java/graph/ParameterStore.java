package graph;

/** The graph's stored request parameters. */
public final class ParameterStore {
}
