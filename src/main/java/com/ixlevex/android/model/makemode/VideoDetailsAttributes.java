/*
 * Carries one video entry's type code, URL and audio flag, mapped from JSON and able to go into a
 * parcel. JSON text comes in through fromJsonString and goes out through toJsonString, both using
 * the shared Gson from GsonFactory, and toString returns the same JSON. The parcel layout is type
 * code, then URL, then the audio flag as 1 or 0. VideoDto builds on this layout by writing its own
 * fields after it.
 */
package com.ixlevex.android.model.makemode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.util.Objects;

public class VideoDetailsAttributes implements Parcelable {

    public static final Creator<VideoDetailsAttributes> CREATOR
            = new Creator<VideoDetailsAttributes>() {
        @Override
        public VideoDetailsAttributes createFromParcel(Parcel in) {
            return new VideoDetailsAttributes(in);
        }

        @Override
        public VideoDetailsAttributes[] newArray(int size) {
            return new VideoDetailsAttributes[size];
        }
    };
    @Expose
    @SerializedName("videoTypeCode")
    private String videoTypeCode;
    @Expose
    @SerializedName("videoUrl")
    private String videoUrl;
    @Expose
    @SerializedName("hasAudio")
    private boolean hasAudio;

    /**
     * A null string gives null without calling Gson; other input is parsed by Gson, which throws
     * on malformed JSON.
     */
    public static VideoDetailsAttributes fromJsonString(String json) {
        return (json != null)
                ? GsonFactory
                    .getGson()
                    .fromJson(json, VideoDetailsAttributes.class)
                : null;
    }

    public String getVideoTypeCode() {
        return videoTypeCode;
    }

    public void setVideoTypeCode(String videoTypeCode) {
        this.videoTypeCode = videoTypeCode;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoTypeCode);
        dest.writeString(videoUrl);
        dest.writeInt(hasAudio ? 1 : 0);
    }

    public VideoDetailsAttributes() {
    }

    /**
     * Reads in the same order writeToParcel writes. Subclasses call this first, so their own
     * fields follow in the parcel.
     */
    protected VideoDetailsAttributes(Parcel in) {
        videoTypeCode = in.readString();
        videoUrl = in.readString();
        hasAudio = in.readInt() == 1;
    }

    @Override
    public String toString() {
        return toJsonString();
    }

    public String toJsonString() {
        return GsonFactory.getGson().toJson(this);
    }

    /**
     * All three fields take part, and hashCode hashes the same three, so equal objects produce
     * equal hashes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoDetailsAttributes)) return false;
        VideoDetailsAttributes that = (VideoDetailsAttributes) o;
        return hasAudio == that.hasAudio && Objects.equals(videoTypeCode, that.videoTypeCode)
                && Objects.equals(videoUrl, that.videoUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(videoTypeCode, videoUrl, hasAudio);
    }
}
