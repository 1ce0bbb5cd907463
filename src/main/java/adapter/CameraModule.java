package adapter;

import app.camera.ConfigBundle;

/** The camera module: its config slots and how often it was prepared. */
public final class CameraModule {
    public final ConfigBundle config;
    public int prepareCount;

    public CameraModule(ConfigBundle config) {
        this.config = config;
    }

    public void prepare() {
        prepareCount++;
    }
}
