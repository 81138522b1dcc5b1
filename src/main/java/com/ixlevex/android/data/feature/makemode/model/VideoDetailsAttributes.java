/*
 * Describes one video by type code, URL and audio flag, filled from JSON by Gson or rebuilt from a
 * Parcel. It is also the base class whose parcel layout and equality a subclass extends. The
 * public no-argument constructor leaves every field at its default for later setting, while
 * fromJsonString parses a JSON object into a new instance. toString and toJsonString both produce
 * JSON through the Gson instance from GsonFactory.
 */
package com.ixlevex.android.data.feature.makemode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.util.Objects;

public class VideoDetailsAttributes implements Parcelable {
    public static final Creator<VideoDetailsAttributes> CREATOR = new Creator<VideoDetailsAttributes>() {
        @Override
        public VideoDetailsAttributes createFromParcel(final Parcel source) {
            return new VideoDetailsAttributes(source);
        }

        @Override
        public VideoDetailsAttributes[] newArray(final int size) {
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

    public VideoDetailsAttributes() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. A subclass calls this first
     * and then reads its own fields, so this layout must stay at the front of the parcel.
     */
    protected VideoDetailsAttributes(final Parcel in) {
        this.videoTypeCode = in.readString();
        this.videoUrl = in.readString();
        // The parcel carries the boolean as an int: 1 means true and any other value means false,
        // matching the 1 or 0 written below.
        this.hasAudio = in.readInt() == 1;
    }

    /**
     * Using Gson deserializer to map it into a POJO
     *
     * @param videoUrl
     * @return a VideoDetailsAttributes instance
     */
    public static VideoDetailsAttributes fromJsonString(String videoUrl) {
        // A null argument returns null without reaching Gson. Any non-null text is passed to Gson
        // unchanged and must be the JSON of one object.
        if (videoUrl == null) {
            return null;
        }
        return GsonFactory.getGson().fromJson(videoUrl, VideoDetailsAttributes.class);
    }

    public String getVideoTypeCode() {
        return this.videoTypeCode;
    }

    public void setVideoTypeCode(final String videoTypeCode) {
        this.videoTypeCode = videoTypeCode;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(final String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isHasAudio() {
        return this.hasAudio;
    }

    public void setHasAudio(final boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.videoTypeCode);
        dest.writeString(this.videoUrl);
        dest.writeInt(this.hasAudio ? 1 : 0);
    }

    @Override
    public String toString() {
        return this.toJsonString();
    }

    public String toJsonString() {
        return GsonFactory.getGson().toJson(this);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoDetailsAttributes)) {
            return false;
        }
        final VideoDetailsAttributes that = (VideoDetailsAttributes) o;
        // The primitive flag is compared first, so the string comparisons are skipped when the
        // audio flags differ.
        return this.hasAudio == that.hasAudio
                && Objects.equals(this.videoTypeCode, that.videoTypeCode)
                && Objects.equals(this.videoUrl, that.videoUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.videoTypeCode, this.videoUrl, this.hasAudio);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
