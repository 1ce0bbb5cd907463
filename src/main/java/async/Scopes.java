package async;

import context.ExecutionContext;

import kotlinx.coroutines.CoroutineScopeKt;

import scope.ContextScope;

public final class Scopes {
    /** A coroutine scope over the context (with a job of its own when the context has none). */
    public static ContextScope create(ExecutionContext context) {
        return new ContextScope(CoroutineScopeKt.CoroutineScope(context.coroutineContext()).getCoroutineContext());
    }
}
