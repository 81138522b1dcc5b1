/*
 * Carries one pager page's step variant and its parent action across a Parcel, with both fields
 * null standing for the review page.
 */
package com.ixlevex.android.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.data.feature.makemode.model.Action;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;

public class StepPagerModel implements Parcelable {

    private StepVariant stepVariant;
    private Action parentAction;

    public StepPagerModel(StepVariant stepVariant, Action parentAction) {
        this.stepVariant = stepVariant;
        this.parentAction = parentAction;
    }

    public StepVariant getStepVariant() {
        return stepVariant;
    }

    public Action getParentAction() {
        return parentAction;
    }

    /**
     * A review step is the one built with null for both arguments; a page with only one null field
     * is not treated as review.
     */
    public boolean isReviewStep() {
        return stepVariant == null && parentAction == null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor: variant first, then
        // action.
        dest.writeParcelable(this.stepVariant, flags);
        dest.writeParcelable(this.parentAction, flags);
    }

    protected StepPagerModel(Parcel in) {
        // Each read uses the model class's loader so the nested Parcelable classes can be found
        // when unpacking.
        this.stepVariant = in.readParcelable(StepVariant.class.getClassLoader());
        this.parentAction = in.readParcelable(Action.class.getClassLoader());
    }

    public static final Parcelable.Creator<StepPagerModel> CREATOR = new Parcelable.Creator<StepPagerModel>() {
        @Override
        public StepPagerModel createFromParcel(Parcel source) {
            return new StepPagerModel(source);
        }

        @Override
        public StepPagerModel[] newArray(int size) {
            return new StepPagerModel[size];
        }
    };
}
