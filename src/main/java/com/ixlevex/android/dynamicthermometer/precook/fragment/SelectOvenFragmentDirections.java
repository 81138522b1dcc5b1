/*
 * Builds the two navigation requests that leave the oven-selection screen: one to the cook-mode
 * screen carrying OvenPrecookData, and one to the food screen carrying a repeater id string. Each
 * nested NavDirections class stores its one required argument in a private map and rejects null in
 * its constructor and its setter. getArguments writes the argument into a new Bundle under the
 * same key name. equals and hashCode combine the argument with the action id, so a request depends
 * on both the data and the action it travels on.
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

public class SelectOvenFragmentDirections {
  /**
   * The constructor is private and never called here, so only the static factories are used.
   */
  private SelectOvenFragmentDirections() {
  }

  /**
   * Throws IllegalArgumentException on null data, so the returned request always holds a value.
   */
  public static ToSelectOvenCookMode toSelectOvenCookMode(
      @NonNull OvenPrecookData ovenPrecookData) {
    return new ToSelectOvenCookMode(ovenPrecookData);
  }

  public static ToSelectCookFood toSelectCookFood(@NonNull String repeaterId) {
    return new ToSelectCookFood(repeaterId);
  }

  /**
   * Request for the cook-mode destination. It carries the OvenPrecookData chosen on this screen
   * under the key "ovenPrecookData".
   */
  public static class ToSelectOvenCookMode implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSelectOvenCookMode(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    /**
     * Returns this so it can be chained after the factory; a null value throws instead of clearing
     * the argument.
     */
    @NonNull
    public ToSelectOvenCookMode setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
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
        // The choice is made on the declared class: the Parcelable path if OvenPrecookData
        // implements Parcelable, otherwise the Serializable path, and an exception if it
        // implements neither. A null value goes down the Parcelable path.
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
    @NonNull
    public OvenPrecookData getOvenPrecookData() {
      // Returns the stored object itself, not a copy.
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
      ToSelectOvenCookMode that = (ToSelectOvenCookMode) object;
      // Key presence is compared first, then the values with a null-safe equals, then the action
      // id.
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
      // For value hash h and action id a this gives 961 + 31h + a, with int overflow wrapping and
      // 0 used in place of h when the value is null.
      result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @NonNull
    public String toString() {
      return "ToSelectOvenCookMode(actionId=" + getActionId() + "){"
          + "ovenPrecookData=" + getOvenPrecookData()
          + "}";
    }

    @Override
    public int getActionId() {
      // This action id is what the navigation library follows; the Bundle above supplies the
      // destination's arguments.
      return R.id.to_selectOvenCookMode;
    }
  }

  /**
   * Has the same name, key and action id as SelectOvenCookModeFragmentDirections.ToSelectCookFood,
   * but it is a separate type, so because of the getClass test an instance of one never equals an
   * instance of the other.
   */
  public static class ToSelectCookFood implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The constructor is private, so the toSelectCookFood factory is the only way to create this
     * request, and a null id throws before the object exists.
     */
    private ToSelectCookFood(@NonNull String repeaterId) {
      if (repeaterId == null) {
        throw new IllegalArgumentException("Argument \"repeaterId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("repeaterId", repeaterId);
    }

    @NonNull
    public ToSelectCookFood setRepeaterId(@NonNull String repeaterId) {
      if (repeaterId == null) {
        throw new IllegalArgumentException("Argument \"repeaterId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("repeaterId", repeaterId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present after construction, and the String is written as it is with
      // putString.
      if (arguments.containsKey("repeaterId")) {
        String repeaterId = (String) arguments.get("repeaterId");
        __result.putString("repeaterId", repeaterId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRepeaterId() {
      return (String) arguments.get("repeaterId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSelectCookFood that = (ToSelectCookFood) object;
      // Key presence is compared first, then the ids, which are Strings compared by content rather
      // than by reference.
      if (arguments.containsKey("repeaterId") != that.arguments.containsKey("repeaterId")) {
        return false;
      }
      if (getRepeaterId() != null ? !getRepeaterId().equals(that.getRepeaterId()) : that.getRepeaterId() != null) {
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
      // The result is 961 + 31 times the id's String hash + the action id, wrapping on int
      // overflow.
      result = 31 * result + (getRepeaterId() != null ? getRepeaterId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @NonNull
    public String toString() {
      return "ToSelectCookFood(actionId=" + getActionId() + "){"
          + "repeaterId=" + getRepeaterId()
          + "}";
    }

    @Override
    public int getActionId() {
      // The action id is included in equals and hashCode, so requests with the same repeater id
      // compare equal only when they also share this action.
      return R.id.to_selectCookFood;
    }
  }
}
