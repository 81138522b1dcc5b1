/*
 * Carries one required String, repeaterId, into the cook-food selection screen and converts it to
 * and from a Bundle. fromBundle demands the key and a non-null String, and toBundle writes it back
 * with putString under the same name. Builder creates or copies instances, and build snapshots its
 * map into a new object. The getter, equals, hashCode and toString all read from the same private
 * map.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SelectCookFoodFragmentArgs implements NavArgs {
  /**
   * Argument name to value; "repeaterId" is the only key, and every shown write path checks for
   * null first.
   */
  private final HashMap arguments = new HashMap();

  private SelectCookFoodFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SelectCookFoodFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectCookFoodFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectCookFoodFragmentArgs __result = new SelectCookFoodFragmentArgs();
    // The class loader is set as for other argument types, though a String needs no app classes to
    // be read.
    bundle.setClassLoader(SelectCookFoodFragmentArgs.class.getClassLoader());
    // With no default for this argument, a missing key throws here.
    if (bundle.containsKey("repeaterId")) {
      String repeaterId;
      // Bundle.getString returns null when the key holds null or a value that is not a String, so
      // both cases are rejected just below.
      repeaterId = bundle.getString("repeaterId");
      if (repeaterId == null) {
        throw new IllegalArgumentException("Argument \"repeaterId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("repeaterId", repeaterId);
    } else {
      throw new IllegalArgumentException("Required argument \"repeaterId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRepeaterId() {
    return (String) arguments.get("repeaterId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The value is written only if present; it is stored as a String, so fromBundle can read it
    // back with getString.
    if (arguments.containsKey("repeaterId")) {
      String repeaterId = (String) arguments.get("repeaterId");
      __result.putString("repeaterId", repeaterId);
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
    SelectCookFoodFragmentArgs that = (SelectCookFoodFragmentArgs) object;
    // Instances are equal only when key presence matches and the strings are equal by
    // String.equals.
    if (arguments.containsKey("repeaterId") != that.arguments.containsKey("repeaterId")) {
      return false;
    }
    if (getRepeaterId() != null ? !getRepeaterId().equals(that.getRepeaterId()) : that.getRepeaterId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The result is 31 plus the string's hash; for "" that is 31 * 1 + 0 = 31.
    result = 31 * result + (getRepeaterId() != null ? getRepeaterId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectCookFoodFragmentArgs{"
        + "repeaterId=" + getRepeaterId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SelectCookFoodFragmentArgs original) {
      // Copies the source instance's entries, so setRepeaterId on the builder leaves the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String repeaterId) {
      // An explicit null check, because @NonNull is not enforced at run time.
      if (repeaterId == null) {
        throw new IllegalArgumentException("Argument \"repeaterId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("repeaterId", repeaterId);
    }

    @NonNull
    public SelectCookFoodFragmentArgs build() {
      // The private constructor copies this map, so the builder can go on being changed or reused
      // after build.
      SelectCookFoodFragmentArgs result = new SelectCookFoodFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRepeaterId(@NonNull String repeaterId) {
      if (repeaterId == null) {
        throw new IllegalArgumentException("Argument \"repeaterId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("repeaterId", repeaterId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRepeaterId() {
      return (String) arguments.get("repeaterId");
    }
  }
}
