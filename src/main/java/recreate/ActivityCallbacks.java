/*
 * Lifecycle callbacks tied to one activity, in which every event method does nothing. The only
 * state that changes is token, which is set from outside.
 */
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// Registered around one activity's relaunch; token is handed over by ReplayTask.
public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Fixed at construction; none of the event methods compares its argument with it.
     */
    public final Activity activity;
    /**
     * Null until a ReplayTask's run assigns it; this class never reads it.
     */
    public Object token;

    public ActivityCallbacks(Activity activity) {
        this.activity = activity;
    }

    // no event matters here
    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
