/*
 * One-method contract for receiving a pointer icon; the signature accepts null.
 */
package pointer

import android.view.PointerIcon

interface PointerIconTarget {
    fun setPointerIcon(icon: PointerIcon?)
}
