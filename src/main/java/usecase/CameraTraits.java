package usecase;

import device.MetadataView;

import scope.UseCaseConfig;

/** The camera's properties; metadata may be null. */
public final class CameraTraits {
    public final UseCaseConfig config;
    public final MetadataView metadata;

    public CameraTraits(UseCaseConfig config, MetadataView metadata) {
        this.config = config;
        this.metadata = metadata;
    }
}
