/*
 * Wraps one value whose type is fixed by the constructor used, and serves several unrelated roles
 * over it: config provider, flow source, ranked status holder, creation-state cell, one-way remote
 * sender and pointer-icon setter. Each method casts value to the type it needs, so only methods
 * that match how the holder was built work, and the others fail with ClassCastException.
 */
package app.input

import adapter.CollectorAdapter
import android.content.ClipDescription
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.Parcel
import android.view.PointerIcon
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk
import binder.BaseProxy
import binder.ParcelHelper
import callbacks.CallbackRegistry
import com.google.android.gms.common.internal.BaseGmsClient
import component.ComponentContext
import component.CreationState
import config.Config
import config.ConfigProvider
import contentcompat.LegacyContentInfo
import contentinfo.PlatformContentInfo
import cursor.CursorController
import defaults.EmptyValue
import deferred.DeferredAction
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pointer.PointerIconTarget
import quirks.CameraQuirks
import quirks.QuirkSettings
import remote.RemoteCall
import request.RemoteRequest
import scheduling.Scheduler
import service.ServiceClient
import service.ServiceProxy
import source.SourceFlow
import status.ClearedStatus
import status.IdleStatus
import status.RankedStatus
import status.Status
import status.TerminalStatus
import sync.AtomicCell
import tasks.TaskCompletion
import util.AtomicCells
import view.CursorIdMap
import view.HostView

open class ComponentHolder : ValueHolder, ConfigProvider, Flow<Any?>, RemoteCall {
    /**
     * Never reassigned after construction; what each method does depends entirely on which
     * constructor filled it.
     */
    val value: Any?

    constructor(value: Any?) {
        this.value = value
    }

    /**
     * Kind 8 holds EmptyValue, 10 a counter starting at 0, and 12 a status flow starting at
     * IdleStatus; any other number, such as 0 or 11, holds the SmallDisplaySizeQuirk entry looked
     * up from CameraQuirks.
     */
    constructor(kind: Int) {
        value = when (kind) {
            8 -> EmptyValue
            10 -> AtomicInteger(0)
            12 -> MutableStateFlow<Status>(IdleStatus)
            else -> CameraQuirks.get().get(SmallDisplaySizeQuirk::class.java)
        }
    }

    constructor(settings: QuirkSettings?, scheduler: Scheduler?, callbacks: CallbackRegistry?) {
        value = settings
        lazy(DeferredAction(11, this))
    }

    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        // N_MR1 is API 25, so API 25 and above build PlatformContentInfo, and API 24 or lower
        // build LegacyContentInfo, from the same three arguments.
        value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            PlatformContentInfo(contentUri, description, linkUri)
        } else {
            LegacyContentInfo(contentUri, description, linkUri)
        }
    }

    constructor(config: Config) {
        value = config
    }

    constructor(context: ComponentContext) {
        // The context is not kept; the cell starts at PENDING, which is the only state
        // resumeCreating accepts.
        value = AtomicCells.of(CreationState.PENDING)
    }

    /**
     * Expects client to be a ServiceClient whose service is a ServiceProxy, source to be a
     * TaskCompletion and value to be a RemoteRequest; the parcel carries the proxy's interface
     * token followed by the request and is sent as transaction code 1.
     */
    override fun accept(client: Any?, source: Any?) {
        val gmsClient: BaseGmsClient<*> = client as ServiceClient
        val completion = source as TaskCompletion
        val proxy: BaseProxy = gmsClient.service as ServiceProxy
        val request = value as RemoteRequest
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        ParcelHelper.writeParcelable(parcel, request)
        try {
            // A one-way call: no reply parcel is read and the call does not wait for the remote
            // side.
            proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            // Recycling in finally returns the pooled parcel even when transact throws.
            parcel.recycle()
        }
        // Reached only if transact returns; the result is set without any answer from the remote
        // side, and a throw from transact leaves the completion unset.
        completion.setResult(null)
    }

    override fun getConfig(): Config {
        return value as Config
    }

    /**
     * Delegates to the held SourceFlow, passing the downstream collector through a
     * CollectorAdapter.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (value as SourceFlow).collect(CollectorAdapter(collector, 2))
    }

    fun getCurrentState(): Status {
        // Reads the current snapshot without suspending; value must be a MutableStateFlow, as kind
        // 12 builds.
        return (value as MutableStateFlow<Status>).value
    }

    fun setPointerIconByName(name: String?) {
        // The view delegate must also be a HostView, because the icon's context is taken from that
        // cast.
        val target = (value as CursorController).viewDelegate as PointerIconTarget
        // The name table is built once, on first use, and shared through CursorController; several
        // names map to the same id, such as move and allScroll to TYPE_ALL_SCROLL.
        if (CursorController.cursorIds == null) {
            val ids = CursorIdMap(0)
            ids.put("alias", PointerIcon.TYPE_ALIAS)
            ids.put("allScroll", PointerIcon.TYPE_ALL_SCROLL)
            ids.put("basic", PointerIcon.TYPE_ARROW)
            ids.put("cell", PointerIcon.TYPE_CELL)
            ids.put("click", PointerIcon.TYPE_HAND)
            ids.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU)
            ids.put("copy", PointerIcon.TYPE_COPY)
            ids.put("forbidden", PointerIcon.TYPE_NO_DROP)
            ids.put("grab", PointerIcon.TYPE_GRAB)
            ids.put("grabbing", PointerIcon.TYPE_GRABBING)
            ids.put("help", PointerIcon.TYPE_HELP)
            ids.put("move", PointerIcon.TYPE_ALL_SCROLL)
            ids.put("none", PointerIcon.TYPE_NULL)
            ids.put("noDrop", PointerIcon.TYPE_NO_DROP)
            ids.put("precise", PointerIcon.TYPE_CROSSHAIR)
            ids.put("text", PointerIcon.TYPE_TEXT)
            ids.put("resizeColumn", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            ids.put("resizeDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            ids.put("resizeDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW)
            ids.put("resizeDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW)
            ids.put("resizeLeft", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            ids.put("resizeLeftRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            ids.put("resizeRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            ids.put("resizeRow", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            ids.put("resizeUp", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            ids.put("resizeUpDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            ids.put("resizeUpLeft", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW)
            ids.put("resizeUpRight", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW)
            ids.put("resizeUpLeftDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW)
            ids.put("resizeUpRightDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW)
            ids.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT)
            ids.put("wait", PointerIcon.TYPE_WAIT)
            ids.put("zoomIn", PointerIcon.TYPE_ZOOM_IN)
            ids.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT)
            CursorController.cursorIds = ids
        }
        // Unknown cursor names fall back to the basic arrow.
        val iconType: Int = CursorController.cursorIds.getOrDefault(name, PointerIcon.TYPE_ARROW)
        target.setPointerIcon(PointerIcon.getSystemIcon((target as HostView).context, iconType))
    }

    fun markCreated() {
        val cell = value as AtomicCell
        // CREATED is stored whatever the previous state was; the exception is raised only when the
        // previous state was CREATING, and by then the cell already holds CREATED.
        if (AtomicCell.UPDATER.getAndSet(cell, CreationState.CREATED) == CreationState.CREATING) {
            throw NullPointerException()
        }
    }

    /**
     * MutableStateFlow.update reruns the lambda if another writer changed the value first.
     * ClearedStatus and IdleStatus accept any status, and TerminalStatus keeps itself. For
     * example, a current RankedStatus of level 2 and a new level 3 gives the new status, while a
     * new level 2 keeps the current one, since equal levels don't win.
     */
    fun updateState(status: Status) {
        (value as MutableStateFlow<Status>).update { current ->
            when (current) {
                is ClearedStatus, IdleStatus -> status
                // A ranked state is only replaced by one with a higher level.
                is RankedStatus -> if (status.level > current.level) status else current
                is TerminalStatus -> current
            }
        }
    }

    suspend fun resumeCreating() {
        // Only a PENDING cell moves to CREATING; in any other state, such as on a second call, the
        // cell is left unchanged and the exception is thrown.
        if (!(value as AtomicCell).compareAndSet(CreationState.PENDING, CreationState.CREATING)) {
            throw NullPointerException()
        }
    }
}
