/*
 * High-speed session maker holding only a graph worker and thread pool, without the graph settings
 * the other makers keep.
 */
package session;

import graph.GraphWorker;

import pipe.ThreadPool;

/** Makes high-speed sessions. */
public final class HighSpeedSessionMaker implements SessionMaker {
    public final GraphWorker worker;
    public final ThreadPool threads;

    public HighSpeedSessionMaker(GraphWorker worker, ThreadPool threads) {
        this.worker = worker;
        this.threads = threads;
    }
}
