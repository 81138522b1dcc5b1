/*
 * Carries one page of a step pager as a parcelable pair of an optional step variant and an
 * optional parent action. A video model can be attached afterwards or through the secondary
 * constructor.
 */
package com.ixlevex.android.feature.makemode.model

import android.os.Parcel
import android.os.Parcelable

import com.ixlevex.android.data.feature.makemode.model.Action
import com.ixlevex.android.data.feature.makemode.model.StepVariant
import com.ixlevex.android.feature.video.model.VideoUIModel

data class StepPagerUIModel(
    val stepVariant: StepVariant?,
    val parentAction: Action?
) : Parcelable {

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<StepPagerUIModel> = object : Parcelable.Creator<StepPagerUIModel> {
            override fun createFromParcel(parcel: Parcel): StepPagerUIModel {
                // Reads in the same order writeToParcel writes, stepVariant first and then
                // parentAction. The video model is not restored, so it is null after a round trip.
                return StepPagerUIModel(
                    parcel.readParcelable(StepPagerUIModel::class.java.classLoader),
                    parcel.readParcelable(StepPagerUIModel::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<StepPagerUIModel?> {
                return arrayOfNulls(size)
            }
        }
    }

      // Not written to the parcel and not part of equals/hashCode
      public var videoUIModel: VideoUIModel? = null

    constructor(videoUIModel: VideoUIModel, stepVariant: StepVariant?, parentAction: Action?) : this(stepVariant, parentAction) {
        this.videoUIModel = videoUIModel
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(stepVariant, flags)
        parcel.writeParcelable(parentAction, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A page with neither a variant nor a parent action is the review step.
     */
    fun isReviewStep() = stepVariant == null && parentAction == null

}
