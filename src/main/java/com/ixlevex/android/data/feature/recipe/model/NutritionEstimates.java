/*
 * Pairs a nutrition attribute code with its NutritionDisplay value and carries the pair across
 * Parcels. The public constants are codes that callers can compare against getAttribute. Parceling
 * writes the code and then the nested display, and the Parcel constructor reads them back in that
 * order. Equality and hashing use both fields.
 */
package com.ixlevex.android.data.feature.recipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class NutritionEstimates implements Parcelable {
    // fields
    private String attribute;
    private NutritionDisplay display;
    // public static constants
    public static final String NUTRITION_ATTRIBUTE_CALORIES = "ENERC_KCAL";
    public static final String NUTRITION_ATTRIBUTE_FAT_CALORIES = "FAT_KCAL";
    public static final String NUTRITION_ATTRIBUTE_FAT = "FAT";
    public static final String NUTRITION_ATTRIBUTE_SATURATED_FAT = "FASAT";
    public static final String NUTRITION_ATTRIBUTE_TRANS_FAT = "FATTRN";
    public static final String NUTRITION_ATTRIBUTE_CARBOHYDRATE = "CHOCDF";
    public static final String NUTRITION_ATTRIBUTE_DIETARY_FIBER = "FIBTG";
    public static final String NUTRITION_ATTRIBUTE_SUGAR = "SUGAR";
    public static final String NUTRITION_ATTRIBUTE_PROTEIN = "PROCNT";
    public static final String NUTRITION_ATTRIBUTE_VITAMIN_C = "VITC";
    public static final String NUTRITION_ATTRIBUTE_VITAMIN_A = "VITA_IU";
    public static final String NUTRITION_ATTRIBUTE_SODIUM = "NA";
    public static final String NUTRITION_ATTRIBUTE_CALCIUM = "CA";
    public static final String NUTRITION_ATTRIBUTE_IRON = "FE";
    public static final String NUTRITION_ATTRIBUTE_POTASSIUM = "K";
    public static final String NUTRITION_ATTRIBUTE_CHOLESTEROL = "CHOLE";


    public NutritionEstimates() {
    }

    /**
     * Reads attribute then display, mirroring writeToParcel; the NutritionDisplay class loader
     * lets readParcelable resolve the class name it finds in the Parcel.
     */
    protected NutritionEstimates(Parcel in) {
        attribute = in.readString();
        display = in.readParcelable(NutritionDisplay.class.getClassLoader());
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public NutritionDisplay getDisplay() {
        return display;
    }

    public void setDisplay(NutritionDisplay display) {
        this.display = display;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attribute);
        // writeParcelable stores the display's class name before its data, and a null display is
        // written as a null marker, so readParcelable restores null.
        dest.writeParcelable(display, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to recreate instances from a Parcel.
     */
    public static final Creator<NutritionEstimates> CREATOR = new Creator<NutritionEstimates>() {
        @Override
        public NutritionEstimates createFromParcel(Parcel source) {
            return new NutritionEstimates(source);
        }

        @Override
        public NutritionEstimates[] newArray(int size) {
            return new NutritionEstimates[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NutritionEstimates)) return false;
        NutritionEstimates that = (NutritionEstimates) o;
        // Entries are equal only when both code and display match, with null matching null.
        return Objects.equals(attribute, that.attribute) &&
                Objects.equals(display, that.display);
    }

    @Override
    public int hashCode() {
        return Objects.hash(attribute, display);
    }
}
