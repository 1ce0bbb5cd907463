package app.focus

import kotlinx.coroutines.flow.MutableStateFlow

class FocusState {
    val lock = Any()
    var pending: Any? = null
    // Published state: the pending request as of the last refresh.
    val current = MutableStateFlow<Any?>(null)

    fun refresh() {
        current.value = synchronized(lock) { pending }
    }
}
