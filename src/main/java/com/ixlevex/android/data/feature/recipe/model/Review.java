/*
 * Models a rated text review with its counts, author, profiles, summary and attached images, and
 * moves it through Parcels, Gson JSON blobs and shallow clones. writeToParcel and the Parcel
 * constructor share one fixed field order. The two transient URI lists are left out of both
 * Parcels and Gson, so they exist only on the instance that set them. Creation time is kept as a
 * UTC string and converted to and from Date on demand, and the image helpers split attached images
 * by upload state.
 */
package com.ixlevex.android.data.feature.recipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;
import com.ixlevex.android.data.feature.account.remote.model.UserDto;
import com.ixlevex.android.data.feature.search.remote.model.ProfileDto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Review implements Parcelable, Cloneable {

    private String commentType;
    private String createTime;
    private boolean ownReview;
    private Number flagCount;
    private Number helpfulCount;
    private String id = null;
    private boolean isDisabled;
    private String locale;
    /**
     * Rating defaults to 0 and images to an empty list; Gson builds through the no-argument
     * constructor, so keys missing from a blob keep these defaults.
     */
    private Number rating = 0;
    private String text = null;
    /**
     * Starts as an empty list; the setter stores whatever list it is given, as is.
     */
    private List<String> thisUserActions = new ArrayList<>();
    private UserDto user;
    private List<ProfileDto> profiles = new ArrayList<>();
    private ReviewSummary objectSummary;
    private ArrayList<ReviewImage> images = new ArrayList<>();
    // not serialized and not parcelled
    private transient List<String> localImageUris;
    /**
     * Both transient lists start null, yet equals and hashCode include them, so a copy rebuilt
     * from a Parcel or blob matches its source only when the source left them null.
     */
    private transient ArrayList<String> downloadImageUrls;

    public enum ActionType {
        HELPFUL("helpful"), FLAG("flag");

        private final String type;

        ActionType(final String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Possible values are "inappropriate", "spam" or "off-topic".
     */
    public enum ActionReason {
        INAPPROPRIATE("inappropriate"), SPAM("spam"), OFFTOPIC("off-topic");

        private final String reason;

        ActionReason(final String reason) {
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }
    }

    public Review() {
    }

    /**
     * Reads in writeToParcel's order: booleans come back from bytes, with non-zero meaning true,
     * and lists are rebuilt through each element type's CREATOR. Changing either method without
     * the other shifts every later field.
     */
    public Review(Parcel in) {
        ownReview = in.readByte() != 0;
        commentType = in.readString();
        createTime = in.readString();
        flagCount = (Number) in.readSerializable();
        helpfulCount = (Number) in.readSerializable();
        id = in.readString();
        isDisabled = in.readByte() != 0;
        locale = in.readString();
        rating = (Number) in.readSerializable();
        text = in.readString();
        thisUserActions = in.createStringArrayList();
        images = in.createTypedArrayList(ReviewImage.CREATOR);
        user = in.readParcelable(UserDto.class.getClassLoader());
        profiles = in.createTypedArrayList(ProfileDto.CREATOR);
        objectSummary = in.readParcelable(ReviewSummary.class.getClassLoader());
    }


    /**
     * Builds a fresh Gson on each call and parses the string into a Review; malformed JSON makes
     * Gson throw instead of returning a partial object.
     */
    public static Review createFromBlob(String gsonStr) {
        return new GsonBuilder()
                .disableHtmlEscaping()
                .create()
                .fromJson(gsonStr, Review.class);
    }

    public boolean isOwnReview() {
        return ownReview;
    }

    public void setOwnReview(boolean ownReview) {
        this.ownReview = ownReview;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTimeAsDate() throws ParseException {
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe. The pattern expects a literal trailing Z with UTC time, and parse throws
        // ParseException when createTime does not fit it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.parse(createTime);
    }

    public void setCreateTimeAsDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Formats in UTC with a literal Z to match getCreateTimeAsDate; seconds are the finest
        // unit, so a Date with 750 ms reads back with 0 ms.
        this.createTime = simpleDateFormat.format(date);
    }

    public Number getFlagCount() {
        return flagCount;
    }

    public void setFlagCount(final Number flagCount) {
        this.flagCount = flagCount;
    }

    public Number getHelpfulCount() {
        return helpfulCount;
    }

    public void setHelpfulCount(final Number helpfulCount) {
        this.helpfulCount = helpfulCount;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(final boolean disabled) {
        isDisabled = disabled;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(final String locale) {
        this.locale = locale;
    }

    public Number getRating() {
        return rating;
    }

    public void setRating(Number rating) {
        this.rating = rating;
    }

    public String getText() {
        return text;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public List<String> getThisUserActions() {
        return thisUserActions;
    }

    public void setThisUserActions(List<String> actions) {
        this.thisUserActions = actions;
    }

    public UserDto getUser() {
        return user;
    }

    public void setUser(final UserDto user) {
        this.user = user;
    }

    public List<ProfileDto> getProfiles() {
        return profiles;
    }

    public void setProfiles(final List<ProfileDto> profiles) {
        this.profiles = profiles;
    }

    public ReviewSummary getObjectSummary() {
        return objectSummary;
    }

    public void setObjectSummary(ReviewSummary objectSummary) {
        this.objectSummary = objectSummary;
    }

    public boolean hasImages() {
        return !images.isEmpty();
    }

    public ArrayList<ReviewImage> getImages() {
        return images;
    }

    public void setImages(final ArrayList<ReviewImage> images) {
        // A null argument becomes an empty list, so hasImages and the upload helpers can call
        // isEmpty and iterate with no null check.
        this.images = images == null ? new ArrayList<>() : images;
    }

    /**
     * True for exactly one image; zero images, or two or more, give false.
     */
    public boolean hasSingleImage() {
        return hasImages() && images.size() == 1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append("Review{")
                .append("commentType='").append(commentType)
                .append("', createTime='").append(createTime)
                .append("', flagCount=").append(flagCount)
                .append(", helpfulCount=").append(helpfulCount)
                .append(", id='").append(id)
                .append("', isDisabled=").append(isDisabled)
                .append(", locale='").append(locale)
                .append("', rating=").append(rating)
                .append(", text='").append(text)
                .append("', thisUserActions=").append(thisUserActions)
                .append(", user=").append(user)
                .append(", profile=").append(profiles)
                .append(", objectSummary=").append(objectSummary);
        // Images appear only by id, one entry each, after the scalar fields.
        for (ReviewImage reviewImage: images) {
            builder.append(", reviewImageId=").append(reviewImage.getId()).append("'");
        }
        builder.append('}');
        return builder.toString();
    }

    /**
     * Counts images whose isUploaded is false; three images with one uploaded give 2. This always
     * equals getImagesToUpload().size().
     */
    public int getImagesToUploadNo() {
        int imagesToUpload = 0;
        if (hasImages()) {
            for (ReviewImage image : getImages()) {
                if (!image.isUploaded()) {
                    imagesToUpload++;
                }
            }
        }
        return imagesToUpload;
    }

    /**
     * Returns a new list of the same ReviewImage objects in their original order, so removing from
     * it leaves images untouched, while changing an element changes the review's image.
     */
    public List<ReviewImage> getImagesToUpload() {
        List<ReviewImage> imagesToUpload = new ArrayList<>();
        if (hasImages()) {
            for (ReviewImage image : getImages()) {
                if (!image.isUploaded()) {
                    imagesToUpload.add(image);
                }
            }
        }
        return imagesToUpload;
    }

    public List<String> getLocalImageUris() {
        return localImageUris;
    }

    public void setLocalImageUris(List<String> localImageUris) {
        this.localImageUris = localImageUris;
    }

    public ArrayList<String> getDownloadImageUrls() {
        return downloadImageUrls;
    }

    public void setDownloadImageUrls(ArrayList<String> downloadImageUrls) {
        this.downloadImageUrls = downloadImageUrls;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also admits subclasses of Review.
        if (!(o instanceof Review)) return false;

        Review review = (Review) o;

        if (ownReview != review.ownReview) return false;
        if (isDisabled != review.isDisabled) return false;
        // Each field is compared null-safely with its own equals; Number fields must also share a
        // type, so an Integer rating 4 and a Double 4.0 are unequal.
        if (commentType != null ? !commentType.equals(review.commentType) : review.commentType != null)
            return false;
        if (createTime != null ? !createTime.equals(review.createTime) : review.createTime != null)
            return false;
        if (flagCount != null ? !flagCount.equals(review.flagCount) : review.flagCount != null)
            return false;
        if (helpfulCount != null ? !helpfulCount.equals(review.helpfulCount) : review.helpfulCount != null)
            return false;
        if (id != null ? !id.equals(review.id) : review.id != null) return false;
        if (locale != null ? !locale.equals(review.locale) : review.locale != null) return false;
        if (rating != null ? !rating.equals(review.rating) : review.rating != null) return false;
        if (text != null ? !text.equals(review.text) : review.text != null) return false;
        if (thisUserActions != null ? !thisUserActions.equals(review.thisUserActions) : review.thisUserActions != null)
            return false;
        if (!images.equals(review.images)) return false;
        if (user != null ? !user.equals(review.user) : review.user != null) return false;
        if (profiles != null ? !profiles.equals(review.profiles) : review.profiles != null)
            return false;
        if (objectSummary != null ? !objectSummary.equals(review.objectSummary) : review.objectSummary != null)
            return false;
        if (localImageUris != null ? !localImageUris.equals(review.localImageUris) : review.localImageUris != null)
            return false;
        return downloadImageUrls != null ? downloadImageUrls.equals(review.downloadImageUrls) : review.downloadImageUrls == null;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals checks, in the same order, using the usual
        // multiplier of 31, so equal reviews hash equally.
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
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (profiles != null ? profiles.hashCode() : 0);
        result = 31 * result + (objectSummary != null ? objectSummary.hashCode() : 0);
        result = 31 * result + (localImageUris != null ? localImageUris.hashCode() : 0);
        result = 31 * result + (downloadImageUrls != null ? downloadImageUrls.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as single bytes, 1 or 0; this sequence is the layout that the Parcel
        // constructor reads back.
        dest.writeByte(ownReview ? (byte) 1 : (byte) 0);
        dest.writeString(commentType);
        dest.writeString(createTime);
        dest.writeSerializable(flagCount);
        dest.writeSerializable(helpfulCount);
        dest.writeString(id);
        dest.writeByte(isDisabled ? (byte) 1 : (byte) 0);
        dest.writeString(locale);
        dest.writeSerializable(rating);
        dest.writeString(text);
        // writeTypedList writes each element without its class name, so the reader must supply the
        // element type's CREATOR.
        dest.writeStringList(thisUserActions);
        dest.writeTypedList(images);
        dest.writeParcelable(user, flags);
        dest.writeTypedList(profiles);
        dest.writeParcelable(objectSummary, flags);
    }

    /**
     * Android uses this static field, by name, to unparcel reviews.
     */
    public static final Parcelable.Creator<Review> CREATOR = new Parcelable.Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel source) {
            return new Review(source);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };

    @Override
    public Review clone() {
        try {
            // super.clone copies field references only, so the copy shares its lists, user,
            // profiles and summary with the original, and an image added to one shows in the
            // other. Because Review implements Cloneable the catch is not reached; if it were, it
            // would return this same instance.
            return (Review) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return this;
        }
    }
}
