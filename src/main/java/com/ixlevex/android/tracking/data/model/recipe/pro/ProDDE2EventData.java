/*
 * Fluent holder for the DDE2 fields of a pro event: each setter stores its value and returns the
 * same instance, so callers chain them in one expression. Fields are boxed, so any field never set
 * reads back as null, which keeps an unset value apart from false or 0. The Boolean and Integer
 * setters take primitives, so once set, those fields can't be put back to null through them.
 */
package com.ixlevex.android.tracking.data.model.recipe.pro;

public class ProDDE2EventData {

    private String buttonText;
    private Boolean isFloating;
    private Boolean isPopUp;
    private Integer numScreenPositions;
    /**
     * SubscriptionSignupEvent fills this with the signup location's ordinal and sets
     * numScreenPositions to 2.
     */
    private Integer activatedScreenPosition;
    private String contentId;
    private String actionType;
    private String moduleId;
    private Integer eventVersion;

    public String getButtonText() {
        return buttonText;
    }

    public ProDDE2EventData setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    /**
     * Returns the boxed value, which is null if setFloating was never called; unboxing that
     * straight into a boolean would throw a NullPointerException.
     */
    public Boolean isFloating() {
        return isFloating;
    }

    public ProDDE2EventData setFloating(boolean floating) {
        isFloating = floating;
        return this;
    }

    public Boolean isPopUp() {
        return isPopUp;
    }

    public ProDDE2EventData setPopUp(boolean popUp) {
        isPopUp = popUp;
        return this;
    }

    public Integer getNumScreenPositions() {
        return numScreenPositions;
    }

    public ProDDE2EventData setNumScreenPositions(int numScreenPositions) {
        this.numScreenPositions = numScreenPositions;
        return this;
    }

    public Integer getActivatedScreenPosition() {
        return activatedScreenPosition;
    }

    public ProDDE2EventData setActivatedScreenPosition(int activatedScreenPosition) {
        this.activatedScreenPosition = activatedScreenPosition;
        return this;
    }

    public String getContentId() {
        return contentId;
    }

    public ProDDE2EventData setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public String getActionType() {
        return actionType;
    }

    public ProDDE2EventData setActionType(String actionType) {
        this.actionType = actionType;
        return this;
    }

    public String getModuleId() {
        return moduleId;
    }

    public ProDDE2EventData setModuleId(String moduleId) {
        this.moduleId = moduleId;
        return this;
    }

    public Integer getEventVersion() {
        return eventVersion;
    }

    public ProDDE2EventData setEventVersion(int eventVersion) {
        this.eventVersion = eventVersion;
        return this;
    }

}
