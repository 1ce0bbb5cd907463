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

    public GraphComponent(CameraComponent camera, CameraBinding binding, BackendHandle backend) {
        this.binding = binding;
        this.backend = new ValueBox(backend);
        metadata = Memoizer.memoize(new ContentSensitivityHelper(1, 1, camera, this));
        graphState = Memoizer.memoize(new ContentSensitivityHelper(3, 1, camera, this));
        stateListener = Memoizer.memoize(new ContentSensitivityHelper(4, 1, camera, this));
        listeners = Memoizer.memoize(new ContentSensitivityHelper(5, 1, camera, this));
        frameCoordinator = Memoizer.memoize(new ContentSensitivityHelper(6, 1, camera, this));
        graphWorker = Memoizer.memoize(new ContentSensitivityHelper(7, 1, camera, this));
        // Filled with the controller on first get(), after the worker and binder hold the box.
        controllerBox = new ValueBox(Memoizer.memoize(new ContentSensitivityHelper(8, 1, camera, this)));
        surfaceBinder = Memoizer.memoize(new ContentSensitivityHelper(9, 1, camera, this));
        listenerRegistry = Memoizer.memoize(new ContentSensitivityHelper(10, 1, camera, this));
        timeBase = Memoizer.memoize(new ContentSensitivityHelper(11, 1, camera, this));
        outputTracker = Memoizer.memoize(new ContentSensitivityHelper(12, 1, camera, this));
        sequenceCounter = Memoizer.memoize(new ContentSensitivityHelper(13, 1, camera, this));
        scope = Memoizer.memoize(new ContentSensitivityHelper(14, 1, camera, this));
        inputTracker = Memoizer.memoize(new ContentSensitivityHelper(15, 1, camera, this));
        frameSplitter = Memoizer.memoize(new ContentSensitivityHelper(16, 1, camera, this));
        parameterStore = Memoizer.memoize(new ContentSensitivityHelper(17, 1, camera, this));
    }
}
