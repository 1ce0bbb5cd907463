// Stand-in for the app's shrunk copy of the process-wide lifecycle owner (obfuscated fields); not that class.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    public final LifecycleRegistry Y = LifecycleRegistry.createUnsafe(this);
    // resumed and started activity counts
    public int U;
    public int T;
    // pause sent, stop sent
    public boolean V;
    public boolean W;

    @Override
    public Lifecycle getLifecycle() {
        return Y;
    }
}
