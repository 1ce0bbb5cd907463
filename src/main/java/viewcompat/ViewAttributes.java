/*
 * Saves styled attribute data on a view where the platform supports it.
 */
package viewcompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public final class ViewAttributes {
    /** Keeps the view's attribute data for the layout inspector (API 29+). */
    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs,
            TypedArray a, int defStyleAttr) {
        // Older releases lack this method, so they skip it rather than fail; the final 0 is
        // defStyleRes, meaning no default style resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.saveAttributeDataForStyleable(context, styleable, attrs, a, defStyleAttr, 0);
        }
    }
}
