/*
 * Describes the single navigation action from the cooking tips screen to assisted probe insertion,
 * which carries a required OvenPrecookData. The static factory creates a ToAssistedProbeInsertion.
 * Its getActionId names the action, and getArguments packs the held value into a Bundle under
 * "ovenPrecookData" when the navigation runs. The value lives in a per-object map that the getter,
 * equals and hashCode read.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData;

import java.io.Serializable;
import java.util.HashMap;

public class CookingTipsFragmentDirections {
  /**
   * The private constructor leaves the static factory as the only entry point; the outer class is
   * never instantiated.
   */
  private CookingTipsFragmentDirections() {
  }

  @NonNull
  public static ToAssistedProbeInsertion toAssistedProbeInsertion(@NonNull OvenPrecookData ovenPrecookData) {
    return new ToAssistedProbeInsertion(ovenPrecookData);
  }

  /**
   * Pairs a fixed action id with an argument map; setOvenPrecookData replaces the value in place
   * and returns the same object, so calls can be chained.
   */
  public static class ToAssistedProbeInsertion implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAssistedProbeInsertion(@NonNull OvenPrecookData ovenPrecookData) {
      // Null is rejected at run time, because the @NonNull annotation alone does not prevent it.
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
      this.arguments.put("ovenPrecookData", ovenPrecookData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so changes made to it by the caller do not affect
      // this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
        // Chosen by type: Parcelable is used if OvenPrecookData implements it, otherwise
        // Serializable.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public OvenPrecookData getOvenPrecookData() {
      return (OvenPrecookData) arguments.get("ovenPrecookData");
    }

    @Override
    public int getActionId() {
      return R.id.to_assistedProbeInsertion;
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
      if (arguments.containsKey("ovenPrecookData") != that.arguments.containsKey("ovenPrecookData")) {
        return false;
      }
      if (getOvenPrecookData() != null ? !getOvenPrecookData().equals(that.getOvenPrecookData()) : that.getOvenPrecookData() != null) {
        return false;
      }
      // The action id takes part in equality along with the argument value.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Two rounds of 31 * result + x: with a data hash of 4 and an action id of 10, the result is
      // (31 + 4) * 31 + 10 = 1095.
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
