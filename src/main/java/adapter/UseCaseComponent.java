/*
 * Wires one camera module's use-case pieces. The constructor makes a Callbacks with kind 16, then
 * one memoized ContentSensitivityHelper per index, each given the module, KIND and this component,
 * so a helper can reach sibling providers through these fields. Four state objects are built
 * eagerly and boxed, so their get() returns the same instance every time. zoomLimits and
 * sizeSelector instead return a new object per call. The control box wraps provider 24 and, on its
 * first get(), replaces that provider with its result.
 */
package adapter;

import app.camera.ContentSensitivityHelper;
import app.camera.ValueBox;

import callbacks.Callbacks;

import compat.ZoomLimits;

import core.CameraControlState;
import core.CameraInfoState;
import core.SessionAdapter;

import inject.InstanceProvider;
import inject.Memoizer;

import integration.CaptureRequestState;

import modes.SizeSelector;

import scope.UseCaseConfig;

/** One camera's use-case pieces: each provider builds its piece once through get(). */
public final class UseCaseComponent {
    /** Any kind but 0 and 1 reaches the use-case branch of get(). */
    public static final int KIND = 5;
    public final UseCaseConfig config;
    public final Callbacks callbacks;
    public final ValueBox controlBox;
    /**
     * Built eagerly with the component, and the ValueBox returns this same object on every get().
     */
    public final InstanceProvider cameraInfoState = new ValueBox(new CameraInfoState());
    public final InstanceProvider controlState = new ValueBox(new CameraControlState());
    public final InstanceProvider requestState = new ValueBox(new CaptureRequestState());
    public final InstanceProvider sessionAdapter = new ValueBox(new SessionAdapter());
    public final InstanceProvider coordinator;
    public final InstanceProvider cameraTraits;
    public final InstanceProvider metadata;
    public final InstanceProvider flashHandler;
    public final InstanceProvider requestHandler;
    public final InstanceProvider quirkLookup;
    public final InstanceProvider streamMapCompat;
    public final InstanceProvider streamConfigurationMap;
    public final InstanceProvider outputSizes;
    public final InstanceProvider executors;
    public final InstanceProvider requestListeners;
    public final InstanceProvider stateWatchHandler;
    public final InstanceProvider stateCallbackCompat;
    public final InstanceProvider aeHandler;
    public final InstanceProvider exposureHandler;
    public final InstanceProvider focusHandler;
    public final InstanceProvider evCompHandler;
    public final InstanceProvider zoomStateHolder;
    public final InstanceProvider zoomHandler;
    public final InstanceProvider captureStateHolder;
    public final InstanceProvider captureCompat;
    public final InstanceProvider callbackRegistry;
    public final InstanceProvider controlAggregator;
    public final InstanceProvider pendingCaptures;
    public final InstanceProvider cameraId;
    public final InstanceProvider meteringSession;
    public final InstanceProvider stillCaptureHandler;

    /**
     * Fields are assigned in index order, and this is handed to each helper before the later
     * fields are set, so a provider resolved during construction would still see those later
     * fields as null.
     */
    public UseCaseComponent(CameraModule module, UseCaseConfig config) {
        this.config = config;
        this.callbacks = new Callbacks(module, 16, this);
        coordinator = provider(1, module);
        cameraTraits = provider(3, module);
        metadata = provider(4, module);
        flashHandler = provider(5, module);
        requestHandler = provider(6, module);
        quirkLookup = provider(7, module);
        streamMapCompat = provider(8, module);
        streamConfigurationMap = provider(9, module);
        outputSizes = provider(10, module);
        executors = provider(11, module);
        requestListeners = provider(12, module);
        stateWatchHandler = provider(13, module);
        stateCallbackCompat = provider(14, module);
        aeHandler = provider(15, module);
        exposureHandler = provider(16, module);
        focusHandler = provider(17, module);
        evCompHandler = provider(18, module);
        zoomStateHolder = provider(19, module);
        zoomHandler = provider(20, module);
        captureStateHolder = provider(21, module);
        captureCompat = provider(22, module);
        callbackRegistry = provider(23, module);
        // Filled with the camera control on first get().
        controlBox = new ValueBox(provider(24, module));
        controlAggregator = provider(25, module);
        pendingCaptures = provider(26, module);
        cameraId = provider(28, module);
        meteringSession = provider(29, module);
        stillCaptureHandler = provider(30, module);
    }

    /**
     * Only the index differs between providers, so it alone tells the helpers apart; KIND, the
     * module and this component are the same for all of them.
     */
    private InstanceProvider provider(int index, CameraModule module) {
        return Memoizer.memoize(new ContentSensitivityHelper(index, KIND, module, this));
    }

    /**
     * Returns a fresh ZoomLimits on each call, unlike the boxed state fields, which always hand
     * out their stored instance.
     */
    public ZoomLimits zoomLimits() {
        return new ZoomLimits();
    }

    /**
     * Also a new instance per call, so a caller that needs one shared selector must keep it
     * itself.
     */
    public SizeSelector sizeSelector() {
        return new SizeSelector();
    }
}
