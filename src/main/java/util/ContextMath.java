package util;

import context.ExecutionContext;

import kotlin.coroutines.CoroutineContext;

public final class ContextMath {
    /** Joins two contexts; an element of b replaces the one of the same kind in a. */
    public static ExecutionContext plus(ExecutionContext a, ExecutionContext b) {
        final CoroutineContext joined = a.coroutineContext().plus(b.coroutineContext());
        return () -> joined;
    }
}
