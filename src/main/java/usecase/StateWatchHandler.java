/*
 * Has a single dependency, a StateCallbackCompat, fixed at construction.
 */
package usecase;

import compat.StateCallbackCompat;

/** Watches the camera state. */
public final class StateWatchHandler {
    public final StateCallbackCompat callbackCompat;

    public StateWatchHandler(StateCallbackCompat callbackCompat) {
        this.callbackCompat = callbackCompat;
    }
}
