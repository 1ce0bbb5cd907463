/*
 * ThreadSupplier is built from a CameraController, a Scheduler and a type, and get() supplies the
 * camera thread. Type 0 yields a Handler on a new looper thread, and other types yield a named
 * single-thread executor. When the CameraController already holds an executor, get() returns that
 * executor unchanged. Threads that get() creates end when the scheduler runs Lane.THREAD, while a
 * supplied executor is left running.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Process;

import config.CameraHolder;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import lifetime.Lane;
import lifetime.Scheduler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadSupplierTest {
    /**
     * JUnit makes a new instance per test, so each test has its own scheduler.
     */
    private final Scheduler scheduler = new Scheduler();

    private Object get(ExecutorService given, int type) {
        // THREAD_PRIORITY_BACKGROUND is 10, the priority the executor test reads back.
        CameraController controller = new CameraController(new CameraHolder(given), Process.THREAD_PRIORITY_BACKGROUND);
        return new ThreadSupplier(controller, scheduler, type).get();
    }

    @Test
    public void type0HandlerThreadRunsAndEndsWithThreadLane() throws Exception {
        Handler handler = (Handler) get(null, 0);
        Thread thread = handler.getLooper().getThread();
        CountDownLatch ran = new CountDownLatch(1);
        // Posting and awaiting proves the looper is running before its thread is checked.
        handler.post(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals("CXCP-Camera-H", thread.getName());
        scheduler.run(Lane.THREAD);
        // Running the THREAD lane ends the looper thread before run returns.
        assertFalse(thread.isAlive());
    }

    @Test
    public void otherTypeMakesNamedSingleThreadExecutor() throws Exception {
        ExecutorService executor = (ExecutorService) get(null, 1);
        String seen = executor.submit(() -> Thread.currentThread().getName() + " "
                + Process.getThreadPriority(Process.myTid())).get(5, TimeUnit.SECONDS);
        // The task sees the supplier's thread name and the controller's priority.
        assertEquals("CXCP-Camera-E 10", seen);
        scheduler.run(Lane.THREAD);
        assertTrue(executor.isTerminated());
    }

    @Test
    public void givenExecutorComesBackAsIsWithNothingPosted() {
        ExecutorService given = Executors.newSingleThreadExecutor();
        assertSame(given, get(given, 1));
        scheduler.run(Lane.THREAD);
        // The lane does not shut down a given executor, so the test shuts it down itself.
        assertFalse(given.isShutdown());
        given.shutdown();
    }
}
