/*
 * Keeps the sequence counter, graph state and task scope given at construction, the same three
 * pieces OutputTracker takes in the same order.
 */
package frames;

import async.TaskScope;

import graph.GraphState;

/** Tracks the graph's inputs. */
public final class InputTracker {
    public final SequenceCounter counter;
    public final GraphState graphState;
    public final TaskScope scope;

    public InputTracker(SequenceCounter counter, GraphState graphState, TaskScope scope) {
        this.counter = counter;
        this.graphState = graphState;
        this.scope = scope;
    }
}
