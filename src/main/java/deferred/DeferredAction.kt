package deferred

import app.input.ComponentHolder

// Deferred read of the holder's value; kind says which action it is.
class DeferredAction(val kind: Int, val target: ComponentHolder) : () -> Any? {
    override fun invoke(): Any? = target.value
}
