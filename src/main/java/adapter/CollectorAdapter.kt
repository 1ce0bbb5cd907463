/*
 * Passes each emitted value unchanged and in order to the downstream collector.
 */
package adapter

import kotlinx.coroutines.flow.FlowCollector

class CollectorAdapter(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
