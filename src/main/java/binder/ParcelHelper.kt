/*
 * Writes a possibly null Parcelable into a parcel with flags set to zero.
 */
package binder

import android.os.Parcel
import android.os.Parcelable

object ParcelHelper {
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        parcel.writeParcelable(value, 0)
    }
}
