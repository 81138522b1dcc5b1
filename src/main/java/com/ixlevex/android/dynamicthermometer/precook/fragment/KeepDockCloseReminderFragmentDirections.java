/*
 * Offers two navigation actions from the keep-dock-close reminder screen: one to temperature
 * selection and one to rareness selection. Both carry the same required OvenPrecookData, and the
 * caller chooses a route by calling one of the two static factories. Each action object keeps its
 * value in its own map. getArguments packs that value into a new Bundle under "ovenPrecookData",
 * and getActionId returns that action's own navigation id, which equals and hashCode also fold in.
 * The two action classes differ only in their id and their class name.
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

public class KeepDockCloseReminderFragmentDirections {
  /**
   * The private constructor keeps the outer class a holder for the two factories and their action
   * types.
   */
  private KeepDockCloseReminderFragmentDirections() {
  }

  /**
   * Returns a new action object on every call, so changing one with its setter never affects
   * another.
   */
  @NonNull
  public static ToSelectTemperature toSelectTemperature(@NonNull OvenPrecookData ovenPrecookData) {
    return new ToSelectTemperature(ovenPrecookData);
  }

  @NonNull
  public static ToSelectRareness toSelectRareness(@NonNull OvenPrecookData ovenPrecookData) {
    return new ToSelectRareness(ovenPrecookData);
  }

  /**
   * Action toward temperature selection; the argument map is mutable through setOvenPrecookData,
   * which returns this object for chaining.
   */
  public static class ToSelectTemperature implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSelectTemperature(@NonNull OvenPrecookData ovenPrecookData) {
      // Null is rejected at run time; the annotation alone would not prevent it.
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
        this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSelectTemperature setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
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
      // Built fresh on each call from the current map, so it reflects any earlier
      // setOvenPrecookData.
      Bundle __result = new Bundle();
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
        // The branch is picked by the declared type: Parcelable if OvenPrecookData implements it,
        // otherwise Serializable.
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
      return R.id.to_selectTemperature;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSelectTemperature that = (ToSelectTemperature) object;
      // Equality needs the same key presence, equal values by OvenPrecookData.equals, and the same
      // action id.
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
      // Two rounds of 31 * result + x: a data hash of 2 and an action id of 5 give (31 + 2) * 31 +
      // 5 = 1028.
      result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSelectTemperature(actionId=" + getActionId() + "){"
          + "ovenPrecookData=" + getOvenPrecookData()
          + "}";
    }
  }

  /**
   * Action toward rareness selection; it carries the same argument as ToSelectTemperature and
   * differs only in getActionId.
   */
  public static class ToSelectRareness implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSelectRareness(@NonNull OvenPrecookData ovenPrecookData) {
      // A null value throws immediately, so no action object ever holds null.
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
        this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSelectRareness setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
        // As in ToSelectTemperature, Parcelable is preferred and Serializable is the fallback.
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
      // This id is what makes the action lead to rareness rather than temperature, and it feeds
      // equals and hashCode.
      return R.id.to_selectRareness;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSelectRareness that = (ToSelectRareness) object;
      // A ToSelectRareness is never equal to a ToSelectTemperature, because the class check above
      // comes first even when the data matches.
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
      // The hash mixes the value's hash and the action id the same way as in ToSelectTemperature:
      // ((31 + h) * 31 + id).
      result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSelectRareness(actionId=" + getActionId() + "){"
          + "ovenPrecookData=" + getOvenPrecookData()
          + "}";
    }
  }
}
