/*
 * Forwards a tint list or tint mode straight to ImageView's image-tint setters, adding no checks
 * of its own.
 */
package imagecompat;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class ImageViewTint {
    public static void setTintList(ImageView view, ColorStateList list) {
        view.setImageTintList(list);
    }

    public static void setTintMode(ImageView view, PorterDuff.Mode mode) {
        view.setImageTintMode(mode);
    }
}
