package context;

import kotlin.coroutines.CoroutineContext;

import util.ContextMath;

/** A coroutine context: elements such as a job, a dispatcher and a name, joined by plus. */
public interface ExecutionContext {
    CoroutineContext coroutineContext();

    default ExecutionContext plus(ExecutionContext other) {
        return ContextMath.plus(this, other);
    }
}
