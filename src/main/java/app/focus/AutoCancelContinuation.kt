/*
 * Cancels a pending focus-and-metering request after a fixed delay. The waiting channel fails with
 * OperationCancelledException, and the controller's pending slot is cleared under its lock. Then
 * the state is refreshed and the completer is finished.
 */
package app.focus

import android.util.Log
import control.OperationCancelledException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import util.DebugLog

class AutoCancelContinuation(
    val timeoutMillis: Long,
    val controller: FocusController,
    val completer: MeteringCompleter,
    val channel: CompletableDeferred<*>
) {

    /**
     * Waits [timeoutMillis], then cancels the pending request and notifies [completer].
     */
    suspend fun invoke() {
        delay(timeoutMillis)
        if (DebugLog.isEnabled("CXCP")) {
            Log.d("CXCP", "triggerAutoCancel: auto-canceling after $timeoutMillis ms")
        }
        // The channel fails before the state is touched, so anything awaiting it sees the
        // cancellation even if a later step throws.
        channel.completeExceptionally(OperationCancelledException("Cancelled by cancelFocusAndMetering()"))
        val focusState = controller.state
        // Pending is cleared while holding focusState.lock, and refresh() runs only after that
        // lock is released.
        synchronized(focusState.lock) {
            focusState.pending = null
        }
        focusState.refresh()
        completer.finish()
    }
}
