package quirks

import core.QuirkSet

/** A camera's quirks, which are the device's. */
object CameraQuirks {
    fun get(): QuirkSet = DeviceQuirkTable.all()
}
