/*
 * Hands out a single lazily built DisplayLookup through the static Companion.
 */
package usecase;

import android.content.Context;

/** Looks up the app's displays; one shared instance. */
public final class DisplayLookup {
    public static final Companion Companion = new Companion();
    public final Context context;

    private DisplayLookup(Context context) {
        this.context = context;
    }

    public static final class Companion {
        private DisplayLookup instance;

        /**
         * Synchronized so racing first calls build one instance; it keeps the application context,
         * and later calls ignore their context argument.
         */
        public synchronized DisplayLookup getInstance(Context context) {
            if (instance == null) {
                instance = new DisplayLookup(context.getApplicationContext());
            }
            return instance;
        }
    }
}
