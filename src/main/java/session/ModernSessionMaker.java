/*
 * Session maker holding a thread pool, graph settings and graph worker; the graph tests expect it
 * for session mode 0.
 */
package session;

import device.GraphSettings;

import graph.GraphWorker;

import pipe.ThreadPool;

/** Makes sessions the API 28 way. */
public final class ModernSessionMaker implements SessionMaker {
    public final ThreadPool threads;
    public final GraphSettings settings;
    public final GraphWorker worker;

    public ModernSessionMaker(ThreadPool threads, GraphSettings settings, GraphWorker worker) {
        this.threads = threads;
        this.settings = settings;
        this.worker = worker;
    }
}
