package integration;

/** The state of the capture requests. */
public final class CaptureRequestState {
}
