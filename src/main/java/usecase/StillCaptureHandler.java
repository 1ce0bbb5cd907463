/*
 * Gathers what still capture works with: the captures waiting to be issued, the request listeners
 * and capture request state, the use-case config, camera metadata, quirk lookup and workarounds,
 * size selection and callbacks. It only stores them, each final and given by the constructor, so
 * the same listeners, request state and callbacks can also be held by the coordinator.
 */
package usecase;

import app.camera.Workarounds;

import callbacks.Callbacks;

import device.MetadataView;

import integration.CaptureRequestState;

import modes.SizeSelector;

import quirks.CameraQuirkLookup;

import scope.UseCaseConfig;

/** Still capture. */
public final class StillCaptureHandler {
    public final PendingCaptureQueue pending;
    public final RequestListenerSet listeners;
    public final UseCaseConfig config;
    public final CameraQuirkLookup quirkLookup;
    public final CaptureRequestState requestState;
    public final SizeSelector sizeSelector;
    public final MetadataView metadata;
    public final Workarounds workarounds;
    public final Callbacks callbacks;

    public StillCaptureHandler(PendingCaptureQueue pending, RequestListenerSet listeners,
            UseCaseConfig config, CameraQuirkLookup quirkLookup, CaptureRequestState requestState,
            SizeSelector sizeSelector, MetadataView metadata, Workarounds workarounds, Callbacks callbacks) {
        this.pending = pending;
        this.listeners = listeners;
        this.config = config;
        this.quirkLookup = quirkLookup;
        this.requestState = requestState;
        this.sizeSelector = sizeSelector;
        this.metadata = metadata;
        this.workarounds = workarounds;
        this.callbacks = callbacks;
    }
}
