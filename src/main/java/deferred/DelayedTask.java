/*
 * A Runnable that, when run, removes the given lifecycle callbacks from the application, so
 * posting it defers the unregistration.
 */
package deferred;

import android.app.Application;

import recreate.ActivityCallbacks;

// Unregisters the callbacks from the application.
public class DelayedTask implements Runnable {
    public final Application application;
    public final int kind;
    public final ActivityCallbacks callbacks;

    public DelayedTask(Application application, int kind, ActivityCallbacks callbacks) {
        this.application = application;
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        // This runs on whatever thread executes the Runnable, and nothing here switches threads.
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
