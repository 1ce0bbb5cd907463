package session;

/** Watches camera status. */
public final class StatusWatcher {
}
