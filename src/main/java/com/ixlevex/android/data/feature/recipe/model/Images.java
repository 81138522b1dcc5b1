/*
 * Holds a recipe's image URLs and resizable-image dimensions and carries them between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the five fields
 * in the same order, and CREATOR rebuilds instances through that constructor. Equality and hashing
 * cover all five fields, so two instances built from the same data compare equal and hash alike.
 */
package com.ixlevex.android.data.feature.recipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.util.Objects;

public class Images implements Parcelable {

    private String hostedLargeUrl;
    private String hostedSmallUrl;
    /**
     * Dimensions are kept as Number, whatever numeric subclass a caller sets, and cross the Parcel
     * as Serializable values.
     */
    private Number resizableImageHeight;
    private String resizableImageUrl;
    private Number resizableImageWidth;


    /**
     * Every field starts null until a setter fills it.
     */
    public Images() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any mismatch would put values
     * into the wrong fields or fail on the Number casts.
     */
    protected Images(Parcel in) {
        hostedLargeUrl = in.readString();
        hostedSmallUrl = in.readString();
        resizableImageHeight = (Number) in.readSerializable();
        resizableImageUrl = in.readString();
        resizableImageWidth = (Number) in.readSerializable();
    }

    public String getHostedLargeUrl() {
        return hostedLargeUrl;
    }

    public void setHostedLargeUrl(String hostedLargeUrl) {
        this.hostedLargeUrl = hostedLargeUrl;
    }

    public String getHostedSmallUrl() {
        return hostedSmallUrl;
    }

    public void setHostedSmallUrl(String hostedSmallUrl) {
        this.hostedSmallUrl = hostedSmallUrl;
    }

    public Number getResizableImageHeight() {
        return resizableImageHeight;
    }

    public void setResizableImageHeight(Number resizableImageHeight) {
        this.resizableImageHeight = resizableImageHeight;
    }

    public String getResizableImageUrl() {
        return resizableImageUrl;
    }

    public void setResizableImageUrl(String resizableImageUrl) {
        this.resizableImageUrl = resizableImageUrl;
    }

    public Number getResizableImageWidth() {
        return resizableImageWidth;
    }

    public void setResizableImageWidth(Number resizableImageWidth) {
        this.resizableImageWidth = resizableImageWidth;
    }

    @Override
    public String toString() {
        // Renders the object as JSON through the shared Gson instance instead of a hand-built
        // string.
        return GsonFactory.getGson().toJson(this);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hostedLargeUrl);
        dest.writeString(hostedSmallUrl);
        dest.writeSerializable(resizableImageHeight);
        dest.writeString(resizableImageUrl);
        dest.writeSerializable(resizableImageWidth);
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild Images from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<Images> CREATOR = new Parcelable.Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel source) {
            return new Images(source);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Images)) return false;
        Images images = (Images) o;
        // Objects.equals treats two nulls as equal, so unset fields match; Number fields compare
        // by their own equals, so an Integer 100 and a Double 100.0 differ.
        return  Objects.equals(hostedLargeUrl, images.hostedLargeUrl) &&
               Objects.equals(hostedSmallUrl, images.hostedSmallUrl) &&
               Objects.equals(resizableImageHeight, images.resizableImageHeight) &&
               Objects.equals(resizableImageUrl, images.resizableImageUrl) &&
               Objects.equals(resizableImageWidth, images.resizableImageWidth);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hostedLargeUrl,
                hostedSmallUrl,
                resizableImageHeight,
                resizableImageUrl,
                resizableImageWidth);
    }
}
