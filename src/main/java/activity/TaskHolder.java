package activity;

// Holds one task to run once.
public class TaskHolder {
    public Runnable task;
}
