/*
 * Parcelable holder of a single username string. writeToParcel writes only username and the Parcel
 * constructor reads it back, so the two must stay in step. equals and hashCode compare username,
 * with two null usernames counted as equal.
 */
package com.ixlevex.android.data.feature.account.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Pinterest implements Parcelable {

    public String username;

    public Pinterest(){}

    public Pinterest(Parcel in){
        // A null parcel leaves username null instead of throwing.
        if (in != null) {
            this.username = in.readString();
        }
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Pinterest createFromParcel(Parcel in) {
            return new Pinterest(in);
        }

        @Override
        public Pinterest[] newArray(int size) {
            return new Pinterest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Pinterest)) return false;

        Pinterest pinterest = (Pinterest) o;

        // Null-safe comparison: a null username equals only another null username.
        return username != null ? username.equals(pinterest.username) : pinterest.username == null;
    }

    @Override
    public int hashCode() {
        return username != null ? username.hashCode() : 0;
    }
}
