package diagnostics;

import android.util.Log;

// Reports failures to Android's log.
public final class Failures {
    public static void report() {
        Log.e("Failures", "failure reported");
    }
}
