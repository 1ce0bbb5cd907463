package app.camera;

/** Untyped slots; what each one holds depends on its owner (see ContentSensitivityHelper.get()). */
public final class ConfigBundle {
    public Object handle;
    public Object config;
    public Object session;
    public Object processor;
    public Object binder;
    public Object backend;
}
