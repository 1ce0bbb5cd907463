package usecase;

/** Holds the zoom state. */
public final class ZoomStateHolder {
}
