package device;

/** The camera's metadata can't be had. */
public final class MetadataUnavailableException extends RuntimeException {
    public MetadataUnavailableException(Throwable cause) {
        super(cause);
    }
}
