/*
 * Backs an ingredient recognition promo card shown on search results. When registered as a
 * lifecycle observer it records a prompt view, and it turns the card's two buttons into analytics
 * clicks plus one-shot events for the view. Closing marks the promo acknowledged in the
 * help-bubble repo; choosing to try it does not.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.analytics.IngredientRecognitionAnalytics;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.tracking.AnalyticsConstants;

public class RecognitionPromoViewModel extends ViewModel  implements LifecycleObserver {

    public int marginStart;
    public final SingleLiveEvent<Void> close = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> openIngredientRecognition = new SingleLiveEvent<>();
    private IngredientRecognitionAnalytics ingredientRecognitionAnalytics;
    private HelpBubbleRepo bubbleRepo;

    public RecognitionPromoViewModel(HelpBubbleRepo bubbleRepo) {
        this.ingredientRecognitionAnalytics = new IngredientRecognitionAnalytics();
        this.bubbleRepo = bubbleRepo;
    }

    /**
     * Runs only if this object is added as an observer to a lifecycle, once when that lifecycle
     * reaches ON_CREATE; without registration no view is tracked.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
     void trackDialog() {
        ingredientRecognitionAnalytics.trackPromptView(AnalyticsConstants.ViewType.SEARCH_RESULTS, AnalyticsConstants.PromptType.IR_PROMO_CARD);
    }

    public void onCloseSelected() {
        // Acknowledgement is stored before the click is tracked and the close event fires, so the
        // repo already reflects the dismissal when the view reacts.
        bubbleRepo.setIngredientRecognitionPromoAcknowledged();
        ingredientRecognitionAnalytics.trackPromptClick(AnalyticsConstants.ViewType.SEARCH_RESULTS, AnalyticsConstants.PromptType.IR_PROMO_CARD, AnalyticsConstants.PromptAction.CLOSE_DIALOG_BOX);
        close.call();
    }

    public void onTryItSelected() {
        ingredientRecognitionAnalytics.trackPromptClick(AnalyticsConstants.ViewType.SEARCH_RESULTS, AnalyticsConstants.PromptType.IR_PROMO_CARD, AnalyticsConstants.PromptAction.TRY_IT_OUT);
        // The open request is emitted before close, so the observer can start recognition before
        // the card is dismissed.
        openIngredientRecognition.call();
        close.call();
    }
}
