/*
 * Holds what opening one camera needs: a provider for the camera instance, a thread pool, the
 * camera's id and a work dispatcher, all fixed at construction.
 */
package session;

import async.WorkDispatcher;

import inject.InstanceProvider;

import pipe.ThreadPool;

/** Opens the camera with the given id. */
public final class OpenHelper {
    public final InstanceProvider cameraProvider;
    public final ThreadPool threads;
    public final String cameraId;
    public final WorkDispatcher dispatcher;

    public OpenHelper(InstanceProvider cameraProvider, ThreadPool threads, String cameraId,
            WorkDispatcher dispatcher) {
        this.cameraProvider = cameraProvider;
        this.threads = threads;
        this.cameraId = cameraId;
        this.dispatcher = dispatcher;
    }
}
