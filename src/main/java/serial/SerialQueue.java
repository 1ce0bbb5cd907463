package serial;

import app.camera.DispatchRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

// Runs its items one at a time, in order, on executor (turns are DispatchRunnable 17).
public class SerialQueue implements Executor {
    public final Executor executor;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean running = new AtomicBoolean();

    public SerialQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        queue.add(runnable);
        executor.execute(new DispatchRunnable(17, this));
    }
}
