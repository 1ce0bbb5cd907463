package work;

import java.util.function.Consumer;

// Holds a pending load and dispatches it to its receiver.
public class Loader {
    public final Object lock = new Object();
    public Object pendingTask;
    public PendingLoad pending;
    public final Consumer<PendingLoad> receiver;

    public Loader(Consumer<PendingLoad> receiver) {
        this.receiver = receiver;
    }

    public void dispatch(PendingLoad load) {
        receiver.accept(load);
    }
}
