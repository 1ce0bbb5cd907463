package session;

/** How failed session starts are retried. */
public final class RetryPolicy {
}
