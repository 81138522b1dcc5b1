/*
 * A list of steps that can itself go into a parcel. Each element is written in StepVariant's own
 * parcel format, and the elements are rebuilt in the same order through StepVariant.CREATOR.
 */
package com.ixlevex.android.data.feature.makemode.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StepVariantList extends ArrayList<StepVariant> implements Parcelable {

    public StepVariantList() {
    }

    // Parcelable impl -----------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this);
    }

    public static final Creator<StepVariantList> CREATOR = new Creator<StepVariantList>() {

        @Override
        public StepVariantList createFromParcel(Parcel source) {
            return new StepVariantList(source);
        }

        @Override
        public StepVariantList[] newArray(int size) {
            return new StepVariantList[size];
        }
    };

    /**
     * Fills this freshly built, empty list with elements read through StepVariant.CREATOR, keeping
     * their order.
     */
    protected StepVariantList(Parcel parcel) {
        parcel.readTypedList(this, StepVariant.CREATOR);
    }

    // ---------------------------------------------------------------------------------------------------------------
}
