/*
 * Parcelable type with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a Parcel round trip always yields an empty object.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Yahoo implements Parcelable {

    public Yahoo() {}

    public Yahoo(Parcel in) {}

    /**
     * Raw Creator type. createFromParcel ignores the Parcel's contents.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Yahoo createFromParcel(Parcel in) {
            return new Yahoo(in);
        }

        @Override
        public Yahoo[] newArray(int size) {
            return new Yahoo[size];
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
