/*
 * Extends the single video entry with a URL holder, a snapshot image URL and per-platform video
 * details, all mapped from JSON. Parceling writes the inherited type code, URL and audio flag
 * first through the superclass, then the three fields declared here. The parcel constructor reads
 * them back in that order, starting with super(in). It declares its own CREATOR so that parcels
 * rebuild a VideoDto rather than the base type.
 */
package com.ixlevex.android.model.makemode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.util.Objects;

/**
 * Model object used for video data.
 *
 */
public class VideoDto extends VideoDetailsAttributes implements Parcelable {

    public static final Creator<VideoDto> CREATOR = new Creator<VideoDto>() {
        @Override
        public VideoDto createFromParcel(Parcel in) {
            return new VideoDto(in);
        }

        @Override
        public VideoDto[] newArray(int size) {
            return new VideoDto[size];
        }
    };
    @Expose
    @SerializedName("videoUrls")
    private VideoUrls videoUrls;
    @Expose
    @SerializedName("snapshotUrl")
    private String snapshotUrl;
    @Expose
    @SerializedName("videoDetails")
    private VideoDetails videoDetails;

    public VideoUrls getVideoUrls() {
        return videoUrls;
    }

    public void setVideoUrls(VideoUrls videoUrls) {
        this.videoUrls = videoUrls;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

    public VideoDetails getVideoDetails() {
        return videoDetails;
    }

    public void setVideoDetails(VideoDetails videoDetails) {
        this.videoDetails = videoDetails;
    }

    /**
     * Null input gives null; otherwise Gson fills both the inherited fields and the fields
     * declared here from the JSON.
     */
    public static VideoDto fromJsonString(String json) {
        return (json != null)
                ? GsonFactory.getGson().fromJson(json, VideoDto.class)
                : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must come first, matching super(in) in the parcel constructor.
        super.writeToParcel(dest, flags);
        // The nested objects are written as parcelables, so either may be null and is read back as
        // null.
        dest.writeParcelable(videoUrls, flags);
        dest.writeString(snapshotUrl);
        dest.writeParcelable(videoDetails, flags);
    }

    public VideoDto() {
    }

    protected VideoDto(Parcel in) {
        super(in);
        videoUrls = in.readParcelable(VideoUrls.class.getClassLoader());
        snapshotUrl = in.readString();
        videoDetails = in.readParcelable(VideoDetails.class.getClassLoader());
    }

    @Override
    public String toString() {
        return toJsonString();
    }

    @Override
    public String toJsonString() {
        return GsonFactory.getGson().toJson(this);
    }

    /**
     * Equality and hashCode consider only the three fields declared here; the inherited type code,
     * URL and audio flag are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof VideoDto)) {
            return false;
        } else {
            VideoDto that = (VideoDto) o;
            return Objects.equals(this.videoUrls, that.videoUrls)
                    && Objects.equals(this.snapshotUrl, that.snapshotUrl)
                    && Objects.equals(this.videoDetails, that.videoDetails);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.videoUrls, this.snapshotUrl, this.videoDetails);
    }
}
