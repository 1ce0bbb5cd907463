package screen;

import android.os.Bundle;

// A page with saved state to restore once.
public class Page {
    public final StateOwner stateOwner = new StateOwner();
    public Bundle savedState;
}
