package app.camera;

import device.GraphHandle;
import device.GraphSettings;

/** The settings and handle that a graph is built for. */
public final class CameraBinding {
    public final GraphSettings config;
    public final GraphHandle handle;

    public CameraBinding(GraphSettings config, GraphHandle handle) {
        this.config = config;
        this.handle = handle;
    }
}
