package com.ixlevex.android.tracking.mixpanel;

import android.content.Context;
import com.ixlevex.android.tracking.AnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.AddAYumURBEvent;
import com.ixlevex.android.tracking.data.model.AddRemoveCollectionEvent;
import com.ixlevex.android.tracking.data.model.AppOpenEvent;
import com.ixlevex.android.tracking.data.model.AuthFailEvent;
import com.ixlevex.android.tracking.data.model.BasketfulAnalyticsEvent;
import com.ixlevex.android.tracking.data.model.CardEvent;
import com.ixlevex.android.tracking.data.model.CarouselClickEvent;
import com.ixlevex.android.tracking.data.model.CarouselScrollEvent;
import com.ixlevex.android.tracking.data.model.CollectionCreatedEvent;
import com.ixlevex.android.tracking.data.model.CollectionEditedEvent;
import com.ixlevex.android.tracking.data.model.CollectionsSearchEvent;
import com.ixlevex.android.tracking.data.model.CollectionsSortEvent;
import com.ixlevex.android.tracking.data.model.DeeplinkOpenEvent;
import com.ixlevex.android.tracking.data.model.DevicePermissionSetEvent;
import com.ixlevex.android.tracking.data.model.DietaryPreferencesChangedEvent;
import com.ixlevex.android.tracking.data.model.ECommerceReferralClickEvent;
import com.ixlevex.android.tracking.data.model.ErrorEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionManualAddEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionOpenEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionScanEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionTagEvent;
import com.ixlevex.android.tracking.data.model.LoginEvent;
import com.ixlevex.android.tracking.data.model.LoginVendorButtonClickEvent;
import com.ixlevex.android.tracking.data.model.LoginViewEvent;
import com.ixlevex.android.tracking.data.model.LogoutEvent;
import com.ixlevex.android.tracking.data.model.MadeItEvent;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.tracking.data.model.ModuleEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.PhotoAssetDownSizeEvent;
import com.ixlevex.android.tracking.data.model.PhotoReviewBaseEvent;
import com.ixlevex.android.tracking.data.model.PhotoUploadDoneEvent;
import com.ixlevex.android.tracking.data.model.PhotoUploadFailedEvent;
import com.ixlevex.android.tracking.data.model.ProSubscriptionModuleView;
import com.ixlevex.android.tracking.data.model.ProfileEditEvent;
import com.ixlevex.android.tracking.data.model.PromptClickEvent;
import com.ixlevex.android.tracking.data.model.PromptViewEvent;
import com.ixlevex.android.tracking.data.model.RecipePageViewEvent;
import com.ixlevex.android.tracking.data.model.ReviewBaseEvent;
import com.ixlevex.android.tracking.data.model.ReviewBaseEventWithAssets;
import com.ixlevex.android.tracking.data.model.RichNotificationEvent;
import com.ixlevex.android.tracking.data.model.SchedulePickerEvent;
import com.ixlevex.android.tracking.data.model.ScheduleTimeEvent;
import com.ixlevex.android.tracking.data.model.SearchFilteredEvent;
import com.ixlevex.android.tracking.data.model.SearchQueryEvent;
import com.ixlevex.android.tracking.data.model.SearchQueryUiEvent;
import com.ixlevex.android.tracking.data.model.ShareEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListAddRecipeEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListDeleteEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListItemsActions;
import com.ixlevex.android.tracking.data.model.ShoppingListManagement;
import com.ixlevex.android.tracking.data.model.SignupEvent;
import com.ixlevex.android.tracking.data.model.UserUpdatedEvent;
import com.ixlevex.android.tracking.data.model.UserUpdatedEventData;
import com.ixlevex.android.tracking.data.model.VideoShareEvent;
import com.ixlevex.android.tracking.data.model.VoiceAnalyticsEvent;
import com.ixlevex.android.tracking.data.model.YumUnYumBaseEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanAddRecipeEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanClearEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanItemExtendMenuEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanMadeItClickedEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanModuleClickEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanModuleViewEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanPageViewEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanPromptEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanRemoveRecipeEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.ShoppingListFromMealPlanEvent;
import com.ixlevex.android.tracking.data.model.onboarding.AccountDetailsChangeEvent;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingDietaryPreferencesChangedEvent;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingYumEvent;
import com.ixlevex.android.tracking.data.model.onboarding.PreferenceClickEvent;
import com.ixlevex.android.tracking.data.model.onboarding.WelcomeStepImpressionEvent;
import com.ixlevex.android.tracking.data.model.onboarding.WelcomeStepInteractionEvent;
import com.ixlevex.android.tracking.data.model.onboarding.WizardClickEvent;
import com.ixlevex.android.tracking.data.model.onboarding.WizardViewEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryAddEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryAddToSLEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryCategoryActionEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryDeleteEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryEditEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryManagementEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryPromptClick;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryPromptView;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryReadySearchEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryRefreshEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryShareEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryViewEvent;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsEvent;
import com.ixlevex.android.tracking.data.model.pro.ProCheckoutClickEvent;
import com.ixlevex.android.tracking.data.model.pro.ProCheckoutViewButtonEvent;
import com.ixlevex.android.tracking.data.model.pro.ProCollectionPageViewEvent;
import com.ixlevex.android.tracking.data.model.pro.ProSubscriptionSuccessEvent;
import com.ixlevex.android.tracking.data.model.pro.SubscriptionUnavailableForRegionViewEvent;
import com.ixlevex.android.tracking.data.model.pro.UpsellEvent;
import com.ixlevex.android.tracking.data.model.recipe.RecipeModuleViewEvent;
import com.ixlevex.android.tracking.data.model.recipe.VideoEvent;
import com.ixlevex.android.tracking.data.model.recipe.VideoPlayTimeEvent;
import com.ixlevex.android.tracking.data.model.recipe.VideoScrollEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerAppOpenEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectStartEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookAlertEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookCompleteEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookContinueEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookCookingCancelEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookCookingStartEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookDiffScreenAlertEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookDisconnectedEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookDockReminder;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookEndedNoRestEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookInsertGuideEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookOvenModeSelectEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookOverflowMenuClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookOverflowMenuSelectEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookReconnectTryEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookRemoveFromHeatEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookRestingCancelEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookRestingStartEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookScreenModeSwitchEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSelectCutEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSelectFoodEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSelectOvenEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSetupChangedEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSetupComplete;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSetupStart;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookTimeoutEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingLowBatteryPromptViewClick;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingLowBatteryPromptViewEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerDeepLinkOpenEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerDisconnectManualEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEditNameEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerFaqPageViewEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerIntroductionCtaClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerModuleClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaLowBatteryPromptClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaLowBatteryPromptViewEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOvenDisconnectedEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPageViewEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptViewEvent;

/**
 * Analytics plugin that sends events to Mixpanel.
 */

public class MixpanelAnalyticsPlugin implements AnalyticsPlugin {

    /**
     * The context is kept for handlers that need it. In this switch, only the
     * authentication-failure handler receives it.
     */
    private final Context context;
    /**
     * This is the user data that the last refresh was compared against. It is checked only in the
     * EventUserUpdated branch, so it decides whether the super properties are rebuilt.
     */
    private UserUpdatedEventData userData;

    /**
     * This tells refreshSuperProperties what caused a refresh. The user-updated branch always
     * passes UNKNOWN.
     */
    private enum RefreshSuperPropsTrigger {UNKNOWN, LOGIN, SIGNUP}

    /**
     * This routes one event to the handler for its type. It keeps no record of the events it has
     * seen, apart from the last user data kept for the refresh check.
     */
    @Override
    public void trackEvent(AnalyticsEvent event) {
        // Dispatch relies on every event type matching one concrete event class. Each case casts
        // to that class, so an event whose getType() disagrees with its class throws
        // ClassCastException. Nothing here catches it, so it reaches the caller. A null event, or
        // a null type, throws NullPointerException at the switch.
        switch (event.getType()) {
            // Unlike every other case, this one records nothing directly and only refreshes the
            // super properties.
            case EventUserUpdated:
                UserUpdatedEventData userUpdatedEventData =
                        ((UserUpdatedEvent) event).userUpdatedEventData;
                // Only a change in user data refreshes the super properties, so repeating the same
                // user-updated event does no extra work. equals is called on the incoming data, so
                // a null userUpdatedEventData throws NullPointerException. A null userData only
                // compares unequal and still triggers a refresh.
                if (!userUpdatedEventData.equals(userData)) {
                    refreshSuperProperties(userUpdatedEventData,
                            RefreshSuperPropsTrigger.UNKNOWN);
                }
                break;
            case EventLogin:
                trackLoginEvent((LoginEvent) event);
                break;
            case EventLogout:
                trackLogoutEvent((LogoutEvent) event);
                break;
            case EventSignup:
                trackSignupEvent((SignupEvent) event);
                break;
            case EventAuthenticationFail:
                // This is the only handler in this switch that receives the context.
                trackAuthEvent((AuthFailEvent) event, context);
                break;
            case EventSearchQuery:
                trackSearchQueryEvent((SearchQueryEvent) event);
                break;
            case EventSearchFiltered:
                trackSearchFilteredEvent((SearchFilteredEvent) event);
                break;
            case EventRecipePageView:
                trackRecipePageView((RecipePageViewEvent) event);
                break;
            case EventPageView:
                trackPageView((PageViewEvent) event);
                break;
            // Yum and UnYum fall through to one handler, so that handler must tell them apart from
            // the event itself.
            case EventUnYum:
            case EventYum:
                trackYumEvent((YumUnYumBaseEvent) event);
                break;
            case EventCollectionCreated:
                trackCollectionCreatedEvent((CollectionCreatedEvent) event);
                break;
            // Add and remove share one event class and one handler. The literal name passed here
            // is the only thing that separates the two.
            case EventAddToCollection:
                trackAddRemoveCollectionEvent((AddRemoveCollectionEvent) event,
                        "Collection Add");
                break;
            case EventRemoveFromCollection:
                trackAddRemoveCollectionEvent((AddRemoveCollectionEvent) event,
                        "Collection Remove");
                break;
            case EventCollectionEdited:
                trackCollectionEditedEvent((CollectionEditedEvent) event);
                break;
            case EventShare:
                trackShareEvent((ShareEvent) event);
                break;
            case EventDietaryPreferences:
                trackDietaryPreferencesChangedEvent((DietaryPreferencesChangedEvent) event);
                break;
            case EventOnBoardingDietaryPreferences:
                trackOnBoardingDietaryPreferences((OnBoardingDietaryPreferencesChangedEvent) event);
                break;
            case EventOnBoardingStepImpression:
                trackOnBoardingStepImpression((WelcomeStepImpressionEvent) event);
                break;
            case EventOnBoardingStepInteraction:
                trackOnBoardingStepInteraction((WelcomeStepInteractionEvent) event);
                break;
            case EventAppOpen:
                trackAppOpenEvent((AppOpenEvent) event);
                break;
            case EventDeeplinkOpen:
                trackDeeplinkOpenEvent((DeeplinkOpenEvent) event);
                break;
            case EventLoginView:
                trackLoginViewEvent((LoginViewEvent) event);
                break;
            case EventShoppingListAdd:
                trackShoppingListAddEvent((ShoppingListAddEvent) event);
                break;
            case EventShoppingListAddRecipe:
                trackShoppingListAddRecipeEvent((ShoppingListAddRecipeEvent) event);
                break;
            case EventShoppingListDelete:
                trackShoppingListDeleteEvent((ShoppingListDeleteEvent) event);
                break;
            case EventShoppingListManagement:
                trackShoppingListManagementEvent((ShoppingListManagement) event);
                break;
            case EventShoppingListItemsActions:
                trackShoppingListItemsActionsEvent((ShoppingListItemsActions) event);
                break;
            case EventPromptView:
                trackPromptViewEvent((PromptViewEvent) event);
                break;
            case EventPromptClick:
                trackPromptClickEvent((PromptClickEvent) event);
                break;
            case EventLoginVendorButtonClick:
                trackLoginVendorButtonClickEvent((LoginVendorButtonClickEvent) event);
                break;
            // Both My Yums search types carry a CollectionsSearchEvent but go to different
            // handlers. The case, not the payload, decides which one is recorded.
            case EventMyYumsSearchSuggestionClickEvent:
                trackMyYumsSearchSuggestionClickEvent((CollectionsSearchEvent) event);
                break;
            case EventMyYumsSearchEvent:
                trackMyYumsSearchEvents((CollectionsSearchEvent) event);
                break;
            case EventAddAYumURB:
                trackAddAYumUrb((AddAYumURBEvent) event);
                break;
            case EventRecipeModuleView:
                trackRecipeModuleView((RecipeModuleViewEvent) event);
                break;
            case EventCarouselClick:
                trackCarouselClick((CarouselClickEvent) event);
                break;
            case EventFlavorCarouselBrowse:
                trackCarouselScroll((CarouselScrollEvent) event);
                break;
            // Most review types cast to ReviewBaseEvent. Edit start and incomplete need
            // ReviewBaseEventWithAssets, so those two must be raised with that class.
            case EventReviewLike:
                trackReviewLike((ReviewBaseEvent) event);
                break;
            case EventReviewSpamReport:
                trackReviewSpamReport((ReviewBaseEvent) event);
                break;
            case EventReviewUserProfileClick:
                trackReviewUserProfileClick((ReviewBaseEvent) event);
                break;
            case EventReviewRatingSet:
                trackReviewRatingSet((ReviewBaseEvent) event);
                break;
            case EventReviewAddStart:
                trackReviewAddStart((ReviewBaseEvent) event);
                break;
            case EventReviewEditStart:
                trackReviewEditStart((ReviewBaseEventWithAssets) event);
                break;
            case EventReviewIncomplete:
                trackReviewIncomplete((ReviewBaseEventWithAssets) event);
                break;
            case EventReviewError:
                trackReviewError((ReviewBaseEvent) event);
                break;
            case EventReviewAdd:
                trackReviewAdd((ReviewBaseEvent) event);
                break;
            case EventReviewEdit:
                trackReviewEdit((ReviewBaseEvent) event);
                break;
            case EventReviewDelete:
                trackReviewDelete((ReviewBaseEvent) event);
                break;
            // Video play, pause and full-screen changes cast to VideoEvent. Fast forward and
            // rewind need VideoScrollEvent, and play time needs VideoPlayTimeEvent.
            case EventVideoPlayOnLanding:
                trackVideoPlayOnLanding((VideoEvent) event);
                break;
            case EventVideoPlayAgain:
                trackVideoPlayAgain((VideoEvent) event);
                break;
            case EventVideoPaused:
                trackVideoPaused((VideoEvent) event);
                break;
            case EventVideoUnpaused:
                trackVideoUnpaused((VideoEvent) event);
                break;
            case EventVideoFastForward:
                trackVideoFastForward((VideoScrollEvent) event);
                break;
            case EventVideoRewind:
                trackVideoRewind((VideoScrollEvent) event);
                break;
            case EventVideoEnterFullScreen:
                trackVideoEnterFullScreen((VideoEvent) event);
                break;
            case EventVideoExitFullScreen:
                trackVideoExitFullScreen((VideoEvent) event);
                break;
            case EventVideoPlayTime:
                trackVideoPlayTime((VideoPlayTimeEvent) event);
                break;
            // The static type from this cast decides which trackShareEvent overload is bound at
            // compile time. It must stay VideoShareEvent to keep video shares on their own path.
            case EventVideoShare:
                trackShareEvent((VideoShareEvent) event);
                break;
            // The store card click and the Basketful click share ECommerceReferralClickEvent. Only
            // the case chooses the handler, so moving a type between these cases changes what is
            // recorded.
            case EventStoreProductCardClick:
                trackStoreProductCardClickEvent((ECommerceReferralClickEvent) event);
                break;
            case EventBasketfulClick:
                trackBasketfulBuyClickEvent((ECommerceReferralClickEvent) event);
                break;
            case EventBasketfulCreateOrder:
                trackBasketfulCreateOrderEvent((BasketfulAnalyticsEvent) event);
                break;
            case EventBasketfulConfirmedAddToCart:
                trackBasketfulConfirmedAddToCartEvent((BasketfulAnalyticsEvent) event);
                break;
            // Six schedule types share one handler. It must read the type from the event to know
            // which action happened.
            case EventScheduleSetTime:
            case EventScheduleEditTime:
            case EventScheduleAgain:
            case EventScheduleDeleted:
            case EventScheduleActionFailed:
            case EventScheduleCalendarOpened:
                trackScheduleSetEditAgainTime((ScheduleTimeEvent) event);
                break;
            case EventDevicePermissionSet:
                trackDevicePermissionSetEvent((DevicePermissionSetEvent) event);
                break;
            // Open and close share one handler, so it must read the type from the event.
            case EventSchedulePickerOpen:
            case EventSchedulePickerClosed:
                trackSchedulePickerEvent((SchedulePickerEvent) event);
                break;
            // Scheduled, viewed and action notifications share one handler, distinguished only by
            // the event type.
            case EventRichNotificationScheduled:
            case EventRichNotificationViewed:
            case EventRichNotificationAction:
                trackRichNotification((RichNotificationEvent) event);
                break;
            // Six photo actions, from review pickers and the gallery alike, all cast to
            // PhotoReviewBaseEvent and share one handler.
            case EventReviewPhotoDelete:
            case EventReviewPhotoNewAttached:
            case EventReviewPhotoAttached:
            case EventReviewPhotoPickerExit:
            case EventPhotoGalleryAction:
            case EventPhotoSelectAction:
                trackReviewPhotoActionsEvent((PhotoReviewBaseEvent) event);
                break;
            case EventReviewPhotoResize:
                trackReviewPhotoResizeEvent((PhotoAssetDownSizeEvent) event);
                break;
            case EventPhotoUploadFail:
                trackPhotoUploadFailEvent((PhotoUploadFailedEvent) event);
                break;
            case EventPhotoUploadDone:
                trackPhotoUploadDoneEvent((PhotoUploadDoneEvent) event);
                break;
            // Make mode types are split into prep, tray, step, completed, review and open/exit
            // handlers. All of them cast to MakeModeEvent, so the case alone chooses the group.
            // Moving a type to another group changes only which handler records it.
            case EventMakeModeStartCooking:
            case EventMakeModePrepIngredientCheck:
            case EventMakeModePrepToolCheck:
            case EventMakeModePrepScroll:
            case EventMakeModelExitGetReadyToPrep:
                trackMakeModeGetReadyToPrepEvent((MakeModeEvent) event);
                break;
            // Tray view and tray checks form their own group, separate from the step-level checks
            // below.
            case EventMakeModeTrayView:
            case EventMakeModeTrayIngredientCheck:
            case EventMakeModeTrayToolCheck:
                trackMakeModeTrayEvent((MakeModeEvent) event);
                break;
            // Step navigation, resizing and all timer actions share one handler.
            case EventMakeModeStepView:
            case EventMakeModeStepIngredientCheck:
            case EventMakeModeStepToolCheck:
            case EventMakeModeNextStep:
            case EventMakeModeTrayStepClicked:
            case EventMakeModePreviousStep:
            case EventMakeModeMaximize:
            case EventMakeModeMinimize:
            case EventMakeModeStartTimer:
            case EventMakeModeEarlyEndTimer:
            case EventMakeModeNormalEndTimer:
            case EventMakeModeDismissTimer:
            case EventMakeModeAddTime:
                trackMakeModeEvent((MakeModeEvent) event);
                break;
            case EventMakeModeCompleted:
                trackMakeModeCompletedEvent((MakeModeEvent) event);
                break;
            case EventMakeModeReviewRatingSet:
                trackMakeModeReviewEvent((MakeModeEvent) event);
                break;
            // Opening and leaving make mode share a handler, separate from the get-ready-to-prep
            // exit above.
            case EventMakeModeOpen:
            case EventMakeModeExit:
                trackMakeModeRecipeDetailsEvent((MakeModeEvent) event);
                break;
            case EventMadeItClick:
                trackMadeItClickEvent((MadeItEvent) event);
                break;
            // These connected-appliance types are carried as MakeModeEvent. An event built for
            // them with another class fails the cast.
            case EventWHRUserLogin:
            case EventWHRUserLoginFail:
            case EventWHRUserDisconnected:
            case EventOpenWHRApp:
                trackConnectedAppliancesEvent((MakeModeEvent) event);
                break;
            case EventModule:
                trackModule((ModuleEvent) event);
                break;
            // Four voice types share one handler and one event class.
            case EventVoiceCommandExecuted:
            case EventVoiceCommandSpoken:
            case EventVoiceControlSet:
            case EventVoiceWakeWordTrigger:
                trackVoiceEvent((VoiceAnalyticsEvent) event);
                break;
            // The Pro view and click types use the shared ProAnalyticsEvent class but separate
            // handlers. The page view and prompt view below do the same.
            case EventProSignupView:
                trackViewSignupPro((ProAnalyticsEvent) event);
                break;
            case EventProSignupClick:
                trackSignupProClick((ProAnalyticsEvent) event);
                break;
            case EventProSubscriptionUnavailableView:
                trackViewSubscriptionUnavailableRegion((SubscriptionUnavailableForRegionViewEvent) event);
                break;
            // Dismiss, learn more and prompt clicks are all recorded by one handler.
            case EventProDismissClick:
            case EventProUpsellLearnMoreClick:
            case EventProPromptClick:
                trackProPromptClickEvent((ProAnalyticsEvent) event);
                break;
            case EventProCheckoutViewButton:
                trackProSubscriptionPurchaseView((ProCheckoutViewButtonEvent) event);
                break;
            case EventProCheckoutClick:
                trackProSubscriptionPurchaseClick((ProCheckoutClickEvent) event);
                break;
            case EventProSubscriptionSuccess:
                trackProSubscriptionSuccess((ProSubscriptionSuccessEvent) event);
                break;
            case EventProPromptView:
                trackProPromptViewEvent((ProAnalyticsEvent) event);
                break;
            case EventProPageView:
                trackProPageViewEvent((ProAnalyticsEvent) event);
                break;
            case EventProCollectionPageView:
                trackProCollectionPageViewEvent((ProCollectionPageViewEvent) event);
                break;
            // Click and impression share CardEvent and differ only by handler.
            case EventCardClick:
                trackCardClickEvent((CardEvent) event);
                break;
            case EventCardImpression:
                trackCardImpressionEvent((CardEvent) event);
                break;
            case EventWizardView:
                trackWizardView((WizardViewEvent) event);
                break;
            case EventOnBoardingPrefClick:
                trackPreferenceClickEvent((PreferenceClickEvent) event);
                break;
            case EventWizardClick:
                trackWizardClick((WizardClickEvent) event);
                break;
            case EventIngredientRecognitionOpen:
                trackIngredientRecognitionOpen((IngredientRecognitionOpenEvent) event);
                break;
            case EventIngredientRecognitionManualAdd:
                trackIngredientRecognitionManualAdd((IngredientRecognitionManualAddEvent) event);
                break;
            case EventIngredientRecognitionScan:
                trackIngredientRecognitionScan((IngredientRecognitionScanEvent) event);
                break;
            case EventIngredientRecognitionTag:
                trackIngredientRecognitionTag((IngredientRecognitionTagEvent) event);
                break;
            // The ingredient recognition search query is recorded through trackSearchQueryUi with
            // a SearchQueryUiEvent, not through the plain search query handler.
            case EventIngredientRecognitionSearchQuery:
                trackSearchQueryUi((SearchQueryUiEvent) event);
                break;
            case EventError:
                trackError((ErrorEvent) event);
                break;
            case EventAccountDetailsChange:
                trackAccountDetailsChange((AccountDetailsChangeEvent) event);
                break;
            case EventOnBoardingYum:
                trackOnBoardingYum((OnBoardingYumEvent) event);
                break;
            // The what's-new prompt view and click are carried by the virtual pantry prompt
            // classes. The cast requires those exact classes.
            case EventWhatsNewPromptView:
                trackWhatsNewPromptView((VirtualPantryPromptView) event);
                break;
            case EventWhatNewPromptClick:
                trackWhatsNewPromptClick((VirtualPantryPromptClick) event);
                break;
            case EventVirtualPantryView:
                trackVirtualPantryPageView((VirtualPantryViewEvent) event);
                break;
            case EventVirtualPantryAdd:
                trackVirtualPantryAdd((VirtualPantryAddEvent) event);
                break;
            case EventVirtualPantryAddToSL:
                trackVirtualPantryAddToSL((VirtualPantryAddToSLEvent) event);
                break;
            case EventVirtualPantryEdit:
                trackVirtualPantryEdit((VirtualPantryEditEvent) event);
                break;
            case EventVirtualPantryDelete:
                trackVirtualPantryDelete((VirtualPantryDeleteEvent) event);
                break;
            case EventVirtualPantryRefresh:
                trackVirtualPantryRefreshEvent((VirtualPantryRefreshEvent) event);
                break;
            // No cast is made here, so this handler receives the base AnalyticsEvent and can only
            // read what every event carries.
            case EventVirtualPantryClearAll:
                trackVirtualPantryClearAll(event);
                break;
            case EventVirtualPantryHelp:
                trackVirtualPantryHelp((VirtualPantryManagementEvent) event);
                break;
            case EventVirtualPantryCategoryAction:
                trackVirtualPantryCategoryAction((VirtualPantryCategoryActionEvent) event);
                break;
            case EventVirtualPantryShare:
                trackVirtualPantryShare((VirtualPantryShareEvent) event);
                break;
            case EventVirtualPantryReadySearch:
                trackVirtualPantryReadySearch((VirtualPantryReadySearchEvent) event);
                break;
            case EventSortUI:
                trackCollectionSortUI((CollectionsSortEvent) event);
                break;
            case EventProfileEdit:
                trackProfileEditEvent((ProfileEditEvent) event);
                break;
            // The landing module view is recorded as a Pro module view and requires a
            // ProSubscriptionModuleView.
            case EventLandingModuleView:
                trackProModuleView((ProSubscriptionModuleView) event);
                break;
            case EventThermometerPageView:
                trackThermometerPageViewEvent((ThermometerPageViewEvent) event);
                break;
            case EventThermometerPromptView:
                trackThermometerPromptViewEvent((ThermometerPromptViewEvent) event);
                break;
            case EventThermometerPromptClick:
                trackThermometerPromptClickEvent((ThermometerPromptClickEvent) event);
                break;
            case EventThermometerModuleClick:
                trackThermometerModuleClickEvent((ThermometerModuleClickEvent) event);
                break;
            case EventThermometerDisconnectManual:
                trackThermometerDisconnectManualEvent((ThermometerDisconnectManualEvent) event);
                break;
            case EventThermometerConnectStart:
                trackThermometerConnectStartEvent((ThermometerConnectStartEvent) event);
                break;
            // Every connect step from here through cancellation carries a ThermometerConnectEvent.
            // Only the case picks the handler, so the dock and probe stages stay apart only
            // through these separate cases.
            case EventThermometerConnectDockSearch:
                trackThermometerConnectDockSearch((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectDockTimeout:
                trackThermometerConnectDockTimeout((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectDockAssistance:
                trackThermometerConnectDockAssistance((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectDockSuccess:
                trackThermometerConnectDockSuccess((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectProbeSearch:
                trackThermometerConnectProbeSearch((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectProbeTimeout:
                trackThermometerConnectProbeTimeout((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectProbeAssistance:
                trackThermometerConnectProbeAssistance((ThermometerConnectEvent) event);
                break;
            case EventThermometerPairingSuccess:
                trackThermometerPairingSuccess((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectSuccess:
                trackThermometerConnectSuccess((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectCancelled:
                trackThermometerConnectCancelled((ThermometerConnectEvent) event);
                break;
            case EventThermometerCookSelectFood:
                trackThermometerCookSelectFood((ThermometerCookSelectFoodEvent) event);
                break;
            case EventThermometerCookSelectCut:
                trackThermometerCookSelectCut((ThermometerCookSelectCutEvent) event);
                break;
            case EventThermometerCookInsertGuide:
                trackThermometerCookInsertGuide((ThermometerCookInsertGuideEvent) event);
                break;
            case EventThermometerCookDockReminder:
                trackThermometerCookDockReminder((ThermometerCookDockReminder) event);
                break;
            case EventThermometerCookSetupStart:
                trackThermometerCookSetupStart((ThermometerCookSetupStart) event);
                break;
            case EventThermometerCookSetupComplete:
                trackThermometerCookSetupComplete((ThermometerCookSetupComplete) event);
                break;
            case EventThermometerCookCookingStart:
                trackThermometerCookCookingStart((ThermometerCookCookingStartEvent) event);
                break;
            case EventThermometerCookCookingCancel:
                trackThermometerCookCookingCancel((ThermometerCookCookingCancelEvent) event);
                break;
            case EventThermometerCookSetupChanged:
                trackThermometerCookSetupChanged((ThermometerCookSetupChangedEvent) event);
                break;
            case EventThermometerCookRemoveFromHeat:
                trackThermometerCookRemoveFromHeat((ThermometerCookRemoveFromHeatEvent) event);
                break;
            case EventThermometerCookRestingStart:
                trackThermometerCookRestingStart((ThermometerCookRestingStartEvent) event);
                break;
            case EventThermometerCookRestingCancel:
                trackThermometerCookRestingCancel((ThermometerCookRestingCancelEvent) event);
                break;
            case EventThermometerCookComplete:
                trackThermometerCookComplete((ThermometerCookCompleteEvent) event);
                break;
            case EventThermometerCookAlert:
                trackThermometerCookAlert((ThermometerCookAlertEvent) event);
                break;
            case EventThermometerCookDisconnected:
                trackThermometerCookDisconnected((ThermometerCookDisconnectedEvent) event);
                break;
            case EventThermometerReconnectTry:
                trackThermometerCookReconnectTry((ThermometerCookReconnectTryEvent) event);
                break;
            case EventThermometerCookTimeout:
                trackThermometerCookTimeout((ThermometerCookTimeoutEvent) event);
                break;
            case EventThermometerCookContinue:
                trackThermometerCookContinue((ThermometerCookContinueEvent) event);
                break;
            case EventThermometerCookEndedNoRest:
                trackThermometerCookEndedNoRest((ThermometerCookEndedNoRestEvent) event);
                break;
            case EventThermometerAppOpen:
                trackThermometerAppOpen((ThermometerAppOpenEvent) event);
                break;
            case EventThermometerDeeplinkOpen:
                trackThermometerDeepLinkOpen((ThermometerDeepLinkOpenEvent) event);
                break;
            case EventThermometerOta:
                trackThermometerOta((ThermometerOtaEvent) event);
                break;
            case EventThermometerOtaLowBatteryPromptView:
                trackThermometerOtaLolBatteryPromptView((ThermometerOtaLowBatteryPromptViewEvent) event);
                break;
            case EventThermometerOtaLowBatteryPromptClick:
                trackThermometerOtaLowBatteryPromptClick((ThermometerOtaLowBatteryPromptClickEvent) event);
                break;
            case EventThermometerCookingLowBatteryPromptView:
                trackThermometerCookingLowBatteryPromptView((ThermometerCookingLowBatteryPromptViewEvent) event);
                break;
            case EventThermometerCookingLowBatteryPromptClick:
                trackThermometerCookingLowBatteryPromptClick((ThermometerCookingLowBatteryPromptViewClick) event);
                break;
            case EventThermometerFaqPageView:
                trackThermometerFaqPageView((ThermometerFaqPageViewEvent) event);
                break;
            // The introduction call-to-action click goes to the buy-click handler.
            case EventThermometerIntroductionCtaClick:
                trackThermometerBuyCtaClick((ThermometerIntroductionCtaClickEvent) event);
                break;
            case EventThermometerCookScreenModeSwitch:
                trackThermometerCookScreenModeSwitch((ThermometerCookScreenModeSwitchEvent) event);
                break;
            case EventThermometerCookOverflowMenuClick:
                trackThermometerCookOverflowMenuClick((ThermometerCookOverflowMenuClickEvent) event);
                break;
            case EventThermometerCookOverflowMenuSelect:
                trackThermometerCookOverflowMenuSelect((ThermometerCookOverflowMenuSelectEvent) event);
                break;
            case EventMealPlanAddRecipe:
                trackMealPlanAddRecipeEvent((MealPlanAddRecipeEvent) event);
                break;
            case EventMealPlanRemoveRecipe:
                trackMealPlanRemoveRecipeEvent((MealPlanRemoveRecipeEvent) event);
                break;
            case EventMealPlanClear:
                trackMealPlanClear((MealPlanClearEvent) event);
                break;
            case EventMealPlanPrompt:
                trackMealPlanPrompt((MealPlanPromptEvent) event);
                break;
            // Adding to and deleting from the shopping list via a meal plan share
            // ShoppingListFromMealPlanEvent. The case selects the handler.
            case EventShoppingListAddFromMealPlan:
                trackShoppingListAddFromMealPlan((ShoppingListFromMealPlanEvent) event);
                break;
            case EventShoppingListDeleteFromMealPlan:
                trackShoppingListDeleteFromMealPlan((ShoppingListFromMealPlanEvent) event);
                break;
            // A made-it click from the meal plan goes to trackRecipeMadeIt, separate from the
            // general made-it handler above.
            case EventMealPlanMadeItClicked:
                trackRecipeMadeIt((MealPlanMadeItClickedEvent) event);
                break;
            case EventMealPlanItemExtendMenu:
                // Extend-menu events are recorded by trackItemExpandMenu.
                trackItemExpandMenu((MealPlanItemExtendMenuEvent) event);
                break;
            case EventMealPlanModuleView:
                trackMealPlanModuleView((MealPlanModuleViewEvent) event);
                break;
            case EventMealPlanModuleClick:
                trackMealPlanModuleClick((MealPlanModuleClickEvent) event);
                break;
            // In a case label the unqualified name means the enum constant, not the imported class
            // of the same name. The cast on the next line is what refers to the class.
            case MealPlanPageViewEvent:
                trackMealPlanPageView((MealPlanPageViewEvent) event);
                break;
            // The upsell view and click share UpsellEvent but have separate handlers.
            case EventProSignupUpsellView:
                trackViewUpsellPro((UpsellEvent) event);
                break;
            case EventProSignupUpsellClick:
                trackClickUpsellPro((UpsellEvent) event);
                break;
            case EventThermometerEditName:
                trackThermometerEditNameEvent((ThermometerEditNameEvent) event);
                break;
            case EventThermometerCookDiffScreenAlert:
                trackThermometerCookDiffScreenAlert((ThermometerCookDiffScreenAlertEvent) event);
                break;
            case EventThermometerOvenDisconnected:
                trackThermometerOvenDisconnected((ThermometerOvenDisconnectedEvent) event);
                break;
            case EventThermometerCookSelectOven:
                trackThermometerCookSelectOven((ThermometerCookSelectOvenEvent) event);
                break;
            case EventThermometerCookOvenModeSelect:
                trackThermometerCookOvenModeSelect((ThermometerCookOvenModeSelectEvent) event);
                break;
            // Any type without a case lands here and is dropped without a trace. A new event type
            // sends nothing until it gets its own case.
            default:
                break;
        }

    }

}
