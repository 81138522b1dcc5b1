/*
 * Holds one page of reviews with its totals and sort key, plus the current user's own review kept
 * apart from the list. It moves as JSON through fromString and toString using GsonFactory's Gson,
 * and as a parcel whose field order writeToParcel and the Parcel constructor share. The constants
 * and SortOptions translate between the hyphenated sort names used with the API and the
 * underscored names used for SQL ordering.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.util.List;

public class Reviews implements Parcelable {
    // SQL names
    public static final String ORDERBY_SQL_CREATE_TIME = "create_time";
    public static final String ORDERBY_SQL_HELPFUL_COUNT = "helpful_count";

    // API names
    public static final String ORDERBY_API_HELPFUL_COUNT = "helpful-count";
    public static final String ORDERBY_API_CREATE_TIME = "create-time";

    // Defaults for SQL and API interface
    public static final String DEFAULT_SQL_ORDER_FIELD = ORDERBY_SQL_CREATE_TIME;
    /**
     * The two defaults name different fields: SQL ordering defaults to create time, while the API
     * default is helpful count.
     */
    public static final String DEFAULT_API_ORDER_FIELD = ORDERBY_API_HELPFUL_COUNT;

    /**
     * Stays null until it is set or parsed, and getReviews returns it unchanged, so callers can
     * receive null rather than an empty list.
     */
    private List<Review> reviews = null;

    private Number totalReviewCount;

    private Number averageRating;

    private String sortBy;

    private Review thisUserReview;

    public Reviews() {

    }

    /**
     * The Number fields go through readSerializable, so a null total or average survives the
     * parcel. createTypedArrayList returns null when a null list was written.
     */
    protected Reviews(Parcel in) {
        this.totalReviewCount = (Number) in.readSerializable();
        this.averageRating = (Number) in.readSerializable();
        this.reviews = in.createTypedArrayList(Review.CREATOR);
        this.sortBy = in.readString();
        this.thisUserReview = in.readParcelable(Review.class.getClassLoader());
    }

    /**
     * Marks the review as the user's own on every read, because Gson and the Parcel constructor
     * assign the field directly and skip the setter. Repeated calls only set the same flag again.
     */
    public Review getThisUserReview() {
        if (thisUserReview != null)
            thisUserReview.setOwnReview(true);
        return thisUserReview;
    }

    public void setThisUserReview(Review thisUserReview) {
        if (thisUserReview != null)
            thisUserReview.setOwnReview(true);
        this.thisUserReview = thisUserReview;
    }

    /**
     * Reports an absent average as 0, so callers always get a number. The field itself stays null,
     * and equals and hashCode see that null.
     */
    public Number getAverageRating() {
        return averageRating != null ? averageRating : 0;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public Number getTotalReviewCount() {
        return totalReviewCount != null ? totalReviewCount : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Reviews)) {
            return false;
        }

        Reviews reviews = (Reviews) o;

        if (totalReviewCount != null ? !totalReviewCount.equals(reviews.totalReviewCount) :
                reviews.totalReviewCount != null) {
            return false;
        }
        if (averageRating != null ? !averageRating.equals(reviews.averageRating) : reviews.averageRating != null) {
            return false;
        }
        if (this.reviews != null ? !this.reviews.equals(reviews.reviews) : reviews.reviews != null) {
            return false;
        }
        if (sortBy != null ? !sortBy.equals(reviews.sortBy) : reviews.sortBy != null) {
            return false;
        }
        return thisUserReview != null ? thisUserReview.equals(reviews.thisUserReview) : reviews.thisUserReview == null;
    }

    @Override
    public int hashCode() {
        int result = totalReviewCount != null ? totalReviewCount.hashCode() : 0;
        result = 31 * result + (averageRating != null ? averageRating.hashCode() : 0);
        result = 31 * result + (reviews != null ? reviews.hashCode() : 0);
        result = 31 * result + (sortBy != null ? sortBy.hashCode() : 0);
        result = 31 * result + (thisUserReview != null ? thisUserReview.hashCode() : 0);
        return result;
    }

    /**
     * Checks the field directly, without the ownReview marking that getThisUserReview applies.
     */
    public boolean hasOwnReview() {
        return thisUserReview != null;
    }

    public void setTotalReviewCount(Number totalReviewCount) {
        this.totalReviewCount = totalReviewCount;
    }

    public void setAverageRating(Number averageRating) {
        this.averageRating = averageRating;
    }

    @Nullable
    public static Reviews fromString(String json) {
        if (json != null) {
            return GsonFactory.getGson().fromJson(json, Reviews.class);
        }

        return null;
    }

    /**
     * @return a JSON representation of this class
     */
    @Override
    public String toString() {
        // Gson writes every non-transient field, so this output can be fed back to fromString. The
        // transient image URL lists of nested Review objects are dropped along the way.
        return GsonFactory.getGson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor's order. Writing the counts with writeSerializable
        // keeps nulls and fractional averages such as 4.5, which Review's intValue encoding would
        // truncate to 4.
        dest.writeSerializable(this.totalReviewCount);
        dest.writeSerializable(this.averageRating);
        dest.writeTypedList(this.reviews);
        dest.writeString(this.sortBy);
        dest.writeParcelable(this.thisUserReview, flags);
    }

    public static final Creator<Reviews> CREATOR = new Creator<Reviews>() {
        @Override
        public Reviews createFromParcel(Parcel in) {
            return new Reviews(in);
        }

        @Override
        public Reviews[] newArray(int size) {
            return new Reviews[size];
        }
    };

    /**
     * Each constant holds its SQL sort name; the API spellings are accepted only as input to
     * buildFromString.
     */
    public enum SortOptions {
        // SQL names
        CREATE_TIME(Reviews.ORDERBY_SQL_CREATE_TIME),
        HELPFUL_COUNT(Reviews.ORDERBY_SQL_HELPFUL_COUNT);

        private final String value;

        private SortOptions(String value) {
            this.value = value;
        }

        /**
         * Accepts either spelling: "create-time" and "create_time" both give CREATE_TIME, whose
         * getSortOrder returns "create_time". Any other value, null included, falls back to
         * HELPFUL_COUNT, the option that DEFAULT_API_ORDER_FIELD also maps to.
         */
        public static SortOptions buildFromString(String sortValue) {
            // API name
            if (Reviews.ORDERBY_API_HELPFUL_COUNT.equals(sortValue) ||
                    // SQL name
                    Reviews.ORDERBY_SQL_HELPFUL_COUNT.equals(sortValue)) {
                return SortOptions.HELPFUL_COUNT;
            }
            if (Reviews.ORDERBY_API_CREATE_TIME.equals(sortValue) ||
                    // SQL name
                    Reviews.ORDERBY_SQL_CREATE_TIME.equals(sortValue)) {
                return SortOptions.CREATE_TIME;
            }

            // Defaulted to HELPFUL_COUNT
            return SortOptions.HELPFUL_COUNT;
        }

        /**
         * Returns SQL String value
         *
         * @return the SQL column name to sort by
         */
        public String getSortOrder() {
            return value;
        }
    }
}
