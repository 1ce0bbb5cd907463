package core;

/** The camera's control state. */
public final class CameraControlState {
}
