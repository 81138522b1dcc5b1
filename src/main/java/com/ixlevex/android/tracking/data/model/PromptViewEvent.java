/*
 * Records that a prompt was shown; the constructor fixes the event type to EventPromptView.
 * Enum-typed setters store the result of toString, so a null argument throws a
 * NullPointerException and the getters return strings. The remote-config map and the ingredient
 * set are kept as the very objects passed in, so later changes a caller makes to them show up in
 * this event. smartLock starts out false explicitly, while the other reference fields stay null
 * until set.
 */
package com.ixlevex.android.tracking.data.model;

import androidx.collection.ArrayMap;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

import java.util.Set;

public class PromptViewEvent extends AnalyticsEvent {

    private String promptType;
    private String promptSubtype;
    private String contextualScreenType;
    private String contextValue;
    private String contextualString;
    private String searchString;
    private String promptName;
    /**
     * Holds the map instance given to the setter, so the event and the caller share one map.
     */
    private ArrayMap<String,String> remoteConfigParams;
    /**
     * The explicit false matches the primitive default; the getter uses the get prefix instead of
     * is.
     */
    private boolean smartLock = false;
    private Set<String> ingredientsSuggested;

    public PromptViewEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventPromptView, viewType);
    }

    public String getPromptName() {
        return promptName;
    }

    public void setPromptName(String promptName) {
        this.promptName = promptName;
    }
    public String getPromptType() {
        return promptType;
    }

    public void setPromptType(AnalyticsConstants.PromptType promptType) {
        // Stores promptType.toString(); null throws here instead of clearing the field.
        this.promptType = promptType.toString();
    }

    public String getPromptSubtype() {
        return promptSubtype;
    }

    public void setPromptSubtype(AnalyticsConstants.PromptSubtype promptSubtype) {
        this.promptSubtype = promptSubtype.toString();
    }

    public String getContextualScreenType() {
        return contextualScreenType;
    }

    public void setContextualScreenType(AnalyticsConstants.ContextualScreenType contextualScreenType) {
        this.contextualScreenType = contextualScreenType.toString();
    }

    public String getContextValue() {
        return contextValue;
    }

    public void setContextValue(String contextValue) {
        this.contextValue = contextValue;
    }

    public String getContextualString() {
        return contextualString;
    }

    public void setContextualString(String contextualString) {
        this.contextualString = contextualString;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public ArrayMap<String, String> getRemoteConfigParams() {
        return remoteConfigParams;
    }

    /**
     * Assigns the reference directly, so the getter returns the same map the caller passed in.
     */
    public void setRemoteConfigParams(ArrayMap<String, String> remoteConfigParams) {
        this.remoteConfigParams = remoteConfigParams;
    }

    public boolean getSmartLock() {
        return smartLock;
    }

    public void setSmartLock(boolean smartLock) {
        this.smartLock = smartLock;
    }

    public Set<String> getIngredientsSuggested() {
        return ingredientsSuggested;
    }

    /**
     * Keeps the given set by reference, so later edits to it change what this event reports.
     */
    public void setIngredientsSuggested(Set<String> ingredientsSuggested) {
        this.ingredientsSuggested = ingredientsSuggested;
    }
}
