package device;

import android.content.Context;
import android.hardware.camera2.CameraManager;

/** The camera pipe; its devices are the platform's cameras. */
public final class PipeHandle {
    public final Context context;

    public PipeHandle(Context context) {
        this.context = context;
    }

    public CameraManager devices() {
        return context.getSystemService(CameraManager.class);
    }
}
