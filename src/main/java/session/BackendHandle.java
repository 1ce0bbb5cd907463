/*
 * Shared camera backend: a per-id metadata cache over CameraManager, the camera component in a
 * ValueBox, and the graph controllers.
 */
package session;

import android.hardware.camera2.CameraManager;

import app.camera.CameraComponent;
import app.camera.ValueBox;

import java.util.ArrayList;
import java.util.List;

/** Shared camera backend state; controllers is guarded by lock. */
public final class BackendHandle {
    public final MetadataCache metadataCache;
    public final ValueBox componentBox;
    public final Object lock = new Object();
    /**
     * Raw list; the graph tests expect each built controller here once.
     */
    public final List controllers = new ArrayList();

    public BackendHandle(CameraManager devices, CameraComponent component) {
        this.metadataCache = new MetadataCache(devices);
        this.componentBox = new ValueBox(component);
    }
}
