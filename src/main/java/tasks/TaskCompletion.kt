/*
 * Exposes a deferred result; only the first setResult completes it.
 */
package tasks

import kotlinx.coroutines.CompletableDeferred

class TaskCompletion {
    val task = CompletableDeferred<Any?>()

    fun setResult(result: Any?) {
        task.complete(result)
    }
}
