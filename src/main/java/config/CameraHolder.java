package config;

import java.util.concurrent.Executor;

// Camera config; executor is the caller's own, or null.
public class CameraHolder {
    public final Executor executor;

    public CameraHolder(Executor executor) {
        this.executor = executor;
    }
}
