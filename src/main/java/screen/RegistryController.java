package screen;

import android.os.Bundle;

// Restores saved state into its registry.
public class RegistryController {
    public final Bundle registry = new Bundle();

    public void restore(Bundle state) {
        if (state != null) {
            registry.putAll(state);
        }
    }
}
