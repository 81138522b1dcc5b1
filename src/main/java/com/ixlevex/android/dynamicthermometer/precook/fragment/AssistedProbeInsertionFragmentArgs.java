/*
 * Holds the single required argument of the assisted probe insertion screen, an OvenPrecookData,
 * in a private map and converts it to and from a Bundle. fromBundle reads a received Bundle and
 * rejects a missing or null value, and toBundle writes the value back out. Builder either starts
 * from fresh data or copies an existing instance before build. equals and hashCode look only at
 * that value, so two instances holding equal data are interchangeable.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData;

import java.io.Serializable;
import java.util.HashMap;

public class AssistedProbeInsertionFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the raw map type is why the methods suppress unchecked warnings.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private AssistedProbeInsertionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AssistedProbeInsertionFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later builder changes do not reach the built instance; the
    // OvenPrecookData object itself is shared.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AssistedProbeInsertionFragmentArgs fromBundle(Bundle bundle) {
    AssistedProbeInsertionFragmentArgs __result = new AssistedProbeInsertionFragmentArgs();
    // The class loader must be set before get so that a custom Parcelable stored in the Bundle can
    // be rebuilt.
    bundle.setClassLoader(AssistedProbeInsertionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ovenPrecookData")) {
      OvenPrecookData ovenPrecookData;
      // The check depends only on the class, so it gives the same answer on every call; the value
      // is then read with get, however it was stored.
      if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
        ovenPrecookData = (OvenPrecookData) bundle.get("ovenPrecookData");
      } else {
        throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value fails here, just as a missing key fails in the else
      // branch, so a returned instance always holds non-null data.
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ovenPrecookData", ovenPrecookData);
    } else {
      throw new IllegalArgumentException("Required argument \"ovenPrecookData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public OvenPrecookData getOvenPrecookData() {
    return (OvenPrecookData) arguments.get("ovenPrecookData");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ovenPrecookData")) {
      OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
      // A Parcelable type is written with putParcelable, and a null value also takes this branch
      // because casting null succeeds; a type that is only Serializable uses putSerializable.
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

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AssistedProbeInsertionFragmentArgs that = (AssistedProbeInsertionFragmentArgs) object;
    // Key presence is compared first, then value equality, with two nulls counting as equal.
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
    // Starts from 1, so data whose hashCode is 5 gives 31*1+5 = 36, and null gives 31.
    result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder __result = new StringBuilder("AssistedProbeInsertionFragmentArgs{");
    __result.append("ovenPrecookData=")
        .append(getOvenPrecookData());
    __result.append("}");
    return __result.toString();
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AssistedProbeInsertionFragmentArgs original) {
      // Copies the original's map, so builder edits leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @SuppressWarnings("unchecked")
    public AssistedProbeInsertionFragmentArgs build() {
      AssistedProbeInsertionFragmentArgs result = new AssistedProbeInsertionFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setOvenPrecookData(OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
      return this;
    }

    @SuppressWarnings("unchecked")
    public OvenPrecookData getOvenPrecookData() {
      return (OvenPrecookData) arguments.get("ovenPrecookData");
    }
  }
}
