package app.camera;

import config.CameraHolder;

// Camera config and the android.os.Process priority of the camera threads.
public class CameraController {
    public final CameraHolder params;
    public final int priority;

    public CameraController(CameraHolder params, int priority) {
        this.params = params;
        this.priority = priority;
    }
}
