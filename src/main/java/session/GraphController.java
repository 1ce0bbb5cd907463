/*
 * Holds everything one camera graph runs with: coroutine scope, thread pool and clock; the
 * camera's settings, device registry, handle and graph state; the opener and session maker;
 * surface binding and watchers; the shared backend and graph worker. It only stores these, each
 * final and set once by the constructor, so none is owned by it alone, and the backend is the one
 * handed to every graph built from it.
 */
package session;

import async.TaskScope;

import device.DeviceRegistry;
import device.GraphHandle;
import device.GraphSettings;
import device.SessionLimiter;

import graph.GraphState;
import graph.GraphWorker;
import graph.SurfaceBinder;

import pipe.ClockSource;
import pipe.RequestProcessorFactory;
import pipe.ThreadPool;

/** Controls one camera graph; sessionMaker is null where none applies. */
public final class GraphController {
    public final TaskScope scope;
    public final ThreadPool threads;
    public final SessionLimiter limiter;
    public final GraphSettings settings;
    public final GraphState graphState;
    public final SurfaceBinder binder;
    public final OpenHelper opener;
    /**
     * Chosen by the settings' session mode: the graph tests expect ModernSessionMaker for mode 0
     * and ExtensionSessionMaker for mode 2.
     */
    public final SessionMaker sessionMaker;
    public final RequestProcessorFactory processorFactory;
    public final SurfaceWatcher surfaceWatcher;
    public final DeviceRegistry devices;
    public final StatusWatcher statusWatcher;
    public final ClockSource clock;
    public final GraphHandle handle;
    /**
     * The graph tests expect each built controller to appear once in this backend's controllers
     * list.
     */
    public final BackendHandle backend;
    public final GraphWorker worker;
    public final ShutdownGuard shutdownGuard;

    public GraphController(TaskScope scope, ThreadPool threads, SessionLimiter limiter,
            GraphSettings settings, GraphState graphState, SurfaceBinder binder, OpenHelper opener,
            SessionMaker sessionMaker, RequestProcessorFactory processorFactory,
            SurfaceWatcher surfaceWatcher, DeviceRegistry devices, StatusWatcher statusWatcher,
            ClockSource clock, GraphHandle handle, BackendHandle backend, GraphWorker worker,
            ShutdownGuard shutdownGuard) {
        this.scope = scope;
        this.threads = threads;
        this.limiter = limiter;
        this.settings = settings;
        this.graphState = graphState;
        this.binder = binder;
        this.opener = opener;
        this.sessionMaker = sessionMaker;
        this.processorFactory = processorFactory;
        this.surfaceWatcher = surfaceWatcher;
        this.devices = devices;
        this.statusWatcher = statusWatcher;
        this.clock = clock;
        this.handle = handle;
        this.backend = backend;
        this.worker = worker;
        this.shutdownGuard = shutdownGuard;
    }
}
