package modes;

import device.MetadataView;

/** Output sizes from the camera metadata. */
public final class OutputSizes {
    public final MetadataView metadata;

    public OutputSizes(MetadataView metadata) {
        this.metadata = metadata;
    }
}
