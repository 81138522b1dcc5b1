/*
 * Carries one nutrient's display values as three strings and passes them between Android
 * components as a Parcelable. Value, unit and percent stay text throughout, and this class does no
 * parsing or formatting.
 */
package com.ixlevex.android.data.feature.recipe.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Display data of one nutrient: value, unit and percent of the daily value, all as text.
 */
public class NutritionDisplay implements Parcelable {
    private String value;
    private String unit;
    private String percentDailyValue;

    public NutritionDisplay() {
    }

    protected NutritionDisplay(Parcel in) {
        // Parcel strings carry no field names, so both sides must keep this order. Reordering
        // either side would load, for example, the unit "g" into value without any error.
        value = in.readString();
        unit = in.readString();
        percentDailyValue = in.readString();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPercentDailyValue() {
        return percentDailyValue;
    }

    public void setPercentDailyValue(String percentDailyValue) {
        this.percentDailyValue = percentDailyValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them.
        dest.writeString(value);
        dest.writeString(unit);
        dest.writeString(percentDailyValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild parcelled objects of this type. newArray
     * only allocates the array and leaves every slot null.
     */
    public static final Creator<NutritionDisplay> CREATOR = new Creator<NutritionDisplay>() {
        @Override
        public NutritionDisplay createFromParcel(Parcel source) {
            return new NutritionDisplay(source);
        }

        @Override
        public NutritionDisplay[] newArray(int size) {
            return new NutritionDisplay[size];
        }
    };
}
