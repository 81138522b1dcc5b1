/*
 * Carries named groups of step variants between Android components by flattening a map of lists
 * into a Parcel and rebuilding it. writeToParcel writes the entry count, then each key followed by
 * its typed list. The Parcel constructor reads them back in that same order into a new HashMap.
 * CREATOR routes unparcelling to that constructor.
 */
package com.ixlevex.android.data.feature.makemode.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds lists of step variants (StepVariant), keyed by name.
 */
public class GuidedRecipeStep implements Parcelable {

    public Map<String, List<StepVariant>> steps;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // steps must be set before parcelling, since its size is read first; a null map would
        // throw here.
        dest.writeInt(this.steps.size());
        for (Map.Entry<String, List<StepVariant>> entry : this.steps.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
    }

    public GuidedRecipeStep() {
    }

    protected GuidedRecipeStep(Parcel in) {
        // The read order must mirror writeToParcel exactly: the count, then for each entry a key
        // string and then its typed list. For two entries the stream is 2, key, list, key, list.
        int stepsSize = in.readInt();
        this.steps = new HashMap<>(stepsSize);
        for (int i = 0; i < stepsSize; i++) {
            String key = in.readString();
            // Each list is rebuilt as a new ArrayList through the StepVariant CREATOR.
            ArrayList<StepVariant> value = in.createTypedArrayList(StepVariant.CREATOR);
            this.steps.put(key, value);
        }
    }

    public static final Parcelable.Creator<GuidedRecipeStep> CREATOR = new Parcelable.Creator<GuidedRecipeStep>() {
        public GuidedRecipeStep createFromParcel(Parcel source) {
            return new GuidedRecipeStep(source);
        }

        public GuidedRecipeStep[] newArray(int size) {
            return new GuidedRecipeStep[size];
        }
    };

}
