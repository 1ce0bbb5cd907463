package startup;

import io.flutter.embedding.engine.FlutterJNI;

// Owns the engine's JNI handle.
public class EngineLoader {
    public final FlutterJNI flutterJNI;

    public EngineLoader(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }
}
