/*
 * Pairs a numeric quantity with a Unit for one measurement system. Gson reads it from JSON, and
 * Android carries it between components as a Parcelable. Equality and hashing cover both fields.
 * The Parcel constructor must read quantity and then unit, the order writeToParcel writes them.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.makemode.model.Unit;

import java.util.Objects;

import org.apache.commons.lang.builder.ToStringBuilder;

public class MeasureUnit implements Parcelable {

    /**
     * Kept as a Number, so its concrete type depends on whoever sets it. It is parceled with
     * writeSerializable.
     */
    @Expose
    @SerializedName("quantity")
    private Number quantity;
    @Expose
    @SerializedName("unit")
    private Unit unit;

    public MeasureUnit() {
    }

    protected MeasureUnit(Parcel in) {
        this.quantity = (Number) in.readSerializable();
        this.unit = in.readParcelable(Unit.class.getClassLoader());
    }

    public Number getQuantity() {
        return quantity;
    }

    public void setQuantity(Number quantity) {
        this.quantity = quantity;
    }

    public Unit getUnit() {
        return unit;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same class, unlike an instanceof test. Quantities compare with
        // Number.equals, so an Integer 1 and a Double 1.0 are not equal.
        if (o == null || getClass() != o.getClass()) return false;
        MeasureUnit that = (MeasureUnit) o;
        return Objects.equals(quantity, that.quantity) &&
                Objects.equals(unit, that.unit);
    }

    @Override
    public int hashCode() {
        return Objects.hash(quantity, unit);
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("quantity", quantity)
                .append("unit", unit)
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.quantity);
        dest.writeParcelable(this.unit, flags);
    }

    public static final Parcelable.Creator<MeasureUnit> CREATOR = new Parcelable.Creator<MeasureUnit>() {
        @Override
        public MeasureUnit createFromParcel(Parcel source) {
            return new MeasureUnit(source);
        }

        @Override
        public MeasureUnit[] newArray(int size) {
            return new MeasureUnit[size];
        }
    };
}
