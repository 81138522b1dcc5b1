/*
 * Creates the navigation action that leads from the cancel prompt to the food-selection
 * destination, carrying one required repeaterId string. The static factory returns a
 * ToSelectCookFood, whose getArguments turns its stored map into the Bundle read by the navigation
 * component and whose getActionId names the action resource.
 */
package com.ixlevex.android.dynamicthermometer.gebl.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixlevex.android.dynamicthermometer.R;

import java.util.HashMap;

public class CancelOvenPromptDialogFragmentDirections {
  /**
   * The private constructor leaves the static factory as the only way to obtain directions.
   */
  private CancelOvenPromptDialogFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ToSelectCookFood toSelectCookFood(@NonNull String repeaterId) {
    return new ToSelectCookFood(repeaterId);
  }

  public static class ToSelectCookFood implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSelectCookFood(@NonNull String repeaterId) {
      // Null is refused here and in setRepeaterId, so the map always holds a non-null String under
      // "repeaterId".
      if (repeaterId == null) {
        throw new IllegalArgumentException("Argument \"repeaterId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("repeaterId", repeaterId);
    }

    @SuppressWarnings("unchecked")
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
      // The key is present from construction on, so the returned Bundle always carries repeaterId
      // as a String extra.
      if (arguments.containsKey("repeaterId")) {
        String repeaterId = (String) arguments.get("repeaterId");
        __result.putString("repeaterId", repeaterId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_selectCookFood;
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
      // Key presence is compared before the values so that an absent key and a stored null are not
      // treated alike.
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
      // Worked example: with a repeaterId hash h and action id a, the result is (31 + h) * 31 + a
      // = 961 + 31h + a, in int arithmetic that wraps on overflow.
      result = 31 * result + (getRepeaterId() != null ? getRepeaterId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSelectCookFood(actionId=" + getActionId() + "){"
          + "repeaterId=" + getRepeaterId()
          + "}";
    }
  }
}
