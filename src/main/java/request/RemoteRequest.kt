/*
 * Parcels only the nullable payload string; describeContents returns 0, declaring no file
 * descriptors.
 */
package request

import android.os.Parcel
import android.os.Parcelable

class RemoteRequest(val payload: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(payload)
    }
}
