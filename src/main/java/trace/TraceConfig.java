package trace;

// Trace setting.
public final class TraceConfig {
    public static int mode;
}
