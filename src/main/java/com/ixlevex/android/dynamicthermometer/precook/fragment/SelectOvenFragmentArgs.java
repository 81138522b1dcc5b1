/*
 * Holds the arguments the oven-selection screen receives: one required OvenPrecookData under the
 * key "ovenPrecookData". fromBundle reads that key from an incoming Bundle and fails at once if it
 * is missing or null. toBundle writes it back with the same key and the same Parcelable or
 * Serializable choice, so the two methods make a round trip. Builder creates an instance, or
 * copies one, without going through a Bundle.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData;

import java.io.Serializable;
import java.util.HashMap;

public class SelectOvenFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself.
   */
  @SuppressWarnings("unchecked")
  private SelectOvenFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SelectOvenFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SelectOvenFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectOvenFragmentArgs __result = new SelectOvenFragmentArgs();
    // The class loader is set before any value is read so that the app's own classes can be found
    // when a parcelled value is unpacked.
    bundle.setClassLoader(SelectOvenFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ovenPrecookData")) {
      OvenPrecookData ovenPrecookData;
      // The untyped bundle.get lets one path read a value stored either way. The cast throws
      // ClassCastException if the key holds some other type.
      if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
        ovenPrecookData = (OvenPrecookData) bundle.get("ovenPrecookData");
      } else {
        throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just as a missing key is, only with a
      // different message.
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ovenPrecookData", ovenPrecookData);
    } else {
      // The argument has no default, so every incoming Bundle must carry this key.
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
      // Writes with the same key and type rule that fromBundle reads, so
      // fromBundle(args.toBundle()) gives back an equal object.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SelectOvenFragmentArgs that = (SelectOvenFragmentArgs) object;
    // There is no action id here, so equality depends only on the argument.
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
    // The result is 31 + h for value hash h, or 31 when the value is null.
    result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
    return result;
  }

  @Override
  @NonNull
  public String toString() {
    return "SelectOvenFragmentArgs{"
        + "ovenPrecookData=" + getOvenPrecookData()
        + "}";
  }

  /**
   * Builds SelectOvenFragmentArgs without a Bundle, applying the same non-null rule as fromBundle.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SelectOvenFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SelectOvenFragmentArgs build() {
      // Each build passes the map to the copying constructor, so one builder can produce several
      // independent instances.
      SelectOvenFragmentArgs result = new SelectOvenFragmentArgs(arguments);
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
