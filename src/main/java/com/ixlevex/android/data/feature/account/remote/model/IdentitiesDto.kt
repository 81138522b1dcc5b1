package com.ixlevex.android.data.feature.account.remote.model

import android.os.Parcel
import android.os.Parcelable

data class IdentitiesDto(
  val fb: FbDto? = null,
  val google: GoogleDto? = null,
  val pinterest: PinterestDto? = null,
  val twitter: TwitterDto? = null,
  val ixlevex: IxlevexDto? = null
) : Parcelable {

  // Each nullable identity is preceded by a presence flag
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The order is fb, google, pinterest, twitter, ixlevex. A 0 flag means absent and no body
    // follows it.
    if (fb == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      fb.writeToParcel(parcel, flags)
    }
    if (google == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      google.writeToParcel(parcel, flags)
    }
    if (pinterest == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      pinterest.writeToParcel(parcel, flags)
    }
    if (twitter == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      twitter.writeToParcel(parcel, flags)
    }
    if (ixlevex == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      ixlevex.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<IdentitiesDto> {
      override fun createFromParcel(parcel: Parcel): IdentitiesDto {
        // Each flag is read right before its body, in the same order as writeToParcel. The ixlevex
        // check is inverted but still treats 0 as absent. A new identity must take the same
        // position in both methods.
        return IdentitiesDto(
            if (parcel.readInt() == 0) null else FbDto.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else GoogleDto.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PinterestDto.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else TwitterDto.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) IxlevexDto.CREATOR.createFromParcel(parcel) else null)
      }

      override fun newArray(size: Int): Array<IdentitiesDto?> {
        return arrayOfNulls(size)
      }
    }
  }
}
