/*
 * Builds analytics event models for shopping list actions and sends them through
 * Analytics.trackEvent; some methods also report the same action to DDETracking first. Most
 * ShoppingListEvent subtypes end in the private trackShoppingListEvent, which sets the screen type
 * and the current row count of the shopping_list table just before sending. Screen params are
 * attached before that step, either from the event's own view type or with the recipe id and a
 * "recipe" content type. The object keeps no state of its own, so calls can come in any order;
 * each call builds new event objects.
 */
package com.ixlevex.android.analytics

import android.text.TextUtils
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper
import com.ixlevex.android.data.feature.recipe.mapper.IngredientLineToIngredientNameMapper
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto
import com.ixlevex.android.data.feature.search.remote.model.Ingredient
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem
import com.ixlevex.android.storage.AppDataSource
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventBasketfulClick
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventModule
import com.ixlevex.android.tracking.AnalyticsConstants.NotificationType
import com.ixlevex.android.tracking.AnalyticsConstants.PromptAction
import com.ixlevex.android.tracking.AnalyticsConstants.PromptType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.SessionData
import com.ixlevex.android.tracking.data.model.ECommerceReferralClickEvent
import com.ixlevex.android.tracking.data.model.ModuleEvent
import com.ixlevex.android.tracking.data.model.NotificationPromptViewEvent
import com.ixlevex.android.tracking.data.model.PageViewEvent
import com.ixlevex.android.tracking.data.model.PromptClickEvent
import com.ixlevex.android.tracking.data.model.PromptViewEvent
import com.ixlevex.android.tracking.data.model.RecipeViewEvent
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent
import com.ixlevex.android.tracking.data.model.ShoppingListAddRecipeEvent
import com.ixlevex.android.tracking.data.model.ShoppingListDeleteEvent
import com.ixlevex.android.tracking.data.model.ShoppingListDeleteRecipeEvent
import com.ixlevex.android.tracking.data.model.ShoppingListEvent
import com.ixlevex.android.tracking.data.model.ShoppingListIngredientImpression
import com.ixlevex.android.tracking.data.model.ShoppingListItemsActions
import com.ixlevex.android.tracking.data.model.ShoppingListManagement
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper

object ShoppingListTrackingHelper {

    @JvmStatic
    fun trackShoppingListAddFromIngredientRecognition(item: ShoppingListItem) {
        // The event's view type decides the dde2 screen type that addAnalyticsScreenParams puts on
        // it later.
        val shoppingListAddEvent = ShoppingListAddEvent(ViewType.SHOPPING_LIST)
        shoppingListAddEvent.addType = ShoppingListAddEvent.AddType.IngredientRecognition
        shoppingListAddEvent.ingredientName = item.description
        // Items that come from ingredient recognition are always reported as known to the
        // database.
        shoppingListAddEvent.isIngredientNotInDatabase = false
        shoppingListAddEvent.shoppingListScreenType = ShoppingListEvent.ShoppingListScreenType.AddToList
        // Screen params must be set before trackShoppingListEvent, because that helper only adds
        // the screen type and item count and then sends the event at once.
        addAnalyticsScreenParams(shoppingListAddEvent)
        trackShoppingListEvent(shoppingListAddEvent, ShoppingListEvent.ScreenType.ShoppingList)
    }

    @JvmStatic
    fun trackShoppingListRemoveSingleItemEvent(
        item: ShoppingListItem,
        groupedItem: Boolean,
        slScreenType: ShoppingListEvent.ShoppingListScreenType
    ) {
        // DDETracking gets the removal (false) with only the item description and no recipe
        // context, before the Analytics event is built.
        DDETracking.handleShoppingAddRemoveIngredient(false, item.description)
        val event = ShoppingListDeleteEvent(ViewType.SHOPPING_LIST)
        event.deleteType = ShoppingListDeleteEvent.DeleteType.SLRecipeIngredient
        // TextUtils.isEmpty is true for both null and "", so items without a recipe name are sent
        // without a contentId, even if they hold a recipeUrlName.
        if (!TextUtils.isEmpty(item.recipeName)) {
            event.contentId = item.recipeUrlName
        }
        event.category = item.shoppingListCategory
        // Grouped items may combine several entries, so a checked state is only attached for a
        // single ungrouped item.
        if (!groupedItem) {
            event.isChecked = item.isChecked
        }
        event.ingredient = item.description
        event.shoppingListScreenType = slScreenType
        addAnalyticsScreenParams(event)
        trackShoppingListEvent(event, ShoppingListEvent.ScreenType.ShoppingList)
    }

    @JvmStatic
    fun trackShoppingListDeleteRecipeEvent() {
        // This overload skips screen params and the shopping list item count because it calls
        // Analytics.trackEvent directly.
        val shoppingListManagement = ShoppingListManagement(ViewType.SHOPPING_LIST)
        shoppingListManagement.clearList = ShoppingListManagement.ClearList.ClearCategoryGotIt
        shoppingListManagement.screenType = ShoppingListEvent.ScreenType.ShoppingList
        shoppingListManagement.shoppingListScreenType = ShoppingListEvent.ShoppingListScreenType.AisleSort
        Analytics.trackEvent(shoppingListManagement)
    }

    @JvmStatic
    fun trackUncheckAllElements() {
        // Only the uncheck-all flag is set; screen type and screen params stay at whatever
        // ShoppingListManagement defaults to.
        val shoppingListManagement = ShoppingListManagement(ViewType.SHOPPING_LIST)
        shoppingListManagement.isUncheckAll = true
        Analytics.trackEvent(shoppingListManagement)
    }

    @JvmStatic
    fun trackShoppingListScreenType(
        viewType: ViewType?,
        shoppingListScreenType: AnalyticsConstants.ShoppingListScreenType?
    ) {
        val event = PageViewEvent(viewType)
        // Kotlin's toString on a nullable receiver gives the text "null" when no screen type is
        // passed, so the field is always filled.
        event.shoppingListScreenType = shoppingListScreenType.toString()
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackShoppingListViewOrderChangeEvent(recipeIsDisplayed: Boolean) {
        val shoppingListManagement = ShoppingListManagement(ViewType.SHOPPING_LIST)
        // clearList is set to null on purpose, so a view-order change is never read as a clear
        // action.
        shoppingListManagement.clearList = null
        shoppingListManagement.screenType = ShoppingListEvent.ScreenType.ShoppingList
        // The sort mode follows the flag. For true the event says ViewByRecipe with a RecipeSort
        // screen; for false it says ViewByAisle with an AisleSort screen.
        if (recipeIsDisplayed) {
            shoppingListManagement.viewOrderChanged = ShoppingListManagement.ViewOrderChanged.ViewByRecipe
            shoppingListManagement.shoppingListScreenType = ShoppingListEvent.ShoppingListScreenType.RecipeSort
        } else {
            shoppingListManagement.viewOrderChanged = ShoppingListManagement.ViewOrderChanged.ViewByAisle
            shoppingListManagement.shoppingListScreenType = ShoppingListEvent.ShoppingListScreenType.AisleSort
        }
        Analytics.trackEvent(shoppingListManagement)
    }

    @JvmStatic
    fun trackOpenRecipe(recipe: Recipe) {
        val event = ShoppingListItemsActions(ViewType.SHOPPING_LIST)
        // String templating makes this "id | source name". For example, id "r42" with source
        // "Chef" gives "r42 | Chef". A missing source becomes the text "null" after the bar.
        event.viewRecipe = recipe.id + " | " + recipe.source?.sourceDisplayName
        event.screenType = ShoppingListEvent.ScreenType.ShoppingList
        event.shoppingListScreenType = ShoppingListEvent.ShoppingListScreenType.RecipeSort
        Analytics.trackEvent(event)

        // A second, separate event records the recipe view by name, so one open action produces
        // two Analytics events plus the DDETracking call below.
        val recipeViewEvent = RecipeViewEvent(ViewType.SHOPPING_LIST)
        recipeViewEvent.recipeName = recipe.name
        Analytics.trackEvent(recipeViewEvent)

        // The DDE URL is built from the recipe id and the recipe type mapped by
        // RecipeAnalyticsHelper, and the promoted flag is passed along.
        DDETracking.handleOpenRecipe(DDETracking.generateRecipeCurrentUrl(recipe.id, RecipeAnalyticsHelper.mapRecipeType(recipe.itemType)),
                recipe.isPromoted)
    }

    @JvmStatic
    fun trackShoppingListDeleteRecipeEvent(
        clearList: ShoppingListManagement.ClearList?,
        recipeUrl: String?,
        isGuided: Boolean,
        isProRecipe: Boolean
    ) {
        // Unlike the no-argument overload, this one passes the clear action through unchanged
        // (null included) and adds screen params, but it still bypasses the item count.
        val event = ShoppingListManagement(ViewType.SHOPPING_LIST)
        event.clearList = clearList
        event.recipeId = recipeUrl
        event.screenType = ShoppingListEvent.ScreenType.ShoppingList
        event.shoppingListScreenType = ShoppingListEvent.ShoppingListScreenType.RecipeSort
        event.isGuidedRecipe = isGuided
        event.isProRecipe = isProRecipe
        addAnalyticsScreenParams(event)
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackItemChecked(isChecked: Boolean, ingredientName: String?) {
        val event = ShoppingListItemsActions(ViewType.SHOPPING_LIST)
        event.screenType = ShoppingListEvent.ScreenType.ShoppingList
        event.isItemIsChecked = isChecked
        // Exactly one of itemChecked or itemUnchecked gets the name, depending on the new state.
        // itemName carries it in both cases.
        if (isChecked) {
            event.itemChecked = ingredientName
        } else {
            event.itemUnchecked = ingredientName
        }
        event.itemName = ingredientName
        addAnalyticsScreenParams(event)
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackShoppingListPageView() {
        val pageViewEvent = PageViewEvent(ViewType.SHOPPING_LIST)
        // Page views use YAnalyticsHelper's own screen param helper, not this object's private
        // one, because PageViewEvent is not shown as a ShoppingListEvent.
        YAnalyticsHelper.addAnalyticsScreenParams(pageViewEvent)
        Analytics.trackEvent(pageViewEvent)
    }

    @JvmStatic
    fun trackShoppingListClearEvent(recipeDisplayed: Boolean) {
        val shoppingListManagement = ShoppingListManagement(ViewType.SHOPPING_LIST)
        // The sort flag below only sets the screen type; the clear action is always ClearAll.
        shoppingListManagement.clearList = ShoppingListManagement.ClearList.ClearAll
        shoppingListManagement.screenType = ShoppingListEvent.ScreenType.ShoppingList
        if (recipeDisplayed) {
            shoppingListManagement.shoppingListScreenType = ShoppingListEvent.ShoppingListScreenType.RecipeSort
        } else {
            shoppingListManagement.shoppingListScreenType = ShoppingListEvent.ShoppingListScreenType.AisleSort
        }
        addAnalyticsScreenParams(shoppingListManagement)
        Analytics.trackEvent(shoppingListManagement)
    }

    @JvmStatic
    fun trackShoppingListIngredientImpression(ingredientRecommendations: List<String>) {
        val impressionEvent = ShoppingListIngredientImpression(ingredientRecommendations)
        // The screen param value is fixed to "shopping_list" here, not derived from a view type as
        // in addAnalyticsScreenParams.
        impressionEvent.analyticsScreenParams = AnalyticsScreenParams("shopping_list")
        Analytics.trackEvent(impressionEvent)
    }

    /**
     * reminderRC picks the reported notification type, and only two values are known: "top-banner"
     * gives "Top Banner" and "callout" gives "Callout Bubble".
     */
    @JvmStatic
    fun trackSlReminderPromptView(viewType: ViewType?, reminderRC: String) {
        val notificationPromptViewEvent = NotificationPromptViewEvent(viewType)
        notificationPromptViewEvent.setPromptType(PromptType.NOTIFICATION)
        if ("top-banner" == reminderRC) {
            notificationPromptViewEvent.notificationType = "Top Banner"
        } else if ("callout" == reminderRC) {
            notificationPromptViewEvent.notificationType = "Callout Bubble"
        } else {
            // Any other reminderRC value, including an empty one, returns early, so the built
            // event is dropped and nothing is tracked.
            return
        }
        Analytics.trackEvent(notificationPromptViewEvent)
    }

    @JvmStatic
    fun trackShoppingListAddEvent(recipe: Recipe, ingredient: IngredientLinesDto) {
        // DDETracking gets the addition (true) with recipe id, promoted flag and tracking id, so
        // recipe-level context goes along with the ingredient.
        DDETracking.handleShoppingAddRemoveIngredient(true, ingredient.ingredient, recipe.id, recipe
                .isPromoted, recipe.trackingid)
        val slAddEvent = ShoppingListAddEvent(ViewType.RECIPE)
        slAddEvent.isPromoted = recipe.isPromoted
        slAddEvent.author = recipe.source?.sourceDisplayName
        slAddEvent.contentId = recipe.id
        slAddEvent.category = ingredient.category
        slAddEvent.ingredientName = ingredient.ingredient
        slAddEvent.ingredientId = ingredient.ingredientId
        slAddEvent.addType = ShoppingListAddEvent.AddType.RecipeIngredient
        slAddEvent.recipeSourceName = recipe.source?.sourceDisplayName
        // androidViewType is read from the event, which was created with ViewType.RECIPE. The
        // params also carry the recipe id as screen content of type "recipe".
        slAddEvent.analyticsScreenParams = AnalyticsScreenParams(slAddEvent.androidViewType.dde2ScreenType).apply {
            this.screenContentId = slAddEvent.contentId
            this.screenContentType = "recipe"
        }
        trackShoppingListEvent(slAddEvent, ShoppingListEvent.ScreenType.RecipeDetails)
    }

    @JvmStatic
    fun trackShoppingListDeleteEvent(
        recipe: Recipe,
        ingredient: IngredientLinesDto
    ) {
        DDETracking.handleShoppingAddRemoveIngredient(false, ingredient.ingredient, recipe.id, recipe
                .isPromoted, recipe.trackingid)

        // This mirrors the single-ingredient add above but builds a delete event, and it sends no
        // author or ingredient id.
        val event = ShoppingListDeleteEvent(ViewType.RECIPE)
        event.deleteType = ShoppingListDeleteEvent.DeleteType.RecipeIngredient
        event.category = ingredient.category
        event.ingredient = ingredient.ingredient
        event.contentId = recipe.id
        event.analyticsScreenParams = AnalyticsScreenParams(event.androidViewType.dde2ScreenType).apply {
            this.screenContentId = event.contentId
            this.screenContentType = "recipe"
        }
        trackShoppingListEvent(event, ShoppingListEvent.ScreenType.RecipeDetails)
    }

    @JvmStatic
    fun trackShoppingListDeleteRecipeEvent(recipe: Recipe) {
        // One delete event object is built once and reused for every ingredient line; only its
        // ingredient field changes between sends.
        val shoppingListDeleteEvent = ShoppingListDeleteEvent(ViewType.RECIPE)
        shoppingListDeleteEvent.deleteType = ShoppingListDeleteEvent.DeleteType.AllRecipeIngredient
        shoppingListDeleteEvent.contentId = recipe.id
        shoppingListDeleteEvent.analyticsScreenParams = AnalyticsScreenParams(shoppingListDeleteEvent.androidViewType.dde2ScreenType).apply {
            this.screenContentId = recipe.id
            this.screenContentType = "recipe"
        }
        // ingredientLines must be non-null or !! throws. Each line triggers its own
        // trackShoppingListEvent call, so each send reads the item count again. With an empty list
        // no per-ingredient events go out, but the recipe removal below is still sent.
        for (ingredient in recipe.ingredientLines!!) {
            shoppingListDeleteEvent.ingredient = ingredient.ingredient
            trackShoppingListEvent(shoppingListDeleteEvent, ShoppingListEvent.ScreenType.RecipeDetails)

        }
        // The removal event gets the same AnalyticsScreenParams instance as the delete events, so
        // both share the recipe screen content.
        trackShoppingListRemoveRecipe(
                recipe.id,
                recipe.isGuided,
                recipe.isProRecipe,
                shoppingListDeleteEvent.analyticsScreenParams)
    }

    @JvmStatic
    fun trackShoppingListDeleteEvent(recipe: Recipe, shoppingListScreenType: ShoppingListEvent.ShoppingListScreenType?) {
        // Whole-recipe removal goes to DDETracking as a recipe action (false for removal), with
        // the last flag fixed to false.
        DDETracking.handleShoppingAddRemoveRecipe(false, recipe.id, recipe.isPromoted, recipe
                .trackingid, false)

        val shoppingListDeleteEvent = ShoppingListDeleteEvent(ViewType.SHOPPING_LIST)
        // AllRecipeSimilarIngredient marks removal of a recipe's entries from the shopping list
        // screen. The screen params here carry no content id.
        shoppingListDeleteEvent.deleteType = ShoppingListDeleteEvent.DeleteType.AllRecipeSimilarIngredient
        shoppingListDeleteEvent.contentId = recipe.id
        shoppingListDeleteEvent.shoppingListScreenType = shoppingListScreenType
        shoppingListDeleteEvent.analyticsScreenParams = AnalyticsScreenParams(shoppingListDeleteEvent.androidViewType.dde2ScreenType)
        trackShoppingListEvent(shoppingListDeleteEvent, ShoppingListEvent.ScreenType.ShoppingList)
    }

    @JvmStatic
    fun trackShoppingListAddRecipeEvent(
        recipe: Recipe,
        viewType: ViewType?,
        screenType: ShoppingListEvent.ScreenType?,
        shoppingListScreenType: ShoppingListEvent.ShoppingListScreenType?,
        addType: ShoppingListAddEvent.AddType
    ) {
        // Fills the extra arguments with defaults. -1 as local source makes the DDE flag false, no
        // notification means no notification fields, and current servings equal the recipe
        // default.
        trackShoppingListAddRecipeEvent(recipe, viewType, screenType, shoppingListScreenType, addType, -1, null, recipe.numberOfServings.toInt())
    }

    @JvmStatic
    fun trackShoppingListAddRecipeEvent(
        recipe: Recipe,
        viewType: ViewType?,
        screenType: ShoppingListEvent.ScreenType?,
        shoppingListScreenType: ShoppingListEvent.ShoppingListScreenType?,
        addType: ShoppingListAddEvent.AddType,
        recipeLocalSource: Int,
        notificationType: NotificationType?,
        currentServings: Int
    ) {
        // DDETracking is told only for whole-recipe adds, and recipeLocalSource == 1 sets its last
        // flag. Other add types report to Analytics only.
        if (addType == ShoppingListAddEvent.AddType.AllRecipeIngredient) {
            DDETracking.handleShoppingAddRemoveRecipe(true, recipe.id, recipe.isPromoted, recipe
                    .trackingid, recipeLocalSource == 1)
        }

        val event: ShoppingListAddRecipeEvent = ShoppingListAddRecipeEvent(viewType).apply {
            contentId = recipe.id
            author = recipe.source?.sourceDisplayName
            // ingredientLines must be non-null, or !! throws before anything is tracked. The count
            // and the mapped names both come from that same list.
            totalAddedItems = recipe.ingredientLines!!.size
            ingredientsNames = IngredientLineToIngredientNameMapper().apply(recipe.ingredientLines!!)
            isPromoted = recipe.isPromoted
            this.addType = addType
            this.isGuided = recipe.isGuided
            isProRecipe = recipe.isProRecipe
            // A null screen type leaves the event's own default in place instead of overwriting it
            // with null.
            if (shoppingListScreenType != null) {
                this.shoppingListScreenType = shoppingListScreenType
            }

            // A non-null notification type marks the add as coming from the notification center,
            // and sets the source view, the flag and the type together.
            if (notificationType != null) {
                sourceView = ViewType.NOTIFICATION_CENTER.toString()
                isFromNotification = true
                setNotificationType(notificationType)
            }
            // Both servings are stored so the current size can be compared with the recipe
            // default. For example, 6 current against 4 default shows the user scaled the recipe.
            servingsSize = currentServings
            servingsSizeDefault = recipe.numberOfServings.toInt()
        }

        // Screen params must be attached before sending, since trackShoppingListEvent does not set
        // them. screenType may be null and is passed through as is.
        addContentScreenType(event)
        trackShoppingListEvent(event, screenType)
    }

    @JvmStatic
    fun trackShoppingListAddEvent(recipe: Recipe, shoppingListScreenType: ShoppingListEvent.ShoppingListScreenType?) {
        val slEvent = ShoppingListAddEvent(ViewType.SHOPPING_LIST)
        slEvent.addType = ShoppingListAddEvent.AddType.AllRecipeIngredient
        slEvent.author = recipe.source?.sourceDisplayName
        slEvent.contentId = recipe.id
        // This overload passes the caller's screen type through; the one-argument recipe overload
        // below always uses AddToList.
        slEvent.shoppingListScreenType = shoppingListScreenType
        addAnalyticsScreenParams(slEvent)
        trackShoppingListEvent(slEvent, ShoppingListEvent.ScreenType.ShoppingList)
    }

    @JvmStatic
    fun trackShoppingListAddEvent(
        addType: ShoppingListAddEvent.AddType?,
        ingredient: String?,
        category: String?,
        ingredientNotInDB: Boolean
    ) {
        val slEvent = ShoppingListAddEvent(ViewType.SHOPPING_LIST)
        // addType and category may be null and are stored as given. The screen type is fixed to
        // AddToList.
        slEvent.addType = addType
        slEvent.category = category
        slEvent.ingredientName = ingredient
        slEvent.isIngredientNotInDatabase = ingredientNotInDB
        slEvent.shoppingListScreenType = ShoppingListEvent.ShoppingListScreenType.AddToList
        addAnalyticsScreenParams(slEvent)
        trackShoppingListEvent(slEvent, ShoppingListEvent.ScreenType.ShoppingList)
    }

    @JvmStatic
    fun trackShoppingListAddFromVPEvent(
        ingredient: String?,
        category: String?,
        ingredientNotInDatabase: Boolean
    ) {
        // Virtual pantry adds use their own view type, so addAnalyticsScreenParams derives a
        // different dde2 screen type than for shopping list adds.
        val slEvent = ShoppingListAddEvent(ViewType.VIRTUAL_PANTRY)
        slEvent.addType = ShoppingListAddEvent.AddType.VirtualPantry
        slEvent.category = category
        slEvent.ingredientName = ingredient
        slEvent.isIngredientNotInDatabase = ingredientNotInDatabase
        slEvent.shoppingListScreenType = ShoppingListEvent.ShoppingListScreenType.VirtualPantry
        addAnalyticsScreenParams(slEvent)
        // screenType is set directly and the event goes straight to Analytics.trackEvent, so this
        // path sends no shopping list item count.
        slEvent.screenType = ShoppingListEvent.ScreenType.VirtualPantry
        Analytics.trackEvent(slEvent)
    }

    @JvmStatic
    fun trackShoppingListAddEventFromSuggestion(
        ingredient: Ingredient,
        addType: ShoppingListAddEvent.AddType?
    ) {
        // Suggestion adds tell DDETracking only the ingredient name, with no recipe context.
        DDETracking.handleShoppingAddRemoveIngredient(true, ingredient.name)

        val shoppingListAddEvent = ShoppingListAddEvent(ViewType.SHOPPING_LIST)
        shoppingListAddEvent.addType = addType
        shoppingListAddEvent.category = ingredient.category
        shoppingListAddEvent.ingredientName = ingredient.name
        shoppingListAddEvent.isIngredientNotInDatabase = false
        shoppingListAddEvent.shoppingListScreenType = ShoppingListEvent.ShoppingListScreenType.AddToList

        addAnalyticsScreenParams(shoppingListAddEvent)

        trackShoppingListEvent(shoppingListAddEvent, ShoppingListEvent.ScreenType.ShoppingList)
    }

    @JvmStatic
    fun trackShoppingListAddEvent(recipe: Recipe) {
        val event = ShoppingListAddEvent(ViewType.SHOPPING_LIST)
        event.addType = ShoppingListAddEvent.AddType.AllRecipeIngredient
        event.author = recipe.source?.sourceDisplayName
        event.contentId = recipe.id
        event.shoppingListScreenType = ShoppingListEvent.ShoppingListScreenType.AddToList
        addAnalyticsScreenParams(event)
        trackShoppingListEvent(event, ShoppingListEvent.ScreenType.ShoppingList)
    }

    @JvmStatic
    fun trackShoppingListBuyClickEvent(ecommerceVendor: String?, contentId: String?) {
        // The referral click records SessionData's current URL at the moment of the click,
        // together with the vendor and content id given.
        val linkClick = ECommerceReferralClickEvent(EventBasketfulClick, SessionData.getInstance()
                .currentUrl)
        linkClick.ecommerceVendor = ecommerceVendor
        linkClick.contentId = contentId
        Analytics.trackEvent(linkClick)
    }

    /**
     * Track event for Module type events clicks.
     *
     * @param moduleType corresponds to module type attr
     * @param moduleText corresponds to module text attr
     * @param viewType   corresponds to view type attr
     */
    @JvmStatic
    fun trackModule(
            moduleType: String?,
            moduleText: String?,
            viewType: ViewType?
    ) {
        // isClickEvent is always true, since this helper is only used for module clicks.
        val event = ModuleEvent(EventModule, viewType).apply {
            isClickEvent = true
            this.moduleType = moduleType
            this.moduleText = moduleText
        }
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackBasketfulPromptView() {

        val event = PromptViewEvent(ViewType.SHOPPING_LIST).apply {
            setPromptType(PromptType.BASKETFUL)
            // The prompt name matches the one used in trackBasketfulPromptClick, so views and
            // clicks of this screen carry the same promptName.
            promptName = "Basketful Intermediary Screen"
        }

        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackBasketfulPromptClick() {

        val event = PromptClickEvent(ViewType.SHOPPING_LIST).apply {
            setPromptType(PromptType.BASKETFUL)
            promptName = "Basketful Intermediary Screen"
            // The click is always recorded as NEXT with the text "Shop Now".
            setPromptAction(PromptAction.NEXT)
            promptText = "Shop Now"
        }

        Analytics.trackEvent(event)
    }

    /**
     * Only trackShoppingListDeleteRecipeEvent(recipe) calls this, after the per-ingredient delete
     * events have been sent.
     */
    private fun trackShoppingListRemoveRecipe(
            recipeId: String?,
            isGuided: Boolean,
            isProRecipe: Boolean,
            analyticsScreenParams: AnalyticsScreenParams?
    ) {
        // The view type is fixed to RECIPE and the content type to "recipe", whatever screen the
        // deletion came from.
        val event = ShoppingListDeleteRecipeEvent(
                ViewType.RECIPE, "recipe", isGuided, isProRecipe)
        event.contentId = recipeId
        event.analyticsScreenParams = analyticsScreenParams
        Analytics.trackEvent(event)
    }

    /**
     * The event's contentId must already be set, because it is copied into screenContentId here. A
     * null contentId stays null.
     */
    private fun addContentScreenType(shoppingListAddRecipeEvent: ShoppingListAddRecipeEvent) {
        shoppingListAddRecipeEvent.analyticsScreenParams = AnalyticsScreenParams(shoppingListAddRecipeEvent.androidViewType.dde2ScreenType).apply {
            this.screenContentId = shoppingListAddRecipeEvent.contentId
            this.screenContentType = "recipe"
        }
    }

    private fun addAnalyticsScreenParams(event: ShoppingListEvent) {
        // The screen type comes from the event's androidViewType. Any analyticsScreenParams set
        // earlier are replaced, not merged.
        event.analyticsScreenParams = AnalyticsScreenParams(event.androidViewType.dde2ScreenType)
    }

    private fun trackShoppingListEvent(
            event: ShoppingListEvent,
            screenType: ShoppingListEvent.ScreenType?
    ) {
        // This overwrites any screenType set on the event earlier, so the caller's argument always
        // wins, including null.
        event.screenType = screenType
        // The count is read from the "shopping_list" table through AppDataSource each time an
        // event is sent, so it reflects the list at the moment of sending. Callers that track
        // before or after changing the list get different counts.
        event.shoppingListItems = AppDataSource.getInstance(IxlevexApp.getProvider()
                .provideAppContext()).getItemCountInDatabase("shopping_list")
        Analytics.trackEvent(event)
    }
}
