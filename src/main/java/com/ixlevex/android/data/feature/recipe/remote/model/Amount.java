/*
 * Pairs an ingredient amount's imperial and metric measures, both MeasureUnit objects, for Gson
 * and for Parcel transfer. equals compares the two measures with their own equals, so two amounts
 * match only when each side matches or both are null. hashCode hashes the same two fields, which
 * keeps it consistent with equals.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The amount of an ingredient line in both measuring systems. Equality and hashing cover both
 * fields, since IngredientLinesDto hashes its amount.
 */
public class Amount implements Parcelable {

    @Expose
    @SerializedName("imperial")
    private MeasureUnit imperial;
    @Expose
    @SerializedName("metric")
    private MeasureUnit metric;

    public Amount() {
    }

    /**
     * Reads imperial, then metric, which is the order writeToParcel writes them.
     */
    protected Amount(Parcel in) {
        // readParcelable needs a class loader that can find MeasureUnit, and MeasureUnit's own
        // loader serves. A null that writeParcelable wrote reads back as null.
        this.imperial = in.readParcelable(MeasureUnit.class.getClassLoader());
        this.metric = in.readParcelable(MeasureUnit.class.getClassLoader());
    }

    public MeasureUnit getImperial() {
        return imperial;
    }

    public void setImperial(MeasureUnit imperial) {
        this.imperial = imperial;
    }

    public MeasureUnit getMetric() {
        return metric;
    }

    public void setMetric(MeasureUnit metric) {
        this.metric = metric;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared rather than using instanceof, a subclass instance never
        // equals a plain Amount, even when its measures are the same.
        if (o == null || getClass() != o.getClass()) return false;
        Amount that = (Amount) o;
        return Objects.equals(imperial, that.imperial) &&
                Objects.equals(metric, that.metric);
    }

    @Override
    public int hashCode() {
        return Objects.hash(imperial, metric);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.imperial, flags);
        dest.writeParcelable(this.metric, flags);
    }

    public static final Parcelable.Creator<Amount> CREATOR = new Parcelable.Creator<Amount>() {
        @Override
        public Amount createFromParcel(Parcel source) {
            return new Amount(source);
        }

        @Override
        public Amount[] newArray(int size) {
            return new Amount[size];
        }
    };
}
