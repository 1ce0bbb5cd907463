package pipe;

import async.ExecutorDispatcher;

import context.ExecutionContext;

import java.util.concurrent.Executor;

/** The camera threads; dispatcherContext runs coroutines on them. */
public final class ThreadPool {
    public final ExecutionContext dispatcherContext;

    public ThreadPool(Executor executor) {
        this.dispatcherContext = new ExecutorDispatcher(executor);
    }
}
