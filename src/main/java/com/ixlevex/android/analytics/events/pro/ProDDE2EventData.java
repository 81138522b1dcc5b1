/*
 * Mutable, chainable holder for the DDE2 fields of a Pro event. Each setter returns this, so one
 * expression can build the whole payload. Fields use boxed types so that null means the field was
 * never set and can be told apart from false or 0.
 */
package com.ixlevex.android.analytics.events.pro;

public class ProDDE2EventData {
    private String buttonText;
    /**
     * Null until setFloating is called. Unboxing a null result into a primitive boolean throws a
     * NullPointerException.
     */
    private Boolean isFloating;
    private Boolean isPopUp;
    private Integer numScreenPositions;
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
     * Returns a Boolean that may be null, not a primitive boolean.
     */
    public Boolean isFloating() {
        return isFloating;
    }

    /**
     * The parameter is a primitive, so once a field is set it cannot be reset to null through this
     * API.
     */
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

    /**
     * Set together with activatedScreenPosition. For example, the signup event uses 2 positions
     * and marks either 1 or 2 as the active one.
     */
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

    /**
     * Constructors pass 1 or 2 here. Events that skip this call leave the version null.
     */
    public ProDDE2EventData setEventVersion(int eventVersion) {
        this.eventVersion = eventVersion;
        return this;
    }
}
