/*
 * Gson model of a recipe's review summary: the total count and average rating as numbers, a sort
 * key, and the reviews that came with it as Review models.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.recipe.model.Review;
import java.util.List;

/**
 * Review summary of a recipe with its first reviews.
 */
public class Reviews {

    /**
     * Both numbers are null when their key is missing, so check them before calling intValue() or
     * doubleValue().
     */
    @SerializedName("totalReviewCount")
    @Expose
    private Number totalReviewCount;
    @SerializedName("averageRating")
    @Expose
    private Number averageRating;
    @SerializedName("reviews")
    @Expose
    private List<Review> reviews;
    @SerializedName("sortBy")
    @Expose
    private String sortBy;

    public Number getTotalReviewCount() {
        return totalReviewCount;
    }

    public Number getAverageRating() {
        return averageRating;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public String getSortBy() {
        return sortBy;
    }
}
