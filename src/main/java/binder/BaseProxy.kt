/*
 * An open base class that holds a remote binder and its interface descriptor.
 */
package binder

import android.os.IBinder

open class BaseProxy(val remote: IBinder, val descriptor: String)
