/*
 * Records that a prompt was shown. Type, subtype and contextual screen type are each passed as an
 * enum and kept as their toString text. It also holds a context value and string, the suggested
 * ingredients, remote config parameters and a smart lock flag. The constructor fixes the event
 * type to EventPromptView, so only the view type is supplied.
 */
package com.ixlevex.android.analytics.events;

import androidx.collection.ArrayMap;

import com.ixlevex.android.analytics.AnalyticsConstants;

import java.util.Set;

public class PromptViewEvent extends AnalyticsEvent {

    private String promptType;
    private String promptSubtype; //Menu(Browse/Recipes/Ingredients/Saved/Cook/More), Hamburger Special, Checklist
    private String contextualScreenType;
    private String contextValue;
    private String contextualString;
    /**
     * The setters store the given set and map references directly, so later changes made by the
     * caller show up in this event. Both stay null until set.
     */
    private Set<String> ingredientsSuggested;
    private ArrayMap<String, String> remoteConfigParams;
    /**
     * Primitive and explicitly false, so getSmartLock never returns null, unlike the boxed flag on
     * the click event.
     */
    private boolean smartLock = false;

    public PromptViewEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventPromptView, viewType);
    }

    public String getPromptType() {
        return promptType;
    }

    public void setPromptType(AnalyticsConstants.PromptType promptType) {
        this.promptType = promptType.toString();
    }

    public String getPromptSubtype() {
        return this.promptSubtype;
    }

    public void setPromptSubtype(AnalyticsConstants.PromptSubtype aPromptSubtype) {
        this.promptSubtype = aPromptSubtype.toString();
    }

    public String getContextualScreenType() {
        return contextualScreenType;
    }

    /**
     * A null type throws NullPointerException from the toString call, as it does in the type and
     * subtype setters.
     */
    public void setContextualScreenType(AnalyticsConstants.ContextualScreenType type) {
        this.contextualScreenType = type.toString();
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

    public ArrayMap<String, String> getRemoteConfigParams() {
        return remoteConfigParams;
    }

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

    public void setIngredientsSuggested(Set<String> ingredientsSuggested) {
        this.ingredientsSuggested = ingredientsSuggested;
    }
}
