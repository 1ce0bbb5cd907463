package device;

/** Read-only camera metadata. */
public interface MetadataView {
}
