/*
 * Carries the one required OvenPrecookData value into the cooking tips screen and converts it to
 * and from an Android Bundle. fromBundle checks and reads a received Bundle, and toBundle writes
 * the value back under the same "ovenPrecookData" key. Builder assembles an instance or copies an
 * existing one before build. Every instance keeps its value in a private map keyed by argument
 * name, and the getter, equals, hashCode and toString all read from that map.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData;

import java.io.Serializable;
import java.util.HashMap;

public class CookingTipsFragmentArgs implements NavArgs {
  /**
   * Maps the argument name to its value; only the "ovenPrecookData" key is ever written, and every
   * shown write path rejects null first.
   */
  private final HashMap arguments = new HashMap();

  private CookingTipsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CookingTipsFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the Builder's map do not reach the built
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CookingTipsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CookingTipsFragmentArgs __result = new CookingTipsFragmentArgs();
    // The class loader has to be set before reading so the Bundle can rebuild the OvenPrecookData
    // object with the app's classes.
    bundle.setClassLoader(CookingTipsFragmentArgs.class.getClassLoader());
    // The argument has no default, so a missing key throws here and a key mapped to null throws
    // below.
    if (bundle.containsKey("ovenPrecookData")) {
      // This checks the declared type, not the value: OvenPrecookData has to implement Parcelable
      // or Serializable to be stored in a Bundle at all.
      if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) bundle.get("ovenPrecookData");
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

  @SuppressWarnings("unchecked")
  @NonNull
  public OvenPrecookData getOvenPrecookData() {
    return (OvenPrecookData) arguments.get("ovenPrecookData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ovenPrecookData")) {
      OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
      // Parcelable wins when the type implements both interfaces; Serializable is used only
      // otherwise.
      if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
        __result.putParcelable("ovenPrecookData", Parcelable.class.cast(ovenPrecookData));
      } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
        __result.putSerializable("ovenPrecookData", Serializable.class.cast(ovenPrecookData));
      } else {
        throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CookingTipsFragmentArgs that = (CookingTipsFragmentArgs) object;
    // Two instances are equal only when both hold the key or both lack it, and their values match
    // by OvenPrecookData.equals.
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
    // The hash starts at 1 and folds in the value's hash with multiplier 31; a value whose
    // hashCode is 4 gives 31 * 1 + 4 = 35.
    result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CookingTipsFragmentArgs{"
        + "ovenPrecookData=" + getOvenPrecookData()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so the value can be replaced without
     * changing the original.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull CookingTipsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OvenPrecookData ovenPrecookData) {
      // @NonNull is only an annotation, so this explicit check is what actually stops a null at
      // run time.
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @NonNull
    public CookingTipsFragmentArgs build() {
      // Each build passes the current map to the private constructor, which copies it, so the
      // builder stays usable after building.
      CookingTipsFragmentArgs result = new CookingTipsFragmentArgs(arguments);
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
