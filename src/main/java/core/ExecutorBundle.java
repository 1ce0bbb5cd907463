/*
 * Holds one executor, stored as passed in a final field.
 */
package core;

import java.util.concurrent.Executor;

/** The module's executor. */
public final class ExecutorBundle {
    public final Executor executor;

    public ExecutorBundle(Executor executor) {
        this.executor = executor;
    }
}
