/*
 * Built on the camera traits, whose metadata may be null, the request handler and the shared
 * use-case executors.
 */
package usecase;

/** Exposure control. */
public final class ExposureHandler {
    public final CameraTraits traits;
    public final RequestHandler requestHandler;
    public final UseCaseExecutors executors;

    public ExposureHandler(CameraTraits traits, RequestHandler requestHandler, UseCaseExecutors executors) {
        this.traits = traits;
        this.requestHandler = requestHandler;
        this.executors = executors;
    }
}
