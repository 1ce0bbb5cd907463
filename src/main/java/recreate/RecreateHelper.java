/*
 * Resolves private Activity fields and ActivityThread methods by reflection, once, when the class
 * initializes, and makes each accessible. Any failed lookup leaves its handle null, so callers
 * must check each handle before use. Both performStopActivity overloads are looked up, so a
 * platform that has only one of the signatures still yields that one.
 */
package recreate;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

// Reflection handles for relaunching an activity, resolved once; each null when not found.
public final class RecreateHelper {
    /**
     * Bound to the main looper, so work posted on it runs on the main thread whichever thread
     * loads this class.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    // activity -> its token, activity -> its main thread
    public static final Field tokenField = field("mToken");
    public static final Field mainThreadField = field("mMainThread");
    // the main thread's stop methods
    public static final Method performStopActivity3Params =
            method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity2Params =
            method("performStopActivity", IBinder.class, boolean.class);
    /**
     * Looked up only when SDK_INT is 26 or 27; on any other API level this is null and no lookup
     * is made.
     */
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == Build.VERSION_CODES.O
            || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... types) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
