package app.camera;

/** The camera's graph registry. */
public final class GraphRegistry {
}
