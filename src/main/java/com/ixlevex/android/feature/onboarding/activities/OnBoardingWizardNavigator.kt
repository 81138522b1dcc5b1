/*
 * Turns onboarding page values into fragment swaps inside the activity's content frame, and
 * finishes the activity when the wizard is done. Every page fragment is added under one fixed tag,
 * and currentFragment uses that tag to find whichever page is showing.
 */
package com.ixlevex.android.feature.onboarding.activities

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixlevex.android.R
import com.ixlevex.android.feature.onboarding.fragments.OnBoardingAllergiesDietFragment
import com.ixlevex.android.feature.onboarding.fragments.OnBoardingCookingSkillsFragment
import com.ixlevex.android.feature.onboarding.fragments.OnBoardingDislikedIngredientsFragment
import com.ixlevex.android.feature.onboarding.fragments.OnBoardingFavCuisinesFragment
import com.ixlevex.android.feature.onboarding.fragments.OnBoardingPantryFragment
import com.ixlevex.android.feature.onboarding.fragments.OnBoardingProFragment
import com.ixlevex.android.feature.onboarding.fragments.OnBoardingYumFragment
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingPages

class OnBoardingWizardNavigator(
    val fragmentManager: FragmentManager,
    val activity: AppCompatActivity
) {
    /**
     * Builds a new fragment instance on every call. Page values without a case are ignored, and
     * the current fragment stays.
     */
    fun navigateToPage(page: OnBoardingPages) {
        when (page) {
            OnBoardingPages.CUISINE_PREFERENCE -> changeOnBoardingFragment(OnBoardingFavCuisinesFragment())
            OnBoardingPages.ALLERGY_DIET_PREFERENCE -> changeOnBoardingFragment(OnBoardingAllergiesDietFragment())
            OnBoardingPages.PANTRY -> changeOnBoardingFragment(OnBoardingPantryFragment())
            OnBoardingPages.DISLIKED_INGREDIENTS -> changeOnBoardingFragment(
                OnBoardingDislikedIngredientsFragment()
            )
            OnBoardingPages.COOKING_SKILL -> changeOnBoardingFragment(OnBoardingCookingSkillsFragment())
            OnBoardingPages.PRO -> changeOnBoardingFragment(OnBoardingProFragment())
            OnBoardingPages.YUMS -> changeOnBoardingFragment(OnBoardingYumFragment())
            else -> {}
        }
    }

    /**
     * Null before the first transaction has executed, or when nothing carries the tag.
     */
    val currentFragment: Fragment?
        get() = fragmentManager.findFragmentByTag(WIZARD_FRAGMENT_TAG)

    private fun changeOnBoardingFragment(fragment: Fragment) {
        val transaction = fragmentManager.beginTransaction()
        // Replace removes the previous page, and no back stack entry is added, so back navigation
        // has to come from the view model. Commit runs asynchronously, so currentFragment can
        // still return the old page right after this call.
        transaction.replace(R.id.content_frame, fragment, WIZARD_FRAGMENT_TAG).commit()
    }

    fun handleDone() {
        // The empty Intent carries no data, so the caller only learns that the wizard ended with
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK, Intent())
        activity.finish()
    }

    companion object {
        /**
         * Shared by the replace and the lookup. Changing it in only one of them would make
         * currentFragment return null.
         */
        const val WIZARD_FRAGMENT_TAG = "current_fragment_tag"
    }
}
