/*
 * Records an edit or removal of a recognised ingredient tag under the fixed
 * EventIngredientRecognitionTag type. It carries the ingredient name, its type and which tag
 * action was taken.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class IngredientRecognitionTagEvent extends AnalyticsEvent {
    
    public enum TagAction {
        EDIT("Edit"),
        REMOVE("Remove");
        
        private String string;
        
        TagAction(String string) {
            this.string = string;
        }
        
        /**
         * Gives the label instead of the constant name, so EDIT prints as "Edit" and REMOVE as
         * "Remove".
         */
        @Override
        public String toString() {
            return this.string;
        }
    }
    
    private String ingredient;
    /**
     * Holds the TagAction enum itself; the label is produced only when toString is called on it.
     */
    private TagAction tagAction;
    private AnalyticsConstants.IngredientType ingredientType;
    
    public IngredientRecognitionTagEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventIngredientRecognitionTag, sourceView);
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
