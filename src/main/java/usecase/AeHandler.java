/*
 * Auto-exposure control built on the camera traits, the request handler, the exposure handler and
 * the shared use-case executors.
 */
package usecase;

import modes.Behavior;

/** Auto-exposure control. */
public final class AeHandler {
    public final CameraTraits traits;
    public final RequestHandler requestHandler;
    public final UseCaseExecutors executors;
    public final ExposureHandler exposureHandler;
    /**
     * The torch Behavior, picked by whoever builds this handler and fixed afterwards.
     */
    public final Behavior torchBehavior;

    public AeHandler(CameraTraits traits, RequestHandler requestHandler, UseCaseExecutors executors,
            ExposureHandler exposureHandler, Behavior torchBehavior) {
        this.traits = traits;
        this.requestHandler = requestHandler;
        this.executors = executors;
        this.exposureHandler = exposureHandler;
        this.torchBehavior = torchBehavior;
    }
}
