package app.input

import adapter.CollectorAdapter
import android.content.ClipDescription
import android.net.Uri
import android.os.Build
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
    val value: Any?

    constructor(value: Any?) {
        this.value = value
    }

    /**
     * The kind picks the held value: 8 holds EmptyValue, 10 a counter starting at 0, 12 a state
     * flow starting at IdleStatus, and any other kind the camera's SmallDisplaySizeQuirk entry.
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
        // API 25 and above use the platform content info; older releases use the legacy one.
        value = if (Build.VERSION.SDK_INT >= 25) {
            PlatformContentInfo(contentUri, description, linkUri)
        } else {
            LegacyContentInfo(contentUri, description, linkUri)
        }
    }

    constructor(config: Config) {
        value = config
    }

    constructor(context: ComponentContext) {
        // Creation starts in PENDING; markCreated and resumeCreating move it on from here.
        value = AtomicCells.of(CreationState.PENDING)
    }

    override fun accept(client: Any?, source: Any?) {
        val gmsClient: BaseGmsClient<*> = client as ServiceClient
        val completion = source as TaskCompletion
        val proxy: BaseProxy = gmsClient.service as ServiceProxy
        val request = value as RemoteRequest
        // The parcel is recycled in finally so it is released even when transact throws.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        ParcelHelper.writeParcelable(parcel, request)
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is read and the call does not wait
            // for the remote side.
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        // The task completes only after transact returns without throwing.
        completion.setResult(null)
    }

    override fun getConfig(): Config {
        return value as Config
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        (value as SourceFlow).collect(CollectorAdapter(collector, 2))
    }

    fun getCurrentState(): Status {
        return (value as MutableStateFlow<Status>).value
    }

    fun setPointerIconByName(name: String?) {
        val target = (value as CursorController).viewDelegate as PointerIconTarget
        // The name table is built once, on first use, and shared through CursorController; several
        // names map to the same id, such as move and allScroll to 1013.
        if (CursorController.cursorIds == null) {
            val ids = CursorIdMap(0)
            ids.put("alias", 1010)
            ids.put("allScroll", 1013)
            ids.put("basic", 1000)
            ids.put("cell", 1006)
            ids.put("click", 1002)
            ids.put("contextMenu", 1001)
            ids.put("copy", 1011)
            ids.put("forbidden", 1012)
            ids.put("grab", 1020)
            ids.put("grabbing", 1021)
            ids.put("help", 1003)
            ids.put("move", 1013)
            ids.put("none", 0)
            ids.put("noDrop", 1012)
            ids.put("precise", 1007)
            ids.put("text", 1008)
            ids.put("resizeColumn", 1014)
            ids.put("resizeDown", 1015)
            ids.put("resizeDownLeft", 1016)
            ids.put("resizeDownRight", 1017)
            ids.put("resizeLeft", 1014)
            ids.put("resizeLeftRight", 1014)
            ids.put("resizeRight", 1014)
            ids.put("resizeRow", 1015)
            ids.put("resizeUp", 1015)
            ids.put("resizeUpDown", 1015)
            ids.put("resizeUpLeft", 1017)
            ids.put("resizeUpRight", 1016)
            ids.put("resizeUpLeftDownRight", 1017)
            ids.put("resizeUpRightDownLeft", 1016)
            ids.put("verticalText", 1009)
            ids.put("wait", 1004)
            ids.put("zoomIn", 1018)
            ids.put("zoomOut", 1019)
            CursorController.cursorIds = ids
        }
        // Unknown cursor names fall back to the basic arrow.
        val iconType: Int = CursorController.cursorIds.getOrDefault(name, 1000)
        target.setPointerIcon(PointerIcon.getSystemIcon((target as HostView).context, iconType))
    }

    fun markCreated() {
        val cell = value as AtomicCell
        // CREATED is always stored; the exception comes only when the previous state was CREATING.
        if (AtomicCell.UPDATER.getAndSet(cell, CreationState.CREATED) == CreationState.CREATING) {
            throw NullPointerException()
        }
    }

    /**
     * Cleared and idle states take any new status, and a terminal state never changes. For
     * example, ranked level 2 becomes level 3 but stays at level 2 when offered level 1.
     */
    fun updateState(status: Status) {
        (value as MutableStateFlow<Status>).update { current ->
            when (current) {
                is ClearedStatus, IdleStatus -> status
                // A ranked state is only replaced by one with a higher level.
                is RankedStatus -> if (status.level > current.level) status else current
                is TerminalStatus -> current
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    suspend fun resumeCreating() {
        if (!(value as AtomicCell).compareAndSet(CreationState.PENDING, CreationState.CREATING)) {
            throw NullPointerException()
        }
    }
}
