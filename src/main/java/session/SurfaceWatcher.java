package session;

/** Watches the graph's surfaces. */
public final class SurfaceWatcher {
}
