/*
 * Gson model of the imperial side of an amount: a quantity, which may be an integer or a decimal,
 * and the Unit it is measured in. Metric has the same shape.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Imperial quantity and unit of an amount.
 */
public class Imperial {

    @SerializedName("quantity")
    @Expose
    private Number quantity;
    @SerializedName("unit")
    @Expose
    private Unit unit;

    public Number getQuantity() {
        return quantity;
    }

    public Unit getUnit() {
        return unit;
    }
}
