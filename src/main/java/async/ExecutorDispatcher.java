/*
 * Adapts an Executor to a coroutine dispatcher, so coroutines using this context run their work on
 * that executor.
 */
package async;

import context.ExecutionContext;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ExecutorsKt;

/** Dispatches coroutines onto an executor. */
public final class ExecutorDispatcher implements ExecutionContext {
    public final Executor executor;
    private final CoroutineContext dispatcher;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        // Built once here, so every coroutineContext call returns the same dispatcher.
        this.dispatcher = ExecutorsKt.from(executor);
    }

    @Override
    public CoroutineContext coroutineContext() {
        return dispatcher;
    }
}
