package embedding;

import android.content.Context;
import android.widget.FrameLayout;

/** Host view whose child views are looked up by id. */
public class HostView extends FrameLayout {
    public HostView(Context context) {
        super(context);
    }
}
