/*
 * Reports whether the platform allows DEBUG logging for the tag.
 */
package util

import android.util.Log

object DebugLog {
    fun isEnabled(tag: String): Boolean = Log.isLoggable(tag, Log.DEBUG)
}
