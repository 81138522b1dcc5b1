/*
 * Holds a path and optional query params that Gson fills from JSON, and flattens both into an
 * Android Parcel and back through CREATOR. Reads must follow the exact order of writes.
 */
package com.ixlevex.android.data.feature.account.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Creations(
  var path: String? = null,
  @SerializedName("queryParams") var queryParams: QueryParams? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Written first, so createFromParcel must read the path before the presence flag.
    parcel.writeString(path)
    // A presence flag precedes the nullable query params
    val queryParams = this.queryParams
    if (queryParams == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      queryParams.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Creations> {
      override fun createFromParcel(parcel: Parcel): Creations {
        // Reads the path, then the flag: 0 gives null query params, and any other value hands the
        // remaining bytes to QueryParams.CREATOR.
        return Creations(
            parcel.readString(),
            if (parcel.readInt() == 0) null else QueryParams.CREATOR.createFromParcel(parcel))
      }

      override fun newArray(size: Int): Array<Creations?> {
        return arrayOfNulls(size)
      }
    }
  }
}
