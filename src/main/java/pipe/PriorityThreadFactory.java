package pipe;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

// Makes threads of the given name that run at an android.os.Process priority.
public class PriorityThreadFactory implements ThreadFactory {
    public final int priority;
    public final ThreadName name;

    public PriorityThreadFactory(int priority, ThreadName name) {
        this.priority = priority;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(priority);
            runnable.run();
        }, name.value);
    }
}
