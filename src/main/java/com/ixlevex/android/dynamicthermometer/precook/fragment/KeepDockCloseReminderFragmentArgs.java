/*
 * Holds the one required OvenPrecookData argument of the keep-dock-close reminder screen and moves
 * it between a Bundle and a typed object. fromBundle validates an incoming Bundle and fails fast
 * when the value is absent or null, and toBundle writes it back under the key "ovenPrecookData".
 * Builder either starts from a value or copies an existing instance, and build snapshots its map
 * into a new object. The getter, equals, hashCode and toString all read from the same private map.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData;

import java.io.Serializable;
import java.util.HashMap;

public class KeepDockCloseReminderFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; "ovenPrecookData" is the only key, and no shown path puts null into
   * it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which either fills the map or throws, so an empty instance is never
   * returned.
   */
  private KeepDockCloseReminderFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private KeepDockCloseReminderFragmentArgs(HashMap argumentsMap) {
    // The entries are copied, so the new object does not share its map with the Builder that
    // created it.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static KeepDockCloseReminderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    KeepDockCloseReminderFragmentArgs __result = new KeepDockCloseReminderFragmentArgs();
    // The class loader is set before any read, so the Bundle can unparcel OvenPrecookData with the
    // app's classes.
    bundle.setClassLoader(KeepDockCloseReminderFragmentArgs.class.getClassLoader());
    // A missing key throws, since the argument has no default value to fall back on.
    if (bundle.containsKey("ovenPrecookData")) {
      if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
        OvenPrecookData ovenPrecookData = (OvenPrecookData) bundle.get("ovenPrecookData");
        // A key that exists but holds null is rejected as well.
        if (ovenPrecookData == null) {
          throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("ovenPrecookData", ovenPrecookData);
      } else {
        throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"ovenPrecookData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OvenPrecookData getOvenPrecookData() {
    return (OvenPrecookData) arguments.get("ovenPrecookData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ovenPrecookData")) {
      OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments.get("ovenPrecookData");
      // Parcelable takes priority over Serializable when OvenPrecookData implements both.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    KeepDockCloseReminderFragmentArgs that = (KeepDockCloseReminderFragmentArgs) object;
    // Key presence is compared first; after that, the values are compared null-safely with
    // OvenPrecookData.equals.
    if (arguments.containsKey("ovenPrecookData") != that.arguments.containsKey("ovenPrecookData")) {
      return false;
    }
    if (getOvenPrecookData() != null ? !getOvenPrecookData().equals(that.getOvenPrecookData()) : that.getOvenPrecookData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The result is 31 plus the value's hash; for example, a hash of 9 gives 31 * 1 + 9 = 40.
    result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "KeepDockCloseReminderFragmentArgs{"
        + "ovenPrecookData=" + getOvenPrecookData()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull KeepDockCloseReminderFragmentArgs original) {
      // Copies the source instance's entries, so building after setOvenPrecookData leaves the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OvenPrecookData ovenPrecookData) {
      // Rejects null explicitly, because the @NonNull annotation is not enforced at run time.
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
    }

    @NonNull
    public KeepDockCloseReminderFragmentArgs build() {
      // The constructor copies the map, so one builder can produce several independent instances.
      KeepDockCloseReminderFragmentArgs result = new KeepDockCloseReminderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
      if (ovenPrecookData == null) {
        throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ovenPrecookData", ovenPrecookData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OvenPrecookData getOvenPrecookData() {
      return (OvenPrecookData) arguments.get("ovenPrecookData");
    }
  }
}
