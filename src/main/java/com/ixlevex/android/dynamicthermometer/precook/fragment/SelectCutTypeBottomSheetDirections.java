/*
 * Builds the four navigation actions that lead away from the cut-type bottom sheet, each carrying
 * one OvenPrecookData value. A caller picks a destination through a static factory method, which
 * wraps the data in a nested NavDirections class. A NavController given that object reads
 * getActionId to choose the action and getArguments to get the Bundle passed to the destination.
 * Each nested instance keeps its data in its own map under the key "ovenPrecookData" and rejects
 * null both when built and in its setter. Equality and hashing use that data together with the
 * action id.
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

/**
 * Only the static factory methods below create the nested action objects, because their
 * constructors are private.
 */
public class SelectCutTypeBottomSheetDirections {
  /**
   * The private constructor keeps this holder from being instantiated, so callers go through the
   * static methods.
   */
  private SelectCutTypeBottomSheetDirections() {
  }

  @NonNull
  public static ToAssistedProbeInsertion toAssistedProbeInsertion(
      @NonNull OvenPrecookData ovenPrecookData) {
    return new ToAssistedProbeInsertion(ovenPrecookData);
  }

  /**
   * Returns a fresh object on each call, so callers can adjust it with its setter without
   * affecting any other navigation.
   */
  @NonNull
  public static ToUseOvenPrompt toUseOvenPrompt(@NonNull OvenPrecookData ovenPrecookData) {
    return new ToUseOvenPrompt(ovenPrecookData);
  }

  /**
   * Wraps the data for the cook-mode selection action; the receiving side can read it back through
   * SelectOvenCookModeFragmentArgs.fromBundle, which uses the same key.
   */
  @NonNull
  public static ToSelectOvenCookMode toSelectOvenCookMode(
      @NonNull OvenPrecookData ovenPrecookData) {
    return new ToSelectOvenCookMode(ovenPrecookData);
  }

  /**
   * Same contract as the other factories: a non-null OvenPrecookData in, a ready NavDirections
   * out.
   */
  @NonNull
  public static ToCookingTips toCookingTips(@NonNull OvenPrecookData ovenPrecookData) {
    return new ToCookingTips(ovenPrecookData);
  }

  /**
   * Action object whose id and argument Bundle are read by the navigation library when navigating.
   */
  public static class ToAssistedProbeInsertion implements NavDirections {
    /**
     * Raw map keyed by argument name; it only ever holds the "ovenPrecookData" entry, so reads
     * need an unchecked cast.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so that only the outer factory method creates instances; the constructor always
     * stores a non-null value, so the key is present from the start.
     */
    private ToAssistedProbeInsertion(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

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
      // A new Bundle is built on each call, so edits to the returned Bundle leave this object's
      // map unchanged.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
        // The storage method is chosen by checking at runtime which interface OvenPrecookData
        // implements; a null value would also take the putParcelable path, since casting null
        // succeeds.
        if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
          __outBundle.putParcelable("ovenPrecookData", (Parcelable) Parcelable.class.cast(ovenPrecookData));
        } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
          __outBundle.putSerializable("ovenPrecookData", (Serializable) Serializable.class.cast(ovenPrecookData));
        } else {
          // Reached only if OvenPrecookData implements neither interface, in which case navigation
          // fails when the Bundle is built.
          throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OvenPrecookData getOvenPrecookData() {
      // The unchecked cast is sound because only OvenPrecookData values are ever put under this
      // key.
      return (OvenPrecookData) arguments.get("ovenPrecookData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ToAssistedProbeInsertion that = (ToAssistedProbeInsertion) object;
        if (arguments.containsKey("ovenPrecookData") != that.arguments.containsKey("ovenPrecookData")) {
          return false;
        }
        // Null-tolerant comparison of the data through its own equals method.
        if (getOvenPrecookData() != null ? !getOvenPrecookData().equals(that.getOvenPrecookData()) : that.getOvenPrecookData() != null) {
          return false;
        }
        // Action ids are compared as well, though every instance of this class returns the same
        // id.
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the data hash h and action id with multiplier 31, for example h = 5 and id = 7 give
      // 31 * (31 + 5) + 7 = 1123; overflow wraps silently.
      int result = 1;
      result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id and the data's own toString, for logging.
      return "ToAssistedProbeInsertion(actionId=" + getActionId() + "){"
          + "ovenPrecookData=" + getOvenPrecookData()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action that the library looks up in the navigation graph.
      return R.id.to_assistedProbeInsertion;
    }
  }

  /**
   * Same shape as ToAssistedProbeInsertion, but bound to a different action id.
   */
  public static class ToUseOvenPrompt implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Throws on null before storing, so getOvenPrecookData never returns null for an instance
     * built here.
     */
    private ToUseOvenPrompt(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @NonNull
    public ToUseOvenPrompt setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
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
      // Same Parcelable-then-Serializable choice as in the other action classes; the key must
      // match what the destination reads.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
        if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
          __outBundle.putParcelable("ovenPrecookData", (Parcelable) Parcelable.class.cast(ovenPrecookData));
        } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
          __outBundle.putSerializable("ovenPrecookData", (Serializable) Serializable.class.cast(ovenPrecookData));
        } else {
          throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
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
      // Exact-class check keeps instances of the sibling action classes from comparing equal.
      if (object != null && getClass() == object.getClass()) {
        ToUseOvenPrompt that = (ToUseOvenPrompt) object;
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
      return false;
    }

    @Override
    public int hashCode() {
      // Hash depends on both the data and the action id, matching the fields checked by equals.
      int result = 1;
      result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToUseOvenPrompt(actionId=" + getActionId() + "){"
          + "ovenPrecookData=" + getOvenPrecookData()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the action toward the use-oven prompt.
      return R.id.to_useOvenPrompt;
    }
  }

  /**
   * Action object whose Bundle the cook-mode selection destination reads through
   * SelectOvenCookModeFragmentArgs.
   */
  public static class ToSelectOvenCookMode implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSelectOvenCookMode(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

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
      Bundle __outBundle = new Bundle();
      // The key is always present, because the constructor stores it, so this branch always runs.
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
        if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
          __outBundle.putParcelable("ovenPrecookData", (Parcelable) Parcelable.class.cast(ovenPrecookData));
        } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
          __outBundle.putSerializable("ovenPrecookData", (Serializable) Serializable.class.cast(ovenPrecookData));
        } else {
          throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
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
      // Equality needs the same class, equal data and the same action id.
      if (object != null && getClass() == object.getClass()) {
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
      return false;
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
      // Resource id of the action toward the cook-mode selection screen.
      return R.id.to_selectOvenCookMode;
    }
  }

  /**
   * Action object that passes the same precook data on to the cooking tips destination.
   */
  public static class ToCookingTips implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCookingTips(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @NonNull
    public ToCookingTips setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the single entry; no other keys are ever added.
      this.arguments.put("ovenPrecookData", ovenPrecookData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Writes the value under "ovenPrecookData", the key a receiving args class expects.
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
        if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
          __outBundle.putParcelable("ovenPrecookData", (Parcelable) Parcelable.class.cast(ovenPrecookData));
        } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
          __outBundle.putSerializable("ovenPrecookData", (Serializable) Serializable.class.cast(ovenPrecookData));
        } else {
          throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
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
      if (object != null && getClass() == object.getClass()) {
        ToCookingTips that = (ToCookingTips) object;
        if (arguments.containsKey("ovenPrecookData") != that.arguments.containsKey("ovenPrecookData")) {
          return false;
        }
        // Compared by the data's equals method, so two separate but equal OvenPrecookData objects
        // count as the same navigation.
        if (getOvenPrecookData() != null ? !getOvenPrecookData().equals(that.getOvenPrecookData()) : that.getOvenPrecookData() != null) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Null data would add 0 here, though the constructor and setter keep the value from ever
      // being null.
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
      // Resource id of the action toward the cooking tips screen.
      return R.id.to_cookingTips;
    }
  }
}
