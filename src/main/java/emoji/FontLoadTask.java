package emoji;

import android.content.Context;

import fonts.FetchResult;
import loading.LoadCallback;
import provider.FontFetcher;

// Loads the emoji font metadata for callback, run through DispatchRunnable.
public class FontLoadTask {
    public final Object lock = new Object();
    public LoadCallback callback;
    public FontFetcher fetcher;
    public final Context context;

    public FontLoadTask(Context context, FontFetcher fetcher, LoadCallback callback) {
        this.context = context;
        this.fetcher = fetcher;
        this.callback = callback;
    }

    public FetchResult fetchFonts() {
        return fetcher.fetch();
    }

    // the callback has had its answer
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
