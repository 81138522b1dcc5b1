/*
 * Holds one image attached to a recipe review, which may live on the device as a content URI, on
 * the server as an original URL, or both. Instances come from JSON through the shared Gson
 * instance, from a gallery item through getInstance(GalleryMedia), or from a Parcel, and
 * toGalleryMedia converts one back for the gallery layer. Equality follows the server URL when
 * both sides are uploaded and otherwise the local URI, so an uploaded copy still matches a local
 * copy that has the same local URI. The Parcel constructor must read fields in the order
 * writeToParcel writes them.
 */
package com.ixlevex.android.data.feature.recipe.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.gallery.model.GalleryMedia;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ReviewImage implements Parcelable {
    private String id;
    private String originalImageUrl;
    private String resizableImageUrl;
    private String localImageUri;
    private String createTime;
    private boolean isDisabled;
    /**
     * Both session flags start false and change only through their setters,
     * getInstance(GalleryMedia) or the Parcel constructor.
     */
    private boolean isTakenInTheSession = false;
    private boolean selectedFromGalleryInTheSession = false;

    public ReviewImage() {
    }

    /**
     * Copies only the id; every other field keeps its default of null or false.
     */
    public ReviewImage(ReviewImage oldReviewImage) {
        this.id = oldReviewImage.getId();
    }

    /**
     * Gson fills fields by name, so keys missing from the JSON leave fields null or false; a null
     * json string gives back null.
     */
    public static ReviewImage getInstance(String json) {
        return GsonFactory.getGson().fromJson(json, ReviewImage.class);
    }

    public static ReviewImage getInstance(GalleryMedia galleryMedia) {
        ReviewImage reviewImage = new ReviewImage();
        reviewImage.setDisabled(false);
        // The timestamp is the current moment in UTC, and the trailing Z is a quoted literal in
        // the pattern rather than a zone field.
        SimpleDateFormat createTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        createTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        reviewImage.setCreateTime(createTimeFormat.format(new Date()));
        // A null or empty remote URL here leaves the image counted as not uploaded by isUploaded.
        reviewImage.setOriginalImageUrl(galleryMedia.getGetUrl());
        // The URI is kept as a string so Gson and the Parcel both handle it as plain text;
        // toGalleryMedia parses it back.
        reviewImage.setLocalImageUri(galleryMedia.getMediaUri() == null ? null : galleryMedia.getMediaUri().toString());
        reviewImage.setResizableImageUrl(galleryMedia.getResizableImageUrl());
        reviewImage.setTakenInTheSession(galleryMedia.isTakenInTheSession());
        reviewImage.setSelectedFromGalleryInTheSession(galleryMedia.isSelectedFromGalleryInTheSession());

        return reviewImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginalImageUrl() {
        return originalImageUrl;
    }

    public void setOriginalImageUrl(String originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    public String getResizableImageUrl() {
        return resizableImageUrl;
    }

    public void setResizableImageUrl(String resizableImageUrl) {
        this.resizableImageUrl = resizableImageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public String getLocalImageUri() {
        return localImageUri;
    }

    public void setLocalImageUri(String localImageUri) {
        this.localImageUri = localImageUri;
    }

    public boolean isTakenInTheSession() {
        return isTakenInTheSession;
    }

    public void setTakenInTheSession(boolean takenInTheSession) {
        isTakenInTheSession = takenInTheSession;
    }

    public boolean isSelectedFromGalleryInTheSession() {
        return selectedFromGalleryInTheSession;
    }

    public void setSelectedFromGalleryInTheSession(boolean selectedFromGalleryInTheSession) {
        this.selectedFromGalleryInTheSession = selectedFromGalleryInTheSession;
    }

    /**
     * Null and "" both count as not uploaded; any other string counts as uploaded.
     */
    public boolean isUploaded() {
        return originalImageUrl != null && !originalImageUrl.isEmpty();
    }

    @Override
    public int hashCode() {
        // equals matches by original URL or by local URI, so no single field can feed the hash.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj == null || getClass() != obj.getClass()) return false;

        ReviewImage that = (ReviewImage) obj;

        // Server URLs are compared only when both sides are uploaded; if only one is, the check
        // falls through to the local URI.
        if (isUploaded() && that.isUploaded()) {
            return originalImageUrl.equals(that.originalImageUrl);
        } else if (localImageUri != null) {
            return localImageUri.equals(that.localImageUri);
        }

        // Reached when this side has no local URI and the two are not both uploaded, so two
        // distinct objects in that state never compare equal.
        return false;
    }

    public GalleryMedia toGalleryMedia() {
        Uri mediaUri = getLocalImageUri() == null ? null : Uri.parse(getLocalImageUri());
        String mimeType = (mediaUri != null ?
                DataInjector.getAppProvider().provideAppContext().getContentResolver().getType(mediaUri) : null);
        if (mimeType == null) {
            mimeType = "image/*";
        }
        // The three numeric arguments are fixed at 0L, and a file path is derived only when a
        // local URI exists.
        GalleryMedia galleryMedia = new GalleryMedia(
                0L,
                mediaUri,
                mediaUri != null ? FileUtils.getFilePathForLocalUri(mediaUri) : null,
                mimeType,
                0L,
                0L);

        // The remote URLs and session flags are carried over; id, createTime and the disabled flag
        // have no counterpart and are dropped.
        galleryMedia.setGetUrl(getOriginalImageUrl());
        galleryMedia.setResizableImageUrl(getResizableImageUrl());
        galleryMedia.setTakenInTheSession(isTakenInTheSession());
        galleryMedia.setSelectedFromGalleryInTheSession(isSelectedFromGalleryInTheSession());

        return galleryMedia;
    }

    /**
     * Reads five strings and then three flag bytes in writeToParcel's exact order; reordering one
     * side shifts every later value.
     */
    protected ReviewImage(Parcel in) {
        id = in.readString();
        originalImageUrl = in.readString();
        resizableImageUrl = in.readString();
        localImageUri = in.readString();
        createTime = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isDisabled = in.readByte() != 0;
        isTakenInTheSession = in.readByte() != 0;
        selectedFromGalleryInTheSession = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(originalImageUrl);
        dest.writeString(resizableImageUrl);
        dest.writeString(localImageUri);
        dest.writeString(createTime);
        dest.writeByte((byte) (isDisabled ? 1 : 0));
        dest.writeByte((byte) (isTakenInTheSession ? 1 : 0));
        dest.writeByte((byte) (selectedFromGalleryInTheSession ? 1 : 0));
    }

    /**
     * Android rebuilds instances through this creator, which delegates to the Parcel constructor.
     */
    public static final Creator<ReviewImage> CREATOR = new Creator<ReviewImage>() {
        @Override
        public ReviewImage createFromParcel(Parcel in) {
            return new ReviewImage(in);
        }

        @Override
        public ReviewImage[] newArray(int size) {
            return new ReviewImage[size];
        }
    };
}
