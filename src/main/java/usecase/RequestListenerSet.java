package usecase;

/** The listeners of capture requests. */
public final class RequestListenerSet {
}
