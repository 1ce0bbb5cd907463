/*
 * Loads a drawable resource styled for the context's theme.
 */
package util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceLoader {
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
