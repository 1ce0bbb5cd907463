package log;

import android.util.Log;

/** Error and warning lines of the helpers, under one tag. */
public final class Logs {
    public static void error(String msg) {
        Log.e("Helpers", msg);
    }

    public static void warn(String msg) {
        Log.w("Helpers", msg);
    }
}
