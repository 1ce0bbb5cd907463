/*
 * Gathers, as public final references, what a camera-control caller reaches through: traits,
 * config, callback registry, control aggregator, pending captures, focus handler, quirk lookup,
 * session adapter, stream map, metering session and callbacks. The constructor stores each of its
 * eleven arguments unchanged, with no null checks, and the class adds no behaviour.
 */
package integration;

import callbacks.Callbacks;

import compat.StreamMapCompat;

import core.SessionAdapter;

import metering.MeteringSession;

import quirks.CameraQuirkLookup;

import scope.UseCaseConfig;

import usecase.CameraTraits;
import usecase.FocusHandler;
import usecase.PendingCaptureQueue;

/** Camera control for callers. */
public final class CameraControlBridge {
    public final CameraTraits traits;
    public final UseCaseConfig config;
    public final CallbackRegistry callbackRegistry;
    /**
     * Bundles the zoom, state-watch, exposure and flash handlers, so this class holds none of
     * those four directly and reaches them through the aggregator.
     */
    public final ControlAggregator aggregator;
    public final PendingCaptureQueue pending;
    public final FocusHandler focusHandler;
    public final CameraQuirkLookup quirkLookup;
    public final SessionAdapter sessionAdapter;
    public final StreamMapCompat streamMap;
    public final MeteringSession metering;
    public final Callbacks callbacks;

    public CameraControlBridge(CameraTraits traits, UseCaseConfig config, CallbackRegistry callbackRegistry,
            ControlAggregator aggregator, PendingCaptureQueue pending, FocusHandler focusHandler,
            CameraQuirkLookup quirkLookup, SessionAdapter sessionAdapter, StreamMapCompat streamMap,
            MeteringSession metering, Callbacks callbacks) {
        this.traits = traits;
        this.config = config;
        this.callbackRegistry = callbackRegistry;
        this.aggregator = aggregator;
        this.pending = pending;
        this.focusHandler = focusHandler;
        this.quirkLookup = quirkLookup;
        this.sessionAdapter = sessionAdapter;
        this.streamMap = streamMap;
        this.metering = metering;
        this.callbacks = callbacks;
    }
}
