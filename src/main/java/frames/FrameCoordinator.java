/*
 * A GraphListener that keeps the graph worker and listener registry it is built with, and neither
 * can be replaced after construction.
 */
package frames;

import device.GraphListener;

import graph.GraphWorker;

/** Hands frames to the registered listeners. */
public final class FrameCoordinator implements GraphListener {
    public final GraphWorker worker;
    public final ListenerRegistry registry;

    public FrameCoordinator(GraphWorker worker, ListenerRegistry registry) {
        this.worker = worker;
        this.registry = registry;
    }
}
