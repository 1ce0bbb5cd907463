/*
 * Wraps a single CameraTraits reference, fixed at construction, with no behaviour of its own.
 */
package integration;

import usecase.CameraTraits;

/** Camera state for callers. */
public final class CameraStateAdapter {
    public final CameraTraits traits;

    public CameraStateAdapter(CameraTraits traits) {
        this.traits = traits;
    }
}
