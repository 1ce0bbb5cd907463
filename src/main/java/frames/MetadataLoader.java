/*
 * Turns a camera id into a MetadataRecord built from CameraManager characteristics, and converts
 * the platform's failures into one unchecked exception.
 */
package frames;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import device.MetadataUnavailableException;

import session.MetadataRecord;

public final class MetadataLoader {
    /** Reads the camera's characteristics; a refusal throws MetadataUnavailableException. */
    public static MetadataRecord load(CameraManager devices, String cameraId) {
        // getCameraCharacteristics throws CameraAccessException when the camera can't be reached
        // and IllegalArgumentException for an unknown id.
        try {
            return new MetadataRecord(devices.getCameraCharacteristics(cameraId));
        } catch (CameraAccessException | IllegalArgumentException e) {
            throw new MetadataUnavailableException(e);
        }
    }
}
