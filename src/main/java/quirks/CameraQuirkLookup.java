/*
 * quirks() ignores the stored metadata and stream map and returns the static DeviceQuirkTable set,
 * so every lookup on every instance yields the same object.
 */
package quirks;

import compat.StreamMapCompat;

import core.QuirkSet;

import device.MetadataView;

/** A camera's quirks, which are the device's. */
public final class CameraQuirkLookup {
    public final MetadataView metadata;
    public final StreamMapCompat streamMap;

    public CameraQuirkLookup(MetadataView metadata, StreamMapCompat streamMap) {
        this.metadata = metadata;
        this.streamMap = streamMap;
    }

    public QuirkSet quirks() {
        return CameraQuirks.INSTANCE.get();
    }
}
