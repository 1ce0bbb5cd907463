/*
 * Gathers what a use-case control caller needs: the AE, focus, EV-compensation, exposure, flash,
 * zoom and state-watch handlers, the capture request state, capture state, zoom state,
 * coordinator, executors and camera traits. The constructor stores its thirteen arguments
 * unchanged. Because every field is final, no reference can be swapped later. Nothing checks the
 * arguments, so a null is kept as given.
 */
package integration;

import state.CaptureStateHolder;

import usecase.AeHandler;
import usecase.CameraTraits;
import usecase.EvCompHandler;
import usecase.ExposureHandler;
import usecase.FlashHandler;
import usecase.FocusHandler;
import usecase.StateWatchHandler;
import usecase.UseCaseCoordinator;
import usecase.UseCaseExecutors;
import usecase.ZoomHandler;
import usecase.ZoomStateHolder;

/** The use-case controls for callers. */
public final class UseCaseControlBridge {
    public final CameraTraits traits;
    public final StateWatchHandler stateWatch;
    public final AeHandler aeHandler;
    public final FocusHandler focusHandler;
    public final EvCompHandler evCompHandler;
    /**
     * Exposure, flash, zoom and state-watch are the same handler types that ControlAggregator
     * groups; here they arrive as separate arguments.
     */
    public final ExposureHandler exposureHandler;
    public final FlashHandler flashHandler;
    public final ZoomHandler zoomHandler;
    public final CaptureRequestState requestState;
    public final CaptureStateHolder captureState;
    public final UseCaseCoordinator coordinator;
    public final UseCaseExecutors executors;
    public final ZoomStateHolder zoomState;

    public UseCaseControlBridge(CameraTraits traits, StateWatchHandler stateWatch, AeHandler aeHandler,
            FocusHandler focusHandler, EvCompHandler evCompHandler, ExposureHandler exposureHandler,
            FlashHandler flashHandler, ZoomHandler zoomHandler, CaptureRequestState requestState,
            CaptureStateHolder captureState, UseCaseCoordinator coordinator, UseCaseExecutors executors,
            ZoomStateHolder zoomState) {
        this.traits = traits;
        this.stateWatch = stateWatch;
        this.aeHandler = aeHandler;
        this.focusHandler = focusHandler;
        this.evCompHandler = evCompHandler;
        this.exposureHandler = exposureHandler;
        this.flashHandler = flashHandler;
        this.zoomHandler = zoomHandler;
        this.requestState = requestState;
        this.captureState = captureState;
        this.coordinator = coordinator;
        this.executors = executors;
        this.zoomState = zoomState;
    }
}
