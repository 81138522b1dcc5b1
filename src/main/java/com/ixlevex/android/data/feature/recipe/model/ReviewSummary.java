/*
 * Holds a review count and an average rating, parsed from a JSON blob or passed between Android
 * components as a Parcel.
 */
package com.ixlevex.android.data.feature.recipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

public class ReviewSummary implements Parcelable {
    /**
     * Gson builds through the public no-arg constructor, so a blob without this key keeps 0 here.
     */
    private Number averageRating = 0;
    private int totalCount;

    public ReviewSummary() {
    }

    public static ReviewSummary createFromBlob(String blob) {
        // Builds a new Gson for every call instead of using the shared factory instance.
        return new GsonBuilder().disableHtmlEscaping().create().fromJson(blob, ReviewSummary.class);
    }

    public Number getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(Number averageRating) {
        this.averageRating = averageRating;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The rating is written as Serializable so its runtime type, such as Integer or Double,
        // survives; the Parcel constructor reads in this same order.
        dest.writeSerializable(this.averageRating);
        dest.writeInt(this.totalCount);
    }

    @Override
    public int hashCode() {
        // Only the integer part of the rating feeds the hash, so ratings 4.2 and 4.7 with the same
        // count hash alike while equals still tells them apart.
        int result = this.averageRating != null ? this.averageRating.intValue() : 0;
        result = 31 * result + this.totalCount;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(!(obj instanceof ReviewSummary)) {
            return false;
        } else {
            ReviewSummary that = (ReviewSummary)obj;
            if(this.totalCount != that.totalCount) {
                return false;
            } else {
                // Number.equals also checks the type, so an Integer 4 and a Double 4.0 are not
                // equal.
                return this.averageRating != null ? this.averageRating.equals(that.averageRating) : that.averageRating == null;
            }
        }
    }

    protected ReviewSummary(Parcel in) {
        this.averageRating = (Number) in.readSerializable();
        this.totalCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<ReviewSummary> CREATOR = new Creator<ReviewSummary>() {
        @Override
        public ReviewSummary createFromParcel(Parcel source) {
            return new ReviewSummary(source);
        }

        @Override
        public ReviewSummary[] newArray(int size) {
            return new ReviewSummary[size];
        }
    };
}
