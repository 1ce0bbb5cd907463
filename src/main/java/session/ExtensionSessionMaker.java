/*
 * Extension session maker holding the thread pool, graph settings and worker like the other
 * makers, plus a retry policy for failed session starts and a session limiter.
 */
package session;

import device.GraphSettings;
import device.SessionLimiter;

import graph.GraphWorker;

import pipe.ThreadPool;

/** Makes extension sessions (API 31 and up). */
public final class ExtensionSessionMaker implements SessionMaker {
    public final ThreadPool threads;
    public final GraphSettings settings;
    public final GraphWorker worker;
    public final RetryPolicy retryPolicy;
    /**
     * The graph tests expect this maker for session mode 2.
     */
    public final SessionLimiter limiter;

    public ExtensionSessionMaker(ThreadPool threads, GraphSettings settings, GraphWorker worker,
            RetryPolicy retryPolicy, SessionLimiter limiter) {
        this.threads = threads;
        this.settings = settings;
        this.worker = worker;
        this.retryPolicy = retryPolicy;
        this.limiter = limiter;
    }
}
