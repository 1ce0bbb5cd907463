package compat;

/** Capture compatibility. */
public final class CaptureCompat {
}
