/*
 * Holds a first and last name that can travel through an Android Parcel, with value equality over
 * both fields.
 */
package com.ixlevex.android.data.feature.account.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FullNameDto implements Parcelable {

  public String first;
  public String last;

  public FullNameDto() {
    
  }

  /**
   * A null parcel leaves both names null instead of throwing.
   */
  public FullNameDto(Parcel in) {
    if (in != null) {
      this.first = in.readString();
      this.last = in.readString();
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the read order in the Parcel constructor, first then last, or the
    // names come back swapped.
    dest.writeString(first);
    dest.writeString(last);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator CREATOR = new Creator() {
    public FullNameDto createFromParcel(Parcel in) {
      return new FullNameDto(in);
    }

    public FullNameDto[] newArray(int size) {
      return new FullNameDto[size];
    }
  };

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FullNameDto)) return false;
    FullNameDto that = (FullNameDto) o;
    // Two null names count as equal, so two empty instances are equal and both hash to 0 (31 * 0 +
    // 0).
    if (this.first != null ? !this.first.equals(that.first) : that.first != null) return false;
    return this.last != null ? this.last.equals(that.last) : that.last == null;
  }

  @Override
  public int hashCode() {
    int result = first != null ? first.hashCode() : 0;
    result = 31 * result + (last != null ? last.hashCode() : 0);
    return result;
  }
}
