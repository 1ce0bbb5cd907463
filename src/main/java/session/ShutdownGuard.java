package session;

/** Guards the controller's shutdown. */
public final class ShutdownGuard {
}
