/*
 * Holds the dde2 field set for a pro event. It is filled through fluent setters that each return
 * this, so a whole payload is built in one chained expression. Flags and counts are boxed, so a
 * field that no setter touched stays null and can be told apart from false or zero. Setters
 * overwrite, so when the same setter is chained twice the last value wins. Four public fields
 * (lead landing, landing, upsell and checkout type) have setters but no getters, so they are read
 * directly.
 */
package com.ixlevex.android.tracking.data.model.pro;

public class ProDDE2EventData {

    /**
     * Holds the string from ProActionType's getDde2, not the enum itself, so getActionType returns
     * that string.
     */
    private String actionType;
    private String moduleId;
    private String contentId;
    /**
     * Boxed so that null means never set. setFloating and setPopUp take a primitive, so once
     * either is called its value is true or false.
     */
    private Boolean isFloating;
    private Boolean isPopUp;
    private String buttonText;
    /**
     * Boxed Integers for the same reason; the setters take int and autobox it.
     */
    private Integer numScreenPositions;
    private Integer activatedScreenPosition;
    private Integer eventVersion;

    /**
     * Public, yet also behind setters: writing a field directly and chaining its setter reach the
     * same storage.
     */
    public String subscriptionName;
    public String subscriptionDuration;
    public String subscriptionProvider;
    public String trialDuration;
    public String price;
    /**
     * Boxed, so setTrialIncluded accepts null and getTrialIncluded can later return it.
     */
    public Boolean trialIncluded;
    public String recipeId;
    public String recipeIxlevexId;
    public String recipeGlobalId;
    public String contentFeatures;
    public String leadLandingType;
    public String landingType;
    public String upsellType;
    public String checkoutType;

    public ProDDE2EventData setSubscriptionName(String subscriptionName) {
        this.subscriptionName = subscriptionName;
        return this;
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }

    public ProDDE2EventData setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public ProDDE2EventData setSubscriptionDuration(String subscriptionDuration) {
        this.subscriptionDuration = subscriptionDuration;
        return this;
    }

    public String getSubscriptionDuration() {
        return subscriptionDuration;
    }

    public Boolean getTrialIncluded() {
        return trialIncluded;
    }

    public ProDDE2EventData setTrialIncluded(Boolean trialIncluded) {
        this.trialIncluded = trialIncluded;
        return this;
    }

    public String getSubscriptionProvider() {
        return subscriptionProvider;
    }

    public ProDDE2EventData setSubscriptionProvider(String subscriptionProvider) {
        this.subscriptionProvider = subscriptionProvider;
        return this;
    }

    public ProDDE2EventData setTrialDuration(String trialDuration) {
        this.trialDuration = trialDuration;
        return this;
    }

    public String getTrialDuration() {
        return trialDuration;
    }

    public String getButtonText() {
        return buttonText;
    }

    public ProDDE2EventData setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    /**
     * recipeId, recipeIxlevexId and recipeGlobalId are three independent fields; setting one
     * leaves the others untouched.
     */
    public ProDDE2EventData setRecipeId(String recipeId) {
        this.recipeId = recipeId;
        return this;
    }

    public String getRecipeId() {
        return recipeId;
    }
    
    public ProDDE2EventData setRecipeIxlevexId(String recipeIxlevexId) {
        this.recipeIxlevexId = recipeIxlevexId;
        return this;
    }

    public String getRecipeIxlevexId() {
        return recipeIxlevexId;
    }

    public ProDDE2EventData setRecipeGlobalId(String recipeGlobalId) {
        this.recipeGlobalId = recipeGlobalId;
        return this;
    }

    public String getRecipeGlobalId() {
        return recipeGlobalId;
    }

    public ProDDE2EventData setContentFeatures(String value) {
        this.contentFeatures = value;
        return this;
    }

    public String getContentFeatures() {
        return contentFeatures;
    }

    /**
     * Returns null, not false, when setFloating was never called, and unboxing that null into a
     * boolean throws NullPointerException.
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

    /**
     * A null actionType throws NullPointerException from the getDde2 call before anything is
     * stored.
     */
    public ProDDE2EventData setActionType(ProActionType actionType) {
        this.actionType = actionType.getDde2();
        return this;
    }

    public String getModuleId() {
        return moduleId;
    }

    public ProDDE2EventData setModuleId(String moduleId) {
        this.moduleId = moduleId;
        return this;
    }

    public ProDDE2EventData setLeadLandingType(String leadLandingType) {
        this.leadLandingType = leadLandingType;
        return this;
    }

    public ProDDE2EventData setLandingType(String landingType) {
        this.landingType = landingType;
        return this;
    }

    public ProDDE2EventData setUpsellType(String upsellType) {
        this.upsellType = upsellType;
        return this;
    }

    public ProDDE2EventData setCheckoutType(String checkoutType) {
        this.checkoutType = checkoutType;
        return this;
    }

    public Integer getEventVersion() {
        return eventVersion;
    }

    /**
     * The checkout click uses 5, the view button 4, the collection view 2 and subscription success
     * 1.
     */
    public ProDDE2EventData setEventVersion(int eventVersion) {
        this.eventVersion = eventVersion;
        return this;
    }
}
