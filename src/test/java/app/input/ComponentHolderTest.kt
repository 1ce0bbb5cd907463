/*
 * ComponentHolder has constructors for several kinds of value. Each test builds one from a
 * different value and exercises the member that works on it: a binder call with a completion,
 * ranked state updates, creation-state moves, a pointer icon chosen by name, flow collection and
 * content info fields. The binder tests use local Binder objects, so transactions run in-process
 * on the calling thread.
 */
package app.input

import android.content.ClipDescription
import android.net.Uri
import android.os.Binder
import android.os.Parcel
import android.os.RemoteException
import android.view.PointerIcon
import component.ComponentContext
import contentinfo.PlatformContentInfo
import cursor.CursorController
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import request.RemoteRequest
import service.ServiceClient
import service.ServiceProxy
import source.SourceFlow
import status.*
import tasks.TaskCompletion
import view.HostView

@RunWith(RobolectricTestRunner::class)
class ComponentHolderTest {
    /**
     * The proxy writes this token and the binder enforces it, so both sides must use the same
     * string.
     */
    private val token = "test.IService"

    @Test
    fun acceptTransactsThenCompletes() {
        val got = ArrayList<Any?>()
        val binder = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface(token)
                // Records the code, the flags and two strings read in order from the parcel.
                got.addAll(listOf(code, flags, data.readString(), data.readString()))
                return true
            }
        }
        val done = TaskCompletion()
        ComponentHolder(RemoteRequest("hello")).accept(ServiceClient(ServiceProxy(binder, token)), done)
        // The call uses code 1 and flags 1 and writes the request's class name before its string;
        // the completion is done only after the transaction.
        assertEquals(listOf(1, 1, RemoteRequest::class.java.name, "hello"), got)
        assertTrue(done.task.isCompleted)

        val failing = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean =
                throw RemoteException()
        }
        val left = TaskCompletion()
        // A RemoteException from the binder propagates out of accept, and the completion stays
        // incomplete.
        assertThrows(RemoteException::class.java) {
            ComponentHolder(RemoteRequest("x")).accept(ServiceClient(ServiceProxy(failing, token)), left)
        }
        assertFalse(left.task.isCompleted)
    }

    @Test
    fun updateStateRanksAndStops() {
        val holder = ComponentHolder(12)
        val two = RankedStatus(2)
        holder.updateState(two)
        // A rank-2 status stays current when a rank-1 status follows, so lower ranks do not
        // replace higher ones.
        holder.updateState(RankedStatus(1))
        assertSame(two, holder.getCurrentState())
        val end = TerminalStatus(3)
        holder.updateState(end)
        // After a terminal status, even a higher rank such as 9 is ignored.
        holder.updateState(RankedStatus(9))
        assertSame(end, holder.getCurrentState())
    }

    @Test
    fun resumeCreatingOnlyFromPending() = runBlocking {
        val holder = ComponentHolder(ComponentContext())
        // The first call moves a new holder's cell to CREATING.
        holder.resumeCreating()
        assertEquals(component.CreationState.CREATING, (holder.value as sync.AtomicCell).value)
        try {
            // A second call, made after CREATING, throws NullPointerException.
            holder.resumeCreating()
            fail()
        } catch (e: NullPointerException) {
        }
    }

    @Test
    fun markCreatedStoresCreatedAndThrowsAfterCreating() = runBlocking {
        val pending = ComponentHolder(ComponentContext())
        // On a new holder, markCreated stores CREATED.
        pending.markCreated()
        assertEquals(component.CreationState.CREATED, (pending.value as sync.AtomicCell).value)
        val creating = ComponentHolder(ComponentContext())
        creating.resumeCreating()
        // After resumeCreating, markCreated throws, yet the cell already holds CREATED, so the
        // value is stored before the throw.
        assertThrows(NullPointerException::class.java) { creating.markCreated() }
        assertEquals(component.CreationState.CREATED, (creating.value as sync.AtomicCell).value)
    }

    @Test
    fun setPointerIconByName() {
        val context = RuntimeEnvironment.getApplication()
        val view = HostView(context)
        val holder = ComponentHolder(CursorController(view))
        // The name grab maps to system icon 1020, and an unknown name falls back to icon 1000.
        holder.setPointerIconByName("grab")
        assertEquals(PointerIcon.getSystemIcon(context, 1020), view.pointerIcon)
        holder.setPointerIconByName("nope")
        assertEquals(PointerIcon.getSystemIcon(context, 1000), view.pointerIcon)
    }

    @Test
    fun collectGetsSourceValues() = runBlocking {
        // Collecting the holder emits the wrapped flow's values in order.
        assertEquals(listOf(1, 2), ComponentHolder(SourceFlow(flowOf(1, 2))).toList())
    }

    @Test
    fun contentInfoOnSdk35() {
        val uri = Uri.parse("content://a/b")
        val link = Uri.parse("https://example.com")
        val desc = ClipDescription("l", arrayOf("image/png"))
        // Built from a URI, a clip description and a link, the holder's PlatformContentInfo
        // exposes the same three objects.
        val info = (ComponentHolder(uri, desc, link).value as PlatformContentInfo).info
        assertEquals(listOf(uri, desc, link), listOf(info.contentUri, info.description, info.linkUri))
    }
}
