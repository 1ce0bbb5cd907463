package usecase;

/** Captures waiting to be issued. */
public final class PendingCaptureQueue {
}
