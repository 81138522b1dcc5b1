/*
 * Describes the site a recipe comes from, for both Gson and Parcel transfer: three strings plus a
 * flag saying whether the page opens over https. CREATOR lets Android rebuild the object from a
 * Parcel. The https flag has a getter but no setter, so only Gson or the Parcel constructor sets
 * it.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the source a recipe comes from: its display name, favicon and recipe page URL,
 * and whether the page can be opened over https.
 */
public class Source implements Parcelable {

    @SerializedName("sourceDisplayName")
    @Expose
    private String sourceDisplayName;
    /**
     * The Java field is spelled sourceFavIconUrl, while the JSON key is "sourceFaviconUrl". The
     * annotation bridges the difference in case.
     */
    @SerializedName("sourceFaviconUrl")
    @Expose
    private String sourceFavIconUrl;
    @SerializedName("sourceRecipeUrl")
    @Expose
    private String sourceRecipeUrl;
    @SerializedName("sourceHttpsOk")
    @Expose
    private boolean sourceHttpsOk;

    public Source() {
    }

    /**
     * These four reads match writeToParcel's four writes in the same order. A new field has to be
     * added at the same position in both.
     */
    protected Source(Parcel in) {
        sourceDisplayName = in.readString();
        sourceFavIconUrl = in.readString();
        sourceRecipeUrl = in.readString();
        // The flag travels as one byte, written as 1 or 0. Any non-zero byte reads back as true.
        sourceHttpsOk = in.readByte() != 0;
    }

    public static final Creator<Source> CREATOR = new Creator<Source>() {
        @Override
        public Source createFromParcel(Parcel in) {
            return new Source(in);
        }

        @Override
        public Source[] newArray(int size) {
            return new Source[size];
        }
    };

    public String getSourceDisplayName() {
        return sourceDisplayName;
    }

    public void setSourceDisplayName(String sourceDisplayName) {
        this.sourceDisplayName = sourceDisplayName;
    }

    public String getSourceFavIconUrl() {
        return sourceFavIconUrl;
    }

    public void setSourceFavIconUrl(String sourceFavIconUrl) {
        this.sourceFavIconUrl = sourceFavIconUrl;
    }

    public String getSourceRecipeUrl() {
        return sourceRecipeUrl;
    }

    public void setSourceRecipeUrl(String sourceRecipeUrl) {
        this.sourceRecipeUrl = sourceRecipeUrl;
    }

    public boolean isSourceHttpsOk() {
        return sourceHttpsOk;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourceDisplayName);
        dest.writeString(sourceFavIconUrl);
        dest.writeString(sourceRecipeUrl);
        dest.writeByte((byte) (sourceHttpsOk ? 1 : 0));
    }
}
