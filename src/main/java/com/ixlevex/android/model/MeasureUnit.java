/*
 * Pairs a numeric quantity with a Unit for one measuring system, and is read by Gson and carried
 * between Android components as a Parcelable. IngredientLines holds one for metric and one for
 * imperial.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.makemode.model.Unit;

import java.util.Objects;

import org.apache.commons.lang.builder.ToStringBuilder;

public class MeasureUnit implements Parcelable {

  @Expose
  @SerializedName("quantity")
  private Number quantity;
  @Expose
  @SerializedName("unit")
  private Unit unit;

  public MeasureUnit() {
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
    // The getClass check means an instance of a subclass never equals a plain MeasureUnit.
    if (o == null || getClass() != o.getClass()) return false;
    MeasureUnit that = (MeasureUnit) o;
    return Objects.equals(quantity, that.quantity) && Objects.equals(unit, that.unit);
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

  protected MeasureUnit(Parcel in) {
    this.quantity = (Number) in.readSerializable();
    this.unit = in.readParcelable(Unit.class.getClassLoader());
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
