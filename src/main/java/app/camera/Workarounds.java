package app.camera;

/** The camera's device workarounds. */
public final class Workarounds {
}
