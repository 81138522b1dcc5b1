/*
 * Turns meal-planner user actions into analytics events. Most public methods build one or more
 * event objects, stamp each with an AnalyticsScreenParams screen name and pass it to
 * Analytics.trackEvent. Some also report through MixpanelAnalyticsHelper. Flows such as clearing
 * the plan, smart prompts, cooking reminders and the empty state usually send a pair of events, an
 * impression or click event plus a generic prompt or module event, built through small private
 * builders and flag-to-enum mappers. The two shopping overloads that take IDs first load the
 * Recipe from the meal-planner repository and only then run the Recipe-based chain of shopping
 * events.
 */
package com.ixlevex.android.analytics

import android.content.Context

import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto
import com.ixlevex.android.feature.meal.planner.quickadd.models.CarouselItemType
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent
import com.ixlevex.android.tracking.data.model.meal.planner.CardClickEvent
import com.ixlevex.android.tracking.data.model.meal.planner.CardImpressionEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanActionType
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanAddIngredientToShoppingEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanAddRecipeEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanAddRecipeToShoppingEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanAddToShoppingEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanClearDialogCtaEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanClearEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanClearType
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanContentFeature
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanCookingReminderCta
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanCookingReminderDelete
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanCookingReminderEditResult
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanCookingReminderPermissionSet
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanCookingReminderResult
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanCookingReminderStart
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanEmptyStateCta
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanFromType
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanItemExtendMenuEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanMadeItClickedEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanModuleClickEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanModuleType
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanModuleViewEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanPageViewEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanPromptAction
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanPromptEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanPromptType
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanRemoveFromShoppingEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanRemoveIngredientFromShoppingEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanRemoveRecipeEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanRemoveRecipeFromShoppingEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanSmartPromptCtaEvent
import com.ixlevex.android.tracking.data.model.meal.planner.ShoppingListFromMealPlanEvent
import com.ixlevex.android.tracking.data.model.meal.planner.IxlevexCardEvent
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Singleton with no fields, so calls share no state; each call creates new event objects and sends
 * them right away.
 */
object MealPlannerTrackingHelper {

    /**
     * The screen name comes from the screenType string as given, while previousPage is carried
     * inside the event itself.
     */
    fun trackMealPlanPageView(screenType:String, previousPage: String){

        MealPlanPageViewEvent(previousPage).apply {
            analyticsScreenParams = AnalyticsScreenParams(screenType)
            // Inside apply, this is the new event, so the screen params are assigned before the
            // event object is handed to trackEvent.
            Analytics.trackEvent(this)
        }
    }

    /**
     * Unlike the recipe add and remove methods, this one takes plain values and always uses the
     * fixed "meal_planning" screen name.
     */
    fun trackMadeItClicked(recipeId: String, ixlevexRecipeId: String, recipeGlobalId: String,
                           isPro: Boolean, isGuided: Boolean, author: String) {
        MealPlanMadeItClickedEvent(recipeId, ixlevexRecipeId,
            recipeGlobalId, isPro, isGuided, author).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    @JvmStatic
    fun trackRemoveRecipe(recipe: Recipe,
                          fromType: MealPlanFromType,
                          screenType: AnalyticsConstants.ViewType =
                              AnalyticsConstants.ViewType.MEAL_PLANNING) {

        MealPlanRemoveRecipeEvent(
            recipe.recipeId,
            recipe.id,
            recipe.globalId,
            recipe.isProRecipe,
            recipe.isGuided,
            recipe.source?.sourceDisplayName.orEmpty(),
            fromType,
            screenType
        ).apply {
            // The screen name is derived from the ViewType through getDde2ScreenType, so the
            // screen params always match the screenType stored in the event.
            analyticsScreenParams = AnalyticsScreenParams(screenType.getDde2ScreenType())
            Analytics.trackEvent(this)
        }

    }

    /**
     * Same field order as trackRemoveRecipe, plus the recipe's tracking id turned into text with
     * toString.
     */
    @JvmStatic
    fun trackAddRecipe(recipe: Recipe,
                       fromType: MealPlanFromType,
                       screenType: AnalyticsConstants.ViewType =
                           AnalyticsConstants.ViewType.MEAL_PLANNING) {
        MealPlanAddRecipeEvent(
            recipe.recipeId,
            recipe.contentId,
            recipe.globalId,
            recipe.isProRecipe,
            recipe.isGuided,
            recipe.source?.sourceDisplayName.orEmpty(),
            fromType,
            recipe.trackingid.toString(),
            screenType
        ).apply {
            analyticsScreenParams = AnalyticsScreenParams(screenType.getDde2ScreenType())
            Analytics.trackEvent(this)
        }
    }

    /**
     * Quick-add carousels call this on both select and deselect. The origin comes from the
     * carousel, and the recipe item's selection state decides whether an add or a remove event is
     * sent.
     */
    fun trackAddOrDeleteEvents(
        carouselItemUI: QuickAddCarouselItemUI,
        recipeItemUI: QuickAddCarouselRecipeItemUI,
        screenType: AnalyticsConstants.ViewType
    ) {
        val fromType = getTrackingFromType(carouselItemUI)

        // Reads isSelected at the moment this runs, so it must be called after the toggle has been
        // applied to the item, or the opposite event is sent.
        if (recipeItemUI.isSelected.get()){
            trackAddRecipeItemUI(recipeItemUI, fromType, screenType)
        } else {
            trackRemoveRecipeItemUI(recipeItemUI, fromType, screenType)
        }
    }

    /**
     * Mirrors trackRemoveRecipe but reads every field from the carousel UI model instead of a
     * Recipe, so no Recipe has to be loaded.
     */
    private fun trackRemoveRecipeItemUI(
        recipeItemUI: QuickAddCarouselRecipeItemUI,
        fromType: MealPlanFromType,
        screenType: AnalyticsConstants.ViewType = AnalyticsConstants.ViewType.MEAL_PLANNING
    ) {

        MealPlanRemoveRecipeEvent(
            recipeItemUI.recipeId,
            recipeItemUI.contentId,
            recipeItemUI.globalId,
            recipeItemUI.isPro,
            recipeItemUI.isGuided,
            recipeItemUI.author,
            fromType,
            screenType
        ).apply {
            analyticsScreenParams = AnalyticsScreenParams(screenType.getDde2ScreenType())
            Analytics.trackEvent(this)
        }
    }

    /**
     * Mirrors trackAddRecipe with fields from the UI model; trackingId is passed as it stands,
     * without a toString.
     */
    private fun trackAddRecipeItemUI(
        recipeItemUI: QuickAddCarouselRecipeItemUI,
        fromType: MealPlanFromType,
        screenType: AnalyticsConstants.ViewType = AnalyticsConstants.ViewType.MEAL_PLANNING
    ) {

        MealPlanAddRecipeEvent(
            recipeItemUI.recipeId,
            recipeItemUI.contentId,
            recipeItemUI.globalId,
            recipeItemUI.isPro,
            recipeItemUI.isGuided,
            recipeItemUI.author,
            fromType,
            recipeItemUI.trackingId,
            screenType
        ).apply {
            analyticsScreenParams = AnalyticsScreenParams(screenType.getDde2ScreenType())
            Analytics.trackEvent(this)
        }
    }

    /**
     * A VIEW_ALL carousel is reported as coming from YUMS and a VIEW_MORE carousel as coming from
     * FEED. The when has no else branch, so a new CarouselItemType value stops this from compiling
     * until it is mapped here.
     */
    private fun getTrackingFromType(carouselItemUI: QuickAddCarouselItemUI): MealPlanFromType {
        return when (carouselItemUI.type) {
            CarouselItemType.VIEW_ALL -> {
                MealPlanFromType.YUMS
            }
            CarouselItemType.VIEW_MORE -> {
                MealPlanFromType.FEED
            }
        }
    }

    /**
     * numItemsCleared is passed through unchanged. This method and trackClearMadeOnly differ only
     * in the clear type.
     */
    fun trackClearAll(numItemsCleared: Int) {
        MealPlanClearEvent(numItemsCleared,
            MealPlanClearType.ALL,
            AnalyticsConstants.EventType.EventMealPlanClear).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Same event as trackClearAll but marked MADE_ONLY, for when only recipes marked as made were
     * removed.
     */
    fun trackClearMadeOnly(numItemsCleared: Int) {
        MealPlanClearEvent(numItemsCleared,
            MealPlanClearType.MADE_ONLY,
            AnalyticsConstants.EventType.EventMealPlanClear).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Sends two events when the clear dialog is shown: the dialog impression and a CLEAR_PLAN
     * prompt view. Both take their action type from madeFlag, for example true gives
     * MADE_RECIPES_CLEAR.
     */
    fun trackMealPlanClearDialogView(buttonText: String, madeFlag: Boolean) {
        trackMealPlanClearDialogImpression(buttonText, getActionType(madeFlag))
        trackMealPlanPromptViewEvent(
            MealPlanPromptType.CLEAR_PLAN.categoryMixpanel,
            getActionType(madeFlag).mixpanel, buttonText)
    }

    /**
     * Sends the dialog CTA event plus a prompt click. With madeOnly true the action type is
     * MADE_RECIPES_CLEAR and the prompt action is CLEAR_MADE; with false they are
     * ALL_RECIPES_CLEAR and CLEAR_PLAN.
     */
    fun trackClearClick(buttonText: String, madeOnly: Boolean) {
        trackMealPlanClearDialogCta(buttonText, getActionType(madeOnly))
        trackMealPlanPromptClickEvent(
            MealPlanPromptType.CLEAR_PLAN.categoryMixpanel,
            getActionType(madeOnly).mixpanel, buttonText,
            getPromptAction(madeOnly))


    }

    /**
     * Cancelling sends only the prompt click with action CANCEL; no MealPlanClearDialogCtaEvent is
     * sent, unlike trackClearClick.
     */
    fun trackCancelClick(buttonText: String, recipeMadeFlag:Boolean){
        trackMealPlanPromptClickEvent(MealPlanPromptType.CLEAR_PLAN.categoryMixpanel,
            getActionType(recipeMadeFlag).mixpanel, buttonText,
            MealPlanPromptAction.CANCEL.categoryMixpanel )
    }

    /**
     * The RECIPE_ADD_CARD category is passed as both prompt type and prompt name; label and action
     * come from the caller.
     */
    @JvmStatic
    fun trackRecipePromptViewCta(promptLabel: String, promptAction: String) {
        trackMealPlanPromptClickEvent(MealPlanPromptType.RECIPE_ADD_CARD.categoryMixpanel,
                MealPlanPromptType.RECIPE_ADD_CARD.categoryMixpanel, promptLabel, promptAction)
    }

    /**
     * Maps the made-only flag to the text the prompt click reports as its action.
     */
    private fun getPromptAction(madeOnly: Boolean): String {
        return if (madeOnly){
            MealPlanPromptAction.CLEAR_MADE.categoryMixpanel
        } else {
            MealPlanPromptAction.CLEAR_PLAN.categoryMixpanel
        }

    }

    /**
     * Shared by the clear dialog view, click and cancel paths, so all three report the same action
     * type for the same flag.
     */
    private fun getActionType(recipeMadeFlag: Boolean): MealPlanActionType {
        return if (recipeMadeFlag) {
            MealPlanActionType.MADE_RECIPES_CLEAR
        } else {
            MealPlanActionType.ALL_RECIPES_CLEAR
        }
    }

    /**
     * Same event as trackMealPlanClearDialogCta except for the leading false, which this helper
     * uses for an impression rather than a click.
     */
    fun trackMealPlanClearDialogImpression(buttonsText: String, actionType: MealPlanActionType) {
        MealPlanClearDialogCtaEvent(false, buttonsText, actionType).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * The leading true marks this as a click on the clear dialog button.
     */
    fun trackMealPlanClearDialogCta(buttonsText: String, actionType: MealPlanActionType) {
        MealPlanClearDialogCtaEvent(true, buttonsText, actionType).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * One event per recipe added to the shopping list from the plan; the Recipe-based
     * trackAddToShopping calls this after the general add event.
     */
    fun trackAddRecipeToShoppingEvent(recipeId: String,
                                      contentId: String,
                                      recipeGlobalId: String,
                                      isPro: Boolean,
                                      isGuided: Boolean,
                                      addType: ShoppingListAddEvent.AddType) {

        MealPlanAddRecipeToShoppingEvent(
            recipeId,
            contentId,
            recipeGlobalId,
            isPro,
            isGuided,
            addType
        ).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Sent once for each ingredient line of a recipe being added, with that line's ingredient
     * name.
     */
    fun trackAddIngredientToShoppingEvent(ingredientName: String,
                                          addType: ShoppingListAddEvent.AddType) {
        MealPlanAddIngredientToShoppingEvent(ingredientName, addType).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Has no fields of its own and marks the start of an add-to-shopping sequence.
     */
    fun trackMealPlanAddToShopping() {
        MealPlanAddToShoppingEvent().apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Removal counterpart of trackAddRecipeToShoppingEvent. The parameter keeps the AddType type
     * even though it describes a removal.
     */
    fun trackRemoveRecipeFromShoppingEvent(recipeId: String,
                                           contentId: String,
                                           recipeGlobalId: String,
                                           isPro: Boolean,
                                           isGuided: Boolean,
                                           addType: ShoppingListAddEvent.AddType) {
        MealPlanRemoveRecipeFromShoppingEvent(
            recipeId, contentId, recipeGlobalId, isPro, isGuided, addType).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Sent once for each ingredient line of a recipe being removed from the shopping list.
     */
    fun trackRemoveIngredientFromShoppingEvent(ingredientName: String,
                                               addType: ShoppingListAddEvent.AddType) {
        MealPlanRemoveIngredientFromShoppingEvent(
            ingredientName, addType).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * First event of each remove-from-shopping sequence.
     */
    fun trackMealPlanRemoveFromShopping() {
        MealPlanRemoveFromShoppingEvent().apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * A smart prompt click sends two events: the CTA event flagged as a click, then a generic
     * module click for the SMART_PROMPT module.
     */
    fun trackMealPlanSmartPromptClick(buttonText: String) {
        trackMealPlanSmartPromptCta(buttonText)
        trackMealPlanSmartPromptModuleClick(buttonText)
    }

    private fun trackMealPlanSmartPromptCta(buttonsText: String) {
        MealPlanSmartPromptCtaEvent(true, buttonsText).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Module type and action are fixed to the smart prompt add-all values; only the button text
     * varies.
     */
    private fun trackMealPlanSmartPromptModuleClick(buttonText: String) {
        MealPlanModuleClickEvent(
            MealPlanModuleType.SMART_PROMPT.categoryMixpanel,
            MealPlanActionType.SMART_PROMPT_RECIPES_ADD_ALL.mixpanel,
            buttonText).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * View counterpart of trackMealPlanSmartPromptClick: impression first, then module view, both
     * with the same text.
     */
    fun trackMealPlanSmartPromptView(ctaText: String) {
        trackMealPlanSmartPromptImpression(ctaText)
        trackMealPlanSmartPromptModuleView(ctaText)
    }

    /**
     * Card events for recommended recipes use the "meal_planning/ideas" screen name, not the
     * "meal_planning" name used by most methods here.
     */
    fun trackRecommendedRecipeCardClicked(
        carouselItemUI: QuickAddCarouselItemUI,
        recipeItemUI: QuickAddCarouselRecipeItemUI
    ) {

        CardClickEvent(
            AnalyticsConstants.EventType.EventMealPlanRecommendedRecipeClicked,
            AnalyticsConstants.ViewType.MEAL_PLANNING_IDEAS
        ).apply {
            // Fills the shared card fields before the screen params are set and the event is sent,
            // so the event already carries them when tracked.
            applyCardEventChanges(this, carouselItemUI, recipeItemUI)
            analyticsScreenParams =
                AnalyticsScreenParams("meal_planning/ideas")
            Analytics.trackEvent(this)
        }
    }

    fun trackRecommendedRecipeCardImpression(
        carouselItemUI: QuickAddCarouselItemUI,
        recipeItemUI: QuickAddCarouselRecipeItemUI
    ) {

        CardImpressionEvent(
            AnalyticsConstants.EventType.EventMealPlanRecommendedRecipeImpression,
            AnalyticsConstants.ViewType.MEAL_PLANNING_IDEAS
        ).apply {
            applyCardEventChanges(this, carouselItemUI, recipeItemUI)
            analyticsScreenParams =
                AnalyticsScreenParams("meal_planning/ideas")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Works on the IxlevexCardEvent base type, so click and impression events get exactly the same
     * content fields.
     */
    private fun applyCardEventChanges(
        cardEvent: IxlevexCardEvent,
        carouselItemUI: QuickAddCarouselItemUI,
        recipeItemUI: QuickAddCarouselRecipeItemUI
    ) {
        cardEvent.apply {
            contentId = recipeItemUI.contentId
            contentType = "recipe"
            // The recipe item's trackingId is reported as the card's content features, and the
            // carousel's id as the module id.
            contentFeatures = recipeItemUI.trackingId
            moduleId = carouselItemUI.id
            recipeId = recipeItemUI.recipeId
            proContent = recipeItemUI.isPro
            guidedContent = recipeItemUI.isGuided
        }
    }

    /**
     * Same event as trackMealPlanSmartPromptCta but flagged false, for an impression.
     */
    private fun trackMealPlanSmartPromptImpression(buttonsText: String) {
        MealPlanSmartPromptCtaEvent(false, buttonsText).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Uses the same fixed module type and action as the module click, so view and click events for
     * a smart prompt line up.
     */
    private fun trackMealPlanSmartPromptModuleView(ctaText: String) {
        MealPlanModuleViewEvent(
            MealPlanModuleType.SMART_PROMPT.categoryMixpanel,
            MealPlanActionType.SMART_PROMPT_RECIPES_ADD_ALL.mixpanel,
            ctaText).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * moduleName fills two consecutive fields and the content type is always "recipe"; order and
     * carousel id are passed as strings.
     */
    fun trackMealPlanModuleView(moduleName: String, moduleOrder:String, carouselId:String){
        MealPlanModuleViewEvent(MealPlanModuleType.CAROUSEL.categoryMixpanel,
            moduleName, moduleName,"recipe", moduleOrder,carouselId ).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning/ideas")
            Analytics.trackEvent(this)
        }

    }

    /**
     * Click counterpart of trackMealPlanModuleView, with the same argument layout and screen name.
     */
    fun trackMealPlanModuleClick(moduleName: String, moduleOrder:String, carouselId:String){
        MealPlanModuleClickEvent(MealPlanModuleType.CAROUSEL.categoryMixpanel,
            moduleName, moduleName,"recipe", moduleOrder,carouselId ).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning/ideas")
            Analytics.trackEvent(this)
        }

    }

    /**
     * Prompt view for the add-recipe card, with an empty label since no button text is supplied.
     */
    @JvmStatic
    fun trackRecipePromptView() {
        trackMealPlanPromptViewEvent(MealPlanPromptType.RECIPE_ADD_CARD.categoryMixpanel,
                MealPlanPromptType.RECIPE_ADD_CARD.categoryMixpanel, "")
    }

    /**
     * Sent when the extra actions menu of a plan item is opened, identified by its three recipe
     * ids.
     */
    fun trackExtendMenuEvent(recipeId: String, contentId: String, recipeGlobalId: String) {

        MealPlanItemExtendMenuEvent(
            recipeId, contentId, recipeGlobalId
        ).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Empty-state click builder; the leading true marks a click, and the action type, title and
     * content feature come from trackEmptyStateCta.
     */
    private fun trackEmptyStateCtaEvent(actionType: MealPlanActionType, buttonText: String, contentFeatures:MealPlanContentFeature) {
        MealPlanEmptyStateCta(true, actionType, buttonText, contentFeatures).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Same as trackEmptyStateCtaEvent but flagged false, for an impression.
     */
    private fun trackEmptyStateImpressionEvent(actionType: MealPlanActionType, buttonText: String, contentFeatures:MealPlanContentFeature) {
        MealPlanEmptyStateCta(false, actionType, buttonText, contentFeatures).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Shows a cooking reminder prompt: a reminder impression, then a COOKING_REMINDER prompt view.
     */
    @JvmStatic
    fun trackCookingReminderView(
        actionType: MealPlanActionType,
        buttonText: String,
        contentFeatures:MealPlanContentFeature) {

        trackCookingReminderImpression(actionType, buttonText, contentFeatures)
        // The prompt name here is the content feature's category text, not the action type.
        trackMealPlanPromptViewEvent(MealPlanPromptType.COOKING_REMINDER.categoryMixpanel,
            contentFeatures.categoryMixpanel, buttonText)
    }

    /**
     * Public so callers can send the reminder impression alone, without the prompt view.
     */
    fun trackCookingReminderImpression(
        actionType: MealPlanActionType,
        buttonText: String,
        contentFeatures:MealPlanContentFeature) {

        MealPlanCookingReminderCta(false, actionType, buttonText, contentFeatures).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Sent when the user begins setting a reminder; scheduleSetType says where it started.
     */
    fun trackCookingReminderStart(recipeId: String, contentId: String, recipeGlobalId: String, scheduleSetType: MealPlanFromType) {

        MealPlanCookingReminderStart(
            recipeId, contentId, recipeGlobalId, scheduleSetType
        ).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Branches on whether scheduling worked. Success sends a result event plus a set-time schedule
     * event; failure sends only a failure event with action SET on the MEAL_PLANNING view.
     */
    fun onCookingReminderSet(
        context: Context, scheduleResult: Boolean,
        recipe: Recipe, scheduleDate: Date,
        scheduleSetType: MealPlanFromType
    ) {
        if (scheduleResult) {
            trackSetCookingReminder(recipe, scheduleDate, scheduleSetType)
        } else {
            trackCookingReminderFailed(
                context, recipe, scheduleDate,
                AnalyticsConstants.Action.SET, scheduleSetType,
                AnalyticsConstants.ViewType.MEAL_PLANNING
            )
        }
    }

    /**
     * The first event gets the scheduleDate argument, while the schedule event below reads its
     * date from recipe.scheduleDate, so the recipe should already hold the new date before this
     * runs.
     */
    fun trackSetCookingReminder(
        recipe: Recipe, scheduleDate: Date,
        scheduleSetType: MealPlanFromType
    ) {
        trackCookingReminderResult(recipe, scheduleDate, true, scheduleSetType)
        // Null is passed for the previous date, since there is none when a reminder is first set.
        // Success is true and no error text or action is given.
        MixpanelAnalyticsHelper.trackScheduleRecipe(
            AnalyticsConstants.EventType.EventScheduleSetTime,
            recipe, AnalyticsConstants.ViewType.MEAL_PLANNING,
            scheduleSetType.categoryMixpanel, null,
            recipe.scheduleDate, recipe.directionTimeInSecondsForSchedule,
            true, null, null,
            AnalyticsConstants.ScheduleType.RECIPE.toString()
        )
    }

    /**
     * Builds the result event with the date turned into text; trackSetCookingReminder is its only
     * caller and always passes true.
     */
    private fun trackCookingReminderResult(
        recipe: Recipe, scheduleTime: Date,
        isScheduleSuccesful: Boolean,
        scheduleSetType: MealPlanFromType
    ) {
        // A new SimpleDateFormat is made on each call, so no formatter is shared between threads.
        // Locale.US keeps the digits and separators the same whatever the device locale is.
        val formattedDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(scheduleTime)

        MealPlanCookingReminderResult(
            recipe.recipeId, recipe.id, recipe.globalId,
            isScheduleSuccesful, formattedDate,
            scheduleSetType
        ).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Used for both set and edit failures; action tells them apart. The error text is the
     * localized schedule_action_failed_error string, which is why a Context is needed.
     */
    fun trackCookingReminderFailed(
        context: Context, recipe: Recipe,
        date: Date, action: AnalyticsConstants.Action,
        fromType: MealPlanFromType,
        viewType: AnalyticsConstants.ViewType
    ) {
        MixpanelAnalyticsHelper.trackScheduleRecipe(
            AnalyticsConstants.EventType.EventScheduleActionFailed,
            recipe, viewType, fromType.categoryMixpanel, null,
            date, recipe.directionTimeInSecondsForSchedule, false,
            context.getString(R.string.schedule_action_failed_error), action,
            AnalyticsConstants.ScheduleType.RECIPE.toString()
        )
    }

    /**
     * Same branching as onCookingReminderSet. On failure only the new scheduleDate is reported,
     * with action EDIT, and initialDate is not used.
     */
    fun onCookingReminderEdit(
        context: Context, scheduleRecipeResult: Boolean, recipe: Recipe,
        initialDate: Date, scheduleDate: Date,
        fromType: MealPlanFromType
    ) {
        if (scheduleRecipeResult) {
            // Inside this branch scheduleRecipeResult is always true, so the edit events always
            // report success when reached from here.
            trackEditCookingReminder(
                recipe, initialDate, scheduleDate,
                scheduleRecipeResult, fromType
            )
        } else {
            trackCookingReminderFailed(
                context, recipe, scheduleDate,
                AnalyticsConstants.Action.EDIT, fromType,
                AnalyticsConstants.ViewType.MEAL_PLANNING
            )
        }
    }

    /**
     * Public and takes the result flag, so a caller may report an edit with either outcome. The
     * schedule event gets initialDate as the previous date and recipe.scheduleDate as the new one.
     */
    fun trackEditCookingReminder(
        recipe: Recipe, initialDate: Date,
        scheduleDate: Date, scheduleRecipeResult: Boolean,
        scheduleSetType: MealPlanFromType
    ) {
        trackEditCookingReminderResult(
            recipe, initialDate, scheduleDate,
            scheduleRecipeResult, scheduleSetType
        )
        MixpanelAnalyticsHelper.trackScheduleRecipe(
            AnalyticsConstants.EventType.EventScheduleEditTime,
            recipe, AnalyticsConstants.ViewType.MEAL_PLANNING,
            scheduleSetType.categoryMixpanel, initialDate,
            recipe.scheduleDate,
            recipe.directionTimeInSecondsForSchedule,
            scheduleRecipeResult, null, null,
            AnalyticsConstants.ScheduleType.RECIPE.toString()
        )
    }

    /**
     * Formats the old and new dates the same way so both fields of the edit result event use one
     * text format.
     */
    private fun trackEditCookingReminderResult(
        recipe: Recipe, initialDate: Date,
        scheduleTime: Date, scheduleRecipeResult: Boolean,
        scheduleSetType: MealPlanFromType
    ) {
        val existingDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(initialDate)
        val scheduleDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(scheduleTime)

        MealPlanCookingReminderEditResult(
            recipe.recipeId, recipe.id, recipe.globalId,
            scheduleRecipeResult, existingDate,
            scheduleDate, scheduleSetType
        ).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Sends a delete event that always reports success, then a deleted event where scheduledDate
     * fills both the previous-date and new-date arguments.
     */
    fun trackRemoveCookingReminder(
        recipe: Recipe, scheduledDate: Date,
        scheduleSetType: MealPlanFromType
    ) {
        trackCookingReminderDelete(recipe, scheduledDate, true, scheduleSetType)
        MixpanelAnalyticsHelper.trackScheduleRecipe(
            AnalyticsConstants.EventType.EventScheduleDeleted,
            recipe, AnalyticsConstants.ViewType.MEAL_PLANNING,
            scheduleSetType.categoryMixpanel,
            scheduledDate, scheduledDate,
            recipe.directionTimeInSecondsForSchedule,
            true, null, null,
            AnalyticsConstants.ScheduleType.RECIPE.toString()
        )
    }

    /**
     * Formats the removed reminder's date the same way as the set and edit result events.
     */
    private fun trackCookingReminderDelete(
        recipe: Recipe, scheduledDate: Date,
        isScheduleSuccesful: Boolean,
        scheduleSetType: MealPlanFromType
    ) {
        val formattedDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(scheduledDate)

        MealPlanCookingReminderDelete(
            recipe.recipeId, recipe.id, recipe.globalId,
            isScheduleSuccesful, formattedDate,
            scheduleSetType
        ).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Reports the calendar permission outcome twice: as a cooking reminder permission event and
     * through MixpanelAnalyticsHelper for the MEAL_PLANNING view.
     */
    @JvmStatic
    fun trackDevicePermissionSet(permissionSet: Boolean) {
        trackCookingReminderDevicePermissionSet(permissionSet)
        MixpanelAnalyticsHelper.trackScheduleCalendarPermissions(
            AnalyticsConstants.ViewType.MEAL_PLANNING, permissionSet)
    }

    /**
     * Private half of trackDevicePermissionSet, holding only the granted flag.
     */
    private fun trackCookingReminderDevicePermissionSet(permissionSet: Boolean) {
        MealPlanCookingReminderPermissionSet(permissionSet).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Every prompt view in this object goes through here, flagged false and with no prompt action.
     */
    private fun trackMealPlanPromptViewEvent(promptType: String, promptName: String, promptLabel:String) {
        MealPlanPromptEvent(false, promptType, promptName, promptLabel).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Every prompt click goes through here, flagged true. The action may be an enum's category
     * text or a plain literal such as "CTA click".
     */
    private fun trackMealPlanPromptClickEvent(
        promptType: String,
        promptName: String,
        promptLabel:String,
        promptAction:String
    ) {
        MealPlanPromptEvent(true, promptType, promptName, promptLabel,promptAction).apply {
            analyticsScreenParams = AnalyticsScreenParams("meal_planning")
            Analytics.trackEvent(this)
        }
    }

    /**
     * Takes only IDs, so the recipe is loaded first. Nothing is tracked until getRecipe emits a
     * value; subscribe() starts the load and no result is returned to the caller.
     */
    fun trackAddToShopping(
        mealPlanId: String,
        mealPlanItemId: String,
        recipeId: String,
        addType: ShoppingListAddEvent.AddType
    ) {
        IxlevexApp.getRepoProvider().provideMealPlannerRepository()
            .getRecipe(mealPlanId, mealPlanItemId, recipeId)
                .doOnSuccess { recipe: Recipe? ->
                    recipe?.let {
                        // Resolves to the Recipe overload below, which sends the full
                        // add-to-shopping sequence.
                        MealPlannerTrackingHelper.trackAddToShopping(recipe, addType)
                    }
                }.subscribe()
    }

    /**
     * Same load-then-track pattern as the ID-based trackAddToShopping, ending in the Recipe
     * removal overload.
     */
    fun trackRemoveFromShopping(
        mealPlanId: String,
        mealPlanItemId: String,
        recipeId: String,
        addType: ShoppingListAddEvent.AddType
    ) {
        IxlevexApp.getRepoProvider().provideMealPlannerRepository()
            .getRecipe(mealPlanId, mealPlanItemId, recipeId)
                .doOnSuccess { recipe: Recipe? ->
                    recipe?.let {
                        MealPlannerTrackingHelper.trackRemoveFromShopping(recipe, addType)
                    }
                }.subscribe()
    }

    /**
     * Sends events in a fixed order: general add, one recipe event, one event per ingredient line,
     * then the shopping-list summary. A recipe with 3 ingredient lines sends 6 events.
     */
    fun trackAddToShopping(
        recipe: Recipe,
        addType: ShoppingListAddEvent.AddType
    ) {
        trackMealPlanAddToShopping()
        val recipeId = recipe.recipeId
        val contentId = recipe.id
        val recipeGlobalId = recipe.globalId
        trackAddRecipeToShoppingEvent(
            recipeId,
            contentId,
            recipeGlobalId,
            recipe.isProRecipe,
            recipe.isGuided,
            addType
        )
        // When ingredientLines is null no ingredient events are sent, but the summary event below
        // is still sent with a count of 0.
        recipe.ingredientLines?.forEach {
            trackAddIngredientToShoppingEvent(it.ingredient, addType)
        }
        // The recipe is wrapped in a one-item list because trackShoppingAction accepts several
        // recipes.
        trackShoppingAction(true, listOf(recipe), recipe.ingredientLines, addType)
    }

    /**
     * Removal mirror of the Recipe-based trackAddToShopping, in the same order: general remove,
     * recipe, each ingredient, summary.
     */
    fun trackRemoveFromShopping(
        recipe: Recipe,
        addType: ShoppingListAddEvent.AddType
    ) {

        trackMealPlanRemoveFromShopping()
        val recipeId = recipe.recipeId
        val contentId = recipe.id
        val recipeGlobalId = recipe.globalId
        trackRemoveRecipeFromShoppingEvent(
            recipeId,
            contentId,
            recipeGlobalId,
            recipe.isProRecipe,
            recipe.isGuided,
            addType
        )
        recipe.ingredientLines?.forEach {
            trackRemoveIngredientFromShoppingEvent(it.ingredient, addType)
        }
        trackShoppingAction(false, listOf(recipe), recipe.ingredientLines, addType)
    }

    /**
     * Summary event for adding to the shopping list from the plan. Empty lists are the defaults
     * when names or content ids are not passed.
     */
    private fun trackShoppingListAddEventFromMealPlan(
        addtype: ShoppingListAddEvent.AddType,
        numberOfItemsAdded: Int,
        listOfNamesAdded: List<String> = emptyList(),
        contentIdsAdded: List<String> = emptyList()
    ){
        val event =
            ShoppingListFromMealPlanEvent(addtype, numberOfItemsAdded,
                listOfNamesAdded, contentIdsAdded,
                AnalyticsConstants.EventType.EventShoppingListAddFromMealPlan)
        event.analyticsScreenParams =
            AnalyticsScreenParams("meal_planning")
        Analytics.trackEvent(event)
    }

    /**
     * Same layout as the add summary but with the delete event type. The parameter names still say
     * "added" even on this removal path.
     */
    private fun trackShoppingListDeleteEventFromMealPlan(
        addtype: ShoppingListAddEvent.AddType,
        numberOfItemsAdded: Int,
        listOfNamesAdded: List<String> = emptyList(),
        contentIdsAdded: List<String> = emptyList()
    ){
        val event =
            ShoppingListFromMealPlanEvent(addtype, numberOfItemsAdded,
                listOfNamesAdded, contentIdsAdded,
                AnalyticsConstants.EventType.EventShoppingListDeleteFromMealPlan)
        event.analyticsScreenParams =
            AnalyticsScreenParams("meal_planning")
        Analytics.trackEvent(event)
    }


    /**
     * Reduces the recipes and ingredient lines to the summary event and picks add or delete from
     * isAddAction. For one recipe with 2 lines, the count is 2, two names are reported and the
     * content-id list has one entry.
     */
    private fun trackShoppingAction(isAddAction: Boolean,
                                    recipesList: List<Recipe>,
                               ingredients: List<IngredientLinesDto>?,
                               addType: ShoppingListAddEvent.AddType
    ) {
        val contentIdsList = recipesList.map { it.contentId }
        // Stays null when ingredients is null, and the calls below then use emptyList instead.
        val ingredientNamesList = ingredients?.map{ ingredient -> ingredient.ingredient }

        if (isAddAction) {
            trackShoppingListAddEventFromMealPlan(
                addType, ingredients?.size ?: 0,
                ingredientNamesList?: emptyList(), contentIdsList
            )
        } else {
            trackShoppingListDeleteEventFromMealPlan(
                addType, ingredients?.size ?: 0,
                ingredientNamesList?: emptyList(), contentIdsList
            )
        }
    }

    /**
     * Picks the impression values for the empty-state page being shown: the access flag picks
     * CREATE or BROWSE, and the page index picks the title and content feature.
     */
    private fun trackEmptyStatePageImpression(context: Context, isAccountPro: Boolean, currentItem: Int) {
        val emptyStateType = if (isAccountPro) MealPlanActionType.EMPTY_STATE_CREATE else
            MealPlanActionType.EMPTY_STATE_BROWSE

        // Index 0 gives title 1 with MAKE_PLAN and index 1 gives title 2 with ADD_DISHES. Any
        // other index, including negative ones, gives title 3 with SHOP_WEEK.
        val (title, contentFeature) = when (currentItem) {
            0 -> context.getString(R.string.empty_planner_title_1) to MealPlanContentFeature.MAKE_PLAN
            1 -> context.getString(R.string.empty_planner_title_2) to MealPlanContentFeature.ADD_DISHES
            else -> context.getString(R.string.empty_planner_title_3) to MealPlanContentFeature.SHOP_WEEK
        }

       trackEmptyStateImpressionEvent(emptyStateType, title, contentFeature)
    }

    /**
     * Sends the empty-state impression, then a prompt view. For example, no access on page 1 gives
     * EMPTY_STATE_BROWSE, title 2 and ADD_DISHES, then prompt type EMPTY_STATE_NO_LOGIN, the
     * ADD_DISHES name and the start_planner_basic label.
     */
    fun trackEmptyStateView(context: Context, hasMPAccess: Boolean, currentItem: Int) {
        trackEmptyStatePageImpression(context, hasMPAccess, currentItem)
        trackMealPlanPromptViewEvent(
            getEmptyStatePromptType(hasMPAccess),
            getEmptyStatPromptName(currentItem),
            getEmptyStatePromptLabel(context, hasMPAccess)
        )
    }

    /**
     * The prompt label is the localized start-planner text for the access level, not the text of
     * the visible button.
     */
    private fun getEmptyStatePromptLabel(context: Context, isAccountPro: Boolean): String {
        return if (isAccountPro){
            context.getString(R.string.start_planner_pro)
        }else{
            context.getString(R.string.start_planner_basic)
        }
    }

    /**
     * A true flag gives EMPTY_STATE_LOGIN and a false flag gives EMPTY_STATE_NO_LOGIN.
     */
    private fun getEmptyStatePromptType(isAccountPro: Boolean): String {
        return if (isAccountPro) {
            MealPlanPromptType.EMPTY_STATE_LOGIN.categoryMixpanel
        } else {
            MealPlanPromptType.EMPTY_STATE_NO_LOGIN.categoryMixpanel
        }
    }

    /**
     * Only indexes 0, 1 and 2 map to a content feature name; any other index gives an empty name.
     * The impression and CTA builders instead send SHOP_WEEK for every index above 1.
     */
    private fun getEmptyStatPromptName(currentItem: Int): String {
        return when (currentItem) {
            0 -> {
                MealPlanContentFeature.MAKE_PLAN.categoryMixpanel
            }
            1 -> {
                MealPlanContentFeature.ADD_DISHES.categoryMixpanel
            }
            2 -> {
                MealPlanContentFeature.SHOP_WEEK.categoryMixpanel
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Click counterpart of trackEmptyStateView. The CTA event uses the same title and action
     * mapping as the impression, while the prompt click uses the caller's button text as its
     * label.
     */
    fun trackEmptyStateClick(
        context: Context,
        isAccountPro: Boolean,
        currentItem: Int,
        buttonText: String
    ) {
        trackEmptyStateCta(context, isAccountPro, currentItem)
        // The prompt action is the fixed text "CTA click" rather than an enum value, unlike the
        // clear-dialog clicks.
        trackMealPlanPromptClickEvent(
            getEmptyStatePromptType(isAccountPro),
            getEmptyStatPromptName(currentItem),
            buttonText,
            "CTA click"
        )
    }

    /**
     * Same type, title and feature choice as trackEmptyStatePageImpression, but sent as a click
     * through trackEmptyStateCtaEvent.
     */
    private fun trackEmptyStateCta(context:Context, isAccountPro:Boolean, currentItem:Int) {
        val emptyStateType = if (isAccountPro) MealPlanActionType.EMPTY_STATE_CREATE else
            MealPlanActionType.EMPTY_STATE_BROWSE

        val (title, contentFeature) = when (currentItem) {
            0 -> context.getString(R.string.empty_planner_title_1) to MealPlanContentFeature.MAKE_PLAN
            1 -> context.getString(R.string.empty_planner_title_2) to MealPlanContentFeature.ADD_DISHES
            else -> context.getString(R.string.empty_planner_title_3) to MealPlanContentFeature.SHOP_WEEK
        }

        trackEmptyStateCtaEvent(emptyStateType, title, contentFeature)
    }

}
