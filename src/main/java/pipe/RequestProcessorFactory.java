/*
 * Holds the thread pool, graph settings, graph worker, status watcher and session limiter as final
 * references, stored as given. The class has no methods of its own.
 */
package pipe;

import device.GraphSettings;
import device.SessionLimiter;

import graph.GraphWorker;

import session.StatusWatcher;

/** Makes the controller's request processors. */
public final class RequestProcessorFactory {
    public final ThreadPool threads;
    public final GraphSettings settings;
    public final GraphWorker worker;
    public final StatusWatcher statusWatcher;
    public final SessionLimiter limiter;

    public RequestProcessorFactory(ThreadPool threads, GraphSettings settings, GraphWorker worker,
            StatusWatcher statusWatcher, SessionLimiter limiter) {
        this.threads = threads;
        this.settings = settings;
        this.worker = worker;
        this.statusWatcher = statusWatcher;
        this.limiter = limiter;
    }
}
