/*
 * Holds an average rating and a review count. It can be built from a JSON blob through Gson or
 * from a parcel, and instances are compared by value. The parcel constructor reads the rating and
 * then the count, in the same order writeToParcel writes them.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ReviewSummary implements Parcelable {

	/**
	 * Starts at 0, so a freshly built object has a non-null rating. The rating goes into the
	 * parcel through writeSerializable because Number has no dedicated parcel method.
	 */
	private Number averageRating = 0;
	private int totalCount;

	public ReviewSummary() {
	}

	protected ReviewSummary(Parcel in) {
		averageRating = (Number) in.readSerializable();
		totalCount = in.readInt();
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
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(averageRating);
		dest.writeInt(totalCount);
	}

	@Override
	public int hashCode() {
		// Only the integer part of the rating feeds the hash. For example, 4.5 with 12 reviews
		// gives 4*31+12 = 136, the same as 4.2 with 12 reviews.
		int result = averageRating != null ? averageRating.intValue() : 0;
		result = 31 * result + totalCount;
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof ReviewSummary))
			return false;

		ReviewSummary otherReview = (ReviewSummary) o;
		if (this.totalCount != otherReview.totalCount)
			return false;
		// Number.equals also compares the boxed type, so an Integer 4 and a Double 4.0 count as
		// different here.
		if (!this.averageRating.equals(otherReview.averageRating))
			return false;
		return true;
	}

	public static ReviewSummary createFromBlob(String blob) {
		GsonBuilder builder = new GsonBuilder();
		Gson gson = builder.disableHtmlEscaping().create();
		// Gson returns null rather than throwing when the blob is null.
		return gson.fromJson(blob, ReviewSummary.class);
	}

	public static final Parcelable.Creator<ReviewSummary> CREATOR = new Parcelable.Creator<ReviewSummary>() {
		@Override
		public ReviewSummary createFromParcel(Parcel in) {
			return new ReviewSummary(in);
		}

		@Override
		public ReviewSummary[] newArray(int size) {
			return new ReviewSummary[size];
		}
	};
}
