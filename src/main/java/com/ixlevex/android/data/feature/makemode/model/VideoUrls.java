/*
 * Wraps the Android video URL string from a nested JSON object, copies it through a Parcel as a
 * single string, and prints itself as JSON. Equality and hashing rest on that one string, and two
 * null URLs count as equal.
 */
package com.ixlevex.android.data.feature.makemode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.util.Objects;

/**
 * The expected JSON response:
 *
 * <pre>
 *   "videoUrls": {
 *      "android": "..."
 *   }
 * </pre>
 */
public class VideoUrls implements Parcelable {
    public static final Creator<VideoUrls> CREATOR = new Creator<VideoUrls>() {
        @Override
        public VideoUrls createFromParcel(final Parcel source) {
            return new VideoUrls(source);
        }

        @Override
        public VideoUrls[] newArray(final int size) {
            return new VideoUrls[size];
        }
    };

    @Expose
    @SerializedName("android")
    private String android;

    /**
     * The public no-argument constructor leaves the URL null until setAndroid is called.
     */
    public VideoUrls() {
    }

    /**
     * Reads the one string written by writeToParcel; a null URL is written and read back as null.
     */
    protected VideoUrls(final Parcel in) {
        this.android = in.readString();
    }

    /**
     * Using Gson deserializer to map it into a POJO
     *
     * @param videoUrlsString
     * @return a VideoUrls instance
     */
    public static VideoUrls fromJsonString(final String videoUrlsString) {
        // Null input returns null without calling Gson. The string is expected to be the JSON
        // object shown above, such as {"android": "..."}.
        if (videoUrlsString == null) {
            return null;
        }
        return GsonFactory.getGson().fromJson(videoUrlsString, VideoUrls.class);
    }

    public String getAndroid() {
        return this.android;
    }

    public void setAndroid(final String android) {
        this.android = android;
    }

    @Override
    public String toString() {
        return this.toJsonString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.android);
    }

    public String toJsonString() {
        return GsonFactory.getGson().toJson(this);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so a null argument returns false.
        if (!(o instanceof VideoUrls)) {
            return false;
        }
        final VideoUrls videoUrls = (VideoUrls) o;
        return Objects.equals(this.android, videoUrls.android);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.android);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
