/*
 * Groups the zoom, state-watch, exposure and flash handlers into one final bundle, which
 * CameraControlBridge takes as a single argument. Each handler is stored as passed and never
 * replaced.
 */
package integration;

import usecase.ExposureHandler;
import usecase.FlashHandler;
import usecase.StateWatchHandler;
import usecase.ZoomHandler;

/** The controls that camera control calls on. */
public final class ControlAggregator {
    public final ZoomHandler zoomHandler;
    public final StateWatchHandler stateWatch;
    public final ExposureHandler exposureHandler;
    public final FlashHandler flashHandler;

    public ControlAggregator(ZoomHandler zoomHandler, StateWatchHandler stateWatch,
            ExposureHandler exposureHandler, FlashHandler flashHandler) {
        this.zoomHandler = zoomHandler;
        this.stateWatch = stateWatch;
        this.exposureHandler = exposureHandler;
        this.flashHandler = flashHandler;
    }
}
