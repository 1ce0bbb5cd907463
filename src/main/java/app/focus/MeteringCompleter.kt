/*
 * finish completes result, and calls after the first leave it unchanged.
 */
package app.focus

import kotlinx.coroutines.CompletableDeferred

class MeteringCompleter {
    val result = CompletableDeferred<Unit>()

    fun finish() {
        result.complete(Unit)
    }
}
