/*
 * Records a click on a prompt. Type, subtype and action are each taken as an AnalyticsConstants
 * enum and stored as their toString text. It also holds a label, form data, a smart lock flag,
 * content id, author, a calendar permission answer and a selected ingredient. The constructor
 * fixes the event type to EventPromptClick, so subclasses such as the notification click event
 * pass only a view type.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class PromptClickEvent extends AnalyticsEvent {
    private String promptType;
    private String promptSubtype;
    private String promptAction;       // submit
    private String promptLabel;        //submit, hamburger menu
    private String formData;                // recipe title + notes + tags
    /**
     * Boxed, so it is null until set, unlike calendarPermissionGranted, which reads false until
     * set.
     */
    private Boolean smartLock;
    private String contentId;
    private String author;
    private boolean calendarPermissionGranted;
    private String ingredientSelected;

    public PromptClickEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventPromptClick, viewType);
    }

    public String getPromptType() {
        return promptType;
    }

    /**
     * Converting with toString means a null argument throws NullPointerException. The getter
     * returns the string, not the enum.
     */
    public void setPromptType(AnalyticsConstants.PromptType promptType) {
        this.promptType = promptType.toString();
    }

    public String getPromptSubtype() {
        return this.promptSubtype;
    }

    public void setPromptSubtype(AnalyticsConstants.PromptSubtype aPromptSubtype) {
        this.promptSubtype = aPromptSubtype.toString();
    }

    public String getPromptAction() {
        return promptAction;
    }

    /**
     * Uses the same conversion as the type and subtype setters, so the stored text is whatever
     * PromptAction.toString returns.
     */
    public void setPromptAction(AnalyticsConstants.PromptAction promptAction) {
        this.promptAction = promptAction.toString();
    }

    public String getFormData() {
        return formData;
    }

    public void setFormData(String formData) {
        this.formData = formData;
    }

    public Boolean getSmartLock() {
        return smartLock;
    }

    public void setSmartLock(Boolean smartLock) {
        this.smartLock = smartLock;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Returns a primitive, so a value never set reads as false rather than null.
     */
    public boolean getCalendarPermissionGranted() {
        return calendarPermissionGranted;
    }

    public void setCalendarPermissionGranted(boolean accepted) {
        this.calendarPermissionGranted = accepted;
    }

    public String getPromptLabel() {
        return promptLabel;
    }

    public void setPromptLabel(String promptLabel) {
        this.promptLabel = promptLabel;
    }


    public String getIngredientSelected() {
        return ingredientSelected;
    }

    public void setIngredientSelected(String ingredientSelected) {
        this.ingredientSelected = ingredientSelected;
    }

}
