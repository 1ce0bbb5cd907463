package widget;

import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class TintApplier {
    /** Filters the drawable with the spec's colour for drawableState. */
    public static void tintDrawable(Drawable d, TintSpec spec, int[] drawableState) {
        int color = spec.tintList.getColorForState(drawableState, spec.tintList.getDefaultColor());
        d.setColorFilter(new PorterDuffColorFilter(color, spec.tintMode));
    }
}
