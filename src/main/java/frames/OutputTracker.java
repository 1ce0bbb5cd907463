/*
 * Holds the sequence counter, graph state and task scope it is built with, in the same shape as
 * InputTracker.
 */
package frames;

import async.TaskScope;

import graph.GraphState;

/** Tracks the graph's outputs. */
public final class OutputTracker {
    public final SequenceCounter counter;
    public final GraphState graphState;
    public final TaskScope scope;

    public OutputTracker(SequenceCounter counter, GraphState graphState, TaskScope scope) {
        this.counter = counter;
        this.graphState = graphState;
        this.scope = scope;
    }
}
