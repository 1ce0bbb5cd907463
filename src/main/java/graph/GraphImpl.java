/*
 * Holds one assembled camera graph: its settings, metadata, state, worker, binder, controller,
 * frame plumbing, error sink, handle, scope and splitter. The constructor only stores the sixteen
 * references it receives, in parameter order, with no checks, so a null argument stays null in its
 * field. It does no work of its own, since all behavior lives in the referenced pieces.
 */
package graph;

import async.TaskScope;

import device.GraphHandle;
import device.GraphSettings;
import device.MetadataView;

import frames.FrameCoordinator;
import frames.InputTracker;
import frames.ListenerRegistry;
import frames.OutputTracker;
import frames.SequenceCounter;

import session.ErrorSink;
import session.GraphController;

/** One camera graph and the pieces it runs on. */
public final class GraphImpl {
    public final GraphSettings settings;
    public final MetadataView metadata;
    public final GraphState graphState;
    /**
     * A second GraphState reference, kept apart from graphState, and the constructor does not
     * check whether the two are the same object.
     */
    public final GraphState sameState;
    public final GraphWorker worker;
    public final SurfaceBinder binder;
    public final GraphController controller;
    public final FrameCoordinator coordinator;
    public final ListenerRegistry registry;
    public final ErrorSink errorSink;
    public final GraphHandle handle;
    public final OutputTracker outputTracker;
    public final InputTracker inputTracker;
    /**
     * This counter has the same type that both trackers hold, but nothing here ties this one to
     * theirs.
     */
    public final SequenceCounter counter;
    public final TaskScope scope;
    public final FrameSplitter splitter;

    public GraphImpl(GraphSettings settings, MetadataView metadata, GraphState graphState,
            GraphState sameState, GraphWorker worker, SurfaceBinder binder, GraphController controller,
            FrameCoordinator coordinator, ListenerRegistry registry, ErrorSink errorSink, GraphHandle handle,
            OutputTracker outputTracker, InputTracker inputTracker, SequenceCounter counter, TaskScope scope,
            FrameSplitter splitter) {
        this.settings = settings;
        this.metadata = metadata;
        this.graphState = graphState;
        this.sameState = sameState;
        this.worker = worker;
        this.binder = binder;
        this.controller = controller;
        this.coordinator = coordinator;
        this.registry = registry;
        this.errorSink = errorSink;
        this.handle = handle;
        this.outputTracker = outputTracker;
        this.inputTracker = inputTracker;
        this.counter = counter;
        this.scope = scope;
        this.splitter = splitter;
    }
}
