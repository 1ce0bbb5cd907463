package polling;

import supply.Supplier;

// Reads its source once a poll.
public class Poller {
    public final Supplier<Object> source;
    public Object last;

    public Poller(Supplier<Object> source) {
        this.source = source;
    }

    public void poll() {
        last = source.get();
    }
}
