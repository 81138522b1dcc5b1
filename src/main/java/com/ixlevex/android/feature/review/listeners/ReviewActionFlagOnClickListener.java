/*
 * Handles clicks on a review's flag control, using the clicked view's selected state to choose the
 * action. When the view is unselected, it reuses or creates the flag-reason dialog in the hosting
 * activity and shows it. When it is selected, it starts a service request deleting the user's FLAG
 * action on the review. Results go to the given RequestResultReceiver. The constructor re-points
 * an already visible dialog at this receiver, so a listener rebuilt after recreation still gets
 * the dialog's result.
 */
package com.ixlevex.android.feature.review.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.ui.ReviewActionReasonDialog;

public class ReviewActionFlagOnClickListener implements View.OnClickListener {
    private final Context context;
    private final TextView counterView;
    private View iconView;
    private final RequestResultReceiver receiver;
    private final String reviewId;
    private final int reviewPhotosCount;
    private final String userName;

    /**
     * context is cast to BaseActivity here and in onClick, so it must be one.
     */
    public ReviewActionFlagOnClickListener(final Context context, final TextView counterView, final ImageView iconView,
                                           final RequestResultReceiver receiver,
                                           final String reviewId, final int reviewPhotosCount, final String userName) {
        this.context = context;
        this.counterView = counterView;
        this.iconView = iconView;
        this.receiver = receiver;
        this.reviewId = reviewId;
        this.reviewPhotosCount = reviewPhotosCount;
        this.userName = userName;

        // get the AlertDialog in case it exists already on the same activity (might happen on orientation change)
        ReviewActionReasonDialog reviewFlagReasonDialog = ReviewActionReasonDialog.getReviewFlagReasonDialog((BaseActivity) context);
        // if it's found update the result receiver
        if (reviewFlagReasonDialog != null && reviewFlagReasonDialog.isVisible()) {
            // An invisible or missing dialog is left alone; onClick passes the receiver when it
            // creates a new dialog.
            reviewFlagReasonDialog.setReceiver(receiver);
        }
    }

    @Override
    public void onClick(final View clickedView) {
        // The listener never changes the selected state itself; whoever binds the view decides it.
        if (!clickedView.isSelected()) {
            // get the dialog if it already exists or creates a new one
            ReviewActionReasonDialog reviewFlagReasonDialog = ReviewActionReasonDialog.getReviewFlagReasonDialog((BaseActivity) context);
            // Looking the dialog up first avoids stacking a second copy when one already exists in
            // the activity.
            if (reviewFlagReasonDialog == null) {
                reviewFlagReasonDialog = ReviewActionReasonDialog.createReviewFlagReasonDialog((BaseActivity) context, reviewId, reviewPhotosCount, userName, receiver);
            }

            // show dialog if not visible
            if (!reviewFlagReasonDialog.isVisible()) {
                // Showing is skipped when the dialog is already visible, so repeated taps do not
                // reopen it.
                reviewFlagReasonDialog.showReviewFlagReasonDialog((BaseActivity) context);
            }
        } else {
            // Unflagging needs no reason, so the delete request is sent directly without a dialog.
            RequestIntentService.startActionDeleteReviewAction(
                    context, receiver, reviewId,
                    userName, Review.ActionType.FLAG);
        }
    }

}
