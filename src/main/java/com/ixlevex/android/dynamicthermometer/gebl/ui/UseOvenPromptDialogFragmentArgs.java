/*
 * Carries the single required OvenPrecookData argument of the use-oven prompt, converting between
 * a navigation Bundle and a typed object. fromBundle reads and validates the Bundle entry,
 * toBundle writes it back, and the nested Builder gathers the value before build copies it into a
 * new instance. Every path uses the "ovenPrecookData" key in a private map, so that string must
 * stay the same in all methods.
 */
package com.ixlevex.android.dynamicthermometer.gebl.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData;

import java.io.Serializable;
import java.util.HashMap;

public class UseOvenPromptDialogFragmentArgs implements NavArgs {
  /**
   * Set only during construction or by fromBundle; the class offers no setter, so the value stays
   * fixed once an instance exists.
   */
  private final HashMap arguments = new HashMap();

  private UseOvenPromptDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private UseOvenPromptDialogFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later Builder calls leave this instance unchanged, although
    // the OvenPrecookData object itself is shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UseOvenPromptDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UseOvenPromptDialogFragmentArgs __result = new UseOvenPromptDialogFragmentArgs();
    // Setting the class loader first lets the Bundle unmarshal the app's OvenPrecookData class
    // when it is read below.
    bundle.setClassLoader(UseOvenPromptDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ovenPrecookData")) {
      // The test is on the declared class, so its result never varies between calls; a class
      // implementing neither interface always ends in the UnsupportedOperationException branch.
      if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) bundle.get("ovenPrecookData");
        // A key that is present but holds null is rejected just like a missing key.
        if (ovenPrecookData == null) {
          throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("ovenPrecookData", ovenPrecookData);
      } else {
        throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // No default value exists, so a Bundle without the key cannot produce arguments.
      throw new IllegalArgumentException("Required argument \"ovenPrecookData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OvenPrecookData getOvenPrecookData() {
    // Null only when the key is absent, which fromBundle and the Builder constructors prevent.
    return (OvenPrecookData) arguments.get("ovenPrecookData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ovenPrecookData")) {
      OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
      // A null value takes the Parcelable branch and is stored as null; a non-null value goes in
      // as Parcelable if its class implements it, otherwise as Serializable.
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
    UseOvenPromptDialogFragmentArgs that = (UseOvenPromptDialogFragmentArgs) object;
    if (arguments.containsKey("ovenPrecookData") != that.arguments.containsKey("ovenPrecookData")) {
      return false;
    }
    // After key presence matches, values are compared with equals, and two null values count as
    // equal.
    if (getOvenPrecookData() != null ? !getOvenPrecookData().equals(that.getOvenPrecookData()) : that.getOvenPrecookData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: a value hashing to 7 gives 31 * 1 + 7 = 38, and a null value gives 31.
    result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UseOvenPromptDialogFragmentArgs{"
        + "ovenPrecookData=" + getOvenPrecookData()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UseOvenPromptDialogFragmentArgs original) {
      // Copies an existing instance's entries so the value can be replaced without changing that
      // instance.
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
    public UseOvenPromptDialogFragmentArgs build() {
      // The constructor copies this map, so the Builder can be changed and built again without
      // affecting earlier results.
      UseOvenPromptDialogFragmentArgs result = new UseOvenPromptDialogFragmentArgs(arguments);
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
