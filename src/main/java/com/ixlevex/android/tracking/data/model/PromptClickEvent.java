package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

/**
 * Records a click on a prompt; the constructor fixes the event type to EventPromptClick, so only
 * the view type varies. Setters that take AnalyticsConstants enums store the result of toString,
 * so the getters return strings and a null argument to any of these setters throws a
 * NullPointerException. The other fields are assigned as given, and smartLock is boxed so that
 * null can mean it was never recorded. There is no check tying fields together, such as
 * ingredientSelected to searchString or contentId to author.
 */
public class PromptClickEvent extends AnalyticsEvent {

    private String promptName;
    private String promptType;
    private String promptSubtype;
    private String promptAction;
    private String formData;
    /**
     * Boxed, unlike calendarPermissionGranted, so this field can stay null when smart lock was
     * never set.
     */
    private Boolean smartLock;
    private String contentId;
    private String author;
    /**
     * Primitive, so it reads false unless set, and its getter uses the get prefix rather than is.
     */
    private boolean calendarPermissionGranted;
    private String contextualScreenType;
    private String promptText;
    private String promptLabel;
    private String ingredientSelected;
    private String searchString;

    public PromptClickEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventPromptClick, viewType);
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

    /**
     * Stores the enum's string form, so later changes to PromptType labels change what this event
     * reports.
     */
    public void setPromptType(AnalyticsConstants.PromptType promptType) {
        this.promptType = promptType.toString();
    }

    public String getPromptSubtype() {
        return promptSubtype;
    }

    /**
     * Calls toString on the argument, so passing null throws instead of clearing the field.
     */
    public void setPromptSubtype(AnalyticsConstants.PromptSubtype promptSubtype) {
        this.promptSubtype = promptSubtype.toString();
    }

    public String getPromptAction() {
        return promptAction;
    }

    /**
     * Same conversion as the other enum setters; the stored value is the label, not the enum
     * constant.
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

    public String getPromptText() {
        return promptText;
    }

    public void setPromptText(String promptText) {
        this.promptText = promptText;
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

    public boolean getCalendarPermissionGranted() {
        return calendarPermissionGranted;
    }

    public void setCalendarPermissionGranted(boolean calendarPermissionGranted) {
        this.calendarPermissionGranted = calendarPermissionGranted;
    }

    public String getContextualScreenType() {
        return contextualScreenType;
    }

    /**
     * Converts the screen type to its string form the same way, so the getter returns a label
     * rather than the enum.
     */
    public void setContextualScreenType(AnalyticsConstants.ContextualScreenType contextualScreenType) {
        this.contextualScreenType = contextualScreenType.toString();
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

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }
}
