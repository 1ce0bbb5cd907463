package runtime;

import android.os.Handler;
import android.os.Looper;

// Posting to the main thread, and releasing held values.
public final class Threads {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // closes the value when it can be closed
    public static void release(Object value) throws Exception {
        if (value instanceof AutoCloseable) {
            ((AutoCloseable) value).close();
        }
    }
}
