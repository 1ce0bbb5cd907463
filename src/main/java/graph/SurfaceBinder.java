/*
 * Keeps a graph worker together with a controller box, device registry and state stream, each
 * stored exactly as passed. They need not be the same objects as the worker's own controllerBox or
 * stateStream.
 */
package graph;

import app.camera.ValueBox;

import device.DeviceRegistry;

import flow.StateStream;

/** Binds the graph's surfaces. */
public final class SurfaceBinder {
    public final GraphWorker worker;
    public final ValueBox controllerBox;
    public final DeviceRegistry devices;
    public final StateStream stateStream;

    public SurfaceBinder(GraphWorker worker, ValueBox controllerBox, DeviceRegistry devices,
            StateStream stateStream) {
        this.worker = worker;
        this.controllerBox = controllerBox;
        this.devices = devices;
        this.stateStream = stateStream;
    }
}
