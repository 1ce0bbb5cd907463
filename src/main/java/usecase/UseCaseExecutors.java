package usecase;

import async.ExecutorDispatcher;

import java.util.concurrent.Executor;

import scope.ContextScope;

/** The scope, executor and dispatcher that use cases run on. */
public final class UseCaseExecutors {
    public final ContextScope scope;
    public final Executor executor;
    public final ExecutorDispatcher dispatcher;

    public UseCaseExecutors(ContextScope scope, Executor executor, ExecutorDispatcher dispatcher) {
        this.scope = scope;
        this.executor = executor;
        this.dispatcher = dispatcher;
    }
}
