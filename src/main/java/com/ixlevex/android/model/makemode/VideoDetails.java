/*
 * Groups per-platform lists of video attributes under the ios and android keys, for JSON mapping
 * and for passing between Android components in a parcel. Both lists are written and read as typed
 * lists in the same order, ios first. Equality, hashing and toString all work on the two lists,
 * and toString produces JSON text.
 */
package com.ixlevex.android.model.makemode;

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
        public VideoDetails createFromParcel(Parcel in) {
            return new VideoDetails(in);
        }

        @Override
        public VideoDetails[] newArray(int size) {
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
     * createTypedArrayList returns null when the list was written as null, so a null list comes
     * back as null rather than empty.
     */
    protected VideoDetails(Parcel in) {
        ios = in.createTypedArrayList(VideoDetailsAttributes.CREATOR);
        android = in.createTypedArrayList(VideoDetailsAttributes.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(ios);
        dest.writeTypedList(android);
    }

    public List<VideoDetailsAttributes> getIos() {
        return ios;
    }

    public void setIos(List<VideoDetailsAttributes> ios) {
        this.ios = ios;
    }

    public List<VideoDetailsAttributes> getAndroid() {
        return android;
    }

    public void setAndroid(List<VideoDetailsAttributes> android) {
        this.android = android;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return toJsonString();
    }

    /**
     * Serializes through the shared Gson from GsonFactory, so field naming and exclusion follow
     * that instance's settings.
     */
    public String toJsonString() {
        return GsonFactory.getGson().toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof VideoDetails)) {
            return false;
        } else {
            VideoDetails that = (VideoDetails) o;
            // List equality compares elements pairwise in order, using
            // VideoDetailsAttributes.equals.
            return Objects.equals(this.ios, that.ios) && Objects.equals(this.android, that.android);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.ios, this.android);
    }
}
