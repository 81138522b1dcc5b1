/*
 * Reads and rebuilds the one required OvenPrecookData argument of the cut-type bottom sheet.
 * fromBundle turns an incoming Bundle into an instance, and a missing or null value throws
 * IllegalArgumentException. toBundle writes the value back under the same "ovenPrecookData" key
 * that the navigation actions use. Builder creates or copies an instance and can replace the value
 * before build. All three paths keep the value in one private map.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Implements NavArgs, so it can be built from the Bundle the Navigation library delivers to the
 * destination.
 */
public class SelectCutTypeBottomSheetArgs implements NavArgs {
    /**
     * Holds one entry per argument, here only "ovenPrecookData".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SelectCutTypeBottomSheetArgs() {
    }

    @SuppressWarnings("unchecked")
    private SelectCutTypeBottomSheetArgs(HashMap argumentsMap) {
        // putAll copies the builder's entries, so setter calls on the Builder after build leave
        // the built instance unchanged.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static SelectCutTypeBottomSheetArgs fromBundle(@NonNull Bundle bundle) {
        SelectCutTypeBottomSheetArgs __result = new SelectCutTypeBottomSheetArgs();
        // The class loader is set before reading so the Bundle can rebuild app-defined
        // OvenPrecookData objects when it unmarshals them.
        bundle.setClassLoader(SelectCutTypeBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("ovenPrecookData")) {
            // The type test runs before any read, so an unsupported class fails with a clear
            // message instead of a cast error.
            if (!Parcelable.class.isAssignableFrom(OvenPrecookData.class) && !Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
                throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            OvenPrecookData ovenPrecookData;
            // The cast throws ClassCastException if some other type was stored under this key.
            ovenPrecookData = (OvenPrecookData) bundle
                    .get("ovenPrecookData");
            // A key that is present but holds null is rejected just like a missing key, so an
            // instance never holds null.
            if (ovenPrecookData == null) {
                throw new IllegalArgumentException(
                        "Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("ovenPrecookData", ovenPrecookData);
        } else {
            // There is no default value, so a Bundle without this key cannot produce an instance.
            throw new IllegalArgumentException("Required argument \"ovenPrecookData\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OvenPrecookData getOvenPrecookData() {
        // Non-null for every instance made by fromBundle or Builder, since both refuse null.
        return (OvenPrecookData) arguments.get("ovenPrecookData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("ovenPrecookData")) {
            OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments
                    .get("ovenPrecookData");
            // The writer is chosen by declared type, matching the navigation actions, so a round
            // trip through toBundle and fromBundle keeps the same form.
            if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
                __outBundle.putParcelable("ovenPrecookData", Parcelable.class.cast(ovenPrecookData));
            } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
                __outBundle.putSerializable("ovenPrecookData", Serializable.class.cast(ovenPrecookData));
            } else {
                throw new UnsupportedOperationException(OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SelectCutTypeBottomSheetArgs that = (SelectCutTypeBottomSheetArgs) object;
        // Unlike the actions, equality here has no action id to compare, only the argument.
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
        // Example: a data hash of 7 gives 31*1+7 = 38.
        result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SelectCutTypeBottomSheetArgs{"
                + "ovenPrecookData=" + getOvenPrecookData()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts a builder that already holds a required, non-null value, so build can never
         * produce an instance missing it.
         */
        public Builder(@NonNull OvenPrecookData ovenPrecookData) {
            if (ovenPrecookData == null) {
                throw new IllegalArgumentException(
                        "Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ovenPrecookData", ovenPrecookData);
        }

        public Builder(@NonNull SelectCutTypeBottomSheetArgs original) {
            // Copies the entries, so changes made through this builder do not reach the original
            // instance.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public SelectCutTypeBottomSheetArgs build() {
            SelectCutTypeBottomSheetArgs result = new SelectCutTypeBottomSheetArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
            if (ovenPrecookData == null) {
                throw new IllegalArgumentException(
                        "Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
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
