/*
 * Describes one gallery image or video item by its id, URI, file path, MIME type, duration and
 * date added, plus upload URLs and two per-session flags that are set later through setters. An
 * item can be rebuilt from JSON through the shared Gson instance, or passed between Android
 * components as a Parcelable. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them. Sorting puts the newest dateAdded first, and equality and hashing
 * cover every field, including the mutable URLs and flags.
 */
package com.ixlevex.android.data.feature.gallery.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.util.FileUtils;

import java.util.Objects;

public class GalleryMedia implements Comparable<GalleryMedia>, Parcelable {

    private long id;
    private Uri mediaUri;
    private String filePath;
    private String mimeType;
    private long duration;
    private long dateAdded;

    /**
     * Stays null until setGetUrl assigns it; isUploaded treats a null or empty value as not
     * uploaded.
     */
    private String getUrl;
    private String resizableImageUrl;
    private boolean isTakenInTheSession = false;
    private boolean selectedFromGalleryInTheSession = false;

    /**
     * Android uses this creator to rebuild instances from a parcel and to allocate typed arrays of
     * them.
     */
    public static final Parcelable.Creator<GalleryMedia> CREATOR = new Parcelable
            .Creator<GalleryMedia>() {

        public GalleryMedia createFromParcel(Parcel source) {
            return new GalleryMedia(source);
        }

        public GalleryMedia[] newArray(int size) {
            return new GalleryMedia[size];
        }
    };

    /**
     * The reads must follow the same order as the writes in writeToParcel; changing one side
     * without the other shifts every later value. Each flag comes back as a byte, and any non-zero
     * byte means true.
     */
    protected GalleryMedia(Parcel in) {
        this.id = in.readLong();
        this.mediaUri = in.readParcelable(Uri.class.getClassLoader());
        this.filePath = in.readString();
        this.mimeType = in.readString();
        this.duration = in.readLong();
        this.dateAdded = in.readLong();
        this.getUrl = in.readString();
        this.resizableImageUrl = in.readString();
        this.isTakenInTheSession = in.readByte() != 0;
        this.selectedFromGalleryInTheSession = in.readByte() != 0;
    }

    /**
     * Parses the JSON text with the Gson instance from GsonFactory into a new item.
     */
    public static GalleryMedia getInstance(String jsonString) {
        return GsonFactory.getGson().fromJson(jsonString, GalleryMedia.class);
    }

    public GalleryMedia(long id, Uri mediaUri, String path, String mimeType, long duration, long dateAdded) {
        this.id = id;
        this.mediaUri = mediaUri;
        this.filePath = path;
        this.mimeType = mimeType;
        this.duration = duration;
        this.dateAdded = dateAdded;
    }

    public long getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    /**
     * Checks whether the MIME type contains the video MIME type string from FileUtils, so mimeType
     * must be non-null when this is called.
     */
    public boolean isVideo() {
        return mimeType.contains(FileUtils.INSTANCE.getVIDEO_MIME_TYPE());
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Compares the other item's date against this one, so the newest comes first: with
     * this.dateAdded 5 and o.dateAdded 10, comparing Long 10 to 5 gives a positive result, so o
     * sorts ahead.
     */
    @Override
    public int compareTo(GalleryMedia o) {
        return Long.valueOf(o.dateAdded).compareTo(dateAdded);
    }

    public String getGetUrl() {
        return getUrl;
    }

    public void setGetUrl(String getUrl) {
        this.getUrl = getUrl;
    }

    public String getResizableImageUrl() {
        return resizableImageUrl;
    }

    public void setResizableImageUrl(String resizableImageUrl) {
        this.resizableImageUrl = resizableImageUrl;
    }

    @Override
    public String toString() {
        return "GalleryMedia{" + "mediaUri='" + mediaUri + '\'' + '}';
    }

    public boolean isTakenInTheSession() {
        return isTakenInTheSession;
    }

    public void setTakenInTheSession(boolean takenInTheSession) {
        isTakenInTheSession = takenInTheSession;
    }

    /**
     * Two items are equal only when all ten fields match, so changing a URL or a session flag
     * changes both equality and the hash code.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GalleryMedia that = (GalleryMedia) o;
        return id == that.id &&
                duration == that.duration &&
                dateAdded == that.dateAdded &&
                isTakenInTheSession == that.isTakenInTheSession &&
                selectedFromGalleryInTheSession == that.selectedFromGalleryInTheSession && Objects.equals(mediaUri, that.mediaUri) &&
                Objects.equals(filePath, that.filePath) &&
                Objects.equals(mimeType, that.mimeType) &&
                Objects.equals(getUrl, that.getUrl) &&
                Objects.equals(resizableImageUrl, that.resizableImageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, mediaUri, filePath, mimeType, duration, dateAdded, getUrl, resizableImageUrl,
                isTakenInTheSession, selectedFromGalleryInTheSession);
    }

    public boolean isSelectedFromGalleryInTheSession() {
        return selectedFromGalleryInTheSession;
    }

    public void setSelectedFromGalleryInTheSession(boolean selectedFromGalleryInTheSession) {
        this.selectedFromGalleryInTheSession = selectedFromGalleryInTheSession;
    }

    /**
     * True only for a non-null, non-empty GET URL; an empty string counts as not uploaded.
     */
    public boolean isUploaded() {
        return getUrl != null && !getUrl.isEmpty();
    }

    public Uri getMediaUri() {
        return mediaUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeParcelable(this.mediaUri, flags);
        dest.writeString(this.filePath);
        dest.writeString(this.mimeType);
        dest.writeLong(this.duration);
        dest.writeLong(this.dateAdded);
        dest.writeString(this.getUrl);
        dest.writeString(this.resizableImageUrl);
        // Each boolean is written as one byte, 1 for true and 0 for false, to match the reads in
        // the parcel constructor.
        dest.writeByte((byte) (this.isTakenInTheSession ? 1 : 0));
        dest.writeByte((byte) (this.selectedFromGalleryInTheSession ? 1 : 0));
    }
}
