package com.ixlevex.android.data.feature.makemode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Container that wraps a StepVariantList under the "steps" key.
 */
public class StepGroup implements Parcelable {

    /**
     * The JSON key "steps" holds one StepVariantList object, not an array.
     */
    @SerializedName("steps")
    @Expose
    private StepVariantList steps;

    /**
     * Get: step variant list.
     * 
     * @return StepVariantList object
     */
    public StepVariantList getSteps() {
        return steps;
    }

    /**
     * Set: step variant list.
     * 
     * @param steps
     *            the step variant list
     */
    public void setSteps(StepVariantList steps) {
        this.steps = steps;
    }

    // Parcelable Stuff

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name along with the data. The constructor below must
        // read it with StepVariantList's class loader.
        dest.writeParcelable(this.steps, flags);
    }

    /**
     * Leaves steps null until setSteps is called. A null steps value is written and read back as
     * null.
     */
    public StepGroup() {
    }

    protected StepGroup(Parcel in) {
        this.steps = in.readParcelable(StepVariantList.class.getClassLoader());
    }

    public static final Parcelable.Creator<StepGroup> CREATOR = new Parcelable.Creator<StepGroup>() {
        public StepGroup createFromParcel(Parcel source) {
            return new StepGroup(source);
        }

        public StepGroup[] newArray(int size) {
            return new StepGroup[size];
        }
    };

}
