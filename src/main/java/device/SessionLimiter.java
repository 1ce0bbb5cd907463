package device;

/** Limits the camera's open sessions. */
public final class SessionLimiter {
}
