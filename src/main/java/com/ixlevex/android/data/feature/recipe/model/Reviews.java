/*
 * Holds a list of recipe reviews with the total count, the average rating, the sort key used and
 * the current user's own review. Instances are built from JSON by fromString, written back to JSON
 * by toString, and passed between components as a Parcel. The constants and SortOptions translate
 * between the hyphenated sort keys the API uses and the underscored column names that local
 * queries use.
 */
package com.ixlevex.android.data.feature.recipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.util.List;

public class Reviews implements Parcelable {
    /**
     * API order fields use hyphens and SQL order fields use underscores. The two defaults select
     * different orderings: API requests by helpful count, local queries by creation time.
     */
    public static final String DEFAULT_API_ORDER_FIELD = "helpful-count";
    public static final String DEFAULT_SQL_ORDER_FIELD = "create_time";

    public static final String ORDERBY_API_HELPFUL_COUNT = "helpful-count";
    public static final String ORDERBY_API_CREATE_TIME = "create-time";

    /**
     * getSortOrder returns the underscored form used by local queries.
     */
    public enum SortOptions {CREATE_TIME("create_time"), HELPFUL_COUNT("helpful_count");

        /**
         * Accepts either spelling of each key, and anything else, null included, falls back to
         * HELPFUL_COUNT: "create-time" gives CREATE_TIME, while "newest" gives HELPFUL_COUNT.
         */
        public static SortOptions buildFromString(String sortString) {
            return "helpful-count".equals(sortString) || "helpful_count".equals(sortString) ?
                    HELPFUL_COUNT : "create-time".equals(sortString) || "create_time".equals(sortString) ?
                    CREATE_TIME : HELPFUL_COUNT;
        }

        private final String value;

        SortOptions(String value) {
            this.value = value;
        }

        public String getSortOrder() {
            return value;
        }
    }

    public static final String ORDERBY_SQL_HELPFUL_COUNT = "helpful_count";
    public static final String ORDERBY_SQL_CREATE_TIME = "create_time";

    private Review thisUserReview;
    /**
     * Stays null until set or deserialized, so getReviews can return null rather than an empty
     * list.
     */
    private List<Review> reviews = null;
    /**
     * A Number holds either whole or decimal JSON values; the getters turn null into 0.
     */
    private Number totalReviewCount;
    private Number averageRating;
    private String sortBy;

    public Reviews() {
    }

    public static Reviews fromString(String reviewsString) {
        // A null string gives null rather than an empty Reviews.
        return reviewsString != null ? GsonFactory.getGson().fromJson(reviewsString, Reviews.class) : null;
    }

    /**
     * Marks the review as the user's own on every read as well, because Gson and the Parcel
     * constructor fill the field directly without calling the setter.
     */
    public Review getThisUserReview() {
        if (thisUserReview != null) {
            thisUserReview.setOwnReview(true);
        }
        return thisUserReview;
    }

    public void setThisUserReview(Review thisUserReview) {
        if (thisUserReview != null) {
            thisUserReview.setOwnReview(true);
        }
        this.thisUserReview = thisUserReview;
    }

    public Number getAverageRating() {
        // A missing rating comes back as Integer 0, so callers never get null but may get a
        // different Number type than a parsed value.
        return averageRating == null ? 0 : averageRating;
    }

    public void setAverageRating(Number averageRating) {
        this.averageRating = averageRating;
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
        return totalReviewCount == null ? 0 : totalReviewCount;
    }

    public void setTotalReviewCount(Number totalReviewCount) {
        this.totalReviewCount = totalReviewCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof Reviews)) { return false; }
        Reviews reviews1 = (Reviews) o;
        // Compares the raw fields rather than the getters, so a null count differs from an
        // explicit 0 even though both getters return 0.
        if (totalReviewCount != null ? !totalReviewCount.equals(reviews1.totalReviewCount) : reviews1.totalReviewCount != null) {
            return false;
        }
        if (averageRating != null ? !averageRating.equals(reviews1.averageRating) : reviews1.averageRating != null) {
            return false;
        }
        if (reviews != null ? !reviews.equals(reviews1.reviews) : reviews1.reviews != null) {
            return false;
        }
        if (sortBy != null ? !sortBy.equals(reviews1.sortBy) : reviews1.sortBy != null) { return false; }
        return thisUserReview != null ?
                thisUserReview.equals(reviews1.thisUserReview) : reviews1.thisUserReview == null;
    }

    @Override
    public int hashCode() {
        int result;
        result = (totalReviewCount != null ? totalReviewCount.hashCode() : 0);
        result = 31 * result + (averageRating != null ? averageRating.hashCode() : 0);
        result = 31 * result + (reviews != null ? reviews.hashCode() : 0);
        result = 31 * result + (sortBy != null ? sortBy.hashCode() : 0);
        result = 31 * result + (thisUserReview != null ? thisUserReview.hashCode() : 0);
        return result;
    }

    /**
     * Reads the field directly, so unlike getThisUserReview it does not mark the review as the
     * user's own.
     */
    public boolean hasOwnReview() {

        return thisUserReview != null;
    }


    @Override
    public String toString() {
        return GsonFactory.getGson().toJson(this);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor; a null list is written as a marker
        // that createTypedArrayList reads back as null.
        dest.writeSerializable(this.totalReviewCount);
        dest.writeSerializable(this.averageRating);
        dest.writeTypedList(this.reviews);
        dest.writeString(this.sortBy);
        // writeParcelable records the class name, so the reading side needs Review's class loader
        // to rebuild it.
        dest.writeParcelable(this.thisUserReview, flags);
    }

    protected Reviews(Parcel in) {
        this.totalReviewCount = (Number) in.readSerializable();
        this.averageRating = (Number) in.readSerializable();
        this.reviews = in.createTypedArrayList(Review.CREATOR);
        this.sortBy = in.readString();
        this.thisUserReview = in.readParcelable(Review.class.getClassLoader());
    }

    public static final Parcelable.Creator<Reviews> CREATOR = new Parcelable.Creator<Reviews>() {
        @Override
        public Reviews createFromParcel(Parcel source) {
            return new Reviews(source);
        }

        @Override
        public Reviews[] newArray(int size) {
            return new Reviews[size];
        }
    };
}
