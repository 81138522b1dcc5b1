/*
 * Parcelable page entry for the step pager that pairs a step variant with the action it belongs
 * to. Both parts are written and read as nested parcelables, and an entry with both parts null
 * stands for the review step.
 */
package com.ixlevex.android.feature.makemode.model;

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
     * Only the null/null pair counts here; an entry with just one part null is not a review step.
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
        // The Parcel constructor must read in this same order, variant then action, or the values
        // land in the wrong fields.
        dest.writeParcelable(this.stepVariant, flags);
        dest.writeParcelable(this.parentAction, flags);
    }

    protected StepPagerModel(Parcel in) {
        // Each read uses the class loader of its own type so that the nested parcelable can be
        // recreated.
        this.stepVariant = in.readParcelable(StepVariant.class.getClassLoader());
        this.parentAction = in.readParcelable(Action.class.getClassLoader());
    }

    public static final Creator<StepPagerModel> CREATOR = new Creator<StepPagerModel>() {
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
