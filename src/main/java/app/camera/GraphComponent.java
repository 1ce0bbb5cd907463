/*
 * Wires one camera graph on top of a CameraComponent. Each piece comes from a memoized
 * ContentSensitivityHelper made with its index, kind 1, the camera component and this graph
 * component, so helpers can reach camera-wide services and sibling providers. The binding is kept
 * as given, and the backend handle is boxed so its get() returns that handle. The controller slot
 * is a ValueBox around provider 8, which replaces itself with that provider's result on the first
 * get().
 */
package app.camera;

import inject.InstanceProvider;
import inject.Memoizer;

import session.BackendHandle;

/** One camera graph's pieces: each provider builds its piece once through get() kind 1. */
public final class GraphComponent {
    public final CameraBinding binding;
    public final InstanceProvider backend;
    public final InstanceProvider metadata;
    public final InstanceProvider graphState;
    public final InstanceProvider stateListener;
    public final InstanceProvider listeners;
    public final InstanceProvider frameCoordinator;
    public final InstanceProvider graphWorker;
    public final ValueBox controllerBox;
    public final InstanceProvider surfaceBinder;
    public final InstanceProvider listenerRegistry;
    public final InstanceProvider timeBase;
    public final InstanceProvider outputTracker;
    public final InstanceProvider sequenceCounter;
    public final InstanceProvider scope;
    public final InstanceProvider inputTracker;
    public final InstanceProvider frameSplitter;
    public final InstanceProvider parameterStore;

    /**
     * Providers are assigned in index order, and this is passed to each helper first, so resolving
     * one during construction would see later fields still null.
     */
    public GraphComponent(CameraComponent camera, CameraBinding binding, BackendHandle backend) {
        this.binding = binding;
        this.backend = new ValueBox(backend);
        metadata = provider(1, camera);
        graphState = provider(3, camera);
        stateListener = provider(4, camera);
        listeners = provider(5, camera);
        frameCoordinator = provider(6, camera);
        graphWorker = provider(7, camera);
        // Filled with the controller on first get(), after the worker and binder hold the box.
        controllerBox = new ValueBox(provider(8, camera));
        surfaceBinder = provider(9, camera);
        listenerRegistry = provider(10, camera);
        timeBase = provider(11, camera);
        outputTracker = provider(12, camera);
        sequenceCounter = provider(13, camera);
        scope = provider(14, camera);
        inputTracker = provider(15, camera);
        frameSplitter = provider(16, camera);
        parameterStore = provider(17, camera);
    }

    private InstanceProvider provider(int index, CameraComponent camera) {
        return Memoizer.memoize(new ContentSensitivityHelper(index, 1, camera, this));
    }
}
