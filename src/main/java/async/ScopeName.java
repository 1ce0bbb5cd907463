/*
 * Supplies a context element that names coroutines.
 */
package async;

import context.ExecutionContext;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineName;

/** Names a scope. */
public final class ScopeName implements ExecutionContext {
    public final String name;

    public ScopeName(String name) {
        this.name = name;
    }

    @Override
    public CoroutineContext coroutineContext() {
        // A new element is made on each call, but CoroutineName is a data class, so elements with
        // equal names compare equal.
        return new CoroutineName(name);
    }
}
