/*
 * Robolectric tests for ContentSensitivityHelper, which is built through a different constructor
 * for each of its jobs. They check setting content sensitivity on a host's child view found by id,
 * storing key/value pairs in a growing array, handing a load request to an envelope's owner,
 * converting a log envelope to JSON or binary, loading image attributes and applying tint by view
 * state. The remaining tests call get() with an index and a kind: kind 1 builds camera graph
 * pieces for a shadow camera 0, and UseCaseComponent.KIND builds camera use cases through a wired
 * module.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.lifecycle.StyledAttributes;
import adapter.CameraModule;
import adapter.UseCaseComponent;
import collect.Descriptor;
import core.ExecutorBundle;
import device.GraphHandle;
import device.GraphSettings;
import device.PipeHandle;
import embedding.HostView;
import encoding.EncoderMissingException;
import frames.ImageSourceMap;
import graph.GraphImpl;
import integration.CameraConfigSource;
import integration.UseCaseControlBridge;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import kotlinx.coroutines.CoroutineName;
import loader.LoadRequest;
import logging.EncoderRegistry;
import logging.ProtoEncoderBuilder;
import modes.Behavior;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilderImpl;
import org.robolectric.res.AttributeResource;
import org.robolectric.res.ResName;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import pipe.ThreadPool;
import quirks.DeviceQuirkTable;
import scope.ContextScope;
import scope.UseCaseConfig;
import sensitive.SensitivityChannel;
import session.BackendHandle;
import session.ExtensionSessionMaker;
import session.GraphController;
import session.ModernSessionMaker;
import usecase.FocusHandler;
import usecase.RequestHandler;
import usecase.UseCaseCoordinator;
import widget.Envelope;
import widget.TintSpec;

@RunWith(RobolectricTestRunner.class)
public class ContentSensitivityHelperTest {
    /**
     * The Robolectric application, so views and system services run against the simulated
     * framework.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * The helper built with id 5 finds the host's child with that id, registers itself as the
     * channel's handler and forwards sensitivity to the child; an id with no view logs an error
     * instead.
     */
    @Test
    public void contentSensitivityOfChildView() {
        HostView host = new HostView(ctx);
        // Counter kept in an array so the anonymous view subclass can change it.
        int[] invalidated = {0};
        View child = new View(ctx) {
            @Override
            public void invalidate() {
                invalidated[0]++;
                super.invalidate();
            }
        };
        // The id the helper is constructed with; the lookup goes by this id.
        child.setId(5);
        host.addView(child);
        SensitivityChannel channel = new SensitivityChannel();
        ContentSensitivityHelper h = new ContentSensitivityHelper(5, host, channel);
        assertSame(h, channel.handler);
        h.setContentSensitivity(1);
        assertEquals(1, h.getContentSensitivity());
        // Reset after the first change so only invalidations from the next calls count.
        invalidated[0] = 0;
        // Setting the current value again must not invalidate the child.
        h.setContentSensitivity(1);
        assertEquals(0, invalidated[0]);
        // A real change reaches the child and invalidates it exactly once.
        h.setContentSensitivity(2);
        assertEquals(2, child.getContentSensitivity());
        assertEquals(1, invalidated[0]);

        // No view has id 9: the set is dropped, the getter reports 0, the child keeps 2, and an
        // error naming the id is logged under the tag Helpers.
        ContentSensitivityHelper unknown = new ContentSensitivityHelper(9, host, channel);
        unknown.setContentSensitivity(1);
        assertEquals(0, unknown.getContentSensitivity());
        assertEquals(2, child.getContentSensitivity());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Helpers").get(0);
        assertEquals(Log.ERROR, item.type);
        assertTrue(item.msg.startsWith("FlutterView with ID 9"));
    }

    /**
     * Five key/value pairs are stored interleaved in target, key at 2i and value at 2i+1, so the
     * array must have grown to at least ten slots, with index counting the pairs.
     */
    @Test
    public void fifthEntryGrowsArray() {
        ContentSensitivityHelper h = new ContentSensitivityHelper();
        Descriptor[] values = new Descriptor[5];
        for (int i = 0; i < 5; i++) {
            values[i] = new Descriptor();
            h.addEntry("k" + i, values[i]);
        }
        Object[] entries = (Object[]) h.target;
        assertTrue(entries.length >= 10);
        for (int i = 0; i < 5; i++) {
            assertEquals("k" + i, entries[2 * i]);
            assertSame(values[i], entries[2 * i + 1]);
        }
        assertEquals(5, h.index);
    }

    /**
     * execute returns null and hands the request to the envelope's owner, with the second
     * constructor argument, 4, as the position and the flag left false.
     */
    @Test
    public void executeHandsRequestToOwner() {
        Envelope envelope = new Envelope();
        StyledAttributes owner = new StyledAttributes();
        envelope.owner = owner;
        LoadRequest request = new LoadRequest();
        assertNull(new ContentSensitivityHelper(3, 4, envelope, request).execute());
        assertSame(request, owner.request);
        assertEquals(4, owner.position);
        assertFalse(owner.flag);
    }

    /**
     * With format 0 the envelope converts to this JSON text; with format 1 to the expected binary
     * bytes.
     */
    @Test
    public void convertMessageToJsonAndBinary() {
        Envelope envelope = new Envelope();
        ContentSensitivityHelper h = new ContentSensitivityHelper(envelope, 0);
        assertEquals("{\"content\":{\"json\":true,\"basic\":false}}",
                new String(h.convertMessageToUtf8(0), StandardCharsets.UTF_8));
        assertArrayEquals(new byte[] {0x0a, 4, 0x08, 0, 0x10, 0}, h.convertMessageToUtf8(1));
    }

    @Test
    public void binaryWithoutLogEventEncoderThrows() {
        // Saved so the finally block can restore the shared registry for later tests.
        EncoderRegistry registry = EncoderRegistry.INSTANCE;
        // A registry whose configure registers nothing, so binary encoding finds no encoder for
        // the log event.
        EncoderRegistry.INSTANCE = new EncoderRegistry() {
            @Override
            public void configure(ProtoEncoderBuilder b) {
            }
        };
        try {
            ContentSensitivityHelper h = new ContentSensitivityHelper(new Envelope(), 0);
            assertThrows(EncoderMissingException.class, () -> h.convertMessageToUtf8(1));
        } finally {
            // Restored even when the assertion fails, since the registry is global.
            EncoderRegistry.INSTANCE = registry;
        }
    }

    /**
     * Robolectric's attribute-set builder, resolving names through the runtime resources: its
     * compile-time table cannot read SDK 35's framework resources. Values must be references.
     */
    private AttributeSet attrs(int attr1, String ref1, int attr2, String ref2) {
        Resources r = ctx.getResources();
        // Names and ids resolve through the app's runtime resources.
        return new AttributeSetBuilderImpl(new AttributeSetBuilderImpl.ResourceResolver() {
            @Override
            public String getPackageName() {
                return ctx.getPackageName();
            }

            @Override
            public String getResourceName(Integer id) {
                return r.getResourceName(id);
            }

            @Override
            public Integer getIdentifier(String name, String type, String pkg) {
                return r.getIdentifier(name, type, pkg);
            }

            @Override
            public void parseValue(Integer id, ResName n, AttributeResource v, TypedValue out) {
                // Reached only for literal values; references resolve by name instead, so a
                // literal fails here with its value in the message.
                throw new UnsupportedOperationException(String.valueOf(v));
            }
        }) {}.addAttribute(attr1, ref1).addAttribute(attr2, ref2).build();
    }

    /**
     * Without a drawable, src and tint from the attributes are applied; a view that already has a
     * drawable keeps its own.
     */
    @Test
    public void loadAttributesSetsDrawableAndTint() {
        AttributeSet attrs = attrs(android.R.attr.src, "@android:drawable/screen_background_dark_transparent",
                android.R.attr.tint, "@android:color/holo_green_dark");
        ImageView view = new ImageView(ctx);
        new ContentSensitivityHelper(view).loadAttributes(attrs, 0);
        // The source is a colour resource, so the view gets a ColorDrawable carrying that
        // resource's colour.
        assertEquals(0x80000000, ((ColorDrawable) view.getDrawable()).getColor());
        assertEquals(ctx.getColor(android.R.color.holo_green_dark), view.getImageTintList().getDefaultColor());

        // Second case: the attributes must not replace a drawable already set.
        ImageView drawn = new ImageView(ctx);
        ColorDrawable own = new ColorDrawable(Color.RED);
        drawn.setImageDrawable(own);
        new ContentSensitivityHelper(drawn).loadAttributes(attrs, 0);
        assertSame(own, drawn.getDrawable());
    }

    /**
     * applyTint does nothing until holder has a TintSpec, then filters the drawable with the
     * colour for the view's current state.
     */
    @Test
    public void applyTintUsesColourForViewState() {
        ImageView view = new ImageView(ctx);
        view.setImageDrawable(new ColorDrawable(Color.WHITE));
        // Pressed, so the state list below must give red rather than its blue fallback.
        view.setPressed(true);
        ContentSensitivityHelper h = new ContentSensitivityHelper(view);
        h.applyTint();
        // No TintSpec yet, so no filter is set.
        assertNull(view.getDrawable().getColorFilter());
        TintSpec spec = new TintSpec();
        spec.tintList = new ColorStateList(
                new int[][] {{android.R.attr.state_pressed}, {}}, new int[] {Color.RED, Color.BLUE});
        h.holder = spec;
        h.applyTint();
        // SRC_IN is TintSpec's default mode; PorterDuffColorFilter equality compares colour and
        // mode.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN),
                view.getDrawable().getColorFilter());
    }

    // Camera graph and controller (get() kinds 1 and 0)

    private CameraComponent camera;
    /**
     * Set by graph() so tests can check the backend's controller list and metadata cache.
     */
    private BackendHandle backend;

    /**
     * Runs before every test: registers camera 0 with the shadow CameraManager so its metadata can
     * load; id 9 stays unknown.
     */
    @Before
    public void addCamera() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    /**
     * Builds a graph component for camera 0 in the given session mode; the pool's executor
     * Runnable::run runs each task on the calling thread.
     */
    private GraphComponent graph(int sessionMode) {
        CameraManager devices = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        camera = new CameraComponent(new ThreadPool(Runnable::run), new ImageSourceMap(new HashMap<>()),
                new ValueBox(devices));
        backend = new BackendHandle(devices, camera);
        GraphSettings settings = new GraphSettings("0", sessionMode, Collections.emptyList());
        return new GraphComponent(camera, new CameraBinding(settings, new GraphHandle()), backend);
    }

    /**
     * Kind 1, index 0 builds a GraphImpl from the component's own providers.
     */
    @Test
    public void graphImplUsesTheComponentsOwnPieces() {
        GraphComponent graph = graph(0);
        GraphImpl impl = (GraphImpl) new ContentSensitivityHelper(0, 1, camera, graph).get();
        assertSame(graph.graphState.get(), impl.graphState);
        assertSame(graph.graphWorker.get(), impl.worker);
        // Order matters: the state listener comes before the frame coordinator.
        assertEquals(Arrays.asList(graph.stateListener.get(), graph.frameCoordinator.get()),
                impl.graphState.listeners);
        // assertSame holds because MetadataCache loads each camera id once and returns the cached
        // record afterwards.
        assertSame(backend.metadataCache.lookup("0"), impl.metadata);
        // Building the graph registers its controller with the backend exactly once.
        assertEquals(Collections.singletonList(impl.controller), backend.controllers);
        // Session mode 0 picks the API 28 style maker.
        assertTrue(impl.controller.sessionMaker instanceof ModernSessionMaker);
        assertEquals("CXCP-Graph",
                ((ContextScope) impl.scope).getCoroutineContext().get(CoroutineName.Key).getName());
    }

    /**
     * Index 8 gives the controller itself; session mode 2 swaps in the extension maker.
     */
    @Test
    public void extensionModeGetsTheExtensionSessionMaker() {
        GraphComponent graph = graph(2);
        GraphController controller = (GraphController) new ContentSensitivityHelper(8, 1, camera, graph).get();
        assertTrue(controller.sessionMaker instanceof ExtensionSessionMaker);
        assertEquals(Collections.singletonList(controller), backend.controllers);
    }

    /**
     * Index 18 is not a piece kind 1 knows, so get() fails with AssertionError.
     */
    @Test(expected = AssertionError.class)
    public void unknownGraphIndexThrows() {
        new ContentSensitivityHelper(18, 1, camera, graph(0)).get();
    }

    // Camera use cases (get() with any other kind)

    private CameraModule module;

    /**
     * Wires a use-case component for the given camera id; processor is set only after the
     * component exists, since it is the component's own callbacks.
     */
    private UseCaseComponent useCases(String cameraId) {
        Context context = RuntimeEnvironment.getApplication();
        ConfigBundle config = new ConfigBundle();
        config.session = new PipeHandle(context);
        config.binder = new CameraConfigSource();
        config.backend = new Workarounds();
        config.handle = context;
        config.config = new ExecutorBundle(Runnable::run);
        // Kept in a field so useCase can pass the same module to the helper.
        module = new CameraModule(config);
        UseCaseComponent component = new UseCaseComponent(module, new UseCaseConfig(cameraId));
        config.processor = component.callbacks;
        return component;
    }

    /**
     * Builds the use case numbered index for the component's kind through the module.
     */
    private Object useCase(int index, UseCaseComponent component) {
        return new ContentSensitivityHelper(index, UseCaseComponent.KIND, module, component).get();
    }

    /**
     * Index 31 gives the control bridge; its coordinator is the component's, and the coordinator's
     * controls are exactly the nine controls the bridge and component hold.
     */
    @Test
    public void controlBridgeUsesTheCoordinatorsControls() {
        UseCaseComponent c = useCases("0");
        UseCaseControlBridge bridge = (UseCaseControlBridge) useCase(31, c);
        UseCaseCoordinator coordinator = (UseCaseCoordinator) c.coordinator.get();
        assertSame(coordinator, bridge.coordinator);
        // Compared as sets, so order is free but none may be missing or extra.
        assertEquals(new HashSet<>(Arrays.asList(bridge.stateWatch, bridge.aeHandler, bridge.focusHandler,
                c.requestHandler.get(), bridge.evCompHandler, bridge.exposureHandler, bridge.flashHandler,
                bridge.zoomState, bridge.zoomHandler)), coordinator.controls);
        // The set must refuse changes.
        assertThrows(UnsupportedOperationException.class, () -> coordinator.controls.clear());
    }

    /**
     * Camera 9 was never registered, so its metadata is missing and indices 4 and 9 give null
     * instead of throwing.
     */
    @Test
    public void missingMetadataGivesNull() {
        UseCaseComponent c = useCases("9");
        assertNull(useCase(4, c));
        assertNull(useCase(9, c));
    }

    /**
     * Workaround choice follows the device quirks present when the component is built: defaults
     * without them, workarounds once the auto-flash crash and AF region flip quirks are added.
     */
    @Test
    public void quirksPickTheWorkarounds() {
        UseCaseComponent before = useCases("0");
        assertEquals(Behavior.FLASH_DEFAULT, ((RequestHandler) useCase(6, before)).flashBehavior);
        assertEquals(Behavior.AF_REGION_DEFAULT, ((FocusHandler) useCase(17, before)).regionBehavior);
        // The quirks go into the shared table, so a fresh component is built to see them.
        DeviceQuirkTable.all().add(new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk());
        DeviceQuirkTable.all().add(new AfRegionFlipHorizontallyQuirk());
        UseCaseComponent after = useCases("0");
        assertEquals(Behavior.FLASH_WORKAROUND, ((RequestHandler) useCase(6, after)).flashBehavior);
        assertEquals(Behavior.AF_REGION_FLIPPED, ((FocusHandler) useCase(17, after)).regionBehavior);
    }

    /**
     * A null camera id makes index 28 throw NullPointerException.
     */
    @Test(expected = NullPointerException.class)
    public void nullCameraIdThrows() {
        useCase(28, useCases(null));
    }
}
