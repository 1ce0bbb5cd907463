package session;

import android.hardware.camera2.CameraCharacteristics;

import device.MetadataView;

/** A camera's metadata, answered from its characteristics. */
public final class MetadataRecord implements MetadataView {
    public final CameraCharacteristics characteristics;

    public MetadataRecord(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** The value for the key, or null when the camera has none. */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
