/*
 * Holds the camera metadata directly rather than through CameraTraits, plus the request handler,
 * use-case executors and the request listener set.
 */
package usecase;

import device.MetadataView;

/** Flash control. */
public final class FlashHandler {
    public final MetadataView metadata;
    public final RequestHandler requestHandler;
    public final UseCaseExecutors executors;
    public final RequestListenerSet listeners;

    public FlashHandler(MetadataView metadata, RequestHandler requestHandler, UseCaseExecutors executors,
            RequestListenerSet listeners) {
        this.metadata = metadata;
        this.requestHandler = requestHandler;
        this.executors = executors;
        this.listeners = listeners;
    }
}
