package loading;

import emoji.MetadataRepo;

// Gets the loaded metadata, or the failure.
public interface LoadCallback {
    void onLoaded(MetadataRepo repo);

    void onFailed(Throwable t);
}
