/*
 * Open embedding host view that also implements PointerIconTarget.
 */
package view

import android.content.Context
import pointer.PointerIconTarget

open class HostView(context: Context) : embedding.HostView(context), PointerIconTarget
