package sensitive;

import app.camera.ContentSensitivityHelper;

/** Routes content-sensitivity calls to handler. */
public class SensitivityChannel {
    public ContentSensitivityHelper handler;
}
