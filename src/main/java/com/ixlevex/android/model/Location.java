/*
 * Parcelable type with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a Parcel round trip always yields an empty object.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Location implements Parcelable {

    public Location() {}

    public Location(Parcel in) {}

    /**
     * Raw Creator type. createFromParcel ignores the Parcel's contents.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
