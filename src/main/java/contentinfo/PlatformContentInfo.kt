/*
 * Wraps a platform InputContentInfo. A null content URI or description throws NullPointerException
 * at construction, while the link URI may be null.
 */
package contentinfo

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class PlatformContentInfo(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
    val info = InputContentInfo(contentUri!!, description!!, linkUri)
}
