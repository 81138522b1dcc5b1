/*
 * Extends the single-video attributes with a URL holder, a snapshot URL and nested per-platform
 * details, and moves the whole tree through JSON and Parcels. Parcel data is laid out as the base
 * fields first, then the URL holder, the snapshot URL and the details. The constructor and
 * writeToParcel each delegate to the base class before handling their own part. Nested objects are
 * written with writeParcelable, so each can be null and is restored through its own CREATOR.
 */
package com.ixlevex.android.data.feature.makemode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.util.Objects;

public class VideoDto extends VideoDetailsAttributes implements Parcelable {
    public static final Creator<VideoDto> CREATOR = new Creator<VideoDto>() {
        @Override
        public VideoDto createFromParcel(final Parcel source) {
            return new VideoDto(source);
        }

        @Override
        public VideoDto[] newArray(final int size) {
            return new VideoDto[size];
        }
    };

    /**
     * Unlike the inherited single videoUrl string, this is a nested object that Gson fills from
     * the "videoUrls" key.
     */
    @Expose
    @SerializedName("videoUrls")
    private VideoUrls videoUrls;

    @Expose
    @SerializedName("snapshotUrl")
    private String snapshotUrl;

    @Expose
    @SerializedName("videoDetails")
    private VideoDetails videoDetails;

    public VideoDto() {
    }

    /**
     * super(in) must run first because the base fields sit at the front of the parcel. Reading the
     * new fields before it would consume the wrong bytes.
     */
    protected VideoDto(final Parcel in) {
        super(in);
        this.videoUrls = in.readParcelable(VideoUrls.class.getClassLoader());
        this.snapshotUrl = in.readString();
        this.videoDetails = in.readParcelable(VideoDetails.class.getClassLoader());
    }

    /**
     * Using Gson deserializer to map it into a POJO
     *
     * @param jsonString
     * @return a VideoDto instance
     */
    public static VideoDto fromJsonString(final String jsonString) {
        // Null input returns null. Other text is parsed by Gson straight into a VideoDto, so both
        // the inherited fields and this class's own fields are filled from one JSON object.
        if (jsonString == null) {
            return null;
        }
        return GsonFactory.getGson().fromJson(jsonString, VideoDto.class);
    }

    public VideoUrls getVideoUrls() {
        return this.videoUrls;
    }

    public void setVideoUrls(final VideoUrls videoUrl) {
        this.videoUrls = videoUrl;
    }

    public String getSnapshotUrl() {
        return this.snapshotUrl;
    }

    public void setSnapshotUrl(final String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

    public VideoDetails getVideoDetails() {
        return this.videoDetails;
    }

    public void setVideoDetails(final VideoDetails videoDetails) {
        this.videoDetails = videoDetails;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Base fields are written before this class's own fields, matching the read order in the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.videoUrls, flags);
        dest.writeString(this.snapshotUrl);
        dest.writeParcelable(this.videoDetails, flags);
    }

    @Override
    public String toString() {
        return this.toJsonString();
    }

    @Override
    public String toJsonString() {
        return GsonFactory.getGson().toJson(this);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The inherited type code, URL and audio flag are compared by the base class, then the
        // fields declared in this class. hashCode follows the same rule.
        if (o == null || getClass() != o.getClass() || !super.equals(o)) {
            return false;
        }
        final VideoDto videoDto = (VideoDto) o;
        return Objects.equals(this.videoUrls, videoDto.videoUrls)
                && Objects.equals(this.snapshotUrl, videoDto.snapshotUrl)
                && Objects.equals(this.videoDetails, videoDto.videoDetails);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), this.videoUrls, this.snapshotUrl, this.videoDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
