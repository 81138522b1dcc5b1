/*
 * Exposes a feedback-icon click as a direct callback and as an RxJava Action.
 */
package com.ixlevex.android.feature.pantry.listeners;

import io.reactivex.functions.Action;

public interface FeedbackClickHandler {
    void onFeedbackIconClicked();
    Action getFeedbackClickHandler();
}
