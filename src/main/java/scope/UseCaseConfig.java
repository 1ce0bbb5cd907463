package scope;

/** The use-case configuration of one camera. */
public final class UseCaseConfig {
    public final String cameraId;

    public UseCaseConfig(String cameraId) {
        this.cameraId = cameraId;
    }
}
