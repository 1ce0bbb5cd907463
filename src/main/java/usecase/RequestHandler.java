/*
 * Holds camera traits, use-case executors and a flash Behavior.
 */
package usecase;

import modes.Behavior;

/** Issues capture requests. */
public final class RequestHandler {
    public final CameraTraits traits;
    /**
     * FLASH_DEFAULT normally; FLASH_WORKAROUND once the auto-flash crash quirk is registered, per
     * the tests.
     */
    public final Behavior flashBehavior;
    public final UseCaseExecutors executors;

    public RequestHandler(CameraTraits traits, Behavior flashBehavior, UseCaseExecutors executors) {
        this.traits = traits;
        this.flashBehavior = flashBehavior;
        this.executors = executors;
    }
}
