package startup;

// A startup job whose loader holds the engine's JNI handle.
public class StartupTask {
    public final EngineLoader loader;

    public StartupTask(EngineLoader loader) {
        this.loader = loader;
    }
}
