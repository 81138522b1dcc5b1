/*
 * Provides the three navigation actions that leave the oven configuration confirmation dialog. Two
 * carry no arguments and are returned as ActionOnlyNavDirections, which hold only an action id and
 * give an empty argument Bundle. The third, ToAssistedProbeInsertion, holds one required
 * OvenPrecookData that getArguments writes into a Bundle as Parcelable or Serializable depending
 * on the class.
 */
package com.ixlevex.android.dynamicthermometer.gebl.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData;

import java.io.Serializable;
import java.util.HashMap;

public class UpdateOvenConfigConfirmationDialogFragmentDirections {
  /**
   * The private constructor leaves the static factory methods as the only entry points.
   */
  private UpdateOvenConfigConfirmationDialogFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ToAssistedProbeInsertion toAssistedProbeInsertion(
      @NonNull OvenPrecookData ovenPrecookData) {
    return new ToAssistedProbeInsertion(ovenPrecookData);
  }

  @NonNull
  public static NavDirections toRemoteEnableAlert() {
    // ActionOnlyNavDirections returns an empty Bundle from getArguments, so the target destination
    // receives no extras.
    return new ActionOnlyNavDirections(R.id.to_remoteEnableAlert);
  }

  @NonNull
  public static NavDirections toCheckInternetAndPowerAlert() {
    return new ActionOnlyNavDirections(R.id.to_checkInternetAndPowerAlert);
  }

  public static class ToAssistedProbeInsertion implements NavDirections {
    /**
     * Holds the argument under "ovenPrecookData", the same key the destination's argument class
     * reads back from the Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAssistedProbeInsertion(@NonNull OvenPrecookData ovenPrecookData) {
      // Null is refused here and in setOvenPrecookData, so the map always holds a non-null value.
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToAssistedProbeInsertion setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored value in place and returns this same object so calls can be chained.
      this.arguments.put("ovenPrecookData", ovenPrecookData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
        // The first test depends on the declared class, so only a null value changes the branch;
        // null is stored through putParcelable, and a non-null value of a non-Parcelable class is
        // written as Serializable.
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
    public int getActionId() {
      // Fixed for the class, so every instance reports the same action resource.
      return R.id.to_assistedProbeInsertion;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OvenPrecookData getOvenPrecookData() {
      return (OvenPrecookData) arguments.get("ovenPrecookData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAssistedProbeInsertion that = (ToAssistedProbeInsertion) object;
      // Key presence is compared first so an absent key and a stored null are told apart.
      if (arguments.containsKey("ovenPrecookData") != that.arguments.containsKey("ovenPrecookData")) {
        return false;
      }
      if (getOvenPrecookData() != null ? !getOvenPrecookData().equals(that.getOvenPrecookData()) : that.getOvenPrecookData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: with a value hash h and action id a, the result is (31 + h) * 31 + a = 961
      // + 31h + a, wrapping on int overflow.
      result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToAssistedProbeInsertion(actionId=" + getActionId() + "){"
          + "ovenPrecookData=" + getOvenPrecookData()
          + "}";
    }
  }
}
