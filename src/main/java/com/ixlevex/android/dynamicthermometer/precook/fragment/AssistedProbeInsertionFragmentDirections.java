/*
 * Supplies the three navigation actions out of the assisted probe insertion screen, each carrying
 * one required OvenPrecookData. A static factory per action creates a NavDirections object. Its
 * getArguments turns the stored value into a Bundle under the key ovenPrecookData, and its
 * getActionId gives the action's resource id. The three nested classes differ only in name and
 * action id. Every constructor and setter rejects null, so the map holds non-null data from
 * construction on.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData;

import java.io.Serializable;
import java.util.HashMap;

public class AssistedProbeInsertionFragmentDirections {
  private AssistedProbeInsertionFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  public static ToKeepDockCloseReminder toKeepDockCloseReminder(OvenPrecookData ovenPrecookData) {
    return new ToKeepDockCloseReminder(ovenPrecookData);
  }

  @SuppressWarnings("unchecked")
  public static ToSelectTemperature toSelectTemperature(OvenPrecookData ovenPrecookData) {
    return new ToSelectTemperature(ovenPrecookData);
  }

  @SuppressWarnings("unchecked")
  public static ToSelectRareness toSelectRareness(OvenPrecookData ovenPrecookData) {
    return new ToSelectRareness(ovenPrecookData);
  }

  public static class ToKeepDockCloseReminder implements NavDirections {
    /**
     * Holds the argument under its name; getArguments reads it on each call, so a later setter
     * call changes every Bundle produced afterwards.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToKeepDockCloseReminder(OvenPrecookData ovenPrecookData) {
      // Null is rejected at construction, so getArguments always has a value to write.
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @SuppressWarnings("unchecked")
    public ToKeepDockCloseReminder setOvenPrecookData(OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle on each call. A Parcelable type goes in with putParcelable, a type
      // that is only Serializable goes in with putSerializable, and a type that is neither throws
      // UnsupportedOperationException.
      Bundle __result = new Bundle();
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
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

    @SuppressWarnings("unchecked")
    public OvenPrecookData getOvenPrecookData() {
      return (OvenPrecookData) arguments.get("ovenPrecookData");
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
      // Equality needs the same key presence, equal data (two nulls count as equal) and the same
      // action id.
      ToKeepDockCloseReminder that = (ToKeepDockCloseReminder) object;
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
      // Mixes the data hash with the action id: a data hash of 5 and an action id of 7 give
      // 31*(31*1+5)+7 = 31*36+7 = 1123; null data contributes 0.
      result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text of the form ToKeepDockCloseReminder(actionId=<id>){ovenPrecookData=<data>}.
      StringBuilder __result = new StringBuilder("ToKeepDockCloseReminder(actionId=").append(getActionId()).append("){");
      __result.append("ovenPrecookData=")
          .append(getOvenPrecookData());
      __result.append("}");
      return __result.toString();
    }

    @Override
    public int getActionId() {
      // The navigation graph action used for this move; it also takes part in equals and hashCode.
      return R.id.to_keepDockCloseReminder;
    }
  }

  /**
   * Same structure and rules as ToKeepDockCloseReminder; only the action id and the name in
   * toString differ.
   */
  public static class ToSelectTemperature implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSelectTemperature(OvenPrecookData ovenPrecookData) {
      // Rejects null here, as the other two constructors do.
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @SuppressWarnings("unchecked")
    public ToSelectTemperature setOvenPrecookData(OvenPrecookData ovenPrecookData) {
      // The setter rejects null too, so the non-null rule still holds after construction.
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle per call, using the same Parcelable-then-Serializable order as the other
      // actions.
      Bundle __result = new Bundle();
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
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

    @SuppressWarnings("unchecked")
    public OvenPrecookData getOvenPrecookData() {
      return (OvenPrecookData) arguments.get("ovenPrecookData");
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
      ToSelectTemperature that = (ToSelectTemperature) object;
      if (arguments.containsKey("ovenPrecookData") != that.arguments.containsKey("ovenPrecookData")) {
        return false;
      }
      // Data is compared with equals and then the action id is compared, which matches what
      // hashCode combines.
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
      // Same hash scheme: null data with an action id of 7 gives 31*(31*1+0)+7 = 968.
      result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      StringBuilder __result = new StringBuilder("ToSelectTemperature(actionId=").append(getActionId()).append("){");
      __result.append("ovenPrecookData=")
          .append(getOvenPrecookData());
      __result.append("}");
      return __result.toString();
    }

    @Override
    public int getActionId() {
      // Action id used for navigation and in equals, hashCode and toString.
      return R.id.to_selectTemperature;
    }
  }

  /**
   * The third action, built like the other two but tied to its own action id.
   */
  public static class ToSelectRareness implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSelectRareness(OvenPrecookData ovenPrecookData) {
      // Same null rejection as the other constructors, so a built object never lacks data.
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @SuppressWarnings("unchecked")
    public ToSelectRareness setOvenPrecookData(OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each call writes the current map value into a new Bundle; a type that is neither
      // Parcelable nor Serializable throws instead.
      Bundle __result = new Bundle();
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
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

    @SuppressWarnings("unchecked")
    public OvenPrecookData getOvenPrecookData() {
      return (OvenPrecookData) arguments.get("ovenPrecookData");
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
      // The cast is valid because the class check above has already passed.
      ToSelectRareness that = (ToSelectRareness) object;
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
      // Data hash first, then action id, each step multiplied by 31, so equal objects always
      // produce equal hashes.
      result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text names this action and its id, followed by the data's own toString.
      StringBuilder __result = new StringBuilder("ToSelectRareness(actionId=").append(getActionId()).append("){");
      __result.append("ovenPrecookData=")
          .append(getOvenPrecookData());
      __result.append("}");
      return __result.toString();
    }

    @Override
    public int getActionId() {
      // The action id that distinguishes this move from the other two.
      return R.id.to_selectRareness;
    }
  }
}
