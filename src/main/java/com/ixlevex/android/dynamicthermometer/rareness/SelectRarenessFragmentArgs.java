/*
 * Holds the one required navigation argument of the rareness-selection screen, an OvenPrecookData,
 * in a map and converts it to and from a Bundle. fromBundle reads and checks the argument,
 * toBundle writes it back as a Parcelable or Serializable, and the nested Builder assembles
 * instances in code. All of them use the same "ovenPrecookData" key, so what one writes the others
 * can read.
 */
package com.ixlevex.android.dynamicthermometer.rareness;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData;

import java.io.Serializable;
import java.util.HashMap;

public class SelectRarenessFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; every path that fills it stores a non-null value under
     * "ovenPrecookData".
     */
    private final HashMap arguments = new HashMap();

    private SelectRarenessFragmentArgs() {
    }

    /**
     * Copies the entries, so later setter calls on the Builder that supplied the map do not change
     * an already built instance.
     */
    private SelectRarenessFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static SelectRarenessFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SelectRarenessFragmentArgs __result = new SelectRarenessFragmentArgs();
        // Makes the bundle use this app's class loader when it unparcels the stored value, so it
        // can resolve OvenPrecookData.
        bundle.setClassLoader(SelectRarenessFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("ovenPrecookData")) {
            // Checked at runtime, so a type that is neither Parcelable nor Serializable fails
            // before anything is read.
            if (!Parcelable.class.isAssignableFrom(OvenPrecookData.class) && !Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
                throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A stored value of another type makes this cast throw ClassCastException.
            OvenPrecookData ovenPrecookData = (OvenPrecookData) bundle.get("ovenPrecookData");
            if (ovenPrecookData == null) {
                throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("ovenPrecookData", ovenPrecookData);
            return __result;
        }
        // There is no default value, so a bundle without the key is rejected rather than yielding
        // an empty instance.
        throw new IllegalArgumentException("Required argument \"ovenPrecookData\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public OvenPrecookData getOvenPrecookData() {
        return (OvenPrecookData) this.arguments.get("ovenPrecookData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("ovenPrecookData")) {
            OvenPrecookData ovenPrecookData = (OvenPrecookData) this.arguments.get("ovenPrecookData");
            // A null value takes the Parcelable branch even if the type is not Parcelable, because
            // Class.cast(null) returns null without throwing.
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

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SelectRarenessFragmentArgs that = (SelectRarenessFragmentArgs) object;
        // Presence of the key is compared first; only when both sides agree are the values
        // compared with equals.
        if (this.arguments.containsKey("ovenPrecookData") != that.arguments.containsKey("ovenPrecookData")) {
            return false;
        }
        if (getOvenPrecookData() != null) {
            return getOvenPrecookData().equals(that.getOvenPrecookData());
        }
        return that.getOvenPrecookData() == null;
    }

    public int hashCode() {
        // Matches equals: equal values give equal hashes, for example a value hashing to 5 gives
        // 36, and a missing value gives 31.
        return 31 + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
    }

    public String toString() {
        return "SelectRarenessFragmentArgs{ovenPrecookData=" + getOvenPrecookData() + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries, so setters on this builder leave the original instance
         * unchanged.
         */
        public Builder(SelectRarenessFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull OvenPrecookData ovenPrecookData) {
            if (ovenPrecookData == null) {
                throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ovenPrecookData", ovenPrecookData);
        }

        @NonNull
        public SelectRarenessFragmentArgs build() {
            // The private constructor copies this map, so the builder can be reused after build
            // without affecting the result.
            SelectRarenessFragmentArgs __result = new SelectRarenessFragmentArgs(this.arguments);
            return __result;
        }

        @NonNull
        public Builder setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
            if (ovenPrecookData == null) {
                throw new IllegalArgumentException("Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ovenPrecookData", ovenPrecookData);
            return this;
        }

        @NonNull
        public OvenPrecookData getOvenPrecookData() {
            return (OvenPrecookData) this.arguments.get("ovenPrecookData");
        }
    }
}
