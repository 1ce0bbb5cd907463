package async;

import context.ExecutionContext;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.SupervisorKt;

/** A supervisor job, so that one failed child does not cancel the others. */
public final class SupervisorHandle implements ExecutionContext {
    public final WorkDispatcher parent;
    private final CoroutineContext job = SupervisorKt.SupervisorJob(null);

    public SupervisorHandle(WorkDispatcher parent) {
        this.parent = parent;
    }

    @Override
    public CoroutineContext coroutineContext() {
        return job;
    }
}
