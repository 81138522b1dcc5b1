/*
 * Describes one review photo that is either already on the server or still only on the device, and
 * converts it to and from GalleryMedia. Upload state comes from originalImageUrl alone: isUploaded
 * is true once that URL is non-empty, and it steers both toGalleryMedia's choice of source URL and
 * the key that equals compares. Instances come from JSON through GsonFactory, from a gallery item
 * through getInstance, or from a parcel, whose read order must match writeToParcel.
 */
package com.ixlevex.android.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.feature.gallery.model.GalleryMedia;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReviewImage implements Parcelable {

    private String id;

    private String originalImageUrl;

    private String resizableImageUrl;

    private String localImageUrl;

    private String createTime;

    private boolean isDisabled;

    /**
     * These flags record how the image was obtained in the current session. They are carried
     * through parcels and GalleryMedia conversion but are not read by any other logic in this
     * class.
     */
    private boolean isTakenInTheSession = false;

    private boolean selectedFromGalleryInTheSession = false;

    public ReviewImage() {
    }

    /**
     * Reads five strings, then three flags encoded as 1 for true and 0 for false, in the same
     * order writeToParcel writes them.
     */
    protected ReviewImage(Parcel in) {
        this.id = in.readString();
        this.originalImageUrl = in.readString();
        this.resizableImageUrl = in.readString();
        this.localImageUrl = in.readString();
        this.createTime = in.readString();
        this.isDisabled = in.readInt() == 1;
        this.isTakenInTheSession = in.readInt() == 1;
        this.selectedFromGalleryInTheSession = in.readInt() == 1;
    }

    /**
     * Copies only the id. URLs, time and flags stay at their defaults, so the copy is not uploaded
     * and, with no local URL, equals only itself.
     */
    public ReviewImage(ReviewImage model) {
        this.id = model.getId();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.originalImageUrl);
        dest.writeString(this.resizableImageUrl);
        dest.writeString(this.localImageUrl);
        dest.writeString(this.createTime);
        dest.writeInt(this.isDisabled ? 1 : 0);
        dest.writeInt(this.isTakenInTheSession ? 1 : 0);
        dest.writeInt(this.selectedFromGalleryInTheSession ? 1 : 0);
    }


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


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Nullable
    public static ReviewImage getInstance(String jsonString) {
        return GsonFactory.getGson().fromJson(jsonString, ReviewImage.class);
    }

    /**
     * Builds an image from a picked gallery item, stamping the current time in UTC. The media URI
     * fills both the local and resizable URLs, and the item's get URL becomes originalImageUrl, so
     * an item that already has a non-empty get URL counts as uploaded.
     */
    public static ReviewImage getInstance(GalleryMedia galleryImage) {
        ReviewImage reviewImage = new ReviewImage();
        reviewImage.setDisabled(false);
        // Creation time is now, formatted in UTC with a literal Z.
        SimpleDateFormat createTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.getDefault());
        createTimeFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        reviewImage.setCreateTime(createTimeFormat.format(new Date()));
        reviewImage.setOriginalImageUrl(galleryImage.getGetUrl());
        reviewImage.setLocalImageUrl(galleryImage.getMediaUri() == null ? null : galleryImage.getMediaUri().toString());
        reviewImage.setResizableImageUrl(galleryImage.getMediaUri() == null ? null : galleryImage.getMediaUri().toString());

        reviewImage.setTakenInTheSession(galleryImage.isTakenInTheSession());
        reviewImage.setSelectedFromGalleryInTheSession(galleryImage.isSelectedFromGalleryInTheSession());

        return reviewImage;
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

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }


    /**
     * The date format is yyyy-MM-dd'T'HH:mm:ss'Z'
     */
    public @Nullable
    String getCreateTime() {
        return createTime;
    }

    /**
     * The date format is yyyy-MM-dd'T'HH:mm:ss'Z'
     */
    public void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }


    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public GalleryMedia toGalleryMedia() {

        String source = isUploaded() ? getResizableImageUrl() : getLocalImageUrl();
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(source);
        String mimeType = TextUtils.isEmpty(fileExtension) ? null :
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        if (mimeType == null) {
            mimeType = "image/*";
        }
        // A null source is passed on as a null Uri instead of being parsed.
        GalleryMedia galleryMedia = new GalleryMedia(0, source == null ? null : Uri.parse(source), null, mimeType,
                0, 0);

        // Writes originalImageUrl back as the get URL. Converting with getInstance and then back
        // therefore keeps the same upload state.
        galleryMedia.setGetUrl(getOriginalImageUrl());
        galleryMedia.setTakenInTheSession(isTakenInTheSession());
        galleryMedia.setSelectedFromGalleryInTheSession(isSelectedFromGalleryInTheSession());
        return galleryMedia;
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

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isUploaded() {
        return originalImageUrl != null && !originalImageUrl.isEmpty();
    }

    @Override
    public int hashCode() {
        // equals matches by original URL or by local URL, so no single field can feed the hash.
        return 0;
    }

    /**
     * Two uploaded images match on originalImageUrl alone. In every other case the local URL
     * decides, so an uploaded image and a local-only image with the same local URL are equal, and
     * an image whose localImageUrl is null equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReviewImage image = (ReviewImage) o;

        if (isUploaded() && image.isUploaded()) {
            return originalImageUrl.equals(image.originalImageUrl);
        }if(localImageUrl != null) {
            return localImageUrl.equals(image.localImageUrl);
        }
        return false;
    }


}
