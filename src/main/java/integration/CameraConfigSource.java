package integration;

/** Where the camera's configuration comes from. */
public final class CameraConfigSource {
}
