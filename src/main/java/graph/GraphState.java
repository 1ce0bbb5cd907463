/*
 * Bundles what a graph needs to report its state: the thread pool, handle, settings, a state
 * listener, further listeners and a status watcher, all stored by reference at construction.
 */
package graph;

import device.GraphHandle;
import device.GraphSettings;

import java.util.List;

import pipe.ThreadPool;

import session.StatusWatcher;

/** The graph's state and who hears of it. */
public final class GraphState {
    public final ThreadPool threads;
    public final GraphHandle handle;
    public final GraphSettings settings;
    public final StateListener stateListener;
    /**
     * A raw List, so its element type is not checked.
     */
    public final List listeners;
    public final StatusWatcher statusWatcher;

    public GraphState(ThreadPool threads, GraphHandle handle, GraphSettings settings,
            StateListener stateListener, List listeners, StatusWatcher statusWatcher) {
        this.threads = threads;
        this.handle = handle;
        this.settings = settings;
        this.stateListener = stateListener;
        this.listeners = listeners;
        this.statusWatcher = statusWatcher;
    }
}
