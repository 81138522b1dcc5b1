/*
 * Decides when to show the app-share prompt and starts the Play in-app review flow.
 * handleShowAppShareDialog reads and updates the open counter and share flags in FacilitationRepo
 * and compares the counter against two integer resources. It returns true only when it has shown
 * AppShareDialogFragment. The rate path requests review info asynchronously and launches the flow
 * only if that request succeeds.
 */
package com.ixlevex.android.feature.social

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.ixlevex.android.R
import com.ixlevex.android.data.FacilitationRepo

class AppFeedbackNavigator(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val facilitationRepo: FacilitationRepo
) {

    /**
     * Once the user has declined or shared, this returns false without counting the open, unless
     * the test flag is set.
     */
    fun handleShowAppShareDialog(existDialogShowing: Boolean): Boolean {
        // When the test flag is set, the prompt is shown every time regardless of user choices.
        val isPromptTest = activity.resources.getBoolean(R.bool.app_share_prompt_test)
        if (!isPromptTest && (facilitationRepo.isShareNoThanks || facilitationRepo.isAppShared)) {
            return false
        }
        if (isPromptTest) {
            return showShareDialog(fragmentManager)
        } else {
            // Each non-test call counts one open, even when a dialog is already showing, so the
            // counter keeps rising while the prompt is blocked.
            val counter = facilitationRepo.appOpenCount + 1
            facilitationRepo.setAppOpenCount(counter)
            val isRemindPressed = facilitationRepo.isShareRemindPressed
            val openToFirstShow = activity.resources.getInteger(R.integer.app_opens_to_first_show)
            val openToRepeat = activity.resources.getInteger(R.integer.app_opens_to_wait)
            val firstBarrierPagesReached = counter >= openToFirstShow
            val secondBarrierPagesReached = counter >= openToRepeat
            val isDialogOpen = existDialogShowing
            if (isDialogOpen) {
                return false
            } else {
                // Example: if app_opens_to_first_show is 3 and remind was never pressed, the third
                // counted call starting from 0 shows the dialog and resets the counter to 0. After
                // a remind press, the app_opens_to_wait threshold applies instead.
                if (!isRemindPressed && firstBarrierPagesReached) {
                    facilitationRepo.setAppOpenCount(0)
                    return showShareDialog(fragmentManager)
                } else if (isRemindPressed && secondBarrierPagesReached) {
                    facilitationRepo.setAppOpenCount(0)
                    return showShareDialog(fragmentManager)
                } else {
                    return false
                }
            }
        }
    }

    private fun showShareDialog(fragmentManager: FragmentManager): Boolean {
        val appShareDialog = AppShareDialogFragment.newInstance()
        appShareDialog.show(fragmentManager, "AppShareDialogFragment")
        return true
    }

    /**
     * Does nothing while another dialog is showing. Otherwise the review flow launches only after
     * requestReviewFlow completes, and a failed request is dropped without notice.
     */
    fun handleShowAppRateDialog(existDialogShowing: Boolean) {
        if (!existDialogShowing) {
            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    manager.launchReviewFlow(activity, reviewInfo)
                }
            }
        }
    }
}
