package res;

public final class Styleables {
    /** ImageView: background, src (1), tint (2), tintMode (3); ids ascending. */
    public static final int[] IMAGE_VIEW = {
        android.R.attr.background, android.R.attr.src, android.R.attr.tint, android.R.attr.tintMode
    };
}
