/*
 * AutoCancelContinuation is given a timeout, a FocusController over a FocusState, a
 * MeteringCompleter and a deferred channel; once invoked, it waits out the timeout and then
 * cancels. The test runs it under runTest's virtual clock and checks the state one millisecond
 * before the deadline and at it.
 */
package app.focus

import control.OperationCancelledException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoCancelContinuationTest {
    @Test
    fun cancelsAfterTimeout() = runTest {
        val state = FocusState()
        state.pending = "request"
        // refresh makes the pending request the current value, as checked at 499.
        state.refresh()
        val completer = MeteringCompleter()
        val channel = CompletableDeferred<Unit>()
        launch { AutoCancelContinuation(500, FocusController(state), completer, channel).invoke() }

        // One millisecond short of the 500 timeout, nothing has been cancelled or completed.
        advanceTimeBy(499)
        assertFalse(channel.isCompleted)
        assertEquals("request", state.current.value)
        assertFalse(completer.result.isCompleted)

        advanceUntilIdle()
        // Virtual time stops at exactly 500, so the wait lasts the timeout and nothing more.
        assertEquals(500, currentTime)
        // At the deadline the channel fails with OperationCancelledException, both the pending and
        // the current request are cleared, and the completer is completed.
        assertTrue(channel.getCompletionExceptionOrNull() is OperationCancelledException)
        assertNull(state.pending)
        assertNull(state.current.value)
        assertTrue(completer.result.isCompleted)
    }
}
