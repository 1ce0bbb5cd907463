/*
 * Works through the auto-exposure handler and keeps the shared use-case executors.
 */
package usecase;

/** Exposure compensation control. */
public final class EvCompHandler {
    public final AeHandler aeHandler;
    public final UseCaseExecutors executors;

    public EvCompHandler(AeHandler aeHandler, UseCaseExecutors executors) {
        this.aeHandler = aeHandler;
        this.executors = executors;
    }
}
