/*
 * Carries the single required OvenPrecookData argument for the temperature-selection screen and
 * converts it between a Bundle and a typed holder. fromBundle reads and validates the value,
 * toBundle writes it back as a Parcelable or Serializable, and Builder either starts from a value
 * or copies an instance before build(). The value lives in a private map under the key
 * "ovenPrecookData", and equals, hashCode and toString read it through getOvenPrecookData.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData;

import java.io.Serializable;
import java.util.HashMap;

public class SelectTemperatureFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the bundle uses the same key string, so changing it in only one place
   * breaks reading what the other wrote.
   */
  private final HashMap arguments = new HashMap();

  private SelectTemperatureFragmentArgs() {
  }

  /**
   * Copies the Builder's entries, so later Builder changes do not alter an instance that was
   * already built.
   */
  private SelectTemperatureFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SelectTemperatureFragmentArgs fromBundle(Bundle bundle) {
    SelectTemperatureFragmentArgs __result = new SelectTemperatureFragmentArgs();
    // Uses this class's loader so the bundle can resolve the OvenPrecookData class when it
    // unparcels the value.
    bundle.setClassLoader(SelectTemperatureFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ovenPrecookData")) {
      // This checks the class, not the stored value: if OvenPrecookData were neither Parcelable
      // nor Serializable, every call with the key present would throw.
      if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) bundle.get("ovenPrecookData");
        // A key that is present but holds null is rejected just like a missing key, so a returned
        // instance always holds a non-null value.
        if (ovenPrecookData == null) {
          throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("ovenPrecookData", ovenPrecookData);
      } else {
        throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"ovenPrecookData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public OvenPrecookData getOvenPrecookData() {
    return (OvenPrecookData) arguments.get("ovenPrecookData");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ovenPrecookData")) {
      OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
      // A null value goes through putParcelable, so it never reaches the Serializable branch.
      if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
        __result.putParcelable("ovenPrecookData", (Parcelable) Parcelable.class.cast(ovenPrecookData));
      } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
        __result.putSerializable("ovenPrecookData", (Serializable) Serializable.class.cast(ovenPrecookData));
      } else {
        throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SelectTemperatureFragmentArgs that = (SelectTemperatureFragmentArgs) object;
    // Key presence is compared first, so an instance holding an explicit null and one without the
    // key are unequal, even though both getters return null.
    if (arguments.containsKey("ovenPrecookData") != that.arguments.containsKey("ovenPrecookData")) {
      return false;
    }
    if (getOvenPrecookData() != null ? !getOvenPrecookData().equals(that.getOvenPrecookData()) : that.getOvenPrecookData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 with a multiplier of 31: a null value hashes to 31, and a value with hash h
    // hashes to 31 + h.
    result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectTemperatureFragmentArgs{"
        + "ovenPrecookData=" + getOvenPrecookData()
        + "}";
  }

  /**
   * Mutable helper; both constructors fill its map, and build() hands that map to the private
   * constructor, which copies it.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SelectTemperatureFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    public SelectTemperatureFragmentArgs build() {
      // Because the map is copied, the Builder can still be changed and reused after build().
      SelectTemperatureFragmentArgs result = new SelectTemperatureFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OvenPrecookData getOvenPrecookData() {
      return (OvenPrecookData) arguments.get("ovenPrecookData");
    }
  }
}
