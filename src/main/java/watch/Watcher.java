package watch;

// Active until refreshed while closed.
public class Watcher {
    public boolean closed;
    public boolean active;

    public void refresh() {
        active = !closed;
    }
}
