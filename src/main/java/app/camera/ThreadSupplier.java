/*
 * Supplies camera threading on demand. Type 0 starts a HandlerThread at the owner's priority and
 * returns a Handler on its looper. Any other type returns the configured executor, or a new
 * one-thread pool when none is configured. Each thread or pool created here posts a matching
 * DispatchRunnable on the dispatcher's THREAD lane: type 1 quits and joins the thread, and type 2
 * shuts the pool down. A configured executor gets no cleanup posted.
 */
package app.camera;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import config.CameraHolder;

import lifetime.Lane;
import lifetime.Scheduler;

import pipe.PriorityThreadFactory;
import pipe.ThreadName;
import pipe.ThreadNames;

import supply.Supplier;

import util.Guards;

public final class ThreadSupplier implements Supplier
{
    public final int type;
    public final CameraController owner;
    public final Scheduler dispatcher;

    public ThreadSupplier(final CameraController owner, final Scheduler dispatcher, final int type) {
        this.type = type;
        this.owner = owner;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object get() {
        final CameraController owner = this.owner;
        switch (this.type) {
            case 0: {
                final CameraHolder params = owner.params;
                Guards.notNull(params);
                final HandlerThread handlerThread = new HandlerThread("CXCP-Camera-H", owner.priority);
                // The thread must be started before getLooper, which returns null for a thread
                // that is not alive.
                handlerThread.start();
                dispatcher.post(Lane.THREAD, new DispatchRunnable(1, handlerThread));
                return new Handler(handlerThread.getLooper());
            }
            default: {
                final CameraHolder params = owner.params;
                Executor executor = params.executor;
                if (executor == null) {
                    final ThreadName threadName = ThreadNames.named(ThreadNames.root, "CXCP-Camera-E");
                    executor = Executors.newFixedThreadPool(1, new PriorityThreadFactory(owner.priority, threadName));
                    dispatcher.post(Lane.THREAD, new DispatchRunnable(2, executor));
                }
                return executor;
            }
        }
    }
}
