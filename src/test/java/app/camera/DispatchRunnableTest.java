/*
 * Each test drives DispatchRunnable, which is built from a numeric job type and a target object,
 * and calls run() directly on the test thread through the run helper. Jobs that may post to the
 * Android main looper are followed by idle, which drains that queue before the assertions. A test
 * sets fields on its target, runs one or more jobs, and then checks the target's fields, callbacks
 * or logs. The font helpers write small files into the per-test temporary folder, and load feeds
 * them through job 10.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import androidx.lifecycle.Lifecycle.State;
import androidx.lifecycle.ProcessLifecycleOwner;
import binding.*;
import emoji.FontLoadTask;
import emoji.MetadataRepo;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.i_2;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import loading.LoadCallback;
import maps.SafeMap;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import provider.FontFetcher;
import screen.Host;
import screen.Page;
import startup.EngineLoader;
import startup.StartupTask;
import watch.Item;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so the font files written by
     * font() never outlive one test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs the job synchronously on the calling thread; anything the job posts to the main looper
     * waits until idle is called.
     */
    private static void run(int type, Object target) {
        new DispatchRunnable(type, target).run();
    }

    /**
     * Robolectric's paused main looper does not run posted work by itself, so tests call this
     * after jobs whose effects may arrive through a post.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void job17SerialQueueRunsItemsInOrder() throws Exception {
        // Three pool threads could run the three tasks at once, so the 0, 1, 2 order holds only if
        // SerialQueue hands the pool one task at a time.
        ExecutorService pool = Executors.newFixedThreadPool(3);
        serial.SerialQueue queue = new serial.SerialQueue(pool);
        // Synchronized because pool threads append while the test thread reads the size.
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        for (int i = 0; i < 3; i++) {
            // The lambda needs an effectively final copy of the loop counter.
            int n = i;
            queue.execute(() -> order.add(n));
        }
        // Polls every 10 ms for up to 500 rounds, about five seconds, and stops as soon as all
        // three entries are in.
        for (int i = 0; i < 500 && order.size() < 3; i++) Thread.sleep(10);
        pool.shutdown();
        assertEquals(Arrays.asList(0, 1, 2), order);
    }

    @Test
    public void job9RunsRequestWork() {
        boolean[] ran = {false};
        // A one-element array serves as a mutable flag that the lambda can set.
        run(9, new lifetime.Request(() -> ran[0] = true));
        idle();
        assertTrue(ran[0]);
    }

    @Test
    public void job3PausesAndStopsOnlyWithNoneResumed() {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        // With one resumed activity counted, job 3 must leave the RESUMED state and both sent
        // flags alone.
        owner.registry.setCurrentState(State.RESUMED);
        owner.resumedCounter = 1;
        run(3, owner);
        assertEquals(State.RESUMED, owner.registry.getCurrentState());
        assertFalse(owner.pauseSent || owner.stopSent);
        // Once the count is zero, the same job drops the registry to CREATED and sets both flags,
        // so a pause and a stop are both reported.
        owner.resumedCounter = 0;
        run(3, owner);
        assertEquals(State.CREATED, owner.registry.getCurrentState());
        assertTrue(owner.pauseSent && owner.stopSent);
    }

    public static class MenuHost extends Host {
        int menus;

        /**
         * Counts every menu build; the pre-increment makes the return true for any positive count.
         */
        @Override public boolean onCreateOptionsMenu(android.view.Menu menu) { return ++menus > 0; }
    }

    @Test
    public void job4RebuildsHostMenu() {
        MenuHost host = Robolectric.buildActivity(MenuHost.class).setup().get();
        idle();
        // setup() may already build the menu, so the count is taken as a baseline and job 4 must
        // add exactly one build.
        int built = host.menus;
        run(4, host);
        idle();
        assertEquals(built + 1, host.menus);
    }

    @Test
    public void job5RunsTaskOnceAndKeepsOneThatThrows() {
        activity.TaskHolder holder = new activity.TaskHolder();
        int[] runs = {0};
        holder.task = () -> runs[0]++;
        run(5, holder);
        // The second run leaves the count at 1, so job 5 drops the task after running it once.
        run(5, holder);
        assertEquals(1, runs[0]);
        Runnable failing = () -> { throw new IllegalStateException(); };
        holder.task = failing;
        // The exception reaches the caller and the task is still held afterwards, so a task that
        // throws is not dropped.
        assertThrows(IllegalStateException.class, () -> run(5, holder));
        assertSame(failing, holder.task);
    }

    @Test
    public void job14RecreatesActivityButNotFinishingOne() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity first = controller.get();
        // Job 14 recreates the activity, and the controller then holds a new instance.
        run(14, first);
        idle();
        Activity second = controller.get();
        assertNotSame(first, second);
        // A finishing activity is not recreated: the controller keeps the same instance.
        second.finish();
        run(14, second);
        idle();
        assertSame(second, controller.get());
    }

    @Test
    public void job15RestoresSavedStateOnce() {
        Page page = new Page();
        page.savedState = new Bundle();
        page.savedState.putInt("k", 1);
        // Job 15 copies the saved bundle into the registry and clears savedState.
        run(15, page);
        Bundle registry = page.stateOwner.registryController.registry;
        assertEquals(1, registry.getInt("k"));
        assertNull(page.savedState);
        // Clearing the registry first shows that the second run restores nothing, since savedState
        // is now null.
        registry.clear();
        run(15, page);
        assertTrue(registry.isEmpty());
    }

    @Test
    public void job7ReleasesSessionKeysOrAll() {
        EntryRegistry registry = new EntryRegistry();
        Key a = new Key(), b = new Key(), c = new Key();
        for (Key k : new Key[] {a, b, c}) registry.entries.put(k, new Entry());
        // The session lists a and b plus a key absent from the registry; job 7 removes a and b,
        // ignores the unknown key, leaves c, and clears the connection.
        Session session = new Session(new Object(), registry, new HashSet<>(Arrays.asList(a, b, new Key())));
        run(7, session);
        assertNull(session.connection);
        assertEquals(Collections.singleton(c), registry.entries.keySet());
        registry.entries.put(a, new Entry());
        // A session with a null key set makes job 7 remove every entry.
        run(7, new Session(new Object(), registry, null));
        assertTrue(registry.entries.isEmpty());
    }

    @Test
    public void job12DispatchesPendingLoadOnce() {
        List<work.PendingLoad> got = new ArrayList<>();
        work.Loader loader = new work.Loader(got::add);
        loader.pending = new work.PendingLoad();
        loader.pendingTask = new Object();
        run(12, loader);
        // The second run finds no pending task and dispatches nothing, so exactly one load reaches
        // the callback.
        run(12, loader);
        assertEquals(1, got.size());
        assertNull(loader.pendingTask);
    }

    @Test
    public void jobs23And25CancelAllItemsAndSkipNullMap() {
        store.Store store = new store.Store();
        pipe.Holder holder = new pipe.Holder();
        // Both maps are still null here, so these runs check that jobs 23 and 25 skip a missing
        // map without throwing.
        run(23, store);
        run(25, holder);
        List<Item> items = new ArrayList<>();
        store.entries = new SafeMap<>();
        holder.entries = new SafeMap<>();
        // Items 0 and 1 go to the store and items 2 and 3 to the holder, so each job must cancel
        // its own two.
        for (int i = 0; i < 4; i++) {
            Item item = new Item();
            items.add(item);
            (i < 2 ? store.entries : holder.entries).put(i, item);
        }
        run(23, store);
        run(25, holder);
        for (Item item : items) assertTrue(item.cancelled);
    }

    @Test
    public void jobs22And24RefreshIntoClosedState() {
        watch.Watcher watcher = new watch.Watcher();
        // Refresh first puts each object into its open state, so the job has something to close.
        watcher.refresh();
        run(22, watcher);
        assertTrue(watcher.closed);
        assertFalse(watcher.active);
        tickets.Ticket ticket = new tickets.Ticket();
        ticket.refresh();
        run(24, ticket);
        assertFalse(ticket.valid);
    }

    @Test
    public void job8StopsStream() {
        stream.Stream stream = new stream.Stream();
        stream.started = true;
        run(8, stream);
        assertFalse(stream.started);
    }

    @Test
    public void job13FlushesWorker() {
        List<Object> out = new ArrayList<>();
        work.Worker worker = new work.Worker(out::add);
        // Job 13 passes each held item to the sink and then empties the held list.
        worker.held.add("x");
        run(13, worker);
        assertEquals(Collections.singletonList("x"), out);
        assertTrue(worker.held.isEmpty());
    }

    @Test
    public void job19PollsOnce() {
        int[] reads = {0};
        // The supplier counts its calls, so a last value of 1 shows that job 19 read exactly once.
        polling.Poller poller = new polling.Poller(() -> ++reads[0]);
        run(19, poller);
        assertEquals(1, poller.last);
    }

    @Test
    public void job21ClosesManaged() {
        watch.Manager manager = new watch.Manager();
        boolean[] closed = {false};
        // Job 21 closes each managed entry; the single lambda records that it was closed.
        manager.managed.add(() -> closed[0] = true);
        run(21, manager);
        assertTrue(closed[0]);
    }

    /**
     * Records whichever of the two callbacks the font load invokes.
     */
    static class Result implements LoadCallback {
        MetadataRepo repo;
        Throwable failed;

        @Override public void onLoaded(MetadataRepo repo) { this.repo = repo; }

        @Override public void onFailed(Throwable t) { failed = t; }
    }

    // a table directory with one table of tag at offset 28, 4 bytes long
    private String font(String tag) throws Exception {
        // Builds an OpenType-style header, 12 bytes in all: version 0x10000, one table, then 16
        // and four zero bytes for the remaining header fields.
        ByteBuffer b = ByteBuffer.allocate(32).putInt(0x10000).putShort((short) 1).putShort((short) 16).putInt(0);
        // The 16-byte table record gives the tag, a zero checksum, offset 28 and length 4; the
        // four bytes after it, at offset 28, are the table's data and fill the 32-byte buffer.
        b.put(tag.getBytes("US-ASCII")).putInt(0).putInt(28).putInt(4).putInt(0xCAFEF00D);
        File file = tmp.newFile();
        Files.write(file.toPath(), b.array());
        return file.getPath();
    }

    /**
     * Runs job 10 on a task whose fetcher points at path, and returns what the callback received.
     */
    private Result load(String path) {
        Result result = new Result();
        FontLoadTask task = new FontLoadTask(RuntimeEnvironment.getApplication(), new FontFetcher(path), result);
        run(10, task);
        assertNull(task.callback); // cleanUp ran
        return result;
    }

    @Test
    public void job10LoadsMetaTableOrFails() throws Exception {
        // With a meta table the load succeeds, and the metadata buffer holds exactly the table's
        // four bytes, starting with the value written at offset 28.
        Result ok = load(font("meta"));
        assertNull(ok.failed);
        // Robolectric's Typeface takes any file; the meta table is what is read from it
        assertNotNull(ok.repo.typeface);
        assertEquals(0xCAFEF00D, ok.repo.metadata.getInt(0));
        assertEquals(4, ok.repo.metadata.remaining());
        // A file whose only table is not meta loads but fails with this message.
        assertEquals("Cannot read metadata.", load(font("name")).failed.getMessage());
        // A path that does not exist fails earlier, at fetching, with status 1 and no repository.
        Result missing = load(new File(tmp.getRoot(), "none").getPath());
        assertEquals("fetchFonts result is not OK. (1)", missing.failed.getMessage());
        assertNull(missing.repo);
    }

    @Test
    public void jobs18And20ReachEngineStandIns() {
        i_2 view = new i_2();
        view.flag = true;
        // Job 18 clears the view's flag.
        run(18, view);
        assertFalse(view.flag);
        FlutterJNI jni = new FlutterJNI();
        // Job 20 runs the startup task, which must reach the JNI object and prefetch the font
        // manager.
        run(20, new StartupTask(new EngineLoader(jni)));
        assertTrue(jni.fontManagerPrefetched);
    }

    @Test
    public void job0ShutsDownAllExecutorsAndInterruptsSleeper() throws Exception {
        ExecutorService idle = Executors.newSingleThreadExecutor(), busy = Executors.newSingleThreadExecutor();
        java.util.concurrent.CountDownLatch sleeping = new java.util.concurrent.CountDownLatch(1);
        boolean[] interrupted = {false};
        // The busy executor's only thread sleeps for ten seconds, so it ends early only if
        // interrupted.
        busy.execute(() -> {
            sleeping.countDown();
            try {
                Thread.sleep(10_000);
            } catch (InterruptedException e) {
                interrupted[0] = true;
            }
        });
        // Waits until the sleep is about to start, so the job cannot shut the executor down before
        // the task runs.
        sleeping.await();
        run(0, new ArrayList<>(Arrays.asList(idle, busy)));
        // Both executors are terminated right after the run returns, so job 0 waits for
        // termination rather than only requesting it, and the sleeper saw the interrupt.
        assertTrue(idle.isTerminated() && busy.isTerminated());
        assertTrue(interrupted[0]);
    }

    @Test
    public void job6HandsWaitingItemsOnInOrder() {
        List<Object> got = new ArrayList<>();
        activity.Dispatcher dispatcher = new activity.Dispatcher(got::add);
        dispatcher.waiting.addAll(Arrays.asList("a", "b"));
        // Job 6 hands each waiting item to the callback in queue order and leaves the queue empty.
        run(6, dispatcher);
        assertEquals(Arrays.asList("a", "b"), got);
        assertTrue(dispatcher.waiting.isEmpty());
    }

    @Test
    public void job11RunsAtPriorityMinus3() {
        int[] priority = {0};
        // The runnable reads its own thread's priority, so job 11 must set -3 on the calling
        // thread before running it.
        run(11, (Runnable) () -> priority[0] = android.os.Process.getThreadPriority(android.os.Process.myTid()));
        assertEquals(-3, priority[0]);
    }

    @Test
    public void job16ReportsOnceOnlyWithListeners() {
        // A container without listeners logs nothing under the Failures tag.
        run(16, new screen.Container());
        assertTrue(ShadowLog.getLogsForTag("Failures").isEmpty());
        screen.Container container = new screen.Container();
        container.listeners.addAll(Arrays.asList(new Object(), new Object()));
        run(16, container);
        // Two listeners still produce one log entry, so the report is made once rather than once
        // per listener.
        assertEquals(1, ShadowLog.getLogsForTag("Failures").size());
    }

    @Test
    public void job26AndDefaultCloseTheValue() {
        boolean[] closed = {false, false};
        // Job 26 closes the Resource's value, and job 27, which reaches the default case, closes
        // the Handle's value.
        run(26, new resources.Resource((AutoCloseable) () -> closed[0] = true));
        run(27, new resources.Handle((AutoCloseable) () -> closed[1] = true));
        assertTrue(closed[0] && closed[1]);
    }
}
