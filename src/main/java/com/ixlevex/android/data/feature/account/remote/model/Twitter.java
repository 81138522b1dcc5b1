package com.ixlevex.android.data.feature.account.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of a single username string. writeToParcel writes only username and the Parcel
 * constructor reads it back, so the two must stay in step. equals and hashCode compare username,
 * with two null usernames counted as equal.
 */
public class Twitter implements Parcelable {

    public String username;

    public Twitter(){}

    public Twitter(Parcel in){
        // A null parcel leaves username null instead of throwing.
        if (in != null) {
            this.username = in.readString();
        }
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Twitter createFromParcel(Parcel in) {
            return new Twitter(in);
        }

        @Override
        public Twitter[] newArray(int size) {
            return new Twitter[size];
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
        if (!(o instanceof Twitter)) return false;

        Twitter that = (Twitter) o;

        return username != null ? username.equals(that.username) : that.username == null;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null username, consistent with equals treating two nulls as equal.
        return username != null ? username.hashCode() : 0;
    }
}
