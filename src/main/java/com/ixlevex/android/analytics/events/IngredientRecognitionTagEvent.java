/*
 * Analytics event for a user acting on a recognised ingredient tag. The event type is fixed by the
 * constructor and the view type is passed in. The action taken, the ingredient text and its type
 * are set afterwards, and each stays null until its setter runs.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class IngredientRecognitionTagEvent extends AnalyticsEvent {

    /**
     * The action's toString returns the label "Edit" or "Remove", not the enum constant name, so
     * any string built from it uses those labels.
     */
    public enum TagAction {
        EDIT("Edit"),
        REMOVE("Remove");

        private String string;

        TagAction(String string) {
            this.string = string;
        }

        @Override
        public String toString() {
            return string;
        }
    }

    /**
     * None of these three fields is assigned by the constructor.
     */
    private TagAction tagAction;
    private String ingredient;
    private AnalyticsConstants.IngredientType ingredientType;

    public IngredientRecognitionTagEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventIngredientRecognitionTag, viewType);
    }

    public TagAction getTagAction() {
        return tagAction;
    }

    public void setTagAction(TagAction tagAction) {
        this.tagAction = tagAction;
    }

    public String getIngredient() {
        return ingredient;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public AnalyticsConstants.IngredientType getIngredientType() {
        return ingredientType;
    }

    public void setIngredientType(AnalyticsConstants.IngredientType ingredientType) {
        this.ingredientType = ingredientType;
    }
}
