package compat;

/** The camera's zoom range. */
public final class ZoomLimits {
}
