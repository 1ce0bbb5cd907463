/*
 * Session maker that holds a thread pool, graph worker, graph settings and an integer flag, all
 * fixed at construction; it declares no methods of its own.
 */
package session;

import device.GraphSettings;

import graph.GraphWorker;

import pipe.ThreadPool;

/** Makes basic sessions; flag 1 is the standard maker. */
public final class BasicSessionMaker implements SessionMaker {
    public final ThreadPool threads;
    public final GraphWorker worker;
    public final GraphSettings settings;
    public final int flag;

    public BasicSessionMaker(ThreadPool threads, GraphWorker worker, GraphSettings settings, int flag) {
        this.threads = threads;
        this.worker = worker;
        this.settings = settings;
        this.flag = flag;
    }
}
