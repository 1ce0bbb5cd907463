/*
 * Holds the camera traits, use-case executors and request listener set passed to its constructor,
 * each stored by reference in a final field.
 */
package compat;

import usecase.CameraTraits;
import usecase.RequestListenerSet;
import usecase.UseCaseExecutors;

/** Camera state callbacks. */
public final class StateCallbackCompat {
    public final CameraTraits traits;
    public final UseCaseExecutors executors;
    public final RequestListenerSet listeners;

    public StateCallbackCompat(CameraTraits traits, UseCaseExecutors executors,
            RequestListenerSet listeners) {
        this.traits = traits;
        this.executors = executors;
        this.listeners = listeners;
    }
}
