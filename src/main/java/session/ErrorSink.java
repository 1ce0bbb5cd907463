package session;

/** Where graph errors are reported. */
public final class ErrorSink {
}
