/*
 * Carries two hosted image URLs plus the URL and size of a resizable image. It can be passed
 * between Android components as a Parcelable, and toString prints it as JSON through the shared
 * Gson. equals and hashCode use the same five fields, so instances with equal values count as one
 * key in hash-based collections.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.util.Objects;

public class Images implements Parcelable{
    private String hostedLargeUrl;
    private String hostedSmallUrl;
    /**
     * Typed as Number, so it is parceled with writeSerializable and cast back to Number on read.
     */
    private Number resizableImageHeight;
    private String resizableImageUrl;
    private Number resizableImageWidth;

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
        // Serialises this object with the Gson from GsonFactory, so the text follows that Gson's
        // settings, such as whether null fields appear.
        return GsonFactory.getGson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hostedLargeUrl);
        dest.writeString(this.hostedSmallUrl);
        // Number implements Serializable; the read side must take the values in this same order:
        // two strings, a number, a string, a number.
        dest.writeSerializable(this.resizableImageHeight);
        dest.writeString(this.resizableImageUrl);
        dest.writeSerializable(this.resizableImageWidth);
    }

    public Images() {
    }

    protected Images(Parcel in) {
        this.hostedLargeUrl = in.readString();
        this.hostedSmallUrl = in.readString();
        this.resizableImageHeight = (Number) in.readSerializable();
        this.resizableImageUrl = in.readString();
        this.resizableImageWidth = (Number) in.readSerializable();
    }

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
        if (this == o) {
            return true;
        }

        if (!(o instanceof Images)) {
            return false;
        }

        Images that = (Images) o;
        // Objects.equals is null-safe, so two null fields match; numbers compare by their own
        // equals, so Integer 100 and Long 100 differ and make the images unequal.
        return Objects.equals(hostedLargeUrl, that.hostedLargeUrl)
                && Objects.equals(hostedSmallUrl, that.hostedSmallUrl)
                && Objects.equals(resizableImageHeight, that.resizableImageHeight)
                && Objects.equals(resizableImageUrl, that.resizableImageUrl)
                && Objects.equals(resizableImageWidth, that.resizableImageWidth);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal images always give equal hash codes.
        return Objects.hash(hostedLargeUrl,hostedSmallUrl,resizableImageHeight,resizableImageUrl,resizableImageWidth);
    }
}
