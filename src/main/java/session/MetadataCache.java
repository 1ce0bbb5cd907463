/*
 * Loads metadata lazily via MetadataLoader, in a map safe for concurrent lookups.
 */
package session;

import android.hardware.camera2.CameraManager;

import frames.MetadataLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps one metadata record per camera id. */
public final class MetadataCache {
    public final CameraManager devices;
    private final Map<String, MetadataRecord> records = new ConcurrentHashMap<>();

    public MetadataCache(CameraManager devices) {
        this.devices = devices;
    }

    public MetadataRecord lookup(String cameraId) {
        // computeIfAbsent loads each id once and returns that same record afterwards; a null load
        // is not stored, so it is tried again next time.
        return records.computeIfAbsent(cameraId, id -> MetadataLoader.load(devices, id));
    }
}
