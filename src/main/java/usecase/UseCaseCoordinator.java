/*
 * Collects a camera's use-case wiring: the pipe handle and config source, the callbacks and
 * capture request state, the control objects and capture state, providers for executors and info
 * state, the session adapter, camera traits, workarounds and still-capture handler, and the app
 * context with the shared display lookup. Everything is final and set once in the constructor. The
 * use-case tests fetch it from the component's coordinator provider and expect the control bridge
 * to hold this same instance.
 */
package usecase;

import android.content.Context;

import app.camera.ValueBox;
import app.camera.Workarounds;

import callbacks.Callbacks;

import core.SessionAdapter;

import device.PipeHandle;

import inject.InstanceProvider;

import integration.CallbackRegistry;
import integration.CameraConfigSource;
import integration.CaptureRequestState;

import java.util.Set;

import state.CaptureStateHolder;

/** Coordinates the camera's use cases; controls is the read-only set of control objects. */
public final class UseCaseCoordinator {
    public final PipeHandle pipe;
    public final CameraConfigSource configSource;
    public final Callbacks callbacks;
    public final CaptureRequestState requestState;
    public final FlashHandler flashHandler;
    /**
     * Raw set; the use-case tests expect exactly nine controls here: state watch, auto-exposure,
     * focus, request, exposure compensation, exposure, flash, zoom state and zoom handlers.
     */
    public final Set controls;
    public final CaptureStateHolder captureState;
    public final CallbackRegistry callbackRegistry;
    public final ValueBox controlBox;
    public final InstanceProvider executorsProvider;
    public final InstanceProvider infoStateProvider;
    public final SessionAdapter sessionAdapter;
    public final CameraTraits traits;
    public final Workarounds workarounds;
    public final StillCaptureHandler stillCapture;
    public final Context context;
    public final DisplayLookup displayLookup;

    public UseCaseCoordinator(PipeHandle pipe, CameraConfigSource configSource, Callbacks callbacks,
            CaptureRequestState requestState, FlashHandler flashHandler, Set controls,
            CaptureStateHolder captureState, CallbackRegistry callbackRegistry, ValueBox controlBox,
            InstanceProvider executorsProvider, InstanceProvider infoStateProvider,
            SessionAdapter sessionAdapter, CameraTraits traits, Workarounds workarounds,
            StillCaptureHandler stillCapture, Context context, DisplayLookup displayLookup) {
        this.pipe = pipe;
        this.configSource = configSource;
        this.callbacks = callbacks;
        this.requestState = requestState;
        this.flashHandler = flashHandler;
        this.controls = controls;
        this.captureState = captureState;
        this.callbackRegistry = callbackRegistry;
        this.controlBox = controlBox;
        this.executorsProvider = executorsProvider;
        this.infoStateProvider = infoStateProvider;
        this.sessionAdapter = sessionAdapter;
        this.traits = traits;
        this.workarounds = workarounds;
        this.stillCapture = stillCapture;
        this.context = context;
        this.displayLookup = displayLookup;
    }
}
