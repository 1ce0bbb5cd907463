package device;

import java.util.List;

/** Graph settings; sessionMode 2 is an extension session, 1 high speed. */
public final class GraphSettings {
    public final String cameraId;
    public final int sessionMode;
    public final List defaultListeners;

    public GraphSettings(String cameraId, int sessionMode, List defaultListeners) {
        this.cameraId = cameraId;
        this.sessionMode = sessionMode;
        this.defaultListeners = defaultListeners;
    }
}
