/*
 * Bundles several unrelated jobs behind one class, each set up by its own constructor. The jobs
 * are reading and setting a hosted view's content sensitivity, appending key/value pairs to a
 * growable flat array, encoding a log envelope as JSON or binary bytes, loading and tinting an
 * ImageView drawable, building camera graph and use-case objects on demand, and forwarding a load
 * request. The fields target, index and holder take a different type for each job, and kind
 * records which constructor ran. Each method casts those fields to the types its job expects, so
 * it must be paired with the matching constructor.
 */
package app.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.lifecycle.StyledAttributes;

import adapter.CameraModule;
import adapter.UseCaseComponent;

import async.ExecutorDispatcher;
import async.ScopeName;
import async.Scopes;
import async.SupervisorHandle;
import async.TaskScope;
import async.WorkDispatcher;

import callbacks.Callbacks;

import collect.Counter;
import collect.Descriptor;

import collections.Lists;

import compat.CaptureCompat;
import compat.StateCallbackCompat;
import compat.StreamMapCompat;
import compat.ZoomLimits;

import context.ExecutionContext;

import core.CameraControlState;
import core.CameraInfoState;
import core.ExecutorBundle;
import core.QuirkSet;
import core.SessionAdapter;

import device.DeviceRegistry;
import device.GraphHandle;
import device.GraphListener;
import device.GraphSettings;
import device.MetadataUnavailableException;
import device.MetadataView;
import device.PipeHandle;
import device.SessionLimiter;

import embedding.HostView;

import encoding.EncoderMissingException;
import encoding.PayloadEncoder;
import encoding.TypedPayloadEncoder;

import flow.StateStream;

import frames.FrameCoordinator;
import frames.ImageSourceMap;
import frames.InputTracker;
import frames.ListenerRegistry;
import frames.MetadataLoader;
import frames.OutputTracker;
import frames.SequenceCounter;

import graph.FrameSplitter;
import graph.GraphImpl;
import graph.GraphState;
import graph.GraphWorker;
import graph.ParameterStore;
import graph.StateListener;
import graph.SurfaceBinder;

import imagecompat.ImageViewTint;

import inject.InstanceProvider;
import inject.Memoizer;

import integration.CallbackRegistry;
import integration.CameraConfigSource;
import integration.CameraControlBridge;
import integration.CameraInfoBridge;
import integration.CameraQuirkInfo;
import integration.CameraStateAdapter;
import integration.CaptureRequestState;
import integration.ControlAggregator;
import integration.Texts;
import integration.UseCaseControlBridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import jsonenc.JsonEncoderBuilder;
import jsonenc.JsonWriterContext;

import loader.LoadRequest;

import log.Logs;

import logging.EncoderRegistry;
import logging.EventSnapshot;
import logging.FallbackEncoder;
import logging.LogEvent;
import logging.PayloadSource;
import logging.ProtoEncoderBuilder;
import logging.ProtoOutputContext;

import metering.MeteringSession;

import modes.Behavior;
import modes.OutputSizes;
import modes.SizeSelector;

import pipe.ClockSource;
import pipe.RequestProcessorFactory;
import pipe.ThreadPool;
import pipe.TimeBase;

import quirks.CameraQuirkLookup;
import quirks.DeviceQuirkTable;

import res.Styleables;

import scope.ContextScope;
import scope.UseCaseConfig;

import sensitive.SensitivityChannel;

import session.BackendHandle;
import session.BasicSessionMaker;
import session.ErrorSink;
import session.ExtensionSessionMaker;
import session.GraphController;
import session.HighSpeedSessionMaker;
import session.MetadataRecord;
import session.ModernSessionMaker;
import session.OpenHelper;
import session.RetryPolicy;
import session.SessionMaker;
import session.ShutdownGuard;
import session.StatusWatcher;
import session.SurfaceWatcher;

import state.CaptureStateHolder;

import tasks.Task;

import usecase.AeHandler;
import usecase.CameraTraits;
import usecase.DisplayLookup;
import usecase.EvCompHandler;
import usecase.ExposureHandler;
import usecase.FlashHandler;
import usecase.FocusHandler;
import usecase.PendingCaptureQueue;
import usecase.RequestHandler;
import usecase.RequestListenerSet;
import usecase.StateWatchHandler;
import usecase.StillCaptureHandler;
import usecase.UseCaseCoordinator;
import usecase.UseCaseExecutors;
import usecase.ZoomHandler;
import usecase.ZoomStateHolder;

import util.Capacity;
import util.ContextMath;
import util.Guards;
import util.LogConfig;
import util.ResourceLoader;

import viewcompat.ViewAttributes;

import widget.DrawableUtil;
import widget.Envelope;
import widget.TintApplier;
import widget.TintSpec;

/**
 * get() serves InstanceProvider and execute() serves Task; instances created by get() itself wrap
 * further instances of this class, forming a lazy graph of camera objects.
 */
public final class ContentSensitivityHelper implements InstanceProvider, PayloadSource, Task {

    /**
     * Set once per constructor: 4 for the envelope constructor, 2 for the array constructor, 7 for
     * the hosted-view constructor, 3 for the ImageView constructor, or the caller's value through
     * the four-argument constructor. get() branches on 0, 1 and anything else.
     */
    public final int kind;
    /** Shared target; interpretation depends on {@link #kind}. */
    public Object target;
    /** Field index; meaning varies by {@code kind}. */
    public int index;
    /** Extra field; meaning varies by {@code kind}. */
    public Object holder;

    /**
     * Sets up the log-encoding job: target holds the envelope and holder a fresh ComponentState,
     * which convertMessageToUtf8 later fills in and snapshots into the envelope.
     */
    public ContentSensitivityHelper(Envelope envelope, int index) {
        this.kind = 4;
        this.holder = new ComponentState();
        this.target = envelope;
        // convertMessageToUtf8 calls this again before it reads EncoderRegistry.INSTANCE.
        EncoderRegistry.ensureInitialized();
        this.index = index;
    }

    /**
     * Looks up the child view whose id is in index inside the HostView held in target, and returns
     * that view's sensitivity. Below VANILLA_ICE_CREAM it returns NOT_SENSITIVE without any
     * lookup. When the id is not found, it logs and returns AUTO.
     */
    public int getContentSensitivity() {
      int viewId = index;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        HostView flutterView = (HostView) target;
        View nativeView = flutterView.findViewById(viewId);
        if (nativeView != null) {
          return nativeView.getContentSensitivity();
        } else {
          // A missing view is logged rather than thrown, and AUTO leaves the decision to the
          // platform.
          Logs.error(Texts.format("FlutterView with ID ", "not found", viewId));
          return View.CONTENT_SENSITIVITY_AUTO;
        }
      }
      return View.CONTENT_SENSITIVITY_NOT_SENSITIVE;
    }

    /**
     * Applies a sensitivity to the same child view that getContentSensitivity reads. Setting the
     * value the view already has returns early, so repeated calls cost no redraw.
     */
    public void setContentSensitivity(int sensitivity) {
      int viewId = index;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        HostView flutterView = (HostView) target;
        View nativeView = flutterView.findViewById(viewId);
        if (nativeView != null) {
          if (nativeView.getContentSensitivity() == sensitivity) {
            // Don't invalidate for no change call.
            return;
          }
          nativeView.setContentSensitivity(sensitivity);
          // Invalidating after the change makes the view redraw under the new setting.
          nativeView.invalidate();
        } else {
          Logs.error(Texts.format("FlutterView with ID ", "not found", viewId));
        }
      } else {
        // Below VANILLA_ICE_CREAM the call changes nothing and only logs a warning that tells
        // callers to check support first.
        Logs.warn(
            "isSupported() should be called before attempting to set content"
                + " sensitivity as it is not supported on this device.");
      }
    }

    /** Appends a key/value pair to the flat entry array, growing it when full. */
    public void addEntry(String key, Descriptor value) {
        // Entries are stored as pairs: pair n uses slot 2n for the key and slot 2n+1 for the
        // value, and index counts pairs. The array must hold 2*(index+1) slots before writing.
        // Example: with the 8-slot array from the no-argument constructor and index 3, needed is
        // 8, so nothing grows; the key goes to slot 6, the value to slot 7, and index becomes 4.
        int required = index + 1;
        Object[] entries = (Object[]) target;
        int length = entries.length;
        int needed = required + required;
        if (needed > length) {
            // On the next call (index 4) 10 slots are needed, more than 8, so the pairs are copied
            // by Arrays.copyOf into an array of the length Capacity.grow(8, 10) returns. target
            // then refers to the new array, and a reference to the old array no longer sees later
            // entries.
            target = Arrays.copyOf(entries, Capacity.grow(length, needed));
        }
        // Reads target again because the copy above may have replaced it.
        Object[] current = (Object[]) target;
        int count = index;
        int offset = count + count;
        current[offset] = key;
        current[offset + 1] = value;
        // Keys are not compared, so a repeated key is appended as a further pair instead of
        // replacing the earlier one.
        index = count + 1;
    }

    /**
     * Encodes the envelope in target. Format 0 gives JSON text as UTF-8 bytes, and any other value
     * gives bytes from the encoder registered for LogEvent. Before encoding, the holder's state is
     * updated and wrapped in an EventSnapshot that becomes the envelope's content, so the envelope
     * carries this state when the event is built from it.
     */
    public byte[] convertMessageToUtf8(int format) {
        Envelope log = (Envelope) target;
        ((ComponentState) holder).standardSessionProvider = 1 == (format ^ 1);
        ComponentState state = (ComponentState) holder;
        // Reset to FALSE on every call, before the snapshot is taken.
        state.basicSessionProvider = Boolean.FALSE;
        log.content = new EventSnapshot(state);

        try {
            EncoderRegistry.ensureInitialized();
            final EncoderRegistry registry = EncoderRegistry.INSTANCE;

            // JSON path: the builder is configured from the registry, and null values are left out
            // of the output.
            if (format == 0) {
                LogEvent event = new LogEvent(log);
                JsonEncoderBuilder builder = new JsonEncoderBuilder();
                registry.configure(builder);
                builder.ignoreNullValues = true;
                final StringWriter stringWriter = new StringWriter();
                // An IOException while writing is swallowed, and whatever reached the StringWriter
                // so far is still returned.
                try {
                    JsonWriterContext jsonContext = new JsonWriterContext(stringWriter, builder.objectEncoders,
                            builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues);
                    // The context is closed and its writer flushed before toString reads the
                    // StringWriter, so the text written by add is in the result.
                    jsonContext.add(event);
                    jsonContext.close();
                    jsonContext.writer.flush();
                } catch (IOException ignored) {
                }
                // getBytes with a charset name declares UnsupportedEncodingException, and the
                // outer catch turns it into an UnsupportedOperationException.
                return stringWriter.toString().getBytes("utf-8");
            }

            // Binary path for every format other than 0, using a ProtoEncoderBuilder configured
            // from the same registry.
            LogEvent event = new LogEvent(log);
            ProtoEncoderBuilder builder = new ProtoEncoderBuilder(0);
            registry.configure(builder);
            // These are copies of the builder's maps, so the output context does not share maps
            // with builder.
            final HashMap objectEncoders = new HashMap<>((HashMap) builder.objectEncoders);
            final HashMap primitiveEncoders = new HashMap<>((HashMap) builder.valueEncoders);
            final FallbackEncoder fallbackEncoder = builder.fallbackEncoder;
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                final ProtoOutputContext protoContext = new ProtoOutputContext(outputStream, objectEncoders, primitiveEncoders, fallbackEncoder);
                // Only the encoder registered for LogEvent is used. When none is registered,
                // EncoderMissingException is thrown and names the class.
                PayloadEncoder dataEncoder = (TypedPayloadEncoder) objectEncoders.get(LogEvent.class);
                if (dataEncoder == null) {
                    throw new EncoderMissingException("No encoder for ".concat(String.valueOf(LogEvent.class)));
                }
                dataEncoder.encode(event, protoContext);
            } catch (IOException ignored) {
            }
            // The bytes written so far are returned, including partial output when an IOException
            // was swallowed above.
            return outputStream.toByteArray();
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    /**
     * Re-tints the ImageView's drawable using the TintSpec in holder and the view's current
     * drawable state. With no drawable nothing happens; with a drawable but a null holder, only
     * fixDrawable runs. The ImageView constructor leaves holder null, so tinting is skipped until
     * a TintSpec is assigned.
     */
    public void applyTint() {
        ImageView view = (ImageView) target;
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            DrawableUtil.fixDrawable(drawable);
        }
        if (drawable != null) {
            TintSpec tintInfo = (TintSpec) holder;
            if (tintInfo != null) {
                // The current drawable state is passed along so the tint can match the view's
                // present state.
                int[] state = view.getDrawableState();
                TintApplier.tintDrawable(drawable, tintInfo, state);
            }
        }
    }

    /**
     * Reads ImageView attributes for the view in target from XML and the default style. It loads a
     * drawable from a resource id when the view has none yet, then applies a tint list and a tint
     * mode when those attributes are present.
     */
    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {

      ImageView view = (ImageView) target;

      Context context = view.getContext();
      int[] styleable = Styleables.IMAGE_VIEW;
      final StyledAttributes styled = StyledAttributes.obtain(context, attrs, styleable, defStyleAttr);
      final TypedArray array = styled.array;
      // Attribute data is saved on the view before any attribute is applied.
      ViewAttributes.saveAttributeData(view, view.getContext(), styleable, attrs, array, defStyleAttr);
      // The finally block recycles styled on every path, including when a lookup above throws.
      try {
          Drawable d = view.getDrawable();
          // A drawable already on the view wins. The resource id at attribute index 1 is only used
          // when none is set, and -1 marks a missing id.
          if (d == null) {
              int id = array.getResourceId(1, -1);
              if (id != -1) {
                  d = ResourceLoader.getDrawable(view.getContext(), id);
                  // A resource that loads as null leaves the view unchanged.
                  if (d != null) {
                      view.setImageDrawable(d);
                  }
              }
          }
          // Runs on the existing drawable or the newly loaded one.
          if (d != null) {
              DrawableUtil.fixDrawable(d);
          }
          if (array.hasValue(2)) {
              ImageViewTint.setTintList(view, styled.getColorStateList(2));
          }
          if (array.hasValue(3)) {
              // The mode is read as an int, with -1 when it is absent, and parsed with null as the
              // fallback.
              ImageViewTint.setTintMode(view, DrawableUtil.parseTintMode(array.getInt(3, -1), null));
          }
      } finally {
          styled.recycle();
      }
    }

    /** Builds the instance selected by {@link #kind} and {@link #index}. */
    @Override
    public Object get() {
        // No result is cached in this method: sharing depends on the Memoizer wrappers placed
        // around these helpers. target, holder and index choose the inputs and the object for each
        // branch. An index outside a branch's cases throws AssertionError carrying that index.
        Object result = null;

        // kind 0: target is a CameraComponent and holder a ComponentState whose config is a
        // ConfigBundle built by kind 1, index 8. kind 1: target is a CameraComponent and holder a
        // GraphComponent. Any other kind: target is a CameraModule and holder a UseCaseComponent.
        switch (kind) {
            case 0: {
                CameraComponent component = (CameraComponent) target;
                ComponentState state = (ComponentState) holder;
                ConfigBundle bundle = (ConfigBundle) state.config;
                int which = index;
                switch (which) {
                    // Builds the GraphController from the component in target and from
                    // state.parent. The kind 1, index 8 branch sets state.parent to the same
                    // component it passes as target.
                    case 0: {
                        // The scope, opener and session maker come through providers stored in
                        // state, so the sibling helpers build them on demand.
                        TaskScope scope = (TaskScope) ((InstanceProvider) state.scopeProvider).get();
                        ThreadPool threads = (ThreadPool) component.threads.get();
                        SessionLimiter limiter = (SessionLimiter) component.sessionLimiter.get();
                        GraphSettings settings = (GraphSettings) bundle.config;
                        // Every branch that reads bundle.config checks it with Guards.notNull
                        // before use.
                        Guards.notNull(settings);
                        GraphState graphState = (GraphState) bundle.session;
                        SurfaceBinder binder = (SurfaceBinder) bundle.binder;
                        OpenHelper opener = (OpenHelper) ((InstanceProvider) state.openerProvider).get();
                        SessionMaker sessionMaker = (SessionMaker) ((InstanceProvider) state.sessionMakerProvider).get();
                        CameraComponent parent = (CameraComponent) state.parent;
                        ThreadPool parentThreads = (ThreadPool) parent.threads.get();
                        GraphSettings parentSettings = (GraphSettings) bundle.config;
                        Guards.notNull(parentSettings);
                        GraphWorker worker = (GraphWorker) bundle.processor;
                        StatusWatcher parentStatus = (StatusWatcher) parent.statusWatcher.get();
                        SessionLimiter parentLimiter = (SessionLimiter) parent.sessionLimiter.get();
                        // A new request processor factory is made for each call, from the parent's
                        // threads, status watcher and limiter plus the bundle's settings and
                        // worker.
                        RequestProcessorFactory processorFactory = new RequestProcessorFactory(parentThreads, parentSettings,
                                worker, parentStatus, parentLimiter);
                        SurfaceWatcher surfaceWatcher = (SurfaceWatcher) component.surfaceWatcher.get();
                        DeviceRegistry devices = (DeviceRegistry) component.deviceRegistry.get();
                        StatusWatcher statusWatcher = (StatusWatcher) component.statusWatcher.get();
                        ClockSource clock = (ClockSource) component.clockSource.get();
                        GraphHandle handle = (GraphHandle) bundle.handle;
                        BackendHandle backend = (BackendHandle) bundle.backend;
                        GraphWorker graphWorker = (GraphWorker) bundle.processor;
                        ShutdownGuard shutdownGuard = (ShutdownGuard) component.shutdownGuard.get();
                        result = new GraphController(scope, threads, limiter, settings, graphState, binder, opener,
                                sessionMaker, processorFactory, surfaceWatcher, devices, statusWatcher, clock, handle,
                                backend, graphWorker, shutdownGuard);
                        break;
                    }
                    case 1: {
                        ThreadPool threads = (ThreadPool) component.threads.get();
                        WorkDispatcher dispatcher = (WorkDispatcher) component.dispatcher.get();
                        // The controller scope combines a SupervisorHandle on the component's
                        // dispatcher with the thread pool's dispatcher context and a fixed name. A
                        // new scope is made on each call; reuse comes from the memoizing wrapper
                        // in state.scopeProvider.
                        result = Scopes.create(ContextMath.plus(new SupervisorHandle(dispatcher),
                                ContextMath.plus(threads.dispatcherContext, new ScopeName("CXCP-Camera2Controller"))));
                        break;
                    }
                    case 2: {
                        InstanceProvider cameraProvider = component.cameraProvider;
                        ThreadPool threads = (ThreadPool) component.threads.get();
                        GraphSettings settings = (GraphSettings) bundle.config;
                        Guards.notNull(settings);
                        WorkDispatcher dispatcher = (WorkDispatcher) component.dispatcher.get();
                        String cameraId = settings.cameraId;
                        // The opener is tied to the camera id taken from the settings.
                        result = new OpenHelper(cameraProvider, threads, cameraId, dispatcher);
                        break;
                    }
                    case 3: {
                        // Chooses the session maker from settings.sessionMode and the API level.
                        // Mode 2 uses the extension maker on S and above; below S it logs a
                        // warning and returns null. Otherwise P and above get the modern maker.
                        // Below P, mode 1 gets the high-speed maker and every other mode the
                        // standard one. Example: mode 1 on API 30 takes the modern maker, not the
                        // high-speed one.
                        ContentSensitivityHelper highSpeed = (ContentSensitivityHelper) state.highSpeedSessionProvider;
                        ContentSensitivityHelper standard = (ContentSensitivityHelper) state.standardSessionProvider;
                        ContentSensitivityHelper modern = (ContentSensitivityHelper) state.modernSessionProvider;
                        ContentSensitivityHelper extension = (ContentSensitivityHelper) state.extensionSessionProvider;
                        GraphSettings settings = (GraphSettings) bundle.config;
                        Guards.notNull(settings);
                        int sessionMode = settings.sessionMode;
                        if (sessionMode == 2) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                result = (SessionMaker) extension.get();
                                break;
                            }
                            Logs.warn("Cannot use Extension sessions below Android S");
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            result = (SessionMaker) modern.get();
                            break;
                        }
                        if (sessionMode == 1) {
                            result = (SessionMaker) highSpeed.get();
                            break;
                        }
                        result = (SessionMaker) standard.get();
                        break;
                    }
                    case 4: {
                        ThreadPool threads = (ThreadPool) component.threads.get();
                        GraphWorker worker = (GraphWorker) bundle.processor;
                        GraphSettings settings = (GraphSettings) bundle.config;
                        Guards.notNull(settings);
                        // Index 4 and index 6 build BasicSessionMaker from the same inputs; the
                        // last argument, 0 here and 1 for index 6, is what tells them apart.
                        result = new BasicSessionMaker(threads, worker, settings, 0);
                        break;
                    }
                    case 5: {
                        GraphWorker worker = (GraphWorker) bundle.processor;
                        ThreadPool threads = (ThreadPool) component.threads.get();
                        result = new HighSpeedSessionMaker(worker, threads);
                        break;
                    }
                    case 6: {
                        ThreadPool threads = (ThreadPool) component.threads.get();
                        GraphWorker worker = (GraphWorker) bundle.processor;
                        GraphSettings settings = (GraphSettings) bundle.config;
                        Guards.notNull(settings);
                        result = new BasicSessionMaker(threads, worker, settings, 1);
                        break;
                    }
                    case 7: {
                        ThreadPool threads = (ThreadPool) component.threads.get();
                        GraphSettings settings = (GraphSettings) bundle.config;
                        Guards.notNull(settings);
                        GraphWorker worker = (GraphWorker) bundle.processor;
                        result = new ModernSessionMaker(threads, settings, worker);
                        break;
                    }
                    case 8: {
                        ThreadPool threads = (ThreadPool) component.threads.get();
                        GraphSettings settings = (GraphSettings) bundle.config;
                        Guards.notNull(settings);
                        GraphWorker worker = (GraphWorker) bundle.processor;
                        RetryPolicy retryPolicy = (RetryPolicy) component.retryPolicy.get();
                        SessionLimiter limiter = (SessionLimiter) component.sessionLimiter.get();
                        // The extension maker also takes the component's retry policy and session
                        // limiter.
                        result = new ExtensionSessionMaker(threads, settings, worker, retryPolicy, limiter);
                        break;
                    }
                    default:
                        // An index this branch does not handle fails with an AssertionError
                        // carrying that index.
                        throw new AssertionError(which);
                }
                return result;
            }
            case 1: {
                int which = index;
                Object built;
                switch (which) {
                    case 0: {
                        // Assembles the graph implementation from the GraphComponent providers.
                        // graphState is fetched twice and passed in two argument positions.
                        GraphSettings settings = ((GraphComponent) holder).binding.config;
                        Guards.notNull(settings);
                        MetadataView metadata = (MetadataView) ((GraphComponent) holder).metadata.get();
                        GraphState graphState = (GraphState) ((GraphComponent) holder).graphState.get();
                        GraphState sameState = (GraphState) ((GraphComponent) holder).graphState.get();
                        GraphWorker worker = (GraphWorker) ((GraphComponent) holder).graphWorker.get();
                        SurfaceBinder binder = (SurfaceBinder) ((GraphComponent) holder).surfaceBinder.get();
                        GraphController controller = (GraphController) ((GraphComponent) holder).controllerBox.get();
                        FrameCoordinator coordinator = (FrameCoordinator) ((GraphComponent) holder).frameCoordinator.get();
                        ListenerRegistry registry = (ListenerRegistry) ((GraphComponent) holder).listenerRegistry.get();
                        // The error sink comes from the camera component in target; the handle
                        // comes from the graph's binding, and the rest of the inputs come from
                        // GraphComponent providers.
                        ErrorSink errorSink = (ErrorSink) ((CameraComponent) target).errorSink.get();
                        GraphComponent graph = (GraphComponent) holder;
                        GraphHandle handle = graph.binding.handle;
                        OutputTracker outputTracker = (OutputTracker) graph.outputTracker.get();
                        InputTracker inputTracker = (InputTracker) ((GraphComponent) holder).inputTracker.get();
                        SequenceCounter counter = (SequenceCounter) ((GraphComponent) holder).sequenceCounter.get();
                        TaskScope scope = (TaskScope) ((GraphComponent) holder).scope.get();
                        FrameSplitter splitter = (FrameSplitter) ((GraphComponent) holder).frameSplitter.get();
                        built = new GraphImpl(settings, metadata, graphState, sameState, worker, binder, controller,
                                coordinator, registry, errorSink, handle, outputTracker, inputTracker, counter, scope,
                                splitter);
                        break;
                    }
                    case 1: {
                        GraphSettings settings = ((GraphComponent) holder).binding.config;
                        Guards.notNull(settings);
                        BackendHandle backend = (BackendHandle) ((GraphComponent) holder).backend.get();
                        String cameraId = settings.cameraId;
                        // Metadata comes from the backend's cache, keyed by the camera id in the
                        // settings.
                        built = backend.metadataCache.lookup(cameraId);
                        break;
                    }
                    case 2: {
                        ImageSourceMap sources = (ImageSourceMap) ((CameraComponent) target).imageSources.get();
                        Guards.notNull(((GraphComponent) holder).binding.config);
                        GraphRegistry registry = (GraphRegistry) ((CameraComponent) target).graphRegistry.get();
                        // Returns the image-source collection held by the camera component, which
                        // must not be null.
                        built = sources.sources;
                        Guards.notNull(built);
                        break;
                    }
                    case 3: {
                        ThreadPool threads = (ThreadPool) ((CameraComponent) target).threads.get();
                        CameraBinding binding = ((GraphComponent) holder).binding;
                        GraphHandle handle = binding.handle;
                        GraphSettings settings = binding.config;
                        Guards.notNull(settings);
                        StateListener stateListener = (StateListener) ((GraphComponent) holder).stateListener.get();
                        List listeners = (List) ((GraphComponent) holder).listeners.get();
                        StatusWatcher statusWatcher = (StatusWatcher) ((CameraComponent) target).statusWatcher.get();
                        // GraphState is built on the camera component's threads and status
                        // watcher, together with the graph's handle, settings, state listener and
                        // listener list.
                        built = new GraphState(threads, handle, settings, stateListener, listeners, statusWatcher);
                        break;
                    }
                    case 4:
                        // StateListener has no inputs. Other branches fetch it through the
                        // stateListener provider, so whether they share one instance depends on
                        // that provider.
                        built = new StateListener();
                        break;
                    case 5: {
                        GraphSettings settings = ((GraphComponent) holder).binding.config;
                        Guards.notNull(settings);
                        StateListener stateListener = (StateListener) ((GraphComponent) holder).stateListener.get();
                        FrameCoordinator coordinator = (FrameCoordinator) ((GraphComponent) holder).frameCoordinator.get();
                        // The list starts with the state listener, then the frame coordinator,
                        // then the settings' default listeners, in that order. With two defaults A
                        // and B, the list is [stateListener, coordinator, A, B]. The list stays
                        // mutable.
                        ArrayList listeners = Lists.mutableListOf(new GraphListener[]{stateListener});
                        built = listeners;
                        listeners.add(coordinator);
                        listeners.addAll(settings.defaultListeners);
                        break;
                    }
                    case 6: {
                        GraphWorker worker = (GraphWorker) ((GraphComponent) holder).graphWorker.get();
                        ListenerRegistry registry = (ListenerRegistry) ((GraphComponent) holder).listenerRegistry.get();
                        MetadataView metadata = (MetadataView) ((GraphComponent) holder).metadata.get();
                        TimeBase timeBase = (TimeBase) ((GraphComponent) holder).timeBase.get();
                        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE;
                        Integer timestampSource = ((MetadataRecord) metadata).get(key);
                        if (timestampSource != null) {
                            timestampSource.intValue();
                        }
                        built = new FrameCoordinator(worker, registry);
                        break;
                    }
                    case 7: {
                        MetadataView metadata = (MetadataView) ((GraphComponent) holder).metadata.get();
                        GraphSettings settings = ((GraphComponent) holder).binding.config;
                        Guards.notNull(settings);
                        CameraComponent component = (CameraComponent) target;
                        component.threads.get();
                        Counter counter = new Counter(7);
                        ValueBox controllerBox = ((GraphComponent) holder).controllerBox;
                        // The worker gets the controller box itself, not its contents, so it reads
                        // whatever controller the box holds when it looks.
                        built = new GraphWorker(metadata, settings, counter, controllerBox);
                        break;
                    }
                    case 8: {
                        // Builds a child controller graph. A ConfigBundle carries this graph's
                        // handle, settings, state, worker, binder and backend. A new
                        // ComponentState holds helpers of kind 0 with indexes 0 to 8. The
                        // constructor's first argument is the index, so new
                        // ContentSensitivityHelper(3, 0, ...) means index 3, kind 0.
                        CameraBinding binding = ((GraphComponent) holder).binding;
                        GraphHandle handle = binding.handle;
                        GraphSettings settings = binding.config;
                        Guards.notNull(settings);
                        BackendHandle backend = (BackendHandle) ((GraphComponent) holder).backend.get();
                        GraphRegistry registry = (GraphRegistry) ((CameraComponent) target).graphRegistry.get();
                        GraphState graphState = (GraphState) ((GraphComponent) holder).graphState.get();
                        GraphWorker worker = (GraphWorker) ((GraphComponent) holder).graphWorker.get();
                        SurfaceBinder binder = (SurfaceBinder) ((GraphComponent) holder).surfaceBinder.get();
                        ValueBox componentBox = backend.componentBox;
                        ConfigBundle bundle = new ConfigBundle();
                        bundle.handle = handle;
                        bundle.config = settings;
                        bundle.session = graphState;
                        bundle.processor = worker;
                        bundle.binder = binder;
                        bundle.backend = backend;
                        // The component comes from backend.componentBox rather than target, so the
                        // child graph is wired to whatever component the backend holds.
                        CameraComponent component = (CameraComponent) componentBox.value;
                        ComponentState state = new ComponentState();
                        state.parent = component;
                        state.config = bundle;
                        // The scope, opener, session-maker and controller providers are wrapped
                        // with Memoizer.memoize. The five session-maker variants are stored
                        // unwrapped and are read by index 3.
                        state.scopeProvider = Memoizer.memoize(new ContentSensitivityHelper(1, 0, component, state));
                        state.openerProvider = Memoizer.memoize(new ContentSensitivityHelper(2, 0, component, state));
                        state.basicSessionProvider = new ContentSensitivityHelper(4, 0, component, state);
                        state.highSpeedSessionProvider = new ContentSensitivityHelper(5, 0, component, state);
                        state.standardSessionProvider = new ContentSensitivityHelper(6, 0, component, state);
                        state.modernSessionProvider = new ContentSensitivityHelper(7, 0, component, state);
                        state.extensionSessionProvider = new ContentSensitivityHelper(8, 0, component, state);
                        state.sessionMakerProvider = Memoizer.memoize(new ContentSensitivityHelper(3, 0, component, state));
                        state.controllerProvider = Memoizer.memoize(new ContentSensitivityHelper(0, 0, component, state));
                        // Resolving the controller provider pulls in the scope, opener and session
                        // maker through the state built above, so every field of state must be set
                        // before this call.
                        built = (GraphController) ((InstanceProvider) state.controllerProvider).get();
                        // The controller is added to the backend's list while backend.lock is
                        // held, so registrations from different threads do not interleave.
                        synchronized (backend.lock) {
                            backend.controllers.add(built);
                        }
                        Guards.notNull(built);
                        break;
                    }
                    case 9: {
                        GraphWorker worker = (GraphWorker) ((GraphComponent) holder).graphWorker.get();
                        ValueBox controllerBox = ((GraphComponent) holder).controllerBox;
                        DeviceRegistry devices = (DeviceRegistry) ((CameraComponent) target).deviceRegistry.get();
                        StateStream stateStream = worker.stateStream;
                        // The binder gets the worker and its state stream, the controller box and
                        // the device registry.
                        built = new SurfaceBinder(worker, controllerBox, devices, stateStream);
                        break;
                    }
                    case 10:
                        built = new ListenerRegistry();
                        break;
                    case 11: {
                        long bestNanoGap = Long.MAX_VALUE;
                        long bestMillisGap = Long.MAX_VALUE;
                        for (int round = 0; round < 3; round++) {
                            final long firstNano = SystemClock.elapsedRealtimeNanos();
                            System.currentTimeMillis();
                            final long delta = SystemClock.elapsedRealtimeNanos() - firstNano;
                            if (delta < bestMillisGap) {
                                bestMillisGap = delta;
                            }
                        }
                        for (int round = 0; round < 3; round++) {
                            final long verifiedNano = System.nanoTime();
                            SystemClock.elapsedRealtimeNanos();
                            final long finalNano = System.nanoTime();
                            final long delta = finalNano - verifiedNano;
                            if (delta < bestNanoGap) {
                                bestNanoGap = delta;
                            }
                        }
                        built = new TimeBase();
                        break;
                    }
                    case 12: {
                        SequenceCounter counter = (SequenceCounter) ((GraphComponent) holder).sequenceCounter.get();
                        GraphState graphState = (GraphState) ((GraphComponent) holder).graphState.get();
                        TaskScope scope = (TaskScope) ((GraphComponent) holder).scope.get();
                        // The output tracker here and the input tracker in index 15 are built from
                        // the same counter, graph state and scope providers.
                        built = new OutputTracker(counter, graphState, scope);
                        break;
                    }
                    case 13:
                        built = new SequenceCounter();
                        break;
                    case 14: {
                        ThreadPool threads = (ThreadPool) ((CameraComponent) target).threads.get();
                        WorkDispatcher dispatcher = (WorkDispatcher) ((CameraComponent) target).dispatcher.get();
                        // Built the same way as the controller scope but named CXCP-Graph; this
                        // one serves the graph component.
                        built = Scopes.create(ContextMath.plus(new SupervisorHandle(dispatcher),
                                ContextMath.plus(threads.dispatcherContext, new ScopeName("CXCP-Graph"))));
                        break;
                    }
                    case 15: {
                        SequenceCounter counter = (SequenceCounter) ((GraphComponent) holder).sequenceCounter.get();
                        GraphState graphState = (GraphState) ((GraphComponent) holder).graphState.get();
                        TaskScope scope = (TaskScope) ((GraphComponent) holder).scope.get();
                        built = new InputTracker(counter, graphState, scope);
                        break;
                    }
                    case 16: {
                        GraphState graphState = (GraphState) ((GraphComponent) holder).graphState.get();
                        MetadataView metadata = (MetadataView) ((GraphComponent) holder).metadata.get();
                        ParameterStore store = (ParameterStore) ((GraphComponent) holder).parameterStore.get();
                        StateListener stateListener = (StateListener) ((GraphComponent) holder).stateListener.get();
                        built = new FrameSplitter(graphState, metadata, store, stateListener);
                        break;
                    }
                    case 17:
                        built = new ParameterStore();
                        break;
                    default:
                        throw new AssertionError(which);
                }
                return built;
            }
            default: {
                // Use-case branch: each index builds or looks up one use-case object, mostly by
                // pulling others from UseCaseComponent providers, so each get() call can trigger
                // further builds in turn.
                CameraModule module = (CameraModule) target;
                UseCaseComponent component = (UseCaseComponent) holder;
                int which = index;
                switch (which) {
                    case 0: {
                        UseCaseConfig config = component.config;
                        UseCaseCoordinator coordinator = (UseCaseCoordinator) component.coordinator.get();
                        CameraInfoState infoState = (CameraInfoState) component.cameraInfoState.get();
                        CameraControlState controlState = (CameraControlState) component.controlState.get();
                        UseCaseExecutors executors = (UseCaseExecutors) component.executors.get();
                        CallbackRegistry callbackRegistry = (CallbackRegistry) component.callbackRegistry.get();
                        result = new CameraInfoBridge(config, coordinator, infoState, controlState, executors, callbackRegistry);
                        break;
                    }
                    case 1: {
                        ConfigBundle moduleConfig = module.config;
                        PipeHandle pipe = (PipeHandle) moduleConfig.session;
                        Guards.notNull(pipe);
                        CameraConfigSource configSource = (CameraConfigSource) moduleConfig.binder;
                        Guards.notNull(configSource);
                        Callbacks callbacks = new Callbacks(module, 16, component);
                        CaptureRequestState requestState = (CaptureRequestState) component.requestState.get();
                        FlashHandler flashHandler = (FlashHandler) component.flashHandler.get();
                        // The nine control handlers are collected before being turned into a set.
                        ValueBox controls = new ValueBox(7);
                        controls.add(component.stateWatchHandler.get());
                        controls.add(component.aeHandler.get());
                        controls.add(component.focusHandler.get());
                        controls.add(component.requestHandler.get());
                        controls.add(component.evCompHandler.get());
                        controls.add(component.exposureHandler.get());
                        controls.add(component.flashHandler.get());
                        controls.add(component.zoomStateHolder.get());
                        controls.add(component.zoomHandler.get());
                        ArrayList list = (ArrayList) controls.value;
                        // An empty list gives the shared empty set, one element gives a singleton,
                        // and more gives an unmodifiable HashSet copy. Handlers that compare equal
                        // appear only once, and iteration order need not follow the order they
                        // were added.
                        Set set = list.isEmpty() ? Collections.EMPTY_SET
                                : list.size() == 1 ? Collections.singleton(list.get(0))
                                : Collections.unmodifiableSet(new HashSet<>(list));
                        CaptureStateHolder captureState = (CaptureStateHolder) component.captureStateHolder.get();
                        CallbackRegistry callbackRegistry = (CallbackRegistry) component.callbackRegistry.get();
                        ValueBox controlBox = component.controlBox;
                        InstanceProvider executorsProvider = component.executors;
                        InstanceProvider infoStateProvider = component.cameraInfoState;
                        SessionAdapter sessionAdapter = (SessionAdapter) component.sessionAdapter.get();
                        CameraTraits traits = (CameraTraits) component.cameraTraits.get();
                        Workarounds workarounds = (Workarounds) moduleConfig.backend;
                        StillCaptureHandler stillCapture = (StillCaptureHandler) component.stillCaptureHandler.get();
                        // The module config's handle slot is used as the Android Context, and the
                        // display lookup is obtained for that context.
                        Context context = (Context) moduleConfig.handle;
                        DisplayLookup displayLookup = DisplayLookup.Companion.getInstance(context);
                        result = new UseCaseCoordinator(pipe, configSource, callbacks, requestState, flashHandler, set,
                                captureState, callbackRegistry, controlBox, executorsProvider, infoStateProvider,
                                sessionAdapter, traits, workarounds, stillCapture, context, displayLookup);
                        break;
                    }
                    case 2: {
                        CameraTraits traits = (CameraTraits) component.cameraTraits.get();
                        result = new CameraStateAdapter(traits);
                        break;
                    }
                    case 3: {
                        UseCaseConfig config = component.config;
                        MetadataView metadata = (MetadataView) component.metadata.get();
                        result = new CameraTraits(config, metadata);
                        break;
                    }
                    case 4: {
                        // Loads camera metadata for the configured camera id from the pipe's
                        // devices. If MetadataUnavailableException is thrown, the error is logged
                        // when error logging is enabled and null is returned; index 9 below
                        // handles that null.
                        PipeHandle pipe = (PipeHandle) module.config.session;
                        Guards.notNull(pipe);
                        UseCaseConfig config = component.config;
                        try {
                            result = MetadataLoader.load(pipe.devices(), config.cameraId);
                            break;
                        } catch (MetadataUnavailableException e) {
                            if (LogConfig.isErrorEnabled()) {
                                Log.e("CXCP", "Failed to inject camera metadata: Do Not Disturb mode is on.");
                            }
                            break;
                        }
                    }
                    case 5: {
                        MetadataView metadata = (MetadataView) component.metadata.get();
                        RequestHandler requestHandler = (RequestHandler) component.requestHandler.get();
                        UseCaseExecutors executors = (UseCaseExecutors) component.executors.get();
                        RequestListenerSet listeners = (RequestListenerSet) component.requestListeners.get();
                        result = new FlashHandler(metadata, requestHandler, executors, listeners);
                        break;
                    }
                    case 6: {
                        CameraTraits traits = (CameraTraits) component.cameraTraits.get();
                        CameraQuirkLookup quirkLookup = (CameraQuirkLookup) component.quirkLookup.get();
                        boolean failsWithAutoFlash = quirkLookup.quirks().contains(ImageCaptureFailWithAutoFlashQuirk.class);
                        // The ternary binds after ||. The workaround applies when the device-wide
                        // quirk table has an entry for the crash quirk, or when the camera's
                        // quirks contain the auto-flash failure quirk; otherwise FLASH_DEFAULT is
                        // used.
                        Behavior flashBehavior = DeviceQuirkTable.all().get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null
                                || failsWithAutoFlash ? Behavior.FLASH_WORKAROUND : Behavior.FLASH_DEFAULT;
                        UseCaseExecutors executors = (UseCaseExecutors) component.executors.get();
                        result = new RequestHandler(traits, flashBehavior, executors);
                        break;
                    }
                    case 7: {
                        MetadataView metadata = (MetadataView) component.metadata.get();
                        StreamMapCompat streamMap = (StreamMapCompat) component.streamMapCompat.get();
                        result = new CameraQuirkLookup(metadata, streamMap);
                        break;
                    }
                    case 8: {
                        StreamConfigurationMap map = (StreamConfigurationMap) component.streamConfigurationMap.get();
                        OutputSizes outputSizes = (OutputSizes) component.outputSizes.get();
                        result = new StreamMapCompat(map, outputSizes);
                        break;
                    }
                    case 9: {
                        MetadataView metadata = (MetadataView) component.metadata.get();
                        // With null metadata, as after a failed load in index 4, the result stays
                        // null.
                        if (metadata != null) {
                            CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                            result = ((MetadataRecord) metadata).get(key);
                        }
                        break;
                    }
                    case 10: {
                        MetadataView metadata = (MetadataView) component.metadata.get();
                        StreamConfigurationMap map = (StreamConfigurationMap) component.streamConfigurationMap.get();
                        result = new OutputSizes(metadata);
                        break;
                    }
                    case 11: {
                        UseCaseConfig config = component.config;
                        // The use-case scope runs on the executor from the module config. It
                        // combines a supervisor with no parent, a dispatcher wrapping that
                        // executor, and a name that includes the camera id; camera id 1 gives
                        // CXCP-UseCase-1.
                        Executor executor = ((ExecutorBundle) module.config.config).executor;
                        ExecutorDispatcher dispatcher = new ExecutorDispatcher(executor);
                        ExecutionContext executionContext = ContextMath.plus(new SupervisorHandle(null), dispatcher);
                        String scopeName = "CXCP-UseCase-" + config.cameraId;
                        ContextScope scope = Scopes.create(executionContext.plus(new ScopeName(scopeName)));
                        result = new UseCaseExecutors(scope, executor, dispatcher);
                        break;
                    }
                    case 12:
                        result = new RequestListenerSet();
                        break;
                    case 13: {
                        StateCallbackCompat callbackCompat = (StateCallbackCompat) component.stateCallbackCompat.get();
                        result = new StateWatchHandler(callbackCompat);
                        break;
                    }
                    case 14: {
                        CameraTraits traits = (CameraTraits) component.cameraTraits.get();
                        UseCaseExecutors executors = (UseCaseExecutors) component.executors.get();
                        RequestListenerSet listeners = (RequestListenerSet) component.requestListeners.get();
                        result = new StateCallbackCompat(traits, executors, listeners);
                        break;
                    }
                    case 15: {
                        CameraTraits traits = (CameraTraits) component.cameraTraits.get();
                        RequestHandler requestHandler = (RequestHandler) component.requestHandler.get();
                        UseCaseExecutors executors = (UseCaseExecutors) component.executors.get();
                        ExposureHandler exposureHandler = (ExposureHandler) component.exposureHandler.get();
                        CameraQuirkLookup quirkLookup = (CameraQuirkLookup) component.quirkLookup.get();
                        // The torch is used as flash for 3A updates only when the camera's quirks
                        // contain TorchFlashRequiredFor3aUpdateQuirk.
                        Behavior torchBehavior = quirkLookup.quirks().contains(TorchFlashRequiredFor3aUpdateQuirk.class)
                                ? Behavior.TORCH_AS_FLASH : Behavior.FLASH_ONLY;
                        result = new AeHandler(traits, requestHandler, executors, exposureHandler, torchBehavior);
                        break;
                    }
                    case 16: {
                        CameraTraits traits = (CameraTraits) component.cameraTraits.get();
                        RequestHandler requestHandler = (RequestHandler) component.requestHandler.get();
                        UseCaseExecutors executors = (UseCaseExecutors) component.executors.get();
                        result = new ExposureHandler(traits, requestHandler, executors);
                        break;
                    }
                    case 17: {
                        CameraTraits traits = (CameraTraits) component.cameraTraits.get();
                        CameraQuirkLookup quirkLookup = (CameraQuirkLookup) component.quirkLookup.get();
                        // Focus regions are flipped horizontally when the camera has
                        // AfRegionFlipHorizontallyQuirk, and the handler also gets the component's
                        // zoom limits.
                        Behavior regionBehavior = quirkLookup.quirks().contains(AfRegionFlipHorizontallyQuirk.class)
                                ? Behavior.AF_REGION_FLIPPED : Behavior.AF_REGION_DEFAULT;
                        RequestHandler requestHandler = (RequestHandler) component.requestHandler.get();
                        UseCaseExecutors executors = (UseCaseExecutors) component.executors.get();
                        ZoomLimits zoomLimits = component.zoomLimits();
                        result = new FocusHandler(traits, regionBehavior, requestHandler, executors, zoomLimits);
                        break;
                    }
                    case 18: {
                        AeHandler aeHandler = (AeHandler) component.aeHandler.get();
                        UseCaseExecutors executors = (UseCaseExecutors) component.executors.get();
                        // EV compensation is built on top of the AE handler.
                        result = new EvCompHandler(aeHandler, executors);
                        break;
                    }
                    case 19:
                        result = new ZoomStateHolder();
                        break;
                    case 20: {
                        ZoomLimits zoomLimits = component.zoomLimits();
                        // ZoomHandler needs only the zoom limits from the component.
                        result = new ZoomHandler(zoomLimits);
                        break;
                    }
                    case 21: {
                        CaptureCompat captureCompat = (CaptureCompat) component.captureCompat.get();
                        UseCaseExecutors executors = (UseCaseExecutors) component.executors.get();
                        RequestListenerSet listeners = (RequestListenerSet) component.requestListeners.get();
                        result = new CaptureStateHolder(captureCompat, executors, listeners);
                        break;
                    }
                    case 22:
                        result = new CaptureCompat();
                        break;
                    case 23:
                        result = new CallbackRegistry();
                        break;
                    case 24: {
                        CameraTraits traits = (CameraTraits) component.cameraTraits.get();
                        UseCaseConfig config = component.config;
                        CallbackRegistry callbackRegistry = (CallbackRegistry) component.callbackRegistry.get();
                        ControlAggregator aggregator = (ControlAggregator) component.controlAggregator.get();
                        PendingCaptureQueue pending = (PendingCaptureQueue) component.pendingCaptures.get();
                        FocusHandler focusHandler = (FocusHandler) component.focusHandler.get();
                        CameraQuirkLookup quirkLookup = (CameraQuirkLookup) component.quirkLookup.get();
                        SessionAdapter sessionAdapter = (SessionAdapter) component.sessionAdapter.get();
                        StreamMapCompat streamMap = (StreamMapCompat) component.streamMapCompat.get();
                        MeteringSession metering = (MeteringSession) component.meteringSession.get();
                        Callbacks callbacks = component.callbacks;
                        // Unlike most inputs, the Callbacks are read from the component's field
                        // directly, not through a provider.
                        result = new CameraControlBridge(traits, config, callbackRegistry, aggregator, pending,
                                focusHandler, quirkLookup, sessionAdapter, streamMap, metering, callbacks);
                        break;
                    }
                    case 25: {
                        ZoomHandler zoomHandler = (ZoomHandler) component.zoomHandler.get();
                        StateWatchHandler stateWatch = (StateWatchHandler) component.stateWatchHandler.get();
                        ExposureHandler exposureHandler = (ExposureHandler) component.exposureHandler.get();
                        FlashHandler flashHandler = (FlashHandler) component.flashHandler.get();
                        result = new ControlAggregator(zoomHandler, stateWatch, exposureHandler, flashHandler);
                        break;
                    }
                    case 26:
                        result = new PendingCaptureQueue();
                        break;
                    case 27: {
                        // Quirk info pairs the camera id from its provider with this camera's
                        // quirk set.
                        String cameraId = (String) component.cameraId.get();
                        CameraQuirkLookup quirkLookup = (CameraQuirkLookup) component.quirkLookup.get();
                        QuirkSet quirkSet = quirkLookup.quirks();
                        result = new CameraQuirkInfo(cameraId, quirkSet);
                        break;
                    }
                    case 28: {
                        UseCaseConfig config = component.config;
                        result = config.cameraId;
                        // A null camera id in the config is rejected here.
                        Guards.notNull(result);
                        break;
                    }
                    case 29: {
                        // module.prepare() runs before the metering session is created.
                        module.prepare();
                        result = new MeteringSession();
                        break;
                    }
                    case 30: {
                        PendingCaptureQueue pending = (PendingCaptureQueue) component.pendingCaptures.get();
                        RequestListenerSet listeners = (RequestListenerSet) component.requestListeners.get();
                        UseCaseConfig config = component.config;
                        CameraQuirkLookup quirkLookup = (CameraQuirkLookup) component.quirkLookup.get();
                        CaptureRequestState requestState = (CaptureRequestState) component.requestState.get();
                        SizeSelector sizeSelector = component.sizeSelector();
                        MetadataView metadata = (MetadataView) component.metadata.get();
                        ConfigBundle moduleConfig = module.config;
                        Workarounds workarounds = (Workarounds) moduleConfig.backend;
                        // The still-capture handler takes its Callbacks from the module config's
                        // processor slot, which must be non-null. Index 1 instead creates a new
                        // Callbacks.
                        Callbacks callbacks = (Callbacks) moduleConfig.processor;
                        Guards.notNull(callbacks);
                        result = new StillCaptureHandler(pending, listeners, config, quirkLookup, requestState,
                                sizeSelector, metadata, workarounds, callbacks);
                        break;
                    }
                    case 31: {
                        CameraTraits traits = (CameraTraits) component.cameraTraits.get();
                        StateWatchHandler stateWatch = (StateWatchHandler) component.stateWatchHandler.get();
                        AeHandler aeHandler = (AeHandler) component.aeHandler.get();
                        FocusHandler focusHandler = (FocusHandler) component.focusHandler.get();
                        EvCompHandler evCompHandler = (EvCompHandler) component.evCompHandler.get();
                        ExposureHandler exposureHandler = (ExposureHandler) component.exposureHandler.get();
                        FlashHandler flashHandler = (FlashHandler) component.flashHandler.get();
                        ZoomHandler zoomHandler = (ZoomHandler) component.zoomHandler.get();
                        CaptureRequestState requestState = (CaptureRequestState) component.requestState.get();
                        CaptureStateHolder captureState = (CaptureStateHolder) component.captureStateHolder.get();
                        UseCaseCoordinator coordinator = (UseCaseCoordinator) component.coordinator.get();
                        UseCaseExecutors executors = (UseCaseExecutors) component.executors.get();
                        ZoomStateHolder zoomState = (ZoomStateHolder) component.zoomStateHolder.get();
                        // Resolving this bridge pulls each handler, both state holders, the
                        // coordinator and the executors through their providers, so it triggers
                        // most of this branch's builds.
                        result = new UseCaseControlBridge(traits, stateWatch, aeHandler, focusHandler, evCompHandler,
                                exposureHandler, flashHandler, zoomHandler, requestState, captureState, coordinator,
                                executors, zoomState);
                        break;
                    }
                    default:
                        throw new AssertionError(which);
                }
                return result;
            }
        }
    }

    /**
     * Expects target to be an Envelope whose owner is a StyledAttributes, and holder to be a
     * LoadRequest. The position handed to receive is one past index. Always returns null.
     */
    @Override
    public Object execute() {
        Envelope envelope = (Envelope) target;
        LoadRequest request = (LoadRequest) holder;
        int position = index;
        ((StyledAttributes) envelope.owner).receive(
            request,
            position + 1,
            false
        );
        return null;
    }

    /**
     * General constructor used by the get() wiring. The first parameter is index and the second is
     * kind, so new ContentSensitivityHelper(8, 0, c, s) is kind 0 selecting index 8, the extension
     * session maker.
     */
    public ContentSensitivityHelper(int index, int kind, Object target, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.index = index;
    }

    /**
     * Array job for addEntry: eight slots hold four pairs before the first growth, index starts at
     * zero pairs, and holder stays null.
     */
    public ContentSensitivityHelper() {
        this.kind = 2;
        this.target = new Object[8];
        this.index = 0;
    }

    /**
     * Content-sensitivity job: index holds the child view id and target the host view that is
     * searched for it. The channel gets this instance as its handler, so it can call back into it.
     */
    public ContentSensitivityHelper(int viewId, HostView hostView, SensitivityChannel channel) {
        this.kind = 7;
        this.target = hostView;
        this.index = viewId;
        this.holder = channel;
        channel.handler = this;
    }

    /**
     * ImageView job for applyTint and loadAttributes. holder starts null, so applyTint skips
     * tinting until a TintSpec is placed there.
     */
    public ContentSensitivityHelper(ImageView view) {
        this.kind = 3;
        this.index = 0;
        this.target = view;
    }
}
