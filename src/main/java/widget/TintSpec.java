package widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** Tint of a drawable: colours by state, and the blend mode (the platform's default SRC_IN). */
public class TintSpec {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
}
