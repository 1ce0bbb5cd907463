/*
 * Wraps a fixed CoroutineContext so the object serves both as a TaskScope and as a kotlinx
 * CoroutineScope. getCoroutineContext returns exactly the context passed to the constructor.
 */
package scope;

import async.TaskScope;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope bound to its context. */
public final class ContextScope implements TaskScope, CoroutineScope {
    private final CoroutineContext context;

    public ContextScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
