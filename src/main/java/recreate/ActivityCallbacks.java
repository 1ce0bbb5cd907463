package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// Watches one activity around its relaunch; token is handed over by ReplayTask.
public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    public Object token;
    public boolean started;
    public boolean destroyed;

    public ActivityCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity a) {
        started |= a == activity;
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        destroyed |= a == activity;
    }

    // the other events don't matter here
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
