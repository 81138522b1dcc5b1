package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The amount of an ingredient line in both measuring systems.
 */
public class Amount {

    @SerializedName("imperial")
    @Expose
    private Imperial imperial;
    @SerializedName("metric")
    @Expose
    private Metric metric;

    public Imperial getImperial() {
        return imperial;
    }

    public Metric getMetric() {
        return metric;
    }
}
