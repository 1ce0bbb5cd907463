/*
 * Stores four collaborators by reference at construction: the graph state, read-only metadata,
 * parameter store and state listener, each in a final field.
 */
package graph;

import device.MetadataView;

/** Splits the graph's frames. */
public final class FrameSplitter {
    public final GraphState graphState;
    public final MetadataView metadata;
    public final ParameterStore store;
    public final StateListener stateListener;

    public FrameSplitter(GraphState graphState, MetadataView metadata, ParameterStore store, StateListener stateListener) {
        this.graphState = graphState;
        this.metadata = metadata;
        this.store = store;
        this.stateListener = stateListener;
    }
}
