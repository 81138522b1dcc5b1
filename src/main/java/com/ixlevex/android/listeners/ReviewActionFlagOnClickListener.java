/*
 * Handles taps on a review's flag control: when the control is not selected it opens a dialog for
 * choosing a flag reason, and when it is selected it asks RequestIntentService to delete the flag.
 * Results are reported to the RequestResultReceiver given at construction.
 */
package com.ixlevex.android.listeners;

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
     * The context must be a BaseActivity, since it is cast to one here and in onClick; any other
     * context throws ClassCastException.
     */
    public ReviewActionFlagOnClickListener(Context context, TextView counterView, ImageView iconView,
                                           RequestResultReceiver receiver, String reviewId, int reviewPhotosCount, String userName) {
        this.context = context;
        this.counterView = counterView;
        this.iconView = iconView;
        this.receiver = receiver;
        this.reviewId = reviewId;
        this.reviewPhotosCount = reviewPhotosCount;
        this.userName = userName;

        ReviewActionReasonDialog reviewFlagReasonDialog = ReviewActionReasonDialog.getReviewFlagReasonDialog((BaseActivity) context);
        // If a flag reason dialog is already showing, it is pointed at this listener's receiver so
        // its result reaches the current receiver rather than an earlier one.
        if (reviewFlagReasonDialog != null && reviewFlagReasonDialog.isVisible()) {
            reviewFlagReasonDialog.setReceiver(receiver);
        }
    }

    @Override
    public void onClick(View v) {
        if (!v.isSelected()) {
            ReviewActionReasonDialog reviewFlagReasonDialog = ReviewActionReasonDialog.getReviewFlagReasonDialog((BaseActivity) context);
            if (reviewFlagReasonDialog == null) {
                // A dialog is created only when none exists, so an existing one is reused; the new
                // one receives the review id, photo count, user name and receiver.
                reviewFlagReasonDialog = ReviewActionReasonDialog.createReviewFlagReasonDialog((BaseActivity) context,
                    reviewId, reviewPhotosCount, userName, receiver);
            }
            // The visibility check keeps a dialog that is already on screen from being shown a
            // second time.
            if (!reviewFlagReasonDialog.isVisible()) {
                reviewFlagReasonDialog.showReviewFlagReasonDialog((BaseActivity) context);
            }
        } else { // delete flag action
            RequestIntentService.startActionDeleteReviewAction(context, receiver,
                reviewId, userName, Review.ActionType.FLAG);
        }
    }
}
