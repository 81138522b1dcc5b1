/*
 * Holds the one OvenPrecookData argument a destination receives and converts it between a Bundle
 * and a typed object. fromBundle reads a Bundle and throws if the key is missing or its value is
 * null; toBundle writes the value back under the same key. The nested Builder makes an instance
 * from a value or from a copy of another instance. Equality and hashing depend only on the stored
 * data.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed view of the Bundle arguments, read on the receiving side of the navigation.
 */
public class SelectOvenCookModeFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself after validating the Bundle.
   */
  private SelectOvenCookModeFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to a Builder's map do not reach an already built
   * instance.
   */
  private SelectOvenCookModeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SelectOvenCookModeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectOvenCookModeFragmentArgs __result = new SelectOvenCookModeFragmentArgs();
    // The class loader is set so the Bundle can rebuild the app's own OvenPrecookData class while
    // reading its contents.
    bundle.setClassLoader(SelectOvenCookModeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ovenPrecookData")) {
      // The value is read only if OvenPrecookData implements Parcelable or Serializable; otherwise
      // reading fails with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) bundle.get("ovenPrecookData");
        // A key present with a null value is rejected just like a missing key, so
        // getOvenPrecookData never returns null after fromBundle.
        if (ovenPrecookData == null) {
          throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("ovenPrecookData", ovenPrecookData);
      } else {
        throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // No default exists, so a Bundle without the key is an error rather than an empty result.
      throw new IllegalArgumentException("Required argument \"ovenPrecookData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OvenPrecookData getOvenPrecookData() {
    return (OvenPrecookData) arguments.get("ovenPrecookData");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // Mirror of fromBundle, so toBundle followed by fromBundle gives back an equal object.
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("ovenPrecookData")) {
      OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
      if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
        __outBundle.putParcelable("ovenPrecookData", (Parcelable) Parcelable.class.cast(ovenPrecookData));
      } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
        __outBundle.putSerializable("ovenPrecookData", (Serializable) Serializable.class.cast(ovenPrecookData));
      } else {
        throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
      SelectOvenCookModeFragmentArgs that = (SelectOvenCookModeFragmentArgs) object;
      if (arguments.containsKey("ovenPrecookData") != that.arguments.containsKey("ovenPrecookData")) {
        return false;
      }
      if (getOvenPrecookData() != null ? !getOvenPrecookData().equals(that.getOvenPrecookData()) : that.getOvenPrecookData() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With data hash 5 the result is 31 * 1 + 5 = 36.
    int result = 1;
    result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectOvenCookModeFragmentArgs{"
        + "ovenPrecookData=" + getOvenPrecookData()
        + "}";
  }

  /**
   * Mutable builder whose map is copied into each built object.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    /**
     * Copies the source's entries as they are, with no null check, since the source already holds
     * a validated value.
     */
    public Builder(@NonNull SelectOvenCookModeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SelectOvenCookModeFragmentArgs build() {
      // Because the map is copied, the builder can be changed and reused without altering objects
      // built earlier.
      SelectOvenCookModeFragmentArgs result = new SelectOvenCookModeFragmentArgs(arguments);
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
