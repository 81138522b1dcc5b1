/*
 * Toggles a helpful mark on a review: the view's selected state picks the request, creating a
 * HELPFUL action when unselected and deleting it when selected, both run through
 * RequestIntentService with results sent to the stored receiver.
 */
package com.ixlevex.android.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;

public class ReviewActionHelpfulOnClickListener implements View.OnClickListener {

    private static final String TAG = ReviewActionHelpfulOnClickListener.class.getSimpleName();

    private final Context context;
    private final TextView counterView;
    private final RequestResultReceiver receiver;
    private final String reviewId;
    private final int reviewPhotosCount;
    private final String userName;

    public ReviewActionHelpfulOnClickListener(Context context, TextView counterView, RequestResultReceiver receiver, String reviewId, int reviewPhotosCount, String userName) {
        this.context = context;
        this.counterView = counterView;
        this.receiver = receiver;
        this.reviewId = reviewId;
        this.reviewPhotosCount = reviewPhotosCount;
        this.userName = userName;
    }

    @Override
    public void onClick(View v) {
        // The listener does not change the view's selected state, so taps repeated before that
        // state changes send the same request again.
        if (!v.isSelected()) {
            // Creation passes the photo count, while deletion sends only the review id and user
            // name.
            RequestIntentService.startActionCreateReviewAction(context, receiver,
                reviewId, reviewPhotosCount, userName, Review.ActionType.HELPFUL, null);
        } else {
            RequestIntentService.startActionDeleteReviewAction(context, receiver,
                reviewId, userName, Review.ActionType.HELPFUL);
        }
    }

}
