package async;

/** The camera's work dispatcher. */
public final class WorkDispatcher {
}
