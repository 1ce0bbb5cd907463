/*
 * Its only dependency is the ZoomLimits, fixed at construction.
 */
package usecase;

import compat.ZoomLimits;

/** Zoom control. */
public final class ZoomHandler {
    public final ZoomLimits zoomLimits;

    public ZoomHandler(ZoomLimits zoomLimits) {
        this.zoomLimits = zoomLimits;
    }
}
