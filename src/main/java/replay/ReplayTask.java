/*
 * A Runnable that, when run, stores its token into the given callbacks' token field, overwriting
 * any earlier value.
 */
package replay;

import recreate.ActivityCallbacks;

// Hands the callbacks the activity's token.
public class ReplayTask implements Runnable {
    public final ActivityCallbacks callbacks;
    public final int kind;
    public final Object token;

    public ReplayTask(ActivityCallbacks callbacks, int kind, Object token) {
        this.callbacks = callbacks;
        this.kind = kind;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.token = token;
    }
}
