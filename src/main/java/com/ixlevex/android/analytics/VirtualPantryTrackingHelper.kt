/*
 * Builds analytics events for the virtual pantry, ingredient recognition, pantry search, smart
 * prompts and related call-to-action buttons, and sends each one with a single
 * Analytics.trackEvent call. Each public method maps screen state or pantry models into an event
 * object and usually attaches AnalyticsScreenParams naming the screen before sending. Pantry-item
 * events get their expired, expiring-soon and running-low flags, and the category, from the
 * private date-based classifier near the end. The singleton holds two mutable fields that callers
 * must set before the add-item and help events. They are read at send time and never reset here.
 */
package com.ixlevex.android.analytics

import android.text.TextUtils
import com.google.android.gms.common.util.CollectionUtils
import com.ixlevex.android.data.feature.pantry.mapper.PantryDtoToModelMapper
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel
import com.ixlevex.android.data.feature.pantry.remote.model.PantryItemDto
import com.ixlevex.android.data.feature.pantry.remote.model.PantryObservationDto
import com.ixlevex.android.data.feature.search.remote.model.Ingredient
import com.ixlevex.android.feature.pantry.model.PantryItemEditEventModel
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListAislesHeaderViewModel
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants.PromptAction
import com.ixlevex.android.tracking.AnalyticsConstants.PromptType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.model.CtaClickEvent
import com.ixlevex.android.tracking.data.model.CtaImpressionEvent
import com.ixlevex.android.tracking.data.model.LoginViewEvent
import com.ixlevex.android.tracking.data.model.PromptClickEvent
import com.ixlevex.android.tracking.data.model.PromptViewEvent
import com.ixlevex.android.tracking.data.model.pantry.LoginScreen
import com.ixlevex.android.tracking.data.model.pantry.SmartPromptsName
import com.ixlevex.android.tracking.data.model.pantry.VPAddType
import com.ixlevex.android.tracking.data.model.pantry.VPEntryPoint
import com.ixlevex.android.tracking.data.model.pantry.VPManagementWebSource
import com.ixlevex.android.tracking.data.model.pantry.VPScreenType
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryAddEvent
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryAddToSLEvent
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryCTAViewEvent
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryCategory
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryCategoryActionEvent
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryClearAllEvent
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryDeleteEvent
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryEditEvent
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryIngredient
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryManagementEvent
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryReadySearchEvent
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryRecommendedIngredientImpression
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryRefreshEvent
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryRemoveFromSLEvent
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryShareEvent
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryViewEvent
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams
import com.ixlevex.android.tracking.dde2.CtaActionType
import com.ixlevex.android.util.DateUtils
import kotlin.jvm.JvmStatic

object VirtualPantryTrackingHelper {

    /**
     * Shared state read by trackVirtualPantryAddItem at send time; it stays at its last value
     * until a caller assigns it again, so an add event reports whichever screen type was set most
     * recently, starting at EmptyState.
     */
    var vpScreenType: VPScreenType = VPScreenType.EmptyState
    /**
     * Read only by trackPantryHelp; it keeps the value from the last assignment, so callers set it
     * before opening the help or feedback page.
     */
    var webSource: VPManagementWebSource = VPManagementWebSource.GiveFeedbackMenu

    fun trackVirtualPantryPageView(
        entryPoint: VPEntryPoint,
        expiredIngredientsCount: Int,
        expiringSoonIngredientsCount: Int,
        runningLowIngredientsCount: Int
    ) {
        val trackingEvent = VirtualPantryViewEvent(
            entryPoint,
            expiredIngredientsCount,
            expiringSoonIngredientsCount,
            runningLowIngredientsCount
        )
        // The counts are passed through as given, so zero counts are sent as zeros rather than
        // skipped.
        trackingEvent.setAnalyticsScreenParams(AnalyticsScreenParams("virtual_pantry"))
        Analytics.trackEvent(trackingEvent)
    }

    fun trackVirtualPantryAddItem(
        vpScreen: ViewType,
        ingredients: List<Ingredient>,
        vpAddType: VPAddType
    ) {
        // The third flag is true when the ingredient's id is empty or null (TextUtils.isEmpty
        // covers both), marking items that have no ingredient id.
        val virtualPantryIngredients = ingredients.map {
            VirtualPantryIngredient(
                it.name,
                it.category,
                TextUtils.isEmpty(it.ingredientId)
            )
        }
        // The screen type comes from the shared vpScreenType field, not from a parameter. An empty
        // ingredients list still sends an event with empty lists.
        val trackingEvent = VirtualPantryAddEvent(
            vpScreen,
            vpAddType,
            vpScreenType,
            virtualPantryIngredients,
            ingredients.map { it.name }
        )
        trackingEvent.setAnalyticsScreenParams(AnalyticsScreenParams(vpScreen.dde2ScreenType))
        Analytics.trackEvent(trackingEvent)
    }

    fun trackVirtualPantryAddScannedItems(
        pantryItems: List<PantryItemDto>,
        observations: List<PantryObservationDto>
    ) {
        // Items whose observation resets the expiration in the UI are sent as refresh events, not
        // add events. The two lists are kept apart for that reason.
        val expirationResetUiItems = mutableListOf<PantryItemDto>()
        val virtualPantryIngredients = mutableListOf<VirtualPantryIngredient>()
        // Items are matched to observations by exact name, and each item is compared with every
        // observation. An item with two matching observations is added once per match. An item
        // with no matching observation is dropped. For example, items [Milk, Eggs] with
        // observations [Milk add, Eggs reset, Milk reset] give an add list [Milk] and a reset list
        // [Milk, Eggs].
        pantryItems.forEach { item ->
            observations.forEach { obs ->
                if (item.name == obs.ingredientName) {
                    // Here the flag is true when the item's matchingIngredientsIds collection is
                    // empty, which plays the role the empty ingredientId plays in
                    // trackVirtualPantryAddItem.
                    val vpIngredient = VirtualPantryIngredient(
                        item.name,
                        item.categoryName,
                        CollectionUtils.isEmpty(item.matchingIngredientsIds)
                    )
                    if (obs.observationType == "PantryUIExpirationReset") {
                        expirationResetUiItems.add(item)
                    } else {
                        virtualPantryIngredients.add(vpIngredient)
                    }
                }
            }
        }
        // No add event is sent when every match was an expiration reset or nothing matched.
        if (virtualPantryIngredients.size > 0) {
            // Unlike trackVirtualPantryAddItem, this event uses fixed recognition view, add and
            // screen types and ignores the shared vpScreenType field.
            val trackingEvent = VirtualPantryAddEvent(
                ViewType.INGREDIENT_RECOGNITION,
                VPAddType.IngredientRecognition,
                VPScreenType.VirtualPantry,
                virtualPantryIngredients,
                virtualPantryIngredients.map { it.ingredientName }.toMutableList()
            )
            trackingEvent.setAnalyticsScreenParams(
                AnalyticsScreenParams(
                    "ingredient_recognition_camera"
                )
            )
            Analytics.trackEvent(trackingEvent)
        }
        if (expirationResetUiItems.size > 0) {
            // Reset items are first mapped from DTOs to models because the refresh tracker takes
            // PantryItemModel. The mapped items then produce one refresh event each, in list
            // order.
            PantryDtoToModelMapper().apply(expirationResetUiItems).forEach {
                trackVirtualPantryRefresh(
                    it,
                    VPScreenType.AddToList,
                    VPAddType.IngredientRecognition
                )
            }
        }
    }

    fun trackPantryItemAddedToSL(pantryItemModel: PantryItemModel) {
        // Each flag is true once its own date has passed, so an item can be expired and expiring
        // soon at the same time. The single category comes from getVirtualPantryCategory, which
        // picks only one of them.
        val isExpired = DateUtils.isInThePast(pantryItemModel.expirationDate)
        val isExpiringSoon = DateUtils.isInThePast(pantryItemModel.expirationSoonDate)
        val isRunningLow = DateUtils.isInThePast(pantryItemModel.runningLowDate)
        // isAddedToShoppingList is always true because this method only reports additions.
        // Removals have their own event below.
        val trackingEvent = VirtualPantryAddToSLEvent(
            ingredientName = pantryItemModel.name,
            isAddedToShoppingList = true,
            virtualPantryCategory = getVirtualPantryCategory(pantryItemModel),
            isExpiringSoon = isExpiringSoon,
            isExpired = isExpired,
            isRunningLow = isRunningLow
        )
        trackingEvent.setAnalyticsScreenParams(AnalyticsScreenParams("virtual_pantry"))
        Analytics.trackEvent(trackingEvent)
    }

    /**
     * Computes the same date flags and category as the add-to-list event, so the two events can be
     * compared item by item.
     */
    fun trackPantryItemRemovedFromSL(pantryItemModel: PantryItemModel) {
        val isExpired = DateUtils.isInThePast(pantryItemModel.expirationDate)
        val isExpiringSoon = DateUtils.isInThePast(pantryItemModel.expirationSoonDate)
        val isRunningLow = DateUtils.isInThePast(pantryItemModel.runningLowDate)
        val trackingEvent = VirtualPantryRemoveFromSLEvent(
            pantryItemModel.name,
            getVirtualPantryCategory(pantryItemModel),
            isExpiringSoon,
            isExpired,
            isRunningLow
        )
        trackingEvent.setAnalyticsScreenParams(AnalyticsScreenParams("virtual_pantry"))
        Analytics.trackEvent(trackingEvent)
    }

    fun trackPantryItemEdit(pantryItemEditEventModel: PantryItemEditEventModel) {
        // The flags describe the item as it was before the edit, since they read item's dates
        // rather than newDate.
        val isExpired = DateUtils.isInThePast(pantryItemEditEventModel.item.expirationDate)
        val isExpiringSoon = DateUtils.isInThePast(pantryItemEditEventModel.item.expirationSoonDate)
        val isRunningLow = DateUtils.isInThePast(pantryItemEditEventModel.item.runningLowDate)
        // The name is taken from the item before the edit. The event pairs old and new expiry
        // dates but sends only the new category name.
        val oldItemName = pantryItemEditEventModel.item.name
        val newCategoryName = pantryItemEditEventModel.newCategoryName
        val isExpiryDateEdited = pantryItemEditEventModel.isExpiryDateEdited
        val isCategoryEdited = pantryItemEditEventModel.isCategoryEdited
        val newExpiryDate = pantryItemEditEventModel.newDate
        val oldExpiryDate = pantryItemEditEventModel.oldDate
        val item = pantryItemEditEventModel.item
        val vpCategory = getVirtualPantryCategory(item)
        val trackingEvent = VirtualPantryEditEvent(
            oldItemName,
            newCategoryName,
            isExpiryDateEdited,
            isCategoryEdited,
            oldExpiryDate,
            newExpiryDate,
            isExpired,
            isExpiringSoon,
            isRunningLow,
            vpCategory
        )
        trackingEvent.setAnalyticsScreenParams(AnalyticsScreenParams("virtual_pantry"))
        Analytics.trackEvent(trackingEvent)
    }

    /**
     * Sends the item's current category name along with the derived date category, so a deleted
     * item is recorded with both.
     */
    fun trackVirtualPantryDeleted(pantryItemModel: PantryItemModel) {
        val isExpired = DateUtils.isInThePast(pantryItemModel.expirationDate)
        val isExpiringSoon = DateUtils.isInThePast(pantryItemModel.expirationSoonDate)
        val isRunningLow = DateUtils.isInThePast(pantryItemModel.runningLowDate)
        val ingredientName = pantryItemModel.name
        val oldCategoryName = pantryItemModel.categoryName
        val vpCategory = getVirtualPantryCategory(pantryItemModel)
        val trackingEvent = VirtualPantryDeleteEvent(
            ingredientName,
            oldCategoryName,
            vpCategory,
            isExpired,
            isExpiringSoon,
            isRunningLow
        )
        trackingEvent.setAnalyticsScreenParams(AnalyticsScreenParams("virtual_pantry"))
        Analytics.trackEvent(trackingEvent)
    }

    /**
     * The vpScreenType parameter shadows the shared field, so the caller's value, not the field,
     * goes into the event. No running-low date is checked here: running-low status comes only from
     * isRunningLowRefresh, which defaults to false.
     */
    fun trackVirtualPantryRefresh(
        pantryItemModel: PantryItemModel,
        vpScreenType: VPScreenType,
        vpAddType: VPAddType,
        isRunningLowRefresh: Boolean = false
    ) {
        val isExpired = DateUtils.isInThePast(pantryItemModel.expirationDate)
        val isExpiringSoon = DateUtils.isInThePast(pantryItemModel.expirationSoonDate)
        val ingredientName = pantryItemModel.name
        val categoryName = pantryItemModel.categoryName
        // The category still weighs runningLowDate, so an item can be sent with category
        // RUNNING_LOW while its running-low refresh flag is false.
        val vpCategory = getVirtualPantryCategory(pantryItemModel)
        val trackingEvent = VirtualPantryRefreshEvent(
            vpScreenType,
            ingredientName,
            categoryName,
            vpAddType,
            vpCategory,
            isRunningLowRefresh,
            isExpired,
            isExpiringSoon
        )
        trackingEvent.setAnalyticsScreenParams(AnalyticsScreenParams("virtual_pantry"))
        Analytics.trackEvent(trackingEvent)
    }

    fun trackVirtualPantryClearAll() {
        // The event is a singleton object, so the screen params are set on the same shared
        // instance on every call.
        val trackingEvent = VirtualPantryClearAllEvent
        trackingEvent.setAnalyticsScreenParams(AnalyticsScreenParams("virtual_pantry"))
        Analytics.trackEvent(trackingEvent)
    }

    fun trackPantryHelp(isHelpLoaded: Boolean = true) {
        // Sends the help-loaded flag with the current webSource field and sets no screen params.
        val trackingEvent = VirtualPantryManagementEvent(
            isHelpLoaded,
            webSource
        )
        Analytics.trackEvent(trackingEvent)
    }

    fun trackPantryCategoryAction(listItem: ShoppingListAislesHeaderViewModel) {
        // Takes the category from the aisle header's flags, not from dates. Expired wins over
        // running low, and there is no expiring-soon branch, so any other header is reported as
        // FRESH.
        val category = when {
            listItem.isExpired -> VirtualPantryCategory.EXPIRED
            listItem.isRunningLow -> VirtualPantryCategory.RUNNING_LOW
            else -> VirtualPantryCategory.FRESH
        }
        // The expanded state is read when this runs, so callers decide whether it reflects the
        // state before or after the toggle.
        Analytics.trackEvent(VirtualPantryCategoryActionEvent(listItem.isExpanded(), category))
    }

    fun trackVirtualPantryShare() {
        Analytics.trackEvent(VirtualPantryShareEvent)
    }

    fun trackIngredientRecognitionPromptView(promptName: String) {
        // Fixed to the ingredient-recognition view and first-usage tooltip type; only the prompt
        // name varies.
        val trackingEvent = PromptViewEvent(ViewType.INGREDIENT_RECOGNITION).apply {
            this.promptName = promptName
            setPromptType(PromptType.IR_FIRST_USAGE_TOOLTIP)
        }
        Analytics.trackEvent(trackingEvent)
    }

    fun trackIngredientRecognitionPromptClick(promptName: String) {
        // The action and button text are fixed, so this reports only the tooltip's confirm button.
        val trackingEvent = PromptClickEvent(ViewType.INGREDIENT_RECOGNITION).apply {
            this.promptName = promptName
            setPromptType(PromptType.IR_FIRST_USAGE_TOOLTIP)
            setPromptAction(PromptAction.OK)
            promptText = "Scan Now"
        }
        Analytics.trackEvent(trackingEvent)
    }


    fun trackVirtualPantryReadySearch(
        viewType: ViewType = ViewType.VIRTUAL_PANTRY,
        query: String?, filterAction: String = "Set",
        screenType: String, screenContentType: String?,
        screenContentId: String?,
        filterParamValue: String?
    ) {
        // An empty or null query is sent as the literal placeholder "null / not set". The non-null
        // assertion cannot throw because TextUtils.isEmpty already treats null as empty. The
        // screen params get the query separately, with "" for null, so the two places can hold
        // different values for the same search.
        val trackEvent = VirtualPantryReadySearchEvent(viewType, if (TextUtils.isEmpty(query)) "null / not set" else query!!, filterAction, filterParamValue = filterParamValue).apply {
            setAnalyticsScreenParams(AnalyticsScreenParams(screenType).apply {
                setScreenContentType(screenContentType)
                setScreenContentId(screenContentId)
                setSearchQuery(query ?: "")
                // Filters are read from SearchTrackingHelper's current JSON at send time, so they
                // reflect whatever that helper last stored.
                setSearchFilters(SearchTrackingHelper.searchFiltersJSON)
            })
        }
        Analytics.trackEvent(trackEvent)
    }

    fun trackPantryCTA(query: String?, isCTAClick: Boolean) {
        // The same event type covers both impression and click, told apart only by isCTAClick. The
        // screen is fixed to internal search.
        val trackEvent = VirtualPantryCTAViewEvent(isCTAClick).apply {
            setAnalyticsScreenParams(AnalyticsScreenParams("search/internal").apply {
                setScreenContentType("search")
                setSearchQuery(query ?: "")
                setSearchFilters(SearchTrackingHelper.searchFiltersJSON)
            })
        }
        Analytics.trackEvent(trackEvent)
    }


    fun trackVirtualPantrySearchPromptView(
        viewType: ViewType,
        promptName: String?,
        searchString: String? = null,
        promptType: PromptType
    ) {
        // An empty or null search string becomes the "null / not set" placeholder; otherwise it is
        // sent as given.
        val trackingEvent = PromptViewEvent(viewType).apply {
            this.promptName = promptName
            this.setPromptType(promptType)
            if (TextUtils.isEmpty(searchString)) {
                this.searchString = "null / not set"
            } else {
                this.searchString = searchString!!
            }
        }
        Analytics.trackEvent(trackingEvent)
    }

    fun trackVirtualPantrySearchPromptClick(
        viewType: ViewType,
        promptName: String?,
        promptAction: PromptAction,
        promptText: String,
        searchString: String? = null,
        promptType: PromptType
    ) {
        // Uses the same placeholder rule for the search string as the view event above, so view
        // and click events carry matching values.
        val trackingEvent = PromptClickEvent(viewType).apply {
            this.promptName = promptName
            if (TextUtils.isEmpty(searchString)) {
                this.searchString = "null / not set"
            } else {
                this.searchString = searchString!!
            }
            this.setPromptType(promptType)
            this.setPromptAction(promptAction)
            this.promptText = promptText
        }
        Analytics.trackEvent(trackingEvent)
    }

    fun trackLoginView(source: LoginScreen, isShoppingScreen: Boolean) {
        // isShoppingScreen picks both the view type and which name of the LoginScreen value is
        // sent as the source, keeping the two consistent. For example, true gives SHOPPING_LIST
        // with source.slName.
        val trackingEvent = LoginViewEvent(if (isShoppingScreen) ViewType.SHOPPING_LIST else ViewType.VIRTUAL_PANTRY).apply {
            setSource(if (isShoppingScreen) source.slName else source.vpName)
            shouldAttachAndroidViewType = true
        }
        Analytics.trackEvent(trackingEvent)
    }

    fun trackSmartPromptView(isShoppingPrompt: Boolean, promptName: SmartPromptsName) {
        // The flag picks shopping list or pantry as the view. The prompt type is always
        // SMART_PROMPT.
        val trackingEvent = PromptViewEvent(if (isShoppingPrompt) ViewType.SHOPPING_LIST else ViewType.VIRTUAL_PANTRY).apply {
            setPromptType(PromptType.SMART_PROMPT)
            this.promptName = promptName.promptName
        }
        Analytics.trackEvent(trackingEvent)
    }

    fun trackSmartPromptClick(isShoppingPrompt: Boolean, promptName: SmartPromptsName) {
        // Action and text are fixed to the acknowledgement button, so only the view and prompt
        // name vary between calls.
        val trackingEvent = PromptClickEvent(if (isShoppingPrompt) ViewType.SHOPPING_LIST else ViewType.VIRTUAL_PANTRY).apply {
            setPromptType(PromptType.SMART_PROMPT)
            this.promptName = promptName.promptName
            setPromptAction(PromptAction.OK)
            promptText = "Got It"
        }
        Analytics.trackEvent(trackingEvent)
    }

    @JvmStatic
    fun trackIngredientsImpression(list: List<String>) =
        VirtualPantryRecommendedIngredientImpression(
            viewType = ViewType.PANTRY_SEARCH,
            ingredients = list
        ).run {
            setAnalyticsScreenParams(AnalyticsScreenParams(ViewType.PANTRY_SEARCH.dde2ScreenType))
            Analytics.trackEvent(this)
        }

    /**
     * Checks dates in priority order: expired, then running low, then expiring soon, otherwise
     * fresh. For example, an item whose expirationDate is in the future but whose runningLowDate
     * and expirationSoonDate have both passed is RUNNING_LOW, not EXPIRING_SOON. Changing the
     * order changes every pantry item event's category.
     */
    private fun getVirtualPantryCategory(pantryItemModel: PantryItemModel) =
        when {
            DateUtils.isInThePast(pantryItemModel.expirationDate) -> VirtualPantryCategory.EXPIRED
            DateUtils.isInThePast(pantryItemModel.runningLowDate) -> VirtualPantryCategory.RUNNING_LOW
            DateUtils.isInThePast(pantryItemModel.expirationSoonDate) -> VirtualPantryCategory.EXPIRING_SOON
            else -> VirtualPantryCategory.FRESH
        }

    /**
     * The pantry update prompt is reported as a popup on the virtual pantry view, not as a
     * floating button.
     */
    fun trackUpdatePantryCtaImpression(buttonText: String) {
        trackPromptCtaImpression(buttonText, ViewType.VIRTUAL_PANTRY, CtaActionType.VIRTUAL_PANTRY_UPDATE, isPopup = true)
    }

    fun trackUpdatePantryCtaClicked(buttonText: String) {
        trackPromptCtaClicked(buttonText, ViewType.VIRTUAL_PANTRY, CtaActionType.VIRTUAL_PANTRY_UPDATE, isPopup = true)
    }

    /**
     * The home prompt uses the same popup CTA path but reports the pantry-search action type on
     * the home view.
     */
    fun trackHomePromptCtaImpression(buttonText: String) {
        trackPromptCtaImpression(buttonText, ViewType.HOME, CtaActionType.VIRTUAL_PANTRY_SEARCH, isPopup = true)
    }

    fun trackHomePromptCtaClicked(buttonText: String) {
        trackPromptCtaClicked(buttonText, ViewType.HOME, CtaActionType.VIRTUAL_PANTRY_SEARCH, isPopup = true)
    }

    /**
     * isFloating defaults to false, and every caller here passes isPopup true. The six trailing
     * nulls fill optional event fields these prompts do not use.
     */
    private fun trackPromptCtaImpression(text: String, viewType: ViewType, ctaActionType: CtaActionType, isFloating: Boolean = false, isPopup: Boolean) {
        val trackingEvent = CtaImpressionEvent(viewType,
            ctaActionType,
            text,
            isFloating,
            isPopup,
            null, null, null, null, null, null).apply {
            setAnalyticsScreenParams(AnalyticsScreenParams(viewType.dde2ScreenType))
        }
        Analytics.trackEvent(trackingEvent)
    }


    /**
     * Builds the click with named arguments, so it takes fewer positional values than the
     * impression event but is sent with the same view, action, text and popup values.
     */
    private fun trackPromptCtaClicked(text: String, viewType: ViewType, ctaActionType: CtaActionType, isFloating: Boolean = false, isPopup: Boolean) {
        val trackingEvent = CtaClickEvent(viewType = viewType,
            actionType = ctaActionType,
            buttonText = text,
            isFloating = isFloating,
            isPopUp = isPopup).apply {
            setAnalyticsScreenParams(AnalyticsScreenParams(viewType.dde2ScreenType))
        }
        Analytics.trackEvent(trackingEvent)
    }

}
