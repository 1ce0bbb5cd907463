package util;

import android.util.Log;

public final class LogConfig {
    /** Whether error logging is on for the tag CXCP. */
    public static boolean isErrorEnabled() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
