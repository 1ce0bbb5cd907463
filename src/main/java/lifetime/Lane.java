package lifetime;

// Teardown lanes of a Scheduler.
public enum Lane {
    THREAD
}
