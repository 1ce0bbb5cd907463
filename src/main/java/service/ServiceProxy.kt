/*
 * BaseProxy over a remote IBinder, named by its interface descriptor.
 */
package service

import android.os.IBinder
import binder.BaseProxy

class ServiceProxy(remote: IBinder, descriptor: String) : BaseProxy(remote, descriptor)
