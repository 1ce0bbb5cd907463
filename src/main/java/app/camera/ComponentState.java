package app.camera;

/**
 * Per-controller wiring that get() kind 1 index 8 fills and kind 0 reads. Kind 4 reuses the two
 * session-provider fields as flags, so every field is an Object.
 */
public final class ComponentState {
    public Object config;
    public Object parent;
    public Object scopeProvider;
    public Object openerProvider;
    public Object sessionMakerProvider;
    public Object controllerProvider;
    public Object basicSessionProvider;
    public Object highSpeedSessionProvider;
    public Object standardSessionProvider;
    public Object modernSessionProvider;
    public Object extensionSessionProvider;
}
