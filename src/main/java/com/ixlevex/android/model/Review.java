/*
 * Holds one review as it arrives from JSON and is passed between Android components, along with
 * client-only image bookkeeping. Gson fills the fields directly through createFromBlob.
 * writeToParcel and the Parcel constructor copy the same fields one by one, in a fixed order that
 * both must keep. Images are ReviewImage items, and their upload state decides which ones
 * getImagesToUpload returns; their own URL-based equals also feeds Review.equals. The creation
 * time is stored as UTC text, and getCreateTimeAsDate and setCreateTimeAsDate convert it to and
 * from Date using one shared pattern.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.ixlevex.android.data.feature.account.remote.model.UserDto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class Review implements Parcelable {
    /**
     * The defaults on these fields apply to objects built with the no-arg constructor, which Gson
     * uses when it is present. So a JSON blob without rating, actions or images still leaves 0 and
     * empty lists instead of null.
     */
    private String id = null;

    @Nullable private Number rating = 0;

    @Nullable private String text = null;

    @Nullable private List<String> thisUserActions = new ArrayList();

    @Nullable private ArrayList<ReviewImage> images = new ArrayList();

    /**
     * This is UTC timestamp text in the pattern documented on setCreateTime. A null here makes
     * getCreateTimeAsDate return null instead of throwing.
     */
    private String createTime;

    private Number flagCount;

    private Number helpfulCount;

    private UserDto user;

    private String locale;

    private String commentType;

    private boolean isDisabled;

    private boolean ownReview;

    // not serialized
    private transient ArrayList<String> localImageUrls;
    /**
     * Both URL lists are transient, so Gson skips them, and writeToParcel does not write them
     * either, so a parcelled copy has them null. equals and hashCode still include them.
     */
    private transient ArrayList<String> downloadImageUrls;

    /**
     * These are wire strings for actions on a review; for example, FLAG.getType() gives "flag".
     */
    public enum ActionType {
        HELPFUL("helpful"),
        FLAG("flag");

        private final String type;

        ActionType(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }
    }

    /**
     * These are wire strings for reasons. OFFTOPIC's string is the hyphenated "off-topic", not its
     * constant name.
     */
    public enum ActionReason {
        INAPPROPRIATE("inappropriate"),
        SPAM("spam"),
        OFFTOPIC("off-topic");

        private final String reason;

        ActionReason(String reason) {
            this.reason = reason;
        }

        public String getReason() {
            return this.reason;
        }
    }

    public Review() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving one line in either
     * method shifts every later read onto the wrong value. Numbers come back as Integer: a rating
     * of 4.5 is written through intValue as 4 and read back as 4, and a null count comes back as
     * 0.
     */
    public Review(Parcel in) {
        this.ownReview = in.readInt() == 1;
        this.commentType = in.readString();
        this.createTime = in.readString();
        this.flagCount = in.readInt();
        this.helpfulCount = in.readInt();
        this.id = in.readString();
        this.isDisabled = in.readInt() == 1;
        this.locale = in.readString();
        this.rating = in.readInt();
        this.text = in.readString();
        // Fills the lists created by the field initializers in place instead of replacing them, so
        // this relies on those initializers having run before the constructor body.
        in.readStringList(thisUserActions);
        in.readTypedList(images, ReviewImage.CREATOR);
        // Uses UserDto's class loader so the nested parcelable class can be resolved. A null user
        // written by writeParcelable is read back as null.
        this.user = in.readParcelable(UserDto.class.getClassLoader());
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as 1/0 ints and null Numbers as 0, so the reading constructor never
        // gets a null count or rating.
        dest.writeInt(this.ownReview ? 1 : 0);
        dest.writeString(this.commentType);
        dest.writeString(this.createTime);
        dest.writeInt(this.flagCount == null ? 0 : this.flagCount.intValue());
        dest.writeInt(this.helpfulCount == null ? 0 : this.helpfulCount.intValue());
        dest.writeString(this.id);
        dest.writeInt(this.isDisabled ? 1 : 0);
        dest.writeString(this.locale);
        dest.writeInt(this.rating == null ? 0 : this.rating.intValue());
        dest.writeString(this.text);
        dest.writeStringList(this.thisUserActions);
        dest.writeTypedList(this.images);
        dest.writeParcelable(this.user, flags);
    }

    /**
     * Rebuilds a Review from a parcel. Reviews passes this to createTypedArrayList for its list,
     * and nested Review lists are read through it too.
     */
    public static final Creator<Review> CREATOR = new Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel in) {
            return new Review(in);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };


    public void setOwnReview(boolean ownReview) {
        this.ownReview = ownReview;
    }

    public boolean isOwnReview() {
        return this.ownReview;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    @Nullable
    public String getCreateTime() {
        return createTime;
    }

    @Nullable
    public Date getCreateTimeAsDate() throws ParseException {
        // A missing time yields null here, while text that does not match the pattern makes parse
        // throw ParseException, which the caller must handle.
        if (createTime == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.getDefault());
        // The pattern's Z is a quoted literal, not a zone field. Without setting UTC, the digits
        // would be read in the device's default zone and the instant would shift by its offset.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(createTime);
    }


    /**
     * The date format is yyyy-MM-dd'T'HH:mm:ss'Z'
     */
    public void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }

    /**
     * The date format is yyyy-MM-dd'T'HH:mm:ss'Z'
     */
    public void setCreateTimeAsDate(Date createdTime) {
        // Writes the literal letter Z after digits in UTC, for example
        // "2020-01-02T03:04:05Z".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.createTime = format.format(createdTime);
    }

    public Number getFlagCount() {
        return flagCount;
    }

    public void setFlagCount(Number flagCount) {
        this.flagCount = flagCount;
    }

    public Number getHelpfulCount() {
        return helpfulCount;
    }

    public void setHelpfulCount(Number helpfulCount) {
        this.helpfulCount = helpfulCount;
    }

    @Nullable
    public String getId() {
        return id;
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    @Nullable
    public String getLocale() {
        return locale;
    }

    public void setLocale(@Nullable String locale) {
        this.locale = locale;
    }

    @Nullable
    public Number getRating() {
        return rating;
    }

    public void setRating(@Nullable Number rating) {
        this.rating = rating;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public void setText(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public List<String> getThisUserActions() {
        return thisUserActions;
    }


    public void setThisUserActions(@Nullable List<String> thisUserActions) {
        this.thisUserActions = thisUserActions;
    }

    @Nullable
    public UserDto getUser() {
        return user;
    }

    public void setUser(@Nullable UserDto user) {
        this.user = user;
    }

    public void setImages(@Nullable ArrayList<ReviewImage> images) {
        // Substitutes an empty list for null, so hasImages, toString and the upload helpers can
        // iterate without a null check.
        this.images = images != null ? images : new ArrayList();
    }

    public boolean hasImages() {
        return !this.images.isEmpty();
    }

    @Nullable
    public ArrayList<ReviewImage> getImages() {
        return this.images;
    }

    public boolean hasSingleImage() {
        return hasImages() && images.size() == 1;
    }

    /**
     * @param jsonBlobString the JSON representation of a review
     * @return The reference of Review class
     * This method create and returns the reference of {@link Review}
     */
    public static Review createFromBlob(String jsonBlobString) {
        // A fresh Gson with default field naming maps JSON keys straight onto field names such as
        // "helpfulCount". Transient fields stay null, while the other defaults come from the
        // no-arg constructor.
        return new GsonBuilder().disableHtmlEscaping().create().fromJson(jsonBlobString, Review.class);
    }

    @Override
    public String toString() {
        // Lists the scalar fields, then appends one reviewImageId entry per image. The result is a
        // debug string, not JSON, and nothing in these classes parses it back.
        String ret = "Review{" +
                "commentType='" + commentType + "'" +
                ", createTime='" + createTime + "'" +
                ", flagCount=" + flagCount +
                ", helpfulCount=" + helpfulCount +
                ", id='" + id + "'" +
                ", isDisabled=" + isDisabled +
                ", locale='" + locale + "'" +
                ", rating=" + rating +
                ", text='" + text + "'" +
                ", thisUserActions=" + thisUserActions +
                ", user=" + user;

        for (ReviewImage reviewImage : images) {
            ret += ", reviewImageId=" + reviewImage.getId() + "'";
        }
        ret += "}";


        return ret;
    }

    /**
     * Counts images that isUploaded rejects, meaning their originalImageUrl is null or empty. For
     * example, three images of which one has a server URL give 2.
     */
    public int getImagesToUploadNo() {
        int count = 0;
        if (hasImages()) {
            for (ReviewImage i : getImages()) {
                if (!i.isUploaded()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Returns a new list, empty when nothing is pending, so callers may change it without touching
     * images; the ReviewImage items themselves are shared, not copied.
     */
    public List<ReviewImage> getImagesToUpload() {
        List<ReviewImage> result = new ArrayList<>();
        if (hasImages()) {
            for (ReviewImage i : getImages()) {
                if (!i.isUploaded()) {
                    result.add(i);
                }
            }
        }
        return result;
    }

    public ArrayList<String> getLocalImageUrls() {
        return localImageUrls;
    }

    public void setLocalImageUrls(ArrayList<String> localImageUrls) {
        this.localImageUrls = localImageUrls;
    }

    public ArrayList<String> getDownloadImageUrls() {
        return downloadImageUrls;
    }

    public void setDownloadImageUrls(ArrayList<String> downloadImageUrls) {
        this.downloadImageUrls = downloadImageUrls;
    }

    /**
     * Compares every field, transient ones included, using null-safe equality for each object
     * field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Review)) {
            return false;
        }

        Review review = (Review) o;

        if (ownReview != review.ownReview) {
            return false;
        }
        if (isDisabled != review.isDisabled) {
            return false;
        }
        if (commentType != null ? !commentType.equals(review.commentType) : review.commentType != null) {
            return false;
        }
        if (createTime != null ? !createTime.equals(review.createTime) : review.createTime != null) {
            return false;
        }
        if (flagCount != null ? !flagCount.equals(review.flagCount) : review.flagCount != null) {
            return false;
        }
        if (helpfulCount != null ? !helpfulCount.equals(review.helpfulCount) : review.helpfulCount != null) {
            return false;
        }
        if (id != null ? !id.equals(review.id) : review.id != null) {
            return false;
        }
        if (locale != null ? !locale.equals(review.locale) : review.locale != null) {
            return false;
        }
        if (rating != null ? !rating.equals(review.rating) : review.rating != null) {
            return false;
        }
        if (text != null ? !text.equals(review.text) : review.text != null) {
            return false;
        }
        if (thisUserActions != null ? !thisUserActions.equals(review.thisUserActions) : review.thisUserActions != null) {
            return false;
        }
        // List equality goes through ReviewImage.equals, which matches images by URL rather than
        // by all of their fields.
        if (!images.equals(review.images)) {
            return false;
        }
        if (user != null ? !user.equals(review.user) : review.user != null) {
            return false;
        }
        if (localImageUrls != null ? !localImageUrls.equals(review.localImageUrls) : review.localImageUrls != null) {
            return false;
        }
        return downloadImageUrls != null ? downloadImageUrls.equals(review.downloadImageUrls) : review.downloadImageUrls == null;
    }

    @Override
    public int hashCode() {
        int result = (ownReview ? 1 : 0);
        result = 31 * result + (commentType != null ? commentType.hashCode() : 0);
        result = 31 * result + (createTime != null ? createTime.hashCode() : 0);
        result = 31 * result + (flagCount != null ? flagCount.hashCode() : 0);
        result = 31 * result + (helpfulCount != null ? helpfulCount.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (isDisabled ? 1 : 0);
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        result = 31 * result + (rating != null ? rating.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (thisUserActions != null ? thisUserActions.hashCode() : 0);
        // ReviewImage.hashCode always returns 0, so this term depends only on the list size.
        // ArrayList's hash for n such elements is 31^n, for example 961 for two images, which
        // stays consistent with equals because equal lists have equal sizes.
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (localImageUrls != null ? localImageUrls.hashCode() : 0);
        result = 31 * result + (downloadImageUrls != null ? downloadImageUrls.hashCode() : 0);
        return result;
    }

}
