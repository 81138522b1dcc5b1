/*
 * Holds per-platform lists of video attributes, keyed "ios" and "android" in JSON. It moves them
 * across a Parcel as typed lists and can render itself as JSON text. The Parcel constructor reads
 * the lists in the order writeToParcel wrote them. Equality compares both lists element by element
 * through List.equals.
 */
package com.ixlevex.android.data.feature.makemode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.util.List;
import java.util.Objects;

public class VideoDetails implements Parcelable {
    public static final Creator<VideoDetails> CREATOR = new Creator<VideoDetails>() {
        @Override
        public VideoDetails createFromParcel(final Parcel in) {
            return new VideoDetails(in);
        }

        @Override
        public VideoDetails[] newArray(final int size) {
            return new VideoDetails[size];
        }
    };

    @Expose
    @SerializedName("ios")
    private List<VideoDetailsAttributes> ios;

    @Expose
    @SerializedName("android")
    private List<VideoDetailsAttributes> android;

    /**
     * createTypedArrayList rebuilds each element with VideoDetailsAttributes.CREATOR. It returns
     * null where writeTypedList was given a null list, so a missing platform stays null after the
     * round trip.
     */
    protected VideoDetails(final Parcel in) {
        this.ios = in.createTypedArrayList(VideoDetailsAttributes.CREATOR);
        this.android = in.createTypedArrayList(VideoDetailsAttributes.CREATOR);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(this.ios);
        dest.writeTypedList(this.android);
    }

    public List<VideoDetailsAttributes> getIos() {
        return this.ios;
    }

    public void setIos(final List<VideoDetailsAttributes> ios) {
        this.ios = ios;
    }

    public List<VideoDetailsAttributes> getAndroid() {
        return this.android;
    }

    public void setAndroid(final List<VideoDetailsAttributes> android) {
        this.android = android;
    }

    /**
     * toString returns the Gson JSON form, so logging an instance prints the full lists, URLs
     * included.
     */
    @Override
    public String toString() {
        return this.toJsonString();
    }

    public String toJsonString() {
        return GsonFactory.getGson().toJson(VideoDetails.this);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also returns false for null, so no separate null check is needed.
        if (!(o instanceof VideoDetails)) {
            return false;
        }
        final VideoDetails that = (VideoDetails) o;
        return Objects.equals(this.ios, that.ios)
                && Objects.equals(this.android, that.android);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.ios, this.android);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
