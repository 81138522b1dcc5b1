/*
 * Carries the single required OvenPrecookData argument of a dialog destination, converting between
 * a navigation Bundle and a typed object. fromBundle reads and checks the Bundle entry, toBundle
 * writes it back, and the nested Builder collects the value before build copies it into a new
 * instance. Every path stores the value under the one "ovenPrecookData" key in a private map, so
 * that key string must match in fromBundle, toBundle, the getters and the Builder.
 */
package com.ixlevex.android.dynamicthermometer.gebl.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData;

import java.io.Serializable;
import java.util.HashMap;

public class CancelOvenPromptDialogFragmentArgs implements NavArgs {
  /**
   * Holds the argument under its key; it is filled only during construction or fromBundle, and
   * this class has no setter to change it afterwards.
   */
  private final HashMap arguments = new HashMap();

  private CancelOvenPromptDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CancelOvenPromptDialogFragmentArgs(HashMap argumentsMap) {
    // putAll copies the map entries, so later Builder calls do not reach this instance, though the
    // OvenPrecookData object itself is shared rather than copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CancelOvenPromptDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CancelOvenPromptDialogFragmentArgs __result = new CancelOvenPromptDialogFragmentArgs();
    // The class loader is set before any read so the Bundle can unmarshal the app's own
    // OvenPrecookData class and not only framework classes.
    bundle.setClassLoader(CancelOvenPromptDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ovenPrecookData")) {
      // This tests the declared class, not the value, so its outcome is the same on every call; a
      // class implementing neither interface ends in the UnsupportedOperationException branch.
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
      // A missing key is an error because the argument has no default value, so the sender must
      // always put it before navigating.
      throw new IllegalArgumentException("Required argument \"ovenPrecookData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OvenPrecookData getOvenPrecookData() {
    // Can return null only if the map lacks the key, which fromBundle and both Builder
    // constructors prevent.
    return (OvenPrecookData) arguments.get("ovenPrecookData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ovenPrecookData")) {
      OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
      // A null value takes the Parcelable branch, where putParcelable stores null; a non-null
      // value is written as Parcelable when the class implements it, otherwise as Serializable.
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
    CancelOvenPromptDialogFragmentArgs that = (CancelOvenPromptDialogFragmentArgs) object;
    if (arguments.containsKey("ovenPrecookData") != that.arguments.containsKey("ovenPrecookData")) {
      return false;
    }
    // After the key-presence check, values are compared with equals, and two null values count as
    // equal.
    if (getOvenPrecookData() != null ? !getOvenPrecookData().equals(that.getOvenPrecookData()) : that.getOvenPrecookData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: a value whose hashCode is 5 gives 31 * 1 + 5 = 36, and a null value gives
    // 31.
    result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CancelOvenPromptDialogFragmentArgs{"
        + "ovenPrecookData=" + getOvenPrecookData()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing instance so the argument can be replaced without changing
     * the original.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull CancelOvenPromptDialogFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @NonNull
    public CancelOvenPromptDialogFragmentArgs build() {
      // The private constructor copies this map, so the same Builder can keep being changed and
      // build again without affecting earlier results.
      CancelOvenPromptDialogFragmentArgs result = new CancelOvenPromptDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
