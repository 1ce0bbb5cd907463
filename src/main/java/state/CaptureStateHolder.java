/*
 * Ties capture state to the capture compatibility layer, the shared use-case executors and the
 * request listener set, all supplied at construction and never replaced.
 */
package state;

import compat.CaptureCompat;

import usecase.RequestListenerSet;
import usecase.UseCaseExecutors;

/** Holds the capture state. */
public final class CaptureStateHolder {
    public final CaptureCompat captureCompat;
    public final UseCaseExecutors executors;
    public final RequestListenerSet listeners;

    public CaptureStateHolder(CaptureCompat captureCompat, UseCaseExecutors executors,
            RequestListenerSet listeners) {
        this.captureCompat = captureCompat;
        this.executors = executors;
        this.listeners = listeners;
    }
}
