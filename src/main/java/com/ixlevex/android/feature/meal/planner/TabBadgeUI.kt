/*
 * Works out the planner tab's title badge color from meal planner access and unmade plan items,
 * and posts it to LiveData for the UI to observe.
 */
package com.ixlevex.android.feature.meal.planner

import androidx.lifecycle.MutableLiveData
import com.ixlevex.android.R
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.reactive.SingleLiveEvent

class TabBadgeUI(val featureRepo: FeatureRepo, val mealPlannerRepo: MealPlannerRepo) {

    val shoppingBadgeUpdate = SingleLiveEvent<Boolean>()

    val plannerTitleBadgeRes = MutableLiveData<Int>()

    /**
     * Each call adds a new subscription to hasItemsNotMade, and postValue lets the result be
     * delivered even when the emission arrives off the main thread.
     */
    fun setTitleBadge() {
        mealPlannerRepo.hasItemsNotMade().subscribe { hasItemsNotMade ->
            val hasMealPlannerAccess =
                featureRepo.featuresAccessModel.mealPlanner == AccessLevel.ON_USER_ACCESS
            // Teal only when both hold; for example, access with no unmade items still posts -1.
            if (hasMealPlannerAccess && hasItemsNotMade) {
                plannerTitleBadgeRes.postValue(R.color.teal)
            } else {
                // -1 removes the badge color
                plannerTitleBadgeRes.postValue(-1)
            }
        }
    }
}
