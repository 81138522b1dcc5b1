/*
 * Pairs a Browses value with a Recommendations value, each read and replaced through its own
 * getter and setter; neither is set at construction, so both start null.
 */
package com.ixlevex.android.model;

/**
 * POJO class for the user browses and recommendations.
 */
public class RecommendationsList {

    private Browses browses;
    private Recommendations recommendations;

    public Browses getBrowses() {
        return browses;
    }

    public Recommendations getRecommendations() {
        return recommendations;
    }

    public void setBrowses(Browses browses) {
        this.browses = browses;
    }

    public void setRecommendations(Recommendations recommendations) {
        this.recommendations = recommendations;
    }
}
