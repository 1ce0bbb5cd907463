package watch;

// An item that can be cancelled.
public class Item {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
