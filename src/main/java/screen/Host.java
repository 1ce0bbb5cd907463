package screen;

import android.app.Activity;

// The activity whose options menu is invalidated.
public class Host extends Activity {
}
