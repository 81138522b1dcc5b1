/*
 * Builds the navigation actions that lead away from the cook-food selection screen, with one
 * static factory per destination and each action wrapping the same required OvenPrecookData. A
 * caller gets an action from a factory, may replace the data through its chained setter, and hands
 * it to the Navigation library. The library reads getActionId to pick the graph action and
 * getArguments to build the Bundle for the destination. Each action keeps its argument in a
 * private map under the key "ovenPrecookData". SelectCutTypeBottomSheetArgs.fromBundle reads that
 * same key, so the strings on both sides must stay the same.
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
 * The raw HashMap fields in the nested actions cause unchecked warnings on put, and putting the
 * annotation on the outer class silences them for all four nested classes.
 */
@SuppressWarnings("unchecked")
public class SelectCookFoodFragmentDirections {
    /**
     * The constructor is private because instances are never needed; callers use only the static
     * factories.
     */
    private SelectCookFoodFragmentDirections() {
    }

    @NonNull
    public static ToSelectCutType toSelectCutType(@NonNull OvenPrecookData ovenPrecookData) {
        return new ToSelectCutType(ovenPrecookData);
    }

    @NonNull
    public static ToAssistedProbeInsertion toAssistedProbeInsertion(
            @NonNull OvenPrecookData ovenPrecookData) {
        return new ToAssistedProbeInsertion(ovenPrecookData);
    }

    @NonNull
    public static ToUseOvenPrompt toUseOvenPrompt(@NonNull OvenPrecookData ovenPrecookData) {
        return new ToUseOvenPrompt(ovenPrecookData);
    }

    @NonNull
    public static ToSelectOvenCookMode toSelectOvenCookMode(@NonNull OvenPrecookData ovenPrecookData) {
        return new ToSelectOvenCookMode(ovenPrecookData);
    }

    /**
     * Action toward the cut-type step. Equality and hashing cover both the carried data and the
     * action id.
     */
    public static class ToSelectCutType implements NavDirections {
        /**
         * Raw map keyed by argument name. It holds exactly one entry from construction on, because
         * the constructor always stores it and nothing removes it.
         */
        private final HashMap arguments = new HashMap();

        private ToSelectCutType(@NonNull OvenPrecookData ovenPrecookData) {
            // Rejecting null here keeps a null from reaching the Bundle, where the receiving
            // side's fromBundle would reject it later and farther from the cause.
            if (ovenPrecookData == null) {
                throw new IllegalArgumentException(
                        "Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ovenPrecookData", ovenPrecookData);
        }

        @NonNull
        public ToSelectCutType setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
            if (ovenPrecookData == null) {
                throw new IllegalArgumentException(
                        "Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
            }
            // put replaces the entry under the same key, so the map never holds more than one
            // value. For example, toSelectCutType(a).setOvenPrecookData(b) carries b.
            this.arguments.put("ovenPrecookData", ovenPrecookData);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so a setter call made after an earlier
            // getArguments call shows up in the next one.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("ovenPrecookData")) {
                OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments
                        .get("ovenPrecookData");
                // The Bundle writer is chosen by the declared type of OvenPrecookData, not by the
                // runtime object. A Parcelable class goes in through putParcelable; otherwise a
                // Serializable class goes in through putSerializable. The null arm also goes to
                // putParcelable, and Class.cast lets null through without a ClassCastException.
                if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
                    __outBundle.putParcelable("ovenPrecookData", Parcelable.class.cast(ovenPrecookData));
                } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
                    __outBundle.putSerializable("ovenPrecookData",
                            Serializable.class.cast(ovenPrecookData));
                } else {
                    // This branch is reached only when the class implements neither interface.
                    // Because the test depends on the type alone, every call would then throw.
                    throw new UnsupportedOperationException(
                            OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public OvenPrecookData getOvenPrecookData() {
            // Returns the stored reference itself, so a caller that changes that object also
            // changes what this action will pass on.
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

            ToSelectCutType that = (ToSelectCutType) object;
            // Key presence is compared before the values. The constructor always stores the key,
            // so both sides normally have it.
            if (arguments.containsKey("ovenPrecookData") != that.arguments.containsKey("ovenPrecookData")) {
                return false;
            }
            // Delegates to OvenPrecookData.equals, so whether two separately built values count as
            // equal depends entirely on that class.
            if (getOvenPrecookData() != null ? !getOvenPrecookData().equals(that.getOvenPrecookData()) : that.getOvenPrecookData() != null) {
                return false;
            }
            // getClass has already matched and the id is fixed per class, so this test passes for
            // every object that gets this far.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the data hash and the action id with the multiplier 31. Example: data hash 0
            // and id 5 give 31*(31*1+0)+5 = 966. Only fields used by equals are included, so equal
            // actions hash alike.
            result = 31 * result + (getOvenPrecookData() != null ? getOvenPrecookData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The output shows the action id and the data's own toString, which is useful when
            // logging which route was taken.
            return "ToSelectCutType(actionId=" + getActionId() + "){"
                    + "ovenPrecookData=" + getOvenPrecookData()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Resource id of the graph action. The destination it reaches is set in the navigation
            // graph, not in this class.
            return R.id.to_selectCutType;
        }
    }

    /**
     * Same structure and rules as ToSelectCutType. Only the action id returned by getActionId and
     * the toString label differ.
     */
    public static class ToAssistedProbeInsertion implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToAssistedProbeInsertion(@NonNull OvenPrecookData ovenPrecookData) {
            if (ovenPrecookData == null) {
                throw new IllegalArgumentException(
                        "Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
            }
            // Stored under the same key that getArguments later reads, so renaming one without the
            // other would drop the argument from the Bundle.
            this.arguments.put("ovenPrecookData", ovenPrecookData);
        }

        @NonNull
        public ToAssistedProbeInsertion setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
            if (ovenPrecookData == null) {
                throw new IllegalArgumentException(
                        "Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ovenPrecookData", ovenPrecookData);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("ovenPrecookData")) {
                OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments
                        .get("ovenPrecookData");
                // Same type-based choice of Bundle writer as in ToSelectCutType.getArguments.
                if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
                    __outBundle.putParcelable("ovenPrecookData", Parcelable.class.cast(ovenPrecookData));
                } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
                    __outBundle.putSerializable("ovenPrecookData",
                            Serializable.class.cast(ovenPrecookData));
                } else {
                    throw new UnsupportedOperationException(
                            OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @NonNull
        @SuppressWarnings("unchecked")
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

            // The cast is safe because the getClass comparison above has already matched.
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
            // Because the action id is folded in, this action and a ToSelectCutType carrying equal
            // data hash differently, as long as their ids differ.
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
            // This id is the only thing that sends this action to a different destination than the
            // other three.
            return R.id.to_assistedProbeInsertion;
        }
    }

    /**
     * Same structure as the other actions, bound to the use-oven prompt action id.
     */
    public static class ToUseOvenPrompt implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToUseOvenPrompt(@NonNull OvenPrecookData ovenPrecookData) {
            if (ovenPrecookData == null) {
                throw new IllegalArgumentException(
                        "Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ovenPrecookData", ovenPrecookData);
        }

        @NonNull
        public ToUseOvenPrompt setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
            if (ovenPrecookData == null) {
                throw new IllegalArgumentException(
                        "Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
            }
            // Replaces the single stored value and returns the same instance, so chained calls
            // modify this action instead of a copy.
            this.arguments.put("ovenPrecookData", ovenPrecookData);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("ovenPrecookData")) {
                OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments
                        .get("ovenPrecookData");
                // The declared-type test means every ToUseOvenPrompt takes the same branch no
                // matter which OvenPrecookData instance it holds.
                if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
                    __outBundle.putParcelable("ovenPrecookData", Parcelable.class.cast(ovenPrecookData));
                } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
                    __outBundle.putSerializable("ovenPrecookData",
                            Serializable.class.cast(ovenPrecookData));
                } else {
                    throw new UnsupportedOperationException(
                            OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @NonNull
        @SuppressWarnings("unchecked")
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

        @Override
        public int hashCode() {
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
            // Resource id of the use-oven prompt action in the navigation graph.
            return R.id.to_useOvenPrompt;
        }
    }

    /**
     * Same structure as the other actions, bound to the oven cook-mode selection action id.
     */
    public static class ToSelectOvenCookMode implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToSelectOvenCookMode(@NonNull OvenPrecookData ovenPrecookData) {
            if (ovenPrecookData == null) {
                throw new IllegalArgumentException(
                        "Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ovenPrecookData", ovenPrecookData);
        }

        @NonNull
        public ToSelectOvenCookMode setOvenPrecookData(@NonNull OvenPrecookData ovenPrecookData) {
            if (ovenPrecookData == null) {
                throw new IllegalArgumentException(
                        "Argument \"ovenPrecookData\" is marked as non-null but was passed a null value.");
            }
            // The setter applies the same null rule as the constructor, so the stored value is
            // never null.
            this.arguments.put("ovenPrecookData", ovenPrecookData);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("ovenPrecookData")) {
                OvenPrecookData ovenPrecookData = (OvenPrecookData) arguments
                        .get("ovenPrecookData");
                // The same writer-selection rule as the other three actions keeps every
                // destination receiving the value in the same Bundle form.
                if (Parcelable.class.isAssignableFrom(OvenPrecookData.class) || ovenPrecookData == null) {
                    __outBundle.putParcelable("ovenPrecookData", Parcelable.class.cast(ovenPrecookData));
                } else if (Serializable.class.isAssignableFrom(OvenPrecookData.class)) {
                    __outBundle.putSerializable("ovenPrecookData",
                            Serializable.class.cast(ovenPrecookData));
                } else {
                    throw new UnsupportedOperationException(
                            OvenPrecookData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @NonNull
        @SuppressWarnings("unchecked")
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
            // Same hash formula as the sibling actions; the fixed action id is what separates
            // them.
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
            // Resource id of the oven cook-mode selection action in the navigation graph.
            return R.id.to_selectOvenCookMode;
        }
    }
}
