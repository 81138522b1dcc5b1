/*
 * Builds the navigation requests that leave the cook-mode screen. Each static factory returns
 * either a library ActionOnlyNavDirections that carries only an action id, or one of four nested
 * NavDirections classes that each hold one required argument. A nested class keeps its argument in
 * a private map keyed by the argument's name and rejects null in both its constructor and its
 * setter. getArguments copies the argument into a Bundle under that same key, so the key must
 * match the one the destination screen reads. equals and hashCode combine the argument with the
 * action id.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixlevex.android.data.feature.gebl.model.OvenConfigurationData;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData;

import java.io.Serializable;
import java.util.HashMap;

public class SelectOvenCookModeFragmentDirections {
  /**
   * The constructor is private and nothing here calls it, so the class only serves as a holder for
   * the static factories.
   */
  private SelectOvenCookModeFragmentDirections() {
  }

  /**
   * A null argument makes the constructor throw IllegalArgumentException, so no request object is
   * ever returned without its data.
   */
  public static ToAssistedProbeInsertion toAssistedProbeInsertion(
      @NonNull OvenPrecookData ovenPrecookData) {
    return new ToAssistedProbeInsertion(ovenPrecookData);
  }

  /**
   * The repeater id later goes into the Bundle as a plain String, so its type needs no Parcelable
   * or Serializable choice.
   */
  public static ToSelectCookFood toSelectCookFood(@NonNull String repeaterId) {
    return new ToSelectCookFood(repeaterId);
  }

  public static ToCancelOvenPrompt toCancelOvenPrompt(@NonNull OvenPrecookData ovenPrecookData) {
    return new ToCancelOvenPrompt(ovenPrecookData);
  }

  public static ToUpdateOvenConfigConfirmation toUpdateOvenConfigConfirmation(
      @NonNull OvenConfigurationData ovenConfigurationData) {
    return new ToUpdateOvenConfigConfirmation(ovenConfigurationData);
  }

  /**
   * Destinations that take no arguments use ActionOnlyNavDirections, whose argument Bundle is
   * empty, so only the action id tells these two requests apart.
   */
  public static NavDirections toRemoteEnableAlert() {
    return new ActionOnlyNavDirections(R.id.to_remoteEnableAlert);
  }

  public static NavDirections toCheckInternetAndPowerAlert() {
    return new ActionOnlyNavDirections(R.id.to_checkInternetAndPowerAlert);
  }

  /**
   * Request for the assisted probe insertion destination, carrying one OvenPrecookData under the
   * key "ovenPrecookData".
   */
  public static class ToAssistedProbeInsertion implements NavDirections {
    /**
     * The constructor always stores this key and nothing removes it, so every later read finds a
     * non-null value.
     */
    private final HashMap arguments = new HashMap();

    private ToAssistedProbeInsertion(@NonNull OvenPrecookData ovenPrecookData) {
      // @NonNull is not enforced at run time, so this explicit check is what stops a null passed
      // from Java code.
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
      // A new Bundle is built on every call, so changing the returned Bundle does not change this
      // object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("ovenPrecookData")) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
        // The test is made on the declared class, not on the instance. If OvenPrecookData
        // implements Parcelable it goes in with putParcelable; otherwise, if it implements
        // Serializable, it goes in with putSerializable. A null value also takes the Parcelable
        // path, because casting null succeeds.
        if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
          __result.putParcelable("ovenPrecookData", (Parcelable) Parcelable.class.cast(ovenPrecookData));
        } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
          __result.putSerializable("ovenPrecookData", (Serializable) Serializable.class.cast(ovenPrecookData));
        } else {
          // Reached only when the class implements neither interface, and then the failure comes
          // when the Bundle is built, not when the request is created.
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
      // getClass is compared instead of using instanceof, so an instance of a subclass never
      // equals an instance of this class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAssistedProbeInsertion that = (ToAssistedProbeInsertion) object;
      // Key presence is compared first, then the values with a null-safe equals that relies on
      // OvenPrecookData.equals, then the action id.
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
      // The hash starts at 1 and folds in each part with multiplier 31. For value hash h and
      // action id a this gives 31*(31+h)+a = 961+31h+a, wrapping on int overflow, and a null value
      // adds 0.
      result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @NonNull
    public String toString() {
      return "ToAssistedProbeInsertion(actionId=" + getActionId() + "){"
          + "ovenPrecookData=" + getOvenPrecookData()
          + "}";
    }

    @Override
    public int getActionId() {
      // The action id is fixed per class and is part of equals and hashCode, so the same data sent
      // along a different action makes a different request.
      return R.id.to_assistedProbeInsertion;
    }
  }

  /**
   * Request for the food selection destination, carrying only the repeater id.
   */
  public static class ToSelectCookFood implements NavDirections {
    private final HashMap arguments = new HashMap();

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
      // The value is written with putString under the same "repeaterId" key it is stored under
      // here.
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
      if (arguments.containsKey("repeaterId") != that.arguments.containsKey("repeaterId")) {
        return false;
      }
      // Equal only when both repeater ids are equal strings and the action ids match.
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
      return R.id.to_selectCookFood;
    }
  }

  /**
   * Has the same structure and key as ToAssistedProbeInsertion. Two requests built from equal
   * OvenPrecookData can differ only in their action ids.
   */
  public static class ToCancelOvenPrompt implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCancelOvenPrompt(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @NonNull
    public ToCancelOvenPrompt setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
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
        // The same declared-type choice between Parcelable and Serializable as in
        // ToAssistedProbeInsertion, with null again taking the Parcelable path.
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
      ToCancelOvenPrompt that = (ToCancelOvenPrompt) object;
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
    @NonNull
    public String toString() {
      return "ToCancelOvenPrompt(actionId=" + getActionId() + "){"
          + "ovenPrecookData=" + getOvenPrecookData()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.to_cancelOvenPrompt;
    }
  }

  /**
   * The only request in this class whose argument is an OvenConfigurationData, stored under the
   * key "ovenConfigurationData".
   */
  public static class ToUpdateOvenConfigConfirmation implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToUpdateOvenConfigConfirmation(
        @NonNull OvenConfigurationData ovenConfigurationData) {
      if (ovenConfigurationData == null) {
        throw new IllegalArgumentException("Argument \"ovenConfigurationData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenConfigurationData", ovenConfigurationData);
    }

    @NonNull
    public ToUpdateOvenConfigConfirmation setOvenConfigurationData(
        @NonNull OvenConfigurationData ovenConfigurationData) {
      if (ovenConfigurationData == null) {
        throw new IllegalArgumentException("Argument \"ovenConfigurationData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenConfigurationData", ovenConfigurationData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ovenConfigurationData")) {
        OvenConfigurationData ovenConfigurationData = (OvenConfigurationData) arguments.get("ovenConfigurationData");
        // Whether the data goes in as Parcelable or Serializable depends on what
        // OvenConfigurationData.class implements, not on the runtime object.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public OvenConfigurationData getOvenConfigurationData() {
      return (OvenConfigurationData) arguments.get("ovenConfigurationData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToUpdateOvenConfigConfirmation that = (ToUpdateOvenConfigConfirmation) object;
      if (arguments.containsKey("ovenConfigurationData") != that.arguments.containsKey("ovenConfigurationData")) {
        return false;
      }
      // The comparison relies on OvenConfigurationData.equals, so two configurations that are
      // distinct objects but equal by value make equal requests.
      if (getOvenConfigurationData() != null ? !getOvenConfigurationData().equals(that.getOvenConfigurationData()) : that.getOvenConfigurationData() != null) {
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
      result = 31 * result + (getOvenConfigurationData() != null ? getOvenConfigurationData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @NonNull
    public String toString() {
      return "ToUpdateOvenConfigConfirmation(actionId=" + getActionId() + "){"
          + "ovenConfigurationData=" + getOvenConfigurationData()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.to_updateOvenConfigConfirmation;
    }
  }
}
