/*
 * Parcelable holder of a single id string that can be passed between Android components.
 * writeToParcel writes only id and the Parcel constructor reads only id, so the two must stay in
 * step. equals and hashCode compare id, treating two null ids as equal.
 */
package com.ixlevex.android.data.feature.account.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Google implements Parcelable {

    public String id;

    public Google(){}

    public Google(Parcel in){
        // A null parcel leaves id null instead of throwing.
        if (in != null) {
            this.id = in.readString();
        }
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Google createFromParcel(Parcel in) {
            return new Google(in);
        }

        @Override
        public Google[] newArray(int size) {
            return new Google[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Google)) return false;

        Google google = (Google) o;

        return id != null ? id.equals(google.id) : google.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
