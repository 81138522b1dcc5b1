/*
 * Records ingredient recognition screen interactions as typed analytics events. Each public method
 * builds one event for the given screen type and sets only the fields its arguments cover. It then
 * passes the event to track, which adds the current screen params before sending. Instances hold
 * no state, so any instance can be used.
 */
package com.ixlevex.android.analytics;

import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionManualAddEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionOpenEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionScanEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionTagEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.PromptClickEvent;
import com.ixlevex.android.tracking.data.model.PromptViewEvent;
import com.ixlevex.android.tracking.data.model.SearchQueryUiEvent;
import com.ixlevex.android.tracking.data.model.YumEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;

import java.util.List;
import java.util.Set;

public class IngredientRecognitionAnalytics {

    public void trackRecognitionEntry(AnalyticsConstants.ViewType screenType, IngredientRecognitionOpenEvent.EntryPoint entryPoint) {
        IngredientRecognitionOpenEvent evt = new IngredientRecognitionOpenEvent(screenType);
        evt.setEntryPoint(entryPoint);
        track(evt);
    }

    /**
     * Carries the same fields as the scan event below; only the event class tells a manual add
     * apart from a recognized scan.
     */
    public void trackManualAdd(AnalyticsConstants.ViewType screenType, AnalyticsConstants.ScanType scanType, AnalyticsConstants.IngredientType ingredientType, String ingredient) {
        IngredientRecognitionManualAddEvent evt = new IngredientRecognitionManualAddEvent(screenType);
        evt.setScanType(scanType);
        evt.setIngredientType(ingredientType);
        evt.setIngredient(ingredient);
        track(evt);
    }

    public void trackIngredientRecognitionScan(AnalyticsConstants.ViewType screenType, AnalyticsConstants.ScanType scanType, AnalyticsConstants.IngredientType ingredientType, String ingredient) {
        IngredientRecognitionScanEvent evt = new IngredientRecognitionScanEvent(screenType);
        evt.setScanType(scanType);
        evt.setIngredientType(ingredientType);
        evt.setIngredient(ingredient);
        track(evt);
    }

    /**
     * Tag events set a tag action where the manual-add and scan events set a scan type.
     */
    public void trackIngredientRecognitionTag(AnalyticsConstants.ViewType screenType, IngredientRecognitionTagEvent.TagAction tagAction, AnalyticsConstants.IngredientType ingredientType, String ingredient) {
        IngredientRecognitionTagEvent evt = new IngredientRecognitionTagEvent(screenType);
        evt.setTagAction(tagAction);
        evt.setIngredientType(ingredientType);
        evt.setIngredient(ingredient);
        track(evt);
    }

    /**
     * Sends a page view with no page index; the overload further down also sets the index of the
     * viewed page.
     */
    public void trackPageView(AnalyticsConstants.ViewType screenType) {
        PageViewEvent evt = new PageViewEvent(screenType);
        track(evt);
    }

    /**
     * The query terms go to the event as a single list, and nothing here filters or checks them.
     */
    public void trackSearchQueryUi(AnalyticsConstants.ViewType screenType, List<String> searchQuery) {
        SearchQueryUiEvent evt = new SearchQueryUiEvent(screenType);
        evt.setSearchQuery(searchQuery);
        track(evt);
    }

    @SuppressWarnings("unused")
    public void trackPromptView(AnalyticsConstants.ViewType screenType, AnalyticsConstants.PromptType promptType, Set<String> suggestedIngredients) {
        PromptViewEvent evt = new PromptViewEvent(screenType);
        evt.setPromptType(promptType);
        evt.setIngredientsSuggested(suggestedIngredients);
        track(evt);
    }

    public void trackPromptView(AnalyticsConstants.ViewType screenType, AnalyticsConstants.PromptType promptType) {
        PromptViewEvent evt = new PromptViewEvent(screenType);
        evt.setPromptType(promptType);
        track(evt);
    }

    /**
     * Three prompt click variants share the event class and the prompt type. Each sets one more
     * field: the chosen ingredient, a prompt action, or a label. The other two fields are left
     * unset.
     */
    public void trackPromptClick(AnalyticsConstants.ViewType screenType, AnalyticsConstants.PromptType promptType, String ingredientSelected) {
        PromptClickEvent evt = new PromptClickEvent(screenType);
        evt.setPromptType(promptType);
        evt.setIngredientSelected(ingredientSelected);
        track(evt);
    }

    public void trackPromptClick(AnalyticsConstants.ViewType screenType, AnalyticsConstants.PromptType promptType, AnalyticsConstants.PromptAction promptAction) {
        PromptClickEvent evt = new PromptClickEvent(screenType);
        evt.setPromptType(promptType);
        evt.setPromptAction(promptAction);
        track(evt);
    }

    /**
     * Has its own name because a third overload taking a String would have the same signature as
     * the ingredient variant.
     */
    public void trackPromptClickLabel(AnalyticsConstants.ViewType screenType, AnalyticsConstants.PromptType promptType, String promptLabel) {
        PromptClickEvent evt = new PromptClickEvent(screenType);
        evt.setPromptType(promptType);
        evt.setPromptLabel(promptLabel);
        track(evt);
    }

    public void trackPageView(AnalyticsConstants.ViewType screenType, int viewPaginated) {
        PageViewEvent evt = new PageViewEvent(screenType);
        evt.setViewPageIndex(viewPaginated);
        track(evt);
    }

    /**
     * The flags are boxed Booleans and are handed to the event's setters with no null check here.
     */
    public void trackYumButton(AnalyticsConstants.ViewType screenType, Boolean isGuided, Boolean isProRecipe) {
        YumEvent evt = new YumEvent(screenType);
        evt.setGuided(isGuided);
        evt.setPro(isProRecipe);
        track(evt);
    }

    /**
     * Screen params are added before trackEvent so the event is sent with them; every public
     * method above goes through here.
     */
    private void track(AnalyticsEvent evt) {
        YAnalyticsHelper.addAnalyticsScreenParams(evt);
        Analytics.trackEvent(evt);
    }
}
