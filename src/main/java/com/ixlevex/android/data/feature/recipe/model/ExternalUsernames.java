/*
 * Holds three optional account-name strings and carries them through an Android Parcel, with
 * value-based equals and hashCode so Brand can compare its nested copy field by field.
 */
package com.ixlevex.android.data.feature.recipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ExternalUsernames implements Parcelable {

    private String facebook;
    private String pinterest;
    private String twitter;

    public ExternalUsernames() {
    }

    /**
     * Reads in the same facebook, pinterest, twitter order that writeToParcel writes; null strings
     * come back as null.
     */
    protected ExternalUsernames(Parcel in) {
        this.facebook = in.readString();
        this.pinterest = in.readString();
        this.twitter = in.readString();
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getPinterest() {
        return pinterest;
    }

    public void setPinterest(String pinterest) {
        this.pinterest = pinterest;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.facebook);
        dest.writeString(this.pinterest);
        dest.writeString(this.twitter);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExternalUsernames)) return false;
        ExternalUsernames that = (ExternalUsernames) o;
        // Two instances are equal when all three strings match, with Objects.equals counting two
        // nulls as a match; hashCode hashes the same three fields.
        return !(!Objects.equals(facebook, that.facebook) ||
                !Objects.equals(pinterest, that.pinterest) ||
                !Objects.equals(twitter, that.twitter));
    }

    @Override
    public int hashCode() {
        return Objects.hash(facebook, pinterest, twitter);
    }

    /**
     * Parcelable lookups need this public static CREATOR, and Brand's readParcelable finds it
     * through the class loader it passes.
     */
    public static final Parcelable.Creator<ExternalUsernames> CREATOR = new Parcelable.Creator<ExternalUsernames>() {
        @Override
        public ExternalUsernames createFromParcel(Parcel source) {
            return new ExternalUsernames(source);
        }

        @Override
        public ExternalUsernames[] newArray(int size) {
            return new ExternalUsernames[size];
        }
    };
}
