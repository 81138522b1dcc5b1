/*
 * Wraps a single video URL string stored under the android key. It converts to and from JSON
 * through the shared Gson from GsonFactory and uses a one-string parcel layout. toString returns
 * the JSON form, and equality and hashing depend on that one string.
 */
package com.ixlevex.android.model.makemode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.util.Objects;

public class VideoUrls implements Parcelable {

    public static final Creator<VideoUrls> CREATOR = new Creator<VideoUrls>() {
        @Override
        public VideoUrls createFromParcel(Parcel in) {
            return new VideoUrls(in);
        }

        @Override
        public VideoUrls[] newArray(int size) {
            return new VideoUrls[size];
        }
    };
    @Expose
    @SerializedName("android")
    private String android;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    @Override
    public String toString() {
        return toJsonString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(android);
    }

    public VideoUrls() {
    }

    /**
     * Reads back the one string writeToParcel wrote; a null value stays null.
     */
    protected VideoUrls(Parcel in) {
        android = in.readString();
    }

    /**
     * Null text gives null without calling Gson; otherwise a new instance is built from the JSON.
     */
    public static VideoUrls fromJsonString(String json) {
        return (json != null)
                ? GsonFactory.getGson().fromJson(json, VideoUrls.class)
                : null;
    }

    public String toJsonString() {
        return GsonFactory.getGson().toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof VideoUrls)) {
            return false;
        } else {
            VideoUrls that = (VideoUrls) o;
            // Two instances whose URLs are both null are equal, since Objects.equals treats two
            // nulls as equal.
            return Objects.equals(this.android, that.android);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.android);
    }
}
