/*
 * Holds the URL of the web page where a recipe is published and passes it between Android
 * components as a Parcelable. Gson fills url from the "url" key. The Parcel constructor and
 * writeToParcel move that one string, which lets CREATOR rebuild an equal object.
 */
package com.ixlevex.android.data.feature.recipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where a recipe is published: its web page url (Recipe.getRecipeUrl).
 */
public class Attribution implements Parcelable {

    @Expose
    @SerializedName("url")
    private String url;

    public Attribution() {
    }

    protected Attribution(Parcel in) {
        // Reads the one string that writeToParcel writes, so a null url comes back as null.
        this.url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<Attribution> CREATOR = new Parcelable.Creator<Attribution>() {
        @Override
        public Attribution createFromParcel(Parcel source) {
            return new Attribution(source);
        }

        @Override
        public Attribution[] newArray(int size) {
            return new Attribution[size];
        }
    };
}
