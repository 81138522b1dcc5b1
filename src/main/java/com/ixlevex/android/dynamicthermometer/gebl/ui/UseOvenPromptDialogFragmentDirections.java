/*
 * Builds the navigation actions that leave the oven-use prompt dialog for one of four
 * destinations, each carrying the same required OvenPrecookData value. A static factory per
 * destination returns a NavDirections object that keeps the value in a private map. The Navigation
 * component reads getActionId to pick the graph action and getArguments to get a Bundle keyed
 * "ovenPrecookData" for the destination. All four action classes follow the same rules: the
 * constructor and the setter both reject null, and equality and hashing combine the stored data
 * with the action ID. They differ only in their class name and the resource ID they return.
 */
package com.ixlevex.android.dynamicthermometer.gebl.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData;

import java.io.Serializable;
import java.util.HashMap;

public class UseOvenPromptDialogFragmentDirections {
  /**
   * Private so the holder is never instantiated; callers go through the static factories, which
   * are the only way to build the nested actions because their constructors are private too.
   */
  private UseOvenPromptDialogFragmentDirections() {
  }

  @NonNull
  public static ToSelectOven toSelectOven(@NonNull OvenPrecookData ovenPrecookData) {
    return new ToSelectOven(ovenPrecookData);
  }

  @NonNull
  public static ToSelectOvenCookMode toSelectOvenCookMode(@NonNull OvenPrecookData ovenPrecookData) {
    return new ToSelectOvenCookMode(ovenPrecookData);
  }

  @NonNull
  public static ToAssistedProbeInsertion toAssistedProbeInsertion(
      @NonNull OvenPrecookData ovenPrecookData) {
    return new ToAssistedProbeInsertion(ovenPrecookData);
  }

  @NonNull
  public static ToCookingTips toCookingTips(@NonNull OvenPrecookData ovenPrecookData) {
    return new ToCookingTips(ovenPrecookData);
  }

  /**
   * Action toward the oven selection screen; it can be adjusted with setOvenPrecookData after
   * creation and is then handed to a NavController.
   */
  public static class ToSelectOven implements NavDirections {
    /**
     * Raw map keyed by argument name; only "ovenPrecookData" is ever stored, and every write path
     * rejects null, so an instance built by the factory always holds a non-null value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSelectOven(@NonNull OvenPrecookData ovenPrecookData) {
      // @NonNull is only an annotation, so this runtime check is what actually stops a null from a
      // caller that ignores it.
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSelectOven setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes made through the setter after an earlier
      // call show up in the next one.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
        // OvenPrecookData is checked for Parcelable first and for Serializable second. If it is
        // neither, the exception is thrown here, when the arguments are read during navigation,
        // not when the action is created. A null value would take the parcelable branch, since
        // putParcelable accepts null.
        if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
          __outArguments.putParcelable("ovenPrecookData", Parcelable.class.cast(ovenPrecookData));
        } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
          __outArguments.putSerializable("ovenPrecookData", Serializable.class.cast(ovenPrecookData));
        } else {
          throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OvenPrecookData getOvenPrecookData() {
      // Reads back from the raw map with a cast; the unchecked warning is suppressed because only
      // OvenPrecookData is ever put under this key.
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
      ToSelectOven that = (ToSelectOven) object;
      // Compares presence of the key, then the stored data through its own equals, then the action
      // ID; the getClass check above already keeps the four action classes from ever being equal
      // to one another.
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
      // Hash starts at 1, becomes 31 + dataHash, then 31 * (31 + dataHash) + actionId, with int
      // overflow simply wrapping. Null data would add 0. It uses the same two fields as equals, so
      // equal actions hash alike.
      result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Gives a readable form such as "ToSelectOven(actionId=<id>){ovenPrecookData=<data>}",
      // relying on OvenPrecookData's own toString.
      return "ToSelectOven(actionId=" + getActionId() + "){"
          + "ovenPrecookData=" + getOvenPrecookData()
          + "}";
    }

    @Override
    public int getActionId() {
      // This ID must name an action reachable from the current destination in the navigation
      // graph, or NavController.navigate throws IllegalArgumentException.
      return R.id.to_selectOven;
    }
  }

  /**
   * Same contract as ToSelectOven, but it targets the action that leads to choosing the oven cook
   * mode.
   */
  public static class ToSelectOvenCookMode implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSelectOvenCookMode(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSelectOvenCookMode setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      // Replaces the value; the only key in the map stays "ovenPrecookData".
      this.arguments.put("ovenPrecookData", ovenPrecookData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
        if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
          __outArguments.putParcelable("ovenPrecookData", Parcelable.class.cast(ovenPrecookData));
        } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
          __outArguments.putSerializable("ovenPrecookData", Serializable.class.cast(ovenPrecookData));
        } else {
          throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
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
      ToSelectOvenCookMode that = (ToSelectOvenCookMode) object;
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
      result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSelectOvenCookMode(actionId=" + getActionId() + "){"
          + "ovenPrecookData=" + getOvenPrecookData()
          + "}";
    }

    @Override
    public int getActionId() {
      // Navigation fails at runtime if the graph has no to_selectOvenCookMode action from the
      // current destination.
      return R.id.to_selectOvenCookMode;
    }
  }

  /**
   * Same contract as ToSelectOven, but it targets the assisted probe insertion action with the
   * same single argument.
   */
  public static class ToAssistedProbeInsertion implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAssistedProbeInsertion(@NonNull OvenPrecookData ovenPrecookData) {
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

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
        // Same serialization order as the other actions: Parcelable first, then Serializable,
        // otherwise an exception when the arguments are read.
        if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
          __outArguments.putParcelable("ovenPrecookData", Parcelable.class.cast(ovenPrecookData));
        } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
          __outArguments.putSerializable("ovenPrecookData", Serializable.class.cast(ovenPrecookData));
        } else {
          throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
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

    @Override
    public int getActionId() {
      // Navigation fails at runtime if the graph has no to_assistedProbeInsertion action from the
      // current destination.
      return R.id.to_assistedProbeInsertion;
    }
  }

  /**
   * Same contract as ToSelectOven, but it targets the cooking tips action.
   */
  public static class ToCookingTips implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCookingTips(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCookingTips setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
        // Same Parcelable-then-Serializable choice as the other actions; the key string must match
        // the argument name the destination expects.
        if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
          __outArguments.putParcelable("ovenPrecookData", Parcelable.class.cast(ovenPrecookData));
        } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
          __outArguments.putSerializable("ovenPrecookData", Serializable.class.cast(ovenPrecookData));
        } else {
          throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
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
      ToCookingTips that = (ToCookingTips) object;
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
      result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCookingTips(actionId=" + getActionId() + "){"
          + "ovenPrecookData=" + getOvenPrecookData()
          + "}";
    }

    @Override
    public int getActionId() {
      // Navigation fails at runtime if the graph has no to_cookingTips action from the current
      // destination.
      return R.id.to_cookingTips;
    }
  }
}
