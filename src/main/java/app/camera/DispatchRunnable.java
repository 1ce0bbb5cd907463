/*
 * Runs one of many small jobs chosen by an integer type, casting the shared target object to the
 * class that job expects. The jobs include shutting down executors and handler threads, sending
 * process-wide pause and stop events, releasing session bindings and loading emoji font metadata.
 * Others recreate an activity through reflection on older platforms, drain a serial queue one item
 * per run and cancel stored items. The type and target must match, or the cast throws
 * ClassCastException. Checked exceptions from any branch leave run() unchecked through
 * sneakyThrow.
 */
package app.camera;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import activity.Dispatcher;
import activity.TaskHolder;

import binding.EntryRegistry;
import binding.Key;
import binding.Session;

import deferred.DelayedTask;

import diagnostics.Failures;

import emoji.FontLoadTask;
import emoji.MetadataRepo;

import fonts.FetchResult;

import lifetime.Request;

import loading.FileUtils;
import loading.LoadCallback;
import loading.MetadataParser;

import maps.SafeMap;

import pipe.Holder;
import pipe.Task;

import polling.Poller;

import provider.FontFetcher;

import recreate.ActivityCallbacks;
import recreate.RecreateHelper;

import replay.ReplayTask;

import resources.Handle;
import resources.Resource;

import runtime.Threads;

import screen.Container;
import screen.Host;
import screen.Page;

import serial.SerialQueue;

import startup.StartupTask;

import store.Store;

import stream.Stream;

import tickets.Ticket;

import typeface.FontBuilder;

import util.Guards;

import watch.Item;
import watch.Manager;
import watch.Watcher;

import work.Loader;
import work.PendingLoad;
import work.Worker;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Any type outside 0 to 26 reaches the default branch, which treats the target as a Handle.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int type;

    public DispatchRunnable(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Does nothing unless a callback is set at the start. It fetches the font, requires result
     * code 0, builds a typeface, maps the font file and parses its metadata into a MetadataRepo,
     * then reports to the callback and calls cleanUp. Any Throwable on the way ends in onFailed
     * followed by cleanUp, and so does an exception thrown by onLoaded itself, because the first
     * cleanUp is then skipped.
     */
    private void loadMetadata() {
        final FontLoadTask task = (FontLoadTask) this.target;
        synchronized (task.lock) {
            if (task.callback == null) {
                return;
            }
        }
        try {
            final FetchResult fontFamily = task.fetchFonts();
            final int code = fontFamily.code;
            if (code == 2) {
                // only takes and releases the lock
                synchronized (task.lock) {
                }
            }
            // A code of 1, for example, throws "fetchFonts result is not OK. (1)", which the outer
            // catch passes to onFailed.
            if (code != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + code + ")");
            }
            final MetadataRepo repo;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                final FontFetcher fetcher = task.fetcher;
                final Context context = task.context;
                // The fetcher is only checked for null here and is not used again in this method.
                Guards.notNull(fetcher);
                final Typeface typeface = FontBuilder.instance.build(context, new FetchResult[] { fontFamily }, 0);
                final MappedByteBuffer mapFile = FileUtils.mapFile(task.context, fontFamily.path);
                // A missing mapped buffer or a missing typeface fails the same way, with the same
                // message.
                if (mapFile == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                // Each beginSection is paired with an endSection in a finally block, so the trace
                // sections stay balanced even when parsing throws.
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new MetadataRepo(typeface, MetadataParser.parse(mapFile));
                }
                finally {
                    Trace.endSection();
                }
            }
            finally {
                Trace.endSection();
            }
            // The callback is read again under the lock instead of being reused from the first
            // check. If it is null by now, the repo is dropped but cleanUp still runs.
            synchronized (task.lock) {
                final LoadCallback callback = task.callback;
                if (callback != null) {
                    callback.onLoaded(repo);
                }
            }
            task.cleanUp();
        }
        catch (final Throwable t) {
            synchronized (task.lock) {
                final LoadCallback callback = task.callback;
                if (callback != null) {
                    callback.onFailed(t);
                }
            }
            task.cleanUp();
        }
    }

    @Override
    public final void run() {
        // One try wraps every branch, so checked exceptions from awaitTermination, join or
        // reflective invoke all reach sneakyThrow.
        try {
            switch (this.type) {
                case 0: {
                    // Every executor is told to stop before any wait begins, so they wind down
                    // together. Each wait is capped at one second, so three executors block for at
                    // most about three seconds in all.
                    final ArrayList<ExecutorService> executors = (ArrayList<ExecutorService>) this.target;
                    for (ExecutorService executor : executors) {
                        executor.shutdownNow();
                    }
                    for (ExecutorService executor : executors) {
                        executor.awaitTermination(1L, TimeUnit.SECONDS);
                    }
                    return;
                }
                case 1: {
                    final HandlerThread handlerThread = (HandlerThread) this.target;
                    handlerThread.quit();
                    // Waits at most 1000 ms, so the thread may still be alive when this branch
                    // returns.
                    handlerThread.join(1000L);
                    return;
                }
                case 2: {
                    final ExecutorService executorService = (ExecutorService) this.target;
                    executorService.shutdownNow();
                    executorService.awaitTermination(1L, TimeUnit.SECONDS);
                    return;
                }
                case 3: {
                    final ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                    final LifecycleRegistry registry = lifecycleOwner.registry;
                    // ON_PAUSE is sent only when no activity is resumed. ON_STOP also needs pauseSent,
                    // which this branch sets when it sends ON_PAUSE, so this path never sends stop before
                    // pause.
                    if (lifecycleOwner.resumedCounter == 0) {
                        lifecycleOwner.pauseSent = true;
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }
                    if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                        // stopSent is set only after ON_STOP has been dispatched.
                        lifecycleOwner.stopSent = true;
                        return;
                    }
                    return;
                }
                case 4: {
                    ((Host) this.target).invalidateOptionsMenu();
                    return;
                }
                case 5: {
                    final TaskHolder taskHolder = (TaskHolder) this.target;
                    // The task runs once and is then cleared. If run() throws, the field keeps the
                    // task because the clearing line is never reached.
                    final Runnable runnable = taskHolder.task;
                    if (runnable != null) {
                        runnable.run();
                        taskHolder.task = null;
                        return;
                    }
                    return;
                }
                case 6: {
                    Dispatcher.dispatch((Dispatcher) this.target);
                    return;
                }
                case 7: {
                    final Session session = (Session) this.target;
                    // Only a session that still has a connection is stopped and has its entries
                    // released.
                    if (session.connection != null) {
                        session.stop();
                        final EntryRegistry registry = session.registry;
                        final Set keys = session.keys;
                        synchronized (registry.lock) {
                            // A null key set releases every entry in the registry. Otherwise only
                            // the listed keys that are still present are released, under the
                            // registry lock.
                            for (Iterator keyIterator = (keys == null ? registry.entries.keySet() : keys).iterator(); keyIterator.hasNext();) {
                                final Key key = (Key) keyIterator.next();
                                if (registry.entries.containsKey(key)) {
                                    registry.release(registry.entries.get(key));
                                }
                            }
                        }
                    }
                    return;
                }
                case 8: {
                    ((Stream) this.target).started = false;
                    return;
                }
                case 9: {
                    final Request request = (Request) this.target;
                    // Posts a Task of kind 7 for the request through Threads instead of running it
                    // on this thread.
                    Threads.post(new Task(request, null, 7));
                    return;
                }
                case 10: {
                    loadMetadata();
                    return;
                }
                case 11: {
                    final Runnable runnable = (Runnable) this.target;
                    // Lower Android priority values are more favourable, so -3 runs ahead of the
                    // default of 0. The thread keeps this priority after the runnable returns.
                    android.os.Process.setThreadPriority(-3);
                    runnable.run();
                    return;
                }
                case 12: {
                    final Loader loader = (Loader) this.target;
                    // pendingTask is cleared first. The pending load is then taken and set to null
                    // under the lock before dispatch, so this branch dispatches each pending load
                    // at most once.
                    synchronized (loader.lock) {
                        loader.pendingTask = null;
                        final PendingLoad pendingLoad = loader.pending;
                        if (pendingLoad != null) {
                            loader.pending = null;
                            loader.dispatch(pendingLoad);
                        }
                    }
                    return;
                }
                case 13: {
                    ((Worker) this.target).flush();
                    return;
                }
                case 14: {
                    final Activity activity = (Activity) this.target;
                    // An activity that is already finishing is left alone.
                    if (activity.isFinishing()) {
                        return;
                    }
                    final Handler handler = RecreateHelper.handler;
                    final Method relaunchMethod = RecreateHelper.relaunchMethod;
                    final int sdkInt = Build.VERSION.SDK_INT;
                    // API 28 and above use a plain recreate.
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        activity.recreate();
                        return;
                    }
                    // Only API 26 and 27 go through the reflective relaunch method. Other pre-28
                    // versions recreate with callbacks registered.
                    final boolean needsRelaunch = sdkInt == Build.VERSION_CODES.O
                            || sdkInt == Build.VERSION_CODES.O_MR1;
                    // The reflective path needs the relaunch method on API 26 and 27, and at least
                    // one performStop handle on every pre-28 version. If either is missing, the
                    // code falls through to a plain recreate.
                    if ((!needsRelaunch || relaunchMethod != null)
                            && (RecreateHelper.performStopActivity3Params != null
                                    || RecreateHelper.performStopActivity2Params != null)) {
                        try {
                            final Object token = RecreateHelper.tokenField.get(activity);
                            // A missing token or main thread skips the relaunch setup and ends in
                            // the plain recreate below.
                            if (token != null) {
                                final Object activityThread = RecreateHelper.mainThreadField.get(activity);
                                if (activityThread != null) {
                                    final Application application = activity.getApplication();
                                    final ActivityCallbacks activityCallbacks = new ActivityCallbacks(activity);
                                    // The callbacks are registered before the relaunch or
                                    // recreate, so they see the activity's lifecycle from the
                                    // start. The ReplayTask carrying the token is queued on the
                                    // handler first.
                                    application.registerActivityLifecycleCallbacks(activityCallbacks);
                                    handler.post(new ReplayTask(activityCallbacks, 2, token));
                                    try {
                                        if (needsRelaunch) {
                                            relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                        return;
                                    }
                                    finally {
                                        // Runs on both the relaunch path and the recreate path,
                                        // even when invoke throws. In that case the DelayedTask is
                                        // still posted, the catch below swallows the error, and
                                        // the activity is then recreated a second way.
                                        handler.post(new DelayedTask(application, 2, activityCallbacks));
                                    }
                                }
                            }
                        }
                        catch (final Throwable ignored) {
                            // falls back to a plain recreate below
                        }
                    }
                    activity.recreate();
                    return;
                }
                case 15: {
                    final Page page = (Page) this.target;
                    // The saved state is restored once and then cleared, so this path cannot
                    // restore it again.
                    page.stateOwner.registryController.restore(page.savedState);
                    page.savedState = null;
                    return;
                }
                case 16: {
                    final Iterator listenerIterator = ((Container) this.target).listeners.iterator();
                    // Failures.report runs once when the container has at least one listener,
                    // however many there are.
                    if (listenerIterator.hasNext()) {
                        listenerIterator.next();
                        Failures.report();
                    }
                    return;
                }
                case 17: {
                    final SerialQueue serialQueue = (SerialQueue) this.target;
                    final Executor executor = serialQueue.executor;
                    final ConcurrentLinkedQueue queue = serialQueue.queue;
                    final AtomicBoolean running = serialQueue.running;
                    // Only the run that wins the flag drains the queue. A run that finds the flag
                    // already set does nothing and relies on the active run's finally block to
                    // reschedule. Each run executes at most one item, so three queued items take
                    // three executor tasks, run in poll order.
                    if (running.compareAndSet(false, true)) {
                        try {
                            final Runnable item = (Runnable) queue.poll();
                            if (item != null) {
                                item.run();
                            }
                        }
                        finally {
                            // The flag is cleared before the emptiness check, so the rescheduled
                            // run can claim it. Because this sits in a finally block, an item that
                            // throws still lets the rest of the queue proceed.
                            running.set(false);
                            if (!queue.isEmpty()) {
                                executor.execute(new DispatchRunnable(17, serialQueue));
                            }
                        }
                    }
                    return;
                }
                case 18: {
                    ((io.flutter.plugin.platform.i_2) this.target).e(false);
                    return;
                }
                case 19: {
                    ((Poller) this.target).poll();
                    return;
                }
                case 20: {
                    final StartupTask startupTask = (StartupTask) this.target;
                    startupTask.loader.flutterJNI.prefetchDefaultFontManager();
                    return;
                }
                case 21: {
                    ((Manager) this.target).close();
                    return;
                }
                case 22: {
                    final Watcher watcher = (Watcher) this.target;
                    // closed is set before refresh, so refresh already sees the watcher as closed.
                    watcher.closed = true;
                    watcher.refresh();
                    return;
                }
                case 23: {
                    final SafeMap<Object, Item> entries = ((Store) this.target).entries;
                    // A store with no entry map has nothing to cancel.
                    if (entries != null) {
                        for (Item item : entries.values()) {
                            item.cancel();
                        }
                    }
                    return;
                }
                case 24: {
                    final Ticket ticket = (Ticket) this.target;
                    // Same order as the watcher case: the ticket is marked closed before it
                    // refreshes.
                    ticket.closed = true;
                    ticket.refresh();
                    return;
                }
                case 25: {
                    final Holder holder = (Holder) this.target;
                    final SafeMap<Object, Item> entries = holder.entries;
                    if (entries != null) {
                        for (Item item : entries.values()) {
                            item.cancel();
                        }
                    }
                    return;
                }
                case 26: {
                    // Type 26 releases a Resource's value, and the default branch releases a
                    // Handle's value the same way.
                    Threads.release(((Resource) this.target).value);
                    return;
                }
                default: {
                    Threads.release(((Handle) this.target).value);
                    return;
                }
            }
        }
        catch (final Throwable thrown) {
            // The original Throwable is rethrown unchanged. The declared RuntimeException return
            // only lets the caller write "throw".
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast never fails and checked exceptions pass through
        // undeclared.
        throw (T) thrown;
    }
}
