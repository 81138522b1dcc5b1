/*
 * Carries the single required OvenConfigurationData argument of the configuration confirmation
 * dialog, converting between a navigation Bundle and a typed object. fromBundle reads and checks
 * the Bundle entry, toBundle writes it back, and the nested Builder gathers the value before build
 * copies it into a new instance. All paths share the "ovenConfigurationData" key in a private map,
 * so that string must match in every method.
 */
package com.ixlevex.android.dynamicthermometer.gebl.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixlevex.android.data.feature.gebl.model.OvenConfigurationData;

import java.io.Serializable;
import java.util.HashMap;

public class UpdateOvenConfigConfirmationDialogFragmentArgs implements NavArgs {
  /**
   * Filled only by the private constructors and fromBundle; this class exposes no setter, so the
   * argument is fixed once an instance exists.
   */
  private final HashMap arguments = new HashMap();

  private UpdateOvenConfigConfirmationDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private UpdateOvenConfigConfirmationDialogFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so further changes to the Builder's map do not show here, while
    // the OvenConfigurationData object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UpdateOvenConfigConfirmationDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UpdateOvenConfigConfirmationDialogFragmentArgs __result = new UpdateOvenConfigConfirmationDialogFragmentArgs();
    // The class loader must be set before reading so the Bundle can unmarshal
    // OvenConfigurationData, a class from the app's data module rather than the framework.
    bundle.setClassLoader(UpdateOvenConfigConfirmationDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ovenConfigurationData")) {
      // This tests the declared type, so it gives the same answer every call; a type implementing
      // neither interface always reaches the UnsupportedOperationException branch.
      if (Parcelable.class.isAssignableFrom(OvenConfigurationData.class) || Serializable.class.isAssignableFrom(OvenConfigurationData.class)) {
        OvenConfigurationData ovenConfigurationData = (OvenConfigurationData) bundle.get("ovenConfigurationData");
        // A key present with a null value is rejected just like a missing key, so a built instance
        // never holds null.
        if (ovenConfigurationData == null) {
          throw new IllegalArgumentException("Argument \"ovenConfigurationData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("ovenConfigurationData", ovenConfigurationData);
      } else {
        throw new UnsupportedOperationException(OvenConfigurationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default value, so the sender must always include the key in the Bundle.
      throw new IllegalArgumentException("Required argument \"ovenConfigurationData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OvenConfigurationData getOvenConfigurationData() {
    // Returns null only when the key is absent, which fromBundle and both Builder constructors
    // prevent.
    return (OvenConfigurationData) arguments.get("ovenConfigurationData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ovenConfigurationData")) {
      OvenConfigurationData ovenConfigurationData = (OvenConfigurationData) arguments.get("ovenConfigurationData");
      // A null value goes through the Parcelable branch and is stored as null; a non-null value is
      // written as Parcelable when its class implements it, otherwise as Serializable.
      if (Parcelable.class.isAssignableFrom(OvenConfigurationData.class) || ovenConfigurationData == null) {
        __result.putParcelable("ovenConfigurationData", (Parcelable) Parcelable.class.cast(ovenConfigurationData));
      } else if (Serializable.class.isAssignableFrom(OvenConfigurationData.class)) {
        __result.putSerializable("ovenConfigurationData", (Serializable) Serializable.class.cast(ovenConfigurationData));
      } else {
        throw new UnsupportedOperationException(OvenConfigurationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    UpdateOvenConfigConfirmationDialogFragmentArgs that = (UpdateOvenConfigConfirmationDialogFragmentArgs) object;
    if (arguments.containsKey("ovenConfigurationData") != that.arguments.containsKey("ovenConfigurationData")) {
      return false;
    }
    // Values are compared with equals once key presence matches, and two null values are treated
    // as equal.
    if (getOvenConfigurationData() != null ? !getOvenConfigurationData().equals(that.getOvenConfigurationData()) : that.getOvenConfigurationData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: a value hashing to 10 gives 31 * 1 + 10 = 41, and a null value gives 31.
    result = 31 * result + (getOvenConfigurationData() != null ? getOvenConfigurationData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UpdateOvenConfigConfirmationDialogFragmentArgs{"
        + "ovenConfigurationData=" + getOvenConfigurationData()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UpdateOvenConfigConfirmationDialogFragmentArgs original) {
      // Starts from a copy of an existing instance's entries so one value can be swapped without
      // changing that instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OvenConfigurationData ovenConfigurationData) {
      if (ovenConfigurationData == null) {
        throw new IllegalArgumentException("Argument \"ovenConfigurationData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenConfigurationData", ovenConfigurationData);
    }

    @NonNull
    public UpdateOvenConfigConfirmationDialogFragmentArgs build() {
      // The constructor copies this map, so this Builder may be changed and built again without
      // affecting instances built earlier.
      UpdateOvenConfigConfirmationDialogFragmentArgs result = new UpdateOvenConfigConfirmationDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOvenConfigurationData(@NonNull OvenConfigurationData ovenConfigurationData) {
      if (ovenConfigurationData == null) {
        throw new IllegalArgumentException("Argument \"ovenConfigurationData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenConfigurationData", ovenConfigurationData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OvenConfigurationData getOvenConfigurationData() {
      return (OvenConfigurationData) arguments.get("ovenConfigurationData");
    }
  }
}
