// Stand-in for the app's shrunk copy of the process-wide lifecycle owner; not that class.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    public final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);
    // resumed and started activity counts
    public int resumedCounter;
    public int startedCounter;
    public boolean pauseSent;
    public boolean stopSent;

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
