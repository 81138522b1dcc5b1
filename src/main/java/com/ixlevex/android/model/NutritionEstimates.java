/*
 * Carries one nutrition value as an attribute code plus a NutritionDisplay, and passes between
 * Android components as a Parcelable. equals and hashCode are based on both fields, so instances
 * work as keys or in sets.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.data.feature.recipe.model.NutritionDisplay;

import java.util.Objects;

public class NutritionEstimates implements Parcelable {
  /**
   * Attribute codes this class can carry; attribute is a free string and the class does not check
   * it against these constants.
   */
  public static final String NUTRITION_ATTRIBUTE_CALORIES = "ENERC_KCAL";
  public static final String NUTRITION_ATTRIBUTE_PROTEIN = "PROCNT";
  public static final String NUTRITION_ATTRIBUTE_CARBOHYDRATE = "CHOCDF";
  public static final String NUTRITION_ATTRIBUTE_DIETARY_FIBER = "FIBTG";
  public static final String NUTRITION_ATTRIBUTE_SUGAR = "SUGAR";
  public static final String NUTRITION_ATTRIBUTE_FAT = "FAT";
  public static final String NUTRITION_ATTRIBUTE_SATURATED_FAT = "FASAT";
  public static final String NUTRITION_ATTRIBUTE_TRANS_FAT = "FATTRN";
  public static final String NUTRITION_ATTRIBUTE_FAT_CALORIES = "FAT_KCAL";
  public static final String NUTRITION_ATTRIBUTE_SODIUM = "NA";
  public static final String NUTRITION_ATTRIBUTE_CALCIUM = "CA";
  public static final String NUTRITION_ATTRIBUTE_IRON = "FE";
  public static final String NUTRITION_ATTRIBUTE_VITAMIN_A = "VITA_IU";
  public static final String NUTRITION_ATTRIBUTE_POTASSIUM = "K";
  public static final String NUTRITION_ATTRIBUTE_CHOLESTEROL = "CHOLE";
  public static final String NUTRITION_ATTRIBUTE_VITAMIN_C = "VITC";

  private String attribute;
  private NutritionDisplay display;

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
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.attribute);
    dest.writeParcelable(this.display, flags);
  }

  public NutritionEstimates() {
  }

  protected NutritionEstimates(Parcel in) {
    this.attribute = in.readString();
    this.display = in.readParcelable(NutritionDisplay.class.getClassLoader());
  }

  public static final Parcelable.Creator<NutritionEstimates> CREATOR = new Parcelable.Creator<NutritionEstimates>() {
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
    // Uses instanceof, so a subclass instance with the same two fields counts as equal.
    if (!(o instanceof NutritionEstimates)) return false;
    NutritionEstimates that = (NutritionEstimates) o;
    return Objects.equals(attribute, that.attribute)
            && Objects.equals(display, that.display);
  }

  @Override
  public int hashCode() {
    return Objects.hash(attribute, display);
  }
}
