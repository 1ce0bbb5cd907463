/*
 * Groups the camera-wide services as providers. Most are created eagerly in field initializers and
 * boxed, so each get() returns that one instance. The thread pool and image sources come from the
 * caller and are boxed the same way. The camera provider is stored as handed in, so its get()
 * behaves however the caller's provider does.
 */
package app.camera;

import async.WorkDispatcher;

import device.DeviceRegistry;
import device.SessionLimiter;

import frames.ImageSourceMap;

import inject.InstanceProvider;

import pipe.ClockSource;
import pipe.ThreadPool;

import session.ErrorSink;
import session.RetryPolicy;
import session.ShutdownGuard;
import session.StatusWatcher;
import session.SurfaceWatcher;

/** The camera-level services, each one shared instance behind a provider. */
public final class CameraComponent {
    public final InstanceProvider threads;
    public final InstanceProvider imageSources;
    public final InstanceProvider cameraProvider;
    public final InstanceProvider sessionLimiter = new ValueBox(new SessionLimiter());
    public final InstanceProvider statusWatcher = new ValueBox(new StatusWatcher());
    public final InstanceProvider surfaceWatcher = new ValueBox(new SurfaceWatcher());
    public final InstanceProvider deviceRegistry = new ValueBox(new DeviceRegistry());
    public final InstanceProvider clockSource = new ValueBox(new ClockSource());
    public final InstanceProvider shutdownGuard = new ValueBox(new ShutdownGuard());
    public final InstanceProvider dispatcher = new ValueBox(new WorkDispatcher());
    public final InstanceProvider retryPolicy = new ValueBox(new RetryPolicy());
    public final InstanceProvider errorSink = new ValueBox(new ErrorSink());
    public final InstanceProvider graphRegistry = new ValueBox(new GraphRegistry());

    /**
     * GraphComponent passes this component to every one of its helpers.
     */
    public CameraComponent(ThreadPool threads, ImageSourceMap imageSources, InstanceProvider cameraProvider) {
        this.threads = new ValueBox(threads);
        this.imageSources = new ValueBox(imageSources);
        // Not wrapped in a ValueBox, unlike the other two arguments.
        this.cameraProvider = cameraProvider;
    }
}
