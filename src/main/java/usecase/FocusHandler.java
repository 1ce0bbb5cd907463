/*
 * Focus and metering built on camera traits, the request handler, use-case executors and zoom
 * limits.
 */
package usecase;

import compat.ZoomLimits;

import modes.Behavior;

/** Focus and metering control. */
public final class FocusHandler {
    public final CameraTraits traits;
    /**
     * AF region handling: the use-case tests expect AF_REGION_DEFAULT, or AF_REGION_FLIPPED once
     * the horizontal flip quirk is registered.
     */
    public final Behavior regionBehavior;
    public final RequestHandler requestHandler;
    public final UseCaseExecutors executors;
    public final ZoomLimits zoomLimits;

    public FocusHandler(CameraTraits traits, Behavior regionBehavior, RequestHandler requestHandler,
            UseCaseExecutors executors, ZoomLimits zoomLimits) {
        this.traits = traits;
        this.regionBehavior = regionBehavior;
        this.requestHandler = requestHandler;
        this.executors = executors;
        this.zoomLimits = zoomLimits;
    }
}
