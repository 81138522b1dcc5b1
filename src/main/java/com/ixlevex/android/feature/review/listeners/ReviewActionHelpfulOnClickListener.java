/*
 * Toggles the current user's HELPFUL action on a review through the request service, going by the
 * clicked view's selected state. An unselected view sends a create request and a selected one
 * sends a delete request. The outcome goes back through the receiver. The listener never changes
 * the selected state itself, so the view's owner must update it from the result.
 */
package com.ixlevex.android.feature.review.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;

public class ReviewActionHelpfulOnClickListener implements View.OnClickListener {
    private static final String TAG = "ReviewActionHelpfulOnClickListener";

    private final Context context;
    private final TextView counterView;
    private final RequestResultReceiver receiver;
    private final String reviewId;
    private final int reviewPhotosCount;
    private final String userName;

    public ReviewActionHelpfulOnClickListener(Context context, TextView counterView,
                                              RequestResultReceiver receiver,
                                              String reviewId, int reviewPhotosCount,
                                              String userName) {
        this.context = context;
        this.counterView = counterView;
        this.receiver = receiver;
        this.reviewId = reviewId;
        this.reviewPhotosCount = reviewPhotosCount;
        this.userName = userName;
    }

    @Override
    public void onClick(View clickedView) {
        if (!clickedView.isSelected()) {
            // The create request also carries the review's photo count and passes null for the
            // final argument.
            RequestIntentService.startActionCreateReviewAction(
                    context, receiver, reviewId, reviewPhotosCount,
                    userName, Review.ActionType.HELPFUL, null);
        } else {
            // The delete request needs only the review id, user name and action type, without the
            // photo count.
            RequestIntentService.startActionDeleteReviewAction(
                    context, receiver, reviewId,
                    userName, Review.ActionType.HELPFUL);
        }
    }
}
