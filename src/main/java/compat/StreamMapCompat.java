package compat;

import android.hardware.camera2.params.StreamConfigurationMap;

import modes.OutputSizes;

/** The stream configuration map; null when the camera has none. */
public final class StreamMapCompat {
    public final StreamConfigurationMap map;
    public final OutputSizes outputSizes;

    public StreamMapCompat(StreamConfigurationMap map, OutputSizes outputSizes) {
        this.map = map;
        this.outputSizes = outputSizes;
    }
}
