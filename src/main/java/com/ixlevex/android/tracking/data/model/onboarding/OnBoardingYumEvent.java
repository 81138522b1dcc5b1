/*
 * Mutable event of type EventOnBoardingYum about a recipe acted on during onboarding: its id and
 * source, the screen, and flags for yummed, guided and pro. Only the view type is fixed at
 * construction; everything else is set afterwards.
 */
package com.ixlevex.android.tracking.data.model.onboarding;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class OnBoardingYumEvent extends AnalyticsEvent {

    private String recipeId;
    private String recipeSource;
    private OnBoardingPages onBoardingScreen;
    /**
     * The three booleans default to false, so an event sent without calling their setters reports
     * false rather than an unknown state.
     */
    private boolean isYummed ;
    private boolean isGuided ;
    private boolean isPro ;

    public OnBoardingYumEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventOnBoardingYum, viewType);
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getRecipeSource() {
        return recipeSource;
    }

    public void setRecipeSource(String recipeSource) {
        this.recipeSource = recipeSource;
    }

    public OnBoardingPages getOnBoardingScreen() {
        return onBoardingScreen;
    }

    public void setOnBoardingScreen(OnBoardingPages onBoardingScreen) {
        this.onBoardingScreen = onBoardingScreen;
    }

    public boolean isYummed() {
        return isYummed;
    }

    /**
     * Setter names drop the is prefix (setYummed, not setIsYummed), following the JavaBeans
     * pattern for boolean properties with isX getters.
     */
    public void setYummed(boolean yummed) {
        isYummed = yummed;
    }

    public boolean isGuided() {
        return isGuided;
    }

    public void setGuided(boolean guided) {
        isGuided = guided;
    }

    public boolean isPro() {
        return isPro;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }
}
