package core;

/** The camera's info state. */
public final class CameraInfoState {
}
