package core;

/** Adapts the capture session. */
public final class SessionAdapter {
}
