/*
 * Pairs a camera id with its quirk set; both are final and stored exactly as given.
 */
package integration;

import core.QuirkSet;

/** A camera's quirks for callers. */
public final class CameraQuirkInfo {
    public final String cameraId;
    public final QuirkSet quirkSet;

    public CameraQuirkInfo(String cameraId, QuirkSet quirkSet) {
        this.cameraId = cameraId;
        this.quirkSet = quirkSet;
    }
}
