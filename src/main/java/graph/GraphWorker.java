/*
 * Holds the collaborators of one graph worker: camera metadata, graph settings, a counter and the
 * controller box, all fixed at construction. The StateStream is different: each worker creates its
 * own rather than taking one as an argument.
 */
package graph;

import app.camera.ValueBox;

import collect.Counter;

import device.GraphSettings;
import device.MetadataView;

import flow.StateStream;

/** Runs the graph's work; controllerBox gives the graph's controller. */
public final class GraphWorker {
    public final StateStream stateStream = new StateStream();
    public final MetadataView metadata;
    public final GraphSettings settings;
    public final Counter counter;
    public final ValueBox controllerBox;

    public GraphWorker(MetadataView metadata, GraphSettings settings, Counter counter, ValueBox controllerBox) {
        this.metadata = metadata;
        this.settings = settings;
        this.counter = counter;
        this.controllerBox = controllerBox;
    }
}
