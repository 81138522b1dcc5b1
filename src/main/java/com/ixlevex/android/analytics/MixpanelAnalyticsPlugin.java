/*
 * Translates the app's analytics events into Mixpanel calls. initialize obtains the MixpanelAPI
 * instance and registers a full set of super properties built from account and auth state. It also
 * subscribes to the account stream so those super properties are rebuilt when the Pro subscription
 * state changes. trackEvent switches on each event's type, casts the event to its concrete class
 * and hands it to a private handler, which fills a PropertiesBuilder and calls track with a
 * Mixpanel event name; handlers reuse builders such as createBuilderForPageView, trackReviewBase,
 * createVideoBaseBuilder, addMakeModeEventProperties and createProPropertiesBuilder. Login, signup
 * and logout also change the Mixpanel identity and rebuild the super properties. initialize must
 * run before anything else, because most handlers use mixpanelAPI without a null check.
 */
package com.ixlevex.android.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.ixlevex.android.AppStateProvider;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.events.AddAYumURBEvent;
import com.ixlevex.android.analytics.events.AddRemoveCollectionEvent;
import com.ixlevex.android.analytics.events.AnalyticsEvent;
import com.ixlevex.android.analytics.events.AppOpenEvent;
import com.ixlevex.android.analytics.events.AuthFailEvent;
import com.ixlevex.android.analytics.events.BasketfulAnalyticsEvent;
import com.ixlevex.android.analytics.events.CardEvent;
import com.ixlevex.android.analytics.events.CarouselClickEvent;
import com.ixlevex.android.analytics.events.CarouselScrollEvent;
import com.ixlevex.android.analytics.events.CategoriesCollectionAddRemoveRecipeEvent;
import com.ixlevex.android.analytics.events.CategoriesCollectionCreatedEvent;
import com.ixlevex.android.analytics.events.CategoriesPageViewEvent;
import com.ixlevex.android.analytics.events.CategoriesYumButtonEvent;
import com.ixlevex.android.analytics.events.CollectionCreatedEvent;
import com.ixlevex.android.analytics.events.DeeplinkOpenEvent;
import com.ixlevex.android.analytics.events.DevicePermissionSetEvent;
import com.ixlevex.android.analytics.events.DietaryPreferencesChangedEvent;
import com.ixlevex.android.analytics.events.ECommerceReferralClickEvent;
import com.ixlevex.android.analytics.events.IngredientRecognitionManualAddEvent;
import com.ixlevex.android.analytics.events.IngredientRecognitionOpenEvent;
import com.ixlevex.android.analytics.events.IngredientRecognitionScanEvent;
import com.ixlevex.android.analytics.events.IngredientRecognitionTagEvent;
import com.ixlevex.android.analytics.events.LoginEvent;
import com.ixlevex.android.analytics.events.LoginVendorButtonClickEvent;
import com.ixlevex.android.analytics.events.LoginViewEvent;
import com.ixlevex.android.analytics.events.MadeItEvent;
import com.ixlevex.android.analytics.events.MakeModeCheckableEvent;
import com.ixlevex.android.analytics.events.MakeModeEvent;
import com.ixlevex.android.analytics.events.ModuleEvent;
import com.ixlevex.android.analytics.events.MyYumsSearchEvent;
import com.ixlevex.android.analytics.events.NotificationPromptClickEvent;
import com.ixlevex.android.analytics.events.NotificationPromptViewEvent;
import com.ixlevex.android.analytics.events.PageViewEvent;
import com.ixlevex.android.analytics.events.PhotoAssetDownSizeEvent;
import com.ixlevex.android.analytics.events.PhotoDeleteEvent;
import com.ixlevex.android.analytics.events.PhotoGalleryViewEvent;
import com.ixlevex.android.analytics.events.PhotoPickerExitEvent;
import com.ixlevex.android.analytics.events.PhotoReviewBaseEvent;
import com.ixlevex.android.analytics.events.PhotoReviewGalleryActionEvent;
import com.ixlevex.android.analytics.events.PhotoSelectActionEvent;
import com.ixlevex.android.analytics.events.PhotoSlideShowViewEvent;
import com.ixlevex.android.analytics.events.PhotoUploadDoneEvent;
import com.ixlevex.android.analytics.events.PhotoUploadFailedEvent;
import com.ixlevex.android.analytics.events.PromptClickEvent;
import com.ixlevex.android.analytics.events.PromptViewEvent;
import com.ixlevex.android.analytics.events.RecipeModuleViewEvent;
import com.ixlevex.android.analytics.events.RecipePageViewEvent;
import com.ixlevex.android.analytics.events.ReviewBaseEvent;
import com.ixlevex.android.analytics.events.ReviewBaseEventWithAssets;
import com.ixlevex.android.analytics.events.RichNotificationEvent;
import com.ixlevex.android.analytics.events.SchedulePickerEvent;
import com.ixlevex.android.analytics.events.ScheduleTimeEvent;
import com.ixlevex.android.analytics.events.SearchFilteredEvent;
import com.ixlevex.android.analytics.events.SearchQueryEvent;
import com.ixlevex.android.analytics.events.SearchQueryUiEvent;
import com.ixlevex.android.analytics.events.ShareEvent;
import com.ixlevex.android.analytics.events.ShoppingListAddEvent;
import com.ixlevex.android.analytics.events.ShoppingListAddRecipeEvent;
import com.ixlevex.android.analytics.events.ShoppingListDeleteEvent;
import com.ixlevex.android.analytics.events.ShoppingListItemsActions;
import com.ixlevex.android.analytics.events.ShoppingListManagement;
import com.ixlevex.android.analytics.events.SignupEvent;
import com.ixlevex.android.analytics.events.VideoEvent;
import com.ixlevex.android.analytics.events.VideoPlayTimeEvent;
import com.ixlevex.android.analytics.events.VideoScrollEvent;
import com.ixlevex.android.analytics.events.VideoShareEvent;
import com.ixlevex.android.analytics.events.VoiceAnalyticsEvent;
import com.ixlevex.android.analytics.events.YumUnYumBaseEvent;
import com.ixlevex.android.analytics.events.pro.ProAnalyticsEvent;
import com.ixlevex.android.analytics.events.pro.ProCollectionPageViewEvent;
import com.ixlevex.android.analytics.events.pro.ProModuleEventData;
import com.ixlevex.android.analytics.events.pro.ProPromptEventData;
import com.ixlevex.android.analytics.events.pro.ProSubscriptionPurchaseClickEvent;
import com.ixlevex.android.analytics.events.pro.RecipeEventData;
import com.ixlevex.android.analytics.events.pro.SubscriptionUnavailableForRegionViewEvent;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.util.YLog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * AnalyticsPlugin that sends events to Mixpanel. Its only mutable state is the MixpanelAPI handle,
 * the account subscription and the last Pro state seen. Every track call goes through the single
 * mixpanelAPI field, so super properties registered on it are attached to each event tracked
 * afterwards.
 */
public class MixpanelAnalyticsPlugin implements AnalyticsPlugin {

	/**
	 * Serves both as the log tag for YLog and as the value returned by getAnalyticsPluginType, so
	 * renaming the class changes the plugin type string as well.
	 */
	private static final String TAG = MixpanelAnalyticsPlugin.class.getSimpleName();

	/**
	 * Stays null until initialize runs. Every trackX handler dereferences it directly, while
	 * updateScheduleSuperProperties and getExperiments guard against null, so only those two may
	 * be called before initialize.
	 */
	private MixpanelAPI mixpanelAPI;

	/**
	 * Source of the current user, read by refreshSuperProperties, trackLoginEvent,
	 * trackSignupEvent and trackLogoutEvent, and of the user stream that initialize subscribes to.
	 */
	private final AccountRepo accountRepo;
	/**
	 * Subscription to the account stream. It is kept so a second initialize call can dispose the
	 * earlier listener before creating a new one.
	 */
	private Disposable accountStatusDisposable;
	/**
	 * Raw Pro state string ("active", "trial" and so on, or null) recorded by the last
	 * refreshSuperProperties run for a connected user. The account listener compares against it to
	 * decide whether the super properties are stale.
	 */
	private String proUserState;

	{
		// Instance initializer, so it runs before any constructor body. It requires that
		// IxlevexApp's repo provider is already set up when the plugin is constructed, otherwise
		// construction fails before initialize can be reached.
		accountRepo = IxlevexApp.getRepoProvider().provideAccountRepo();
	}

	@Override
	public void initialize(Context context) {
		// Passes the application context so the long-lived Mixpanel instance keeps no reference to
		// an Activity. The instance is assigned before refreshSuperProperties, which calls into
		// it.
		mixpanelAPI = MixpanelAPI.getInstance(context.getApplicationContext(), "YOUR_MIXPANEL_TOKEN");
		// Registers the super properties at once from the cached user, so events tracked before
		// the account stream emits still carry device, store and auth properties.
		refreshSuperProperties(context.getApplicationContext(), accountRepo.getCurrentUser(), RefreshSuperPropsTrigger.UNKNOWN);

		// A repeated initialize would otherwise leave the old listener active, and both would
		// refresh the super properties on every user change.
		if (accountStatusDisposable != null) {
			accountStatusDisposable.dispose();
		}

		// Every user emission is compared with the last recorded Pro state, and the full super
		// property set is rebuilt only when the state differs. For example, proUserState "trial"
		// and an emitted user with state "active" trigger a refresh, while a second "active"
		// emission does nothing. refreshSuperProperties only updates proUserState for a connected,
		// non-null user. The error handler logs the error, and under RxJava rules an error ends
		// the stream, so no refresh happens after it.
		accountStatusDisposable = accountRepo.getFlowableUser()
			.subscribe(userEntity -> {
				// A null user and a user without a proUser both give null. TextUtils.equals treats
				// two nulls as equal, so a user who stays non-Pro never triggers a refresh.
				String proStatus = userEntity != null && userEntity.proUser != null ? userEntity.proUser.state : null;
				if (!TextUtils.equals(proUserState, proStatus)) {
					refreshSuperProperties(context.getApplicationContext(), userEntity, RefreshSuperPropsTrigger.UNKNOWN);
				}
			}, throwable -> YLog.error(TAG, "error on account listening", throwable));
	}

	/**
	 * Calls identify only for a non-empty id that differs from the current distinct id. Null or ""
	 * is ignored, and repeating the current id causes no extra identify call.
	 */
	public void refreshIdentity(String ixlevexId) {
		if (!TextUtils.isEmpty(ixlevexId) && !ixlevexId.equals(mixpanelAPI.getDistinctId())) {
			mixpanelAPI.identify(ixlevexId);
		}
	}

	/**
	 * Tells refreshSuperProperties why it runs. Only SIGNUP changes its behaviour, by making it
	 * alias the user's email to the current distinct id.
	 */
	private enum RefreshSuperPropsTrigger {
		UNKNOWN,
		LOGIN,
		SIGNUP
	}

	/**
	 * Builds the complete super property set from scratch: app store, anonymity, device type, Pro
	 * status and gender for connected users, authentication method, platform and SDK level. It
	 * then replaces whatever was registered before. It also records proUserState for the account
	 * listener. Callers pass the user explicitly, and the trigger decides whether an alias call is
	 * made.
	 */
	private void refreshSuperProperties(Context context, UserEntity user, RefreshSuperPropsTrigger trigger) {
		AuthRepo authRepo = IxlevexApp.getRepoProvider().provideAuthRepo();
		// A fresh builder each time, so the registered set reflects only the current state and
		// never accumulates values from an earlier run.
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		// Used only for the tablet check that chooses between "Android Tablet" and "Android Phone"
		// as the Device Type.
		AppStateProvider stateProvider = IxlevexApp.getProvider().provideAppState();

		// Set App Store

    setAppStoreProperty(propertiesBuilder, AppStoreType.GooglePlay);

		// other properties
		propertiesBuilder.setProperty("Anonymous", !authRepo.isConnected())
			.setProperty("Device Type", stateProvider.isTablet() ? "Android Tablet" : "Android Phone");

		// user is connected
		if (authRepo.isConnected()) {
			// A connected user with a null entity gets no Pro User Status and no alias, but still
			// gets Gender "unknown" from the block below.
			if (user != null) {
				// Records the raw state before it is mapped, so the initialize listener compares
				// raw strings. A user without proUser records null, which getProUserStatus reports
				// as "non-pro".
				proUserState = user.proUser == null ? null : user.proUser.state;
				// getProUserStatus maps the raw state to the label sent to Mixpanel, for example
				// "active" to "subscribed".
				propertiesBuilder.setProperty("Pro User Status", getProUserStatus(proUserState));
				// Only a SIGNUP trigger passes this test, so LOGIN and UNKNOWN refreshes never
				// alias.
				if (trigger != RefreshSuperPropsTrigger.LOGIN && trigger == RefreshSuperPropsTrigger.SIGNUP) {
					// Links the user's email, as an alias, to the distinct id currently in use, so
					// later events sent under either identifier map to the same Mixpanel user.
					mixpanelAPI.alias(user.email, mixpanelAPI.getDistinctId());
				}
			}

			// A gender that is null or only whitespace is sent as "unknown". For example, "  " has
			// a trimmed length of 0 and becomes "unknown". Anonymous users get no Gender key at
			// all, because this block is inside the isConnected check.
			if (user != null && user.gender != null && TextUtils.getTrimmedLength(user.gender) != 0) {
				propertiesBuilder.setProperty("Gender", user.gender);
			} else {
				// Connected users always get a Gender key, so a Mixpanel breakdown by Gender has
				// no missing values for logged-in users.
				propertiesBuilder.setProperty("Gender", "unknown");
			}
		}

		// track how the user authenticated
		if (authRepo.isFacebookConnected()) {
			// The checks run in a fixed order: Facebook first, then Google, then a non-blank
			// Ixlevex token. A user who reports more than one is labelled by the first that
			// matches. If none matches, no Authentication Method key is set.
			propertiesBuilder.setProperty("Authentication Method", "Facebook");
		} else if (authRepo.isGoogleConnected()) {
			// Reached only when isFacebookConnected is false.
			propertiesBuilder.setProperty("Authentication Method", "Google");
		} else if (authRepo.getIxlevexAuthenticationToken() != null && TextUtils.getTrimmedLength(authRepo.getIxlevexAuthenticationToken()) > 0) {
			// A Ixlevex token without a password is reported as "Email Light". With a password it
			// is "Email".
			propertiesBuilder.setProperty("Authentication Method", !authRepo.getIxlevexHasPassword() ? "Email Light" : "Email");
		} else if (authRepo.isConnected()) {
			// Only logged. The super properties are still registered, just without an
			// Authentication Method key.
			YLog.error(TAG, "User seems to be connected but cannot determine Authentication Method");
		}

		// Set platform
		try {
			context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		// Platform and SDK level are added for every user, connected or not. Sdk Version is sent
		// as the integer Build.VERSION.SDK_INT, not as a string.
		propertiesBuilder.setProperty("Platform", "Android App")
			.setProperty("Sdk Version", Build.VERSION.SDK_INT);

		// Clearing first means keys that no longer apply really disappear. For example, after
		// logout the new set has no Gender or Pro User Status, and without the clear the old
		// values would stay registered. The clear also removes anything registered elsewhere, such
		// as the counts from updateScheduleSuperProperties, until that method runs again.
		mixpanelAPI.clearSuperProperties();
		// Registered super properties are merged into every later track call on this instance.
		// This is why trackLoginEvent and trackSignupEvent refresh them before tracking.
		mixpanelAPI.registerSuperProperties(propertiesBuilder.buildJsonObject());
	}

	/**
	 * Maps the stored Pro state to its Mixpanel label: null becomes "non-pro", "active" becomes
	 * "subscribed", "cancelled" and "trial" pass through unchanged, and any other string, such as
	 * "paused", becomes "unknown".
	 */
	private static String getProUserStatus(String proUserStatus) {
		if (proUserStatus == null) {
			return "non-pro";
		}

		switch (proUserStatus) {
			case "active":
				return "subscribed";
			case "cancelled":
				return "cancelled";
			case "trial":
				return "trial";
			default:
				return "unknown";
		}
	}

	/**
	 * Adds the schedule and notification counters kept in PreferencesHelper as super properties,
	 * using 0 for a counter that was never stored. registerSuperProperties merges these keys into
	 * the existing set without removing the others. The null check makes an early call a no-op
	 * instead of a crash, and a later refreshSuperProperties clears these keys again.
	 */
	protected void updateScheduleSuperProperties() {
		if (mixpanelAPI != null) {
			PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

			propertiesBuilder.setProperty("Successful Schedule Count", PreferencesHelper.getInstance().getInt("successfulScheduleCount", 0));
			propertiesBuilder.setProperty("Failed Schedule Count", PreferencesHelper.getInstance().getInt("failedScheduleCount", 0));
			propertiesBuilder.setProperty("Deleted Schedule Count", PreferencesHelper.getInstance().getInt("deletedScheduleCount", 0));
			propertiesBuilder.setProperty("Notification Viewed Count", PreferencesHelper.getInstance().getInt("notificationViewedCount", 0));
			propertiesBuilder.setProperty("Notification Actions Count", PreferencesHelper.getInstance().getInt("notificationActionsCount", 0));
			propertiesBuilder.setProperty("Notification Scheduled Count", PreferencesHelper.getInstance().getInt("notificationScheduledCount", 0));

			mixpanelAPI.registerSuperProperties(propertiesBuilder.buildJsonObject());
		}
	}

	@Override
	public void trackEvent(AnalyticsEvent event, Context context) {
		// Each case casts the event to the class its handler expects, so an event whose getType
		// does not match its class throws ClassCastException. A type with no case here is silently
		// dropped. Several types share one handler, and that handler then switches on the type
		// again to pick the Mixpanel event name.
		switch (event.getType()) {

			case EventLogin:
				trackLoginEvent((LoginEvent) event, context);
				break;

			case EventSignup:
				trackSignupEvent((SignupEvent) event, context);
				break;

			case EventAuthenticationFail:
				trackAuthEvent((AuthFailEvent) event, context);
				break;

			case EventSearchQuery:
				trackSearchQueryEvent((SearchQueryEvent) event, context);
				break;

			case EventSearchFiltered:
				trackSearchFilteredEvent((SearchFilteredEvent) event, context);
				break;

			case EventRecipePageView:
				trackRecipePageView((RecipePageViewEvent) event);
				break;

			case EventPageView:
				trackPageView((PageViewEvent) event);
				break;

			// Yum and un-yum use one handler. The outcome reaches Mixpanel through the "Yum"
			// property, not through a different event name.
			case EventUnYum:
			case EventYum:
				trackYumEvent((YumUnYumBaseEvent) event);
				break;

			case EventCollectionCreated:
				trackCollectionCreatedEvent((CollectionCreatedEvent) event);
				break;

			case EventAddToCollection:
				// Add and remove share a handler. The Mixpanel event name is chosen here and
				// passed in, because the event object carries the same fields in both cases.
				trackAddRemoveCollectionEvent((AddRemoveCollectionEvent) event, "Collection Add");
				break;

			case EventRemoveFromCollection:
				trackAddRemoveCollectionEvent((AddRemoveCollectionEvent) event, "Collection Remove");
				break;

			case EventShare:
				trackShareEvent((ShareEvent) event);
				break;

			case EventLogout:
				// The event object is not passed on, because logout tracks nothing. It only resets
				// the identity and rebuilds the anonymous super properties.
				trackLogoutEvent(context);
				break;

			case EventDietaryPreferences:
				trackDietaryPreferencesChangedEvent((DietaryPreferencesChangedEvent) event);
				break;

			case EventAppOpen:
				trackAppOpenEvent((AppOpenEvent) event, context);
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

			case EventMyYumsSearchSuggestionClickEvent:
				// Suggestion clicks and typed searches both arrive as MyYumsSearchEvent. The event
				// type alone decides which handler runs, and so whether the string goes under
				// "Auto-Suggest String" or "Search String".
				trackMyYumsSearchSuggestionClickEvent((MyYumsSearchEvent) event);
				break;

			case EventMyYumsSearchEvent:
				trackMyYumsSearchEvents((MyYumsSearchEvent) event);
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

			case EventVideoShare:
				// VideoShareEvent is accepted by trackShareEvent, so it is a ShareEvent and is
				// reported as the same "Share" event as recipe and collection shares.
				trackShareEvent((VideoShareEvent) event);
				break;

			case EventStoreProductCardClick:
				// Store card clicks and Basketful buy clicks use the same event class and the same
				// Mixpanel name, "Ecommerce Referral Click", but their handlers attach different
				// property sets.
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

			case EventScheduleSetTime:
			case EventScheduleEditTime:
			case EventScheduleAgain:
			case EventScheduleDeleted:
			case EventScheduleActionFailed:
			case EventScheduleCalendarOpened:
				// These six schedule types share one handler. It picks the Mixpanel name and the
				// extra properties by switching on the type again, and any type not listed there
				// falls to its "Schedule Set Time" default.
				trackScheduleSetEditAgainTime((ScheduleTimeEvent) event);
				break;

			case EventDevicePermissionSet:
				trackDevicePermissionSetEvent((DevicePermissionSetEvent) event);
				break;

			case EventSchedulePickerOpen:
			case EventSchedulePickerClosed:
				trackSchedulePickerEvent((SchedulePickerEvent) event);
				break;

			case EventRichNotificationScheduled:
			case EventRichNotificationViewed:
			case EventRichNotificationAction:
				trackRichNotification((RichNotificationEvent) event);
				break;

			case EventReviewPhotoDelete:
			case EventReviewPhotoNewAttached:
			case EventReviewPhotoAttached:
			case EventReviewPhotoPickerExit:
			case EventPhotoGalleryAction:
			case EventPhotoSelectAction:
				// These six types share one handler. It chooses the Mixpanel name from the event
				// type for the two "attached" types and from the event's concrete class for the
				// rest.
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

			case EventMakeModeStartCooking:
			case EventMakeModePrepIngredientCheck:
			case EventMakeModePrepToolCheck:
			case EventMakeModePrepScroll:
			case EventMakeModelExitGetReadyToPrep:
				// Make-mode events are split across handlers by screen area. Each handler switches
				// on the type again and tracks nothing for a type it does not recognise.
				trackMakeModeGetReadyToPrepEvent((MakeModeEvent) event);
				break;

			case EventMakeModeTrayView:
			case EventMakeModeTrayIngredientCheck:
			case EventMakeModeTrayToolCheck:
				trackMakeModeTrayEvent((MakeModeEvent) event);
				break;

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

			case EventMakeModeOpen:
			case EventMakeModeExit:
				trackMakeModeRecipeDetailsEvent((MakeModeEvent) event);
				break;

			case EventMadeItClick:
				trackMadeItClickEvent((MadeItEvent) event);
				break;

			case EventWHRUserLogin:
			case EventWHRUserLoginFail:
			case EventWHRUserDisconnected:
			case EventOpenWHRApp:
				// Appliance login and disconnect types are cast to MakeModeEvent, so they carry
				// the same recipe and counter properties as the make-mode events.
				trackConnectedAppliancesEvent((MakeModeEvent) event);
				break;

			case EventModule:
				trackModule((ModuleEvent) event);
				break;

			case EventVoiceCommandExecuted:
			case EventVoiceCommandSpoken:
			case EventVoiceControlSet:
			case EventVoiceWakeWordTrigger:
				// All four voice types go through trackVoiceEvent, which names the event and adds
				// that type's specific property.
				trackVoiceEvent((VoiceAnalyticsEvent) event);
				break;

			case EventProSignupView:
				trackViewSignupPro((ProAnalyticsEvent) event);
				break;

			case EventProSignupClick:
				trackSignupProClick((ProAnalyticsEvent) event);
				break;

			case EventProSubscriptionUnavailableView:
				trackViewSubscriptionUnavailableRegion((SubscriptionUnavailableForRegionViewEvent) event);
				break;

			case EventProDismissClick:
			case EventProUpsellLearnMoreClick:
			case EventProPromptClick:
				// Dismiss, learn-more and generic Pro prompt clicks are not told apart by name.
				// All three are tracked as "Prompt Click", with whatever prompt data the event
				// carries.
				trackProPromptClickEvent((ProAnalyticsEvent) event);
				break;

			case EventProPromptView:
				trackProPromptViewEvent((ProAnalyticsEvent) event);
				break;

			case EventProSubscriptionPurchaseClick:
				trackProSubscriptionPurchaseClick((ProSubscriptionPurchaseClickEvent) event);
				break;

			case EventProSubscriptionSuccess:
				trackProSubscriptionSuccess((ProAnalyticsEvent) event);
				break;

			case EventProPageView:
				trackProPageViewEvent((ProAnalyticsEvent) event);
				break;

			case EventProCollectionPageView:
				trackProCollectionPageViewEvent((ProCollectionPageViewEvent) event);
				break;

			case EventCardClick:
				trackCardClickEvent((CardEvent) event);
				break;
			case EventCardImpression:
				trackCardImpressionEvent((CardEvent) event);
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

			case EventIngredientRecognitionSearchQuery:
				// The ingredient recognition search goes to trackSearchQueryUi, which sends
				// "Search Query UI", the same event name trackSearchQueryEvent uses.
				trackSearchQueryUi((SearchQueryUiEvent) event);
				break;
		}
	}

	/**
	 * The source view is sent under both "Android View Type" and "Screen Type", as in most
	 * handlers here. The entry point must be non-null, because toString is called on it.
	 */
	private void trackIngredientRecognitionOpen(IngredientRecognitionOpenEvent event) {
		final PropertiesBuilder props = PropertiesBuilder.createInstance();
		props.setProperty("Android View Type", event.getSourceView());
		props.setProperty("Screen Type", event.getSourceView());
		props.setProperty("Entry Point", event.getEntryPoint().toString());
		mixpanelAPI.track("Ingredient Recognition Open", props.buildJsonObject());
	}

	/**
	 * The scan type and ingredient type must be non-null, because toString is called on each. The
	 * ingredient itself is sent as returned.
	 */
	private void trackIngredientRecognitionManualAdd(IngredientRecognitionManualAddEvent event) {
		final PropertiesBuilder props = PropertiesBuilder.createInstance();
		props.setProperty("Android View Type", event.getSourceView());
		props.setProperty("Screen Type", event.getSourceView());
		props.setProperty("Scan Type", event.getScanType().toString());
		props.setProperty("Ingredient Type", event.getIngredientType().toString());
		props.setProperty("Ingredient", event.getIngredient());
		mixpanelAPI.track("Ingredient Recognition Manual Add", props.buildJsonObject());
	}

	/**
	 * Same property set as the manual-add handler; only the Mixpanel event name differs.
	 */
	private void trackIngredientRecognitionScan(IngredientRecognitionScanEvent event) {
		final PropertiesBuilder props = PropertiesBuilder.createInstance();
		props.setProperty("Android View Type", event.getSourceView());
		props.setProperty("Screen Type", event.getSourceView());
		props.setProperty("Scan Type", event.getScanType().toString());
		props.setProperty("Ingredient Type", event.getIngredientType().toString());
		props.setProperty("Ingredient", event.getIngredient());
		mixpanelAPI.track("Ingredient Recognition Scan", props.buildJsonObject());
	}

	/**
	 * Like the scan handler, except that it sends "Tag Action" in place of "Scan Type". The tag
	 * action must be non-null because of the toString call.
	 */
	private void trackIngredientRecognitionTag(IngredientRecognitionTagEvent event) {
		final PropertiesBuilder props = PropertiesBuilder.createInstance();
		props.setProperty("Android View Type", event.getSourceView());
		props.setProperty("Screen Type", event.getSourceView());
		props.setProperty("Tag Action", event.getTagAction().toString());
		props.setProperty("Ingredient Type", event.getIngredientType().toString());
		props.setProperty("Ingredient", event.getIngredient());
		mixpanelAPI.track("Ingredient Recognition Tag", props.buildJsonObject());
	}

	/**
	 * Sends the query under "Search Query", while trackSearchQueryEvent sends the same Mixpanel
	 * event with the query under "Search String".
	 */
	private void trackSearchQueryUi(SearchQueryUiEvent event) {
		final PropertiesBuilder props = PropertiesBuilder.createInstance();
		props.setProperty("Android View Type", event.getSourceView());
		props.setProperty("Screen Type", event.getSourceView());
		props.setProperty("Search Query", event.getSearchQuery());
		mixpanelAPI.track("Search Query UI", props.buildJsonObject());
	}

	/**
	 * Returns TAG, the simple class name "MixpanelAnalyticsPlugin".
	 */
	@Override
	public String getAnalyticsPluginType() {
		return TAG;
	}

	/**
	 * Review id and duration are always sent. The photo URL and byte size are added only when
	 * non-null, so the upload code can leave them out.
	 */
	private void trackPhotoUploadDoneEvent(PhotoUploadDoneEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getSourceView());
		propertiesBuilder.setProperty("Screen Type", event.getSourceView());

		propertiesBuilder.setProperty("Review Id", event.getReviewId());
		propertiesBuilder.setProperty("Duration", event.getDuration());

		// A null URL leaves the key out entirely, instead of sending it with an empty value.
		if (event.getPhotoUrl() != null) {
			propertiesBuilder.setProperty("Photo Url", event.getPhotoUrl());
		}

		if (event.getPhotoSize() != null) {
			propertiesBuilder.setProperty("Photo Bytes Size", event.getPhotoSize());
		}

		mixpanelAPI.track("Photo Upload Done", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Mirrors the upload-done handler, but sends the error type and code instead of a duration.
	 * The error type must be non-null, because toString is called on it.
	 */
	private void trackPhotoUploadFailEvent(PhotoUploadFailedEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getSourceView());
		propertiesBuilder.setProperty("Screen Type", event.getSourceView());

		propertiesBuilder.setProperty("Review Id", event.getReviewId());
		propertiesBuilder.setProperty("Error Type", event.getPhotoUploadFailErrorType().toString());
		propertiesBuilder.setProperty("Error Code", event.getErrorCode());

		if (event.getPhotoUrl() != null) {
			propertiesBuilder.setProperty("Photo Url", event.getPhotoUrl());
		}

		if (event.getPhotoSize() != null) {
			propertiesBuilder.setProperty("Photo Bytes Size", event.getPhotoSize());
		}

		mixpanelAPI.track("Photo Upload Failed", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Sends the asset's size before and after downsizing as two separate properties.
	 */
	private void trackReviewPhotoResizeEvent(PhotoAssetDownSizeEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getSourceView());
		propertiesBuilder.setProperty("Screen Type", event.getSourceView());

		propertiesBuilder.setProperty("Asset Original Size", event.getAssetOriginalSize());
		propertiesBuilder.setProperty("Asset Resize", event.getAssetResizedSize());
		mixpanelAPI.track("Photo Asset Downsize", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Collects the properties all photo actions share, then chooses the Mixpanel name. The two
	 * "attached" event types are checked first, then the concrete class, in the order delete,
	 * picker exit, gallery action, selection. Each branch adds its own properties before tracking.
	 * An event that matches no branch builds properties but tracks nothing.
	 */
	private void trackReviewPhotoActionsEvent(PhotoReviewBaseEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getSourceView());
		propertiesBuilder.setProperty("Screen Type", event.getSourceView());

		propertiesBuilder.setProperty("Author", event.getAuthor());
		propertiesBuilder.setProperty("Content ID", event.getContentId());

		// Promoted and Promoted by are sent together, and only when a promoter is set. A
		// non-promoted photo action carries neither key.
		if (event.getPromotedBy() != null) {
			propertiesBuilder.setProperty("Promoted", event.isPromoted());
			propertiesBuilder.setProperty("Promoted by", event.getPromotedBy());
		}

		if (event.getReviewId() != null) {
			propertiesBuilder.setProperty("Review Id", event.getReviewId());
		}

		// Gallery actions are excluded here because their branch below reports the same count as
		// "Total Photos" instead.
		if (event.getTotalPhotos() != null && !(event instanceof PhotoReviewGalleryActionEvent)) {
			propertiesBuilder.setProperty("Total Selected Assets", event.getTotalPhotos());
		}

		// The type is compared before any instanceof test, so an event of either "attached" type
		// is tracked under that name whatever its class.
		if (event.getType() == AnalyticsConstants.EventType.EventReviewPhotoNewAttached) {
			mixpanelAPI.track("New Photo Attached", propertiesBuilder.buildJsonObject());
		} else if (event.getType() == AnalyticsConstants.EventType.EventReviewPhotoAttached) {
			mixpanelAPI.track("Photo Assets Attached", propertiesBuilder.buildJsonObject());
		} else if (event instanceof PhotoDeleteEvent) {

			// getPhotoType must be non-null for delete events, because toString is called on it.
			propertiesBuilder.setProperty("Photo Type", event.getPhotoType().toString());

			PhotoDeleteEvent deleteReviewEvent = ((PhotoDeleteEvent) event);
			propertiesBuilder.setProperty("Photo Url", deleteReviewEvent.getPhotoUrl());
			propertiesBuilder.setProperty("Success", deleteReviewEvent.isSuccess());

			mixpanelAPI.track("Photo Deleted", propertiesBuilder.buildJsonObject());
		} else if (event instanceof PhotoPickerExitEvent) {

			// The exit mode string is sent unchanged.
			String exitMode = ((PhotoPickerExitEvent) event).getExitMode();
			propertiesBuilder.setProperty("Exit Mode", exitMode);
			propertiesBuilder.setProperty("Total Selected Assets", event.getTotalSelectedAssets());

			mixpanelAPI.track("Photo Picker Exit", propertiesBuilder.buildJsonObject());

		} else if (event instanceof PhotoReviewGalleryActionEvent) {

			// For gallery actions the photo count goes under "Total Photos", paired with the link
			// of the photo on screen and whether it belongs to the user.
			propertiesBuilder.setProperty("Total Photos", event.getTotalPhotos());
			propertiesBuilder.setProperty("Photo Current Link", ((PhotoReviewGalleryActionEvent) event).getPhotoCurrLink());
			propertiesBuilder.setProperty("Owned Photo", event.getOwnedPhoto());
			propertiesBuilder.setProperty("Action", ((PhotoReviewGalleryActionEvent) event).getAction());

			mixpanelAPI.track("Review Photo Gallery Action", propertiesBuilder.buildJsonObject());
		} else if (event instanceof PhotoSelectActionEvent) {
			// Records whether the asset was selected or deselected, together with the running
			// selection count.
			propertiesBuilder.setProperty("Asset Selected", ((PhotoSelectActionEvent) event).isAssetSelected());
			propertiesBuilder.setProperty("Total Selected Assets", event.getTotalSelectedAssets());

			mixpanelAPI.track("Photo Asset Selected", propertiesBuilder.buildJsonObject());
		}
	}

	/**
	 * Builds the "App Open" properties. The source view is optional, the open method is mapped to
	 * a label or a list of labels, and the deeplink URL, deeplink referrer and notification type
	 * are added only when AnalyticsEvent.isPropertySet accepts them.
	 */
	private void trackAppOpenEvent(AppOpenEvent event, Context context) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

		if (event.getSourceView() != null) {
			propertiesBuilder
				.setProperty("Android View Type", event.getSourceView())
				.setProperty("Screen Type", event.getSourceView());
		}

		// A switch on a null enum throws NullPointerException, so getOpenMethod must be set. An
		// open method not listed below sends no "App Open Method" key.
		switch (event.getOpenMethod()) {
			case Direct:
				propertiesBuilder.setProperty("App Open Method", "Direct");
				break;
			case PushNotification:
				propertiesBuilder.setProperty("App Open Method", "Push Notification");
				break;
			case Deeplink:
				propertiesBuilder.setProperty("App Open Method", "Deeplink");
				break;
			case OkGoogleVoiceSearch:
				propertiesBuilder.setProperty("App Open Method", "Ok Google Voice Search");
				break;
			case PushNotificationDeeplink:
				// A push notification that carries a deeplink is sent as a two-element list,
				// ["Deeplink", "Push Notification"], so it counts under both methods.
				propertiesBuilder.setProperty("App Open Method", new ArrayList<>(Arrays.asList("Deeplink", "Push Notification")));
				break;
			case AppIndexing:
				// App-indexing opens are reported as "Deeplink". They are told apart only by the
				// extra "Referrer to App Open" property, which must be non-null because toString
				// is called on it.
				propertiesBuilder.setProperty("App Open Method", "Deeplink");
				propertiesBuilder.setProperty("Referrer to App Open", event.getReferrerToOpen().toString());
				break;
			case RichPushNotification:
				// Rich push opens are likewise sent as the list ["Deeplink", "Rich Push
				// Notification"].
				propertiesBuilder.setProperty("App Open Method", new ArrayList<>(Arrays.asList("Deeplink", "Rich Push Notification")));
				break;
		}

		if (AnalyticsEvent.isPropertySet(event.getDeeplinkUrl())) {
			propertiesBuilder.setProperty("Deeplink URL", event.getDeeplinkUrl());
		}

		if (AnalyticsEvent.isPropertySet(event.getDeeplinkReferrer())) {
			propertiesBuilder.setProperty("Deeplink Referrer", event.getDeeplinkReferrer());
		}

		if (AnalyticsEvent.isPropertySet(event.getNotificationType())) {
			propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
		}
		mixpanelAPI.track("App Open", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Reads the "experiments" super property, which none of this class's methods register.
	 * optString returns "" when the key is absent, so null is returned only before initialize.
	 */
	public String getExperiments() {
		if (mixpanelAPI != null) {
			return mixpanelAPI.getSuperProperties().optString("experiments");
		}
		return null;
	}

	/**
	 * The deeplink URL is always sent. Promo type and referrer are added when
	 * AnalyticsEvent.isPropertySet accepts them, and the settings type when it is non-blank after
	 * trimming.
	 */
	private void trackDeeplinkOpenEvent(DeeplinkOpenEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView())
			.setProperty("Deeplink URL", event.getDeeplinkUrl());

		if (AnalyticsEvent.isPropertySet(event.getPromoType())) {
			propertiesBuilder.setProperty("Promo Type", event.getPromoType());
		}

		if (event.getSettingsType() != null && TextUtils.getTrimmedLength(event.getSettingsType()) > 0) {
			propertiesBuilder.setProperty("Settings Type", event.getSettingsType());
		}

		if (AnalyticsEvent.isPropertySet(event.getDeeplinkReferrer())) {
			propertiesBuilder.setProperty("Deeplink Referrer", event.getDeeplinkReferrer());
		}
		mixpanelAPI.track("Deeplink Open", propertiesBuilder.buildJsonObject());
	}

	/**
	 * "Source" is always sent. The view type pair is added only when the event asks for it through
	 * shouldAttachAndroidViewType.
	 */
	private void trackLoginViewEvent(LoginViewEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Source", event.getSource());

		if (event.shouldAttachAndroidViewType()) {
			propertiesBuilder
				.setProperty("Android View Type", event.getSourceView())
				.setProperty("Screen Type", event.getSourceView());
		}
		mixpanelAPI.track("Login View", propertiesBuilder.buildJsonObject());
	}

	/**
	 * The filter's own name becomes the property key. For example, a filter named "Cuisine" with
	 * value "Italian" sends "Cuisine": "Italian". The key set of "Search Filter UI" therefore
	 * grows with the filters in use.
	 */
	private void trackSearchFilteredEvent(SearchFilteredEvent event, Context context) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView())
			.setProperty(event.getFilterName(), event.getFilterValue())
			.setProperty("Search Success", event.getRequestSucceeded());

		mixpanelAPI.track("Search Filter UI", propertiesBuilder.buildJsonObject());
	}

	/**
	 * The dietary flag is sent as the string "on" or "off", not as a boolean. The Context argument
	 * is not used.
	 */
	private void trackSearchQueryEvent(SearchQueryEvent event, Context context) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView())
			.setProperty("Dietary Preferences", event.isDietaryPreferencesOn() ? "on" : "off")
			.setProperty("Search String", event.getQuery())
			.setProperty("Search Success", event.getRequestSucceeded())
			.setProperty("Search Type", event.getSearchType());

		mixpanelAPI.track("Search Query UI", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Only additions of a disliked ingredient, diet or allergy are tracked. The preference value
	 * is stored under a key named after its category.
	 */
	private void trackDietaryPreferencesChangedEvent(DietaryPreferencesChangedEvent event) {

		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

		propertiesBuilder.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView());

		// Return if event is not Add.
		// We don't send analytics for changing or removing dietary preferences.
		if (event.getChangeType() != DietaryPreferencesChangedEvent.ChangeType.Add) {
			return;
		}

		// Set Dietary Preference property
		if (event.getChangedPreferenceCategory() == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.DislikedIngredient) {
			propertiesBuilder.setProperty("Disliked Ingredient", event.getChangedPreferenceValue());
		} else if (event.getChangedPreferenceCategory() == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Diet) {
			propertiesBuilder.setProperty("Diet", event.getChangedPreferenceValue());
		} else if (event.getChangedPreferenceCategory() == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Allergy) {
			propertiesBuilder.setProperty("Allergy", event.getChangedPreferenceValue());
		} else {
			// A category outside the three listed is dropped without tracking.
			return;
		}

		mixpanelAPI.track("Dietary Preferences Set", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Every share sends view and share type. Collection shares add the two collection names,
	 * recipe shares add author and content id, and any other data type adds neither.
	 */
	private void trackShareEvent(ShareEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

		propertiesBuilder.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView())
			.setProperty("Share Type", event.getShareType());

		if (event.getShareDataType() == ShareEvent.ShareDataType.Collection) {
			propertiesBuilder.setProperty("Collection Name by Owner", event.getCollectionNameByOwner())
				.setProperty("Collection Name Unique", event.getCollectionNameUnique());
		} else if (event.getShareDataType() == ShareEvent.ShareDataType.Recipe) {
			propertiesBuilder.setProperty("Author", event.getAuthor())
				.setProperty("Content ID", event.getContentId());
		}
		mixpanelAPI.track("Share", propertiesBuilder.buildJsonObject());
	}

	/**
	 * The two collection names are always sent. The categories subclass adds its browse screen
	 * type.
	 */
	private void trackCollectionCreatedEvent(CollectionCreatedEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

		propertiesBuilder.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView())
			.setProperty("Collection Name by Owner", event.getCollectionNameByOwner())
			.setProperty("Collection Name Unique", event.getCollectionNameUnique());

		if (event instanceof CategoriesCollectionCreatedEvent) {
			propertiesBuilder.setProperty("Category Browse Screen Type", ((CategoriesCollectionCreatedEvent) event).getCategoryBrowseScreenType());
		}

		mixpanelAPI.track("Collection Created", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Collect Type is always RECIPE's toString, whatever is being collected. The Mixpanel name
	 * comes from trackEvent, so add and remove produce identical property sets.
	 */
	private void trackAddRemoveCollectionEvent(AddRemoveCollectionEvent event, String eventName) {
		PropertiesBuilder propBuilder = PropertiesBuilder.createInstance();

		propBuilder.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView())
			.setProperty("Collection Name by Owner", event.getCollectionNameByOwner())
			.setProperty("Collection Name Unique", event.getCollectionNameUnique())
			.setProperty("Author", event.getAuthor())
			.setProperty("Content ID", event.getContentId())
			.setProperty("Collect Type", AnalyticsConstants.ViewType.RECIPE.toString()); // fixed valued

		// Only the categories subclass carries a browse screen type. Other callers get no such
		// key.
		if (event instanceof CategoriesCollectionAddRemoveRecipeEvent) {
			propBuilder.setProperty("Category Browse Screen Type", ((CategoriesCollectionAddRemoveRecipeEvent) event).getCategoryBrowseScreenType());
		}

		mixpanelAPI.track(eventName, propBuilder.buildJsonObject());
	}

	/**
	 * Sends "Yum" from getRequestSucceeded and the UI type as "button" or "checkbox": any UI type
	 * other than Button counts as "checkbox".
	 */
	private void trackYumEvent(YumUnYumBaseEvent event) {

		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView())
			.setProperty("Author", event.getAuthor())
			.setProperty("Content ID", event.getContentId())
			.setProperty("Yum UI Type", (event.getYumUiType() == YumUnYumBaseEvent.YumUiType.Button) ? "button" : "checkbox")
			.setProperty("Yum", event.getRequestSucceeded())
			.setProperty("Pro Recipe", event.isPro());

		if (event instanceof CategoriesYumButtonEvent) {

			// For category yums, "Yum" is set a second time, from isYum instead of the request
			// outcome.
			CategoriesYumButtonEvent yumEvent = (CategoriesYumButtonEvent) event;

			propertiesBuilder.setProperty("Category Browse Screen Type", yumEvent.getCategoryBrowseSCreenType());
			propertiesBuilder.setProperty("Yum", yumEvent.isYum());
		}

		mixpanelAPI.track("Yum Button", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Plain page views and recipe page views share createBuilderForPageView and the Mixpanel name
	 * "Page View". Recipe views only add recipe data on top.
	 */
	private void trackPageView(PageViewEvent event) {
		PropertiesBuilder propertiesBuilder = createBuilderForPageView(event);
		mixpanelAPI.track("Page View", propertiesBuilder.buildJsonObject());
	}

	/**
	 * addRecipeEventData ignores a null RecipeEventData, so a recipe page view without it sends
	 * the same keys as a plain page view.
	 */
	private void trackRecipePageView(RecipePageViewEvent event) {
		PropertiesBuilder propertiesBuilder = createBuilderForPageView(event);
		addRecipeEventData(propertiesBuilder, event.getRecipeEventData());
		mixpanelAPI.track("Page View", propertiesBuilder.buildJsonObject());
	}

	/**
	 * A null data object adds nothing. proRecipe is sent under two keys, "Pro Recipe" and "Ixlevex
	 * Pro Recipe", with the same value.
	 */
	private static void addRecipeEventData(PropertiesBuilder builder, RecipeEventData data) {
		if (data == null) return;
		// Shared by trackRecipePageView, trackRecipeModuleView and addMakeModeEventProperties, so
		// a key added here reaches all three groups of events.
		builder.setProperty("Author", data.author)
			.setProperty("Collection Name by Owner", data.collectionNameByOwner)
			.setProperty("Guided", data.guided)
			.setProperty("Connected", data.connected)
			.setProperty("Pro Recipe", data.proRecipe)
			.setProperty("Ixlevex Pro Recipe", data.proRecipe);
	}

	/**
	 * Builds the property set for every page view. Integer fields use -1 for "not set", so 0 is
	 * still sent, and string fields are skipped when null or blank after trimming.
	 * Subclass-specific keys are added through instanceof checks. Both trackPageView and
	 * trackRecipePageView start from this builder.
	 */
	private static PropertiesBuilder createBuilderForPageView(PageViewEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView());

		propertiesBuilder.setProperty("Screen Type", event.getSourceView());


		int viewPaginated = event.getViewPageIndex();
		// Page index 0 is sent as the string "0"; only -1 or lower leaves the key out.
		if (viewPaginated > -1) {
			propertiesBuilder.setProperty("View Paginated", String.valueOf(viewPaginated));
		}

		// Only a refreshed view gets the key, and its value is always the string "true".
		if (event.isViewRefreshed()) {
			propertiesBuilder.setProperty("View Refreshed", String.valueOf(event.isViewRefreshed()));
		}

		if (event.getContentId() != null && TextUtils.getTrimmedLength(event.getContentId()) > 0) {
			propertiesBuilder.setProperty("Content ID", event.getContentId());
		}

		if (event.getAuthor() != null && TextUtils.getTrimmedLength(event.getAuthor()) > 0) {
			propertiesBuilder.setProperty("Author", event.getAuthor());
		}

		if (event.getSettingsType() != null && TextUtils.getTrimmedLength(event.getSettingsType()) > 0) {
			propertiesBuilder.setProperty("Settings Type", event.getSettingsType());
		}

		if (event.getFiltersType() != null && TextUtils.getTrimmedLength(event.getFiltersType()) > 0) {
			propertiesBuilder.setProperty("Filters Type", event.getFiltersType());
		}

		if (event.getCollectionNameByOwner() != null && TextUtils.getTrimmedLength(event.getCollectionNameByOwner()) > 0) {
			propertiesBuilder.setProperty("Collection Name by Owner", event.getCollectionNameByOwner());
		}

		if (event.getCollectionName() != null && TextUtils.getTrimmedLength(event.getCollectionName()) > 0) {
			propertiesBuilder.setProperty("Collection Name Unique", event.getCollectionName());
		}

		if (event.getShoppingListScreenType() != null && TextUtils.getTrimmedLength(event.getShoppingListScreenType()) > 0) {
			propertiesBuilder.setProperty("Shopping List Screen Type", event.getShoppingListScreenType());
		}

		// Unlike the surrounding optional keys, Promoted is always sent, so a false value is
		// explicit.
		propertiesBuilder.setProperty("Promoted", event.isPromoted());

		if (event.getPromotedBy() != null && TextUtils.getTrimmedLength(event.getPromotedBy()) > 0) {
			propertiesBuilder.setProperty("Promoted by", event.getPromotedBy());
		}

		if (event.getArticleTitle() != null && TextUtils.getTrimmedLength(event.getArticleTitle()) > 0) {
			propertiesBuilder.setProperty("Article Title", event.getArticleTitle());
		}

		// The same -1 sentinel rule applies: a screen or video duration of 0 is sent.
		if (event.getScreenDuration() > -1) {
			propertiesBuilder.setProperty("Screen Duration", event.getScreenDuration());
		}

		if (event.getVideoDuration() > -1) {
			propertiesBuilder.setProperty("Video Duration", event.getVideoDuration());
		}

		if (event.getVideoType() != null) {
			propertiesBuilder.setProperty("Video Type", event.getVideoType().name());
		}

		// Category page views add their browse screen type only when it is non-null.
		if (event instanceof CategoriesPageViewEvent) {
			CategoriesPageViewEvent categoriesPageViewEvent = ((CategoriesPageViewEvent) event);
			if (categoriesPageViewEvent.getCategoryBrowseScreenType() != null)
				propertiesBuilder.setProperty("Category Browse Screen Type", categoriesPageViewEvent.getCategoryBrowseScreenType());
		}

		if (event instanceof PhotoGalleryViewEvent) {
			PhotoGalleryViewEvent photoGalleryViewEvent = ((PhotoGalleryViewEvent) event);
			if (photoGalleryViewEvent.getReviewId() != null)
				propertiesBuilder.setProperty("Review Id", photoGalleryViewEvent.getReviewId());
		}

		// Slideshow views send the photo count, the link of the photo the slideshow was opened
		// from, and whether the photos are the user's own.
		if (event instanceof PhotoSlideShowViewEvent) {
			PhotoSlideShowViewEvent photoSlideShowViewEvent = (PhotoSlideShowViewEvent) event;
			propertiesBuilder.setProperty("Total Photos", photoSlideShowViewEvent.getTotalPhotos());
			propertiesBuilder.setProperty("Photo Start Link", photoSlideShowViewEvent.getUrlOfThePhotoOpenedFrom());
			propertiesBuilder.setProperty("Owned Photo", photoSlideShowViewEvent.isOwnPhotos());
			propertiesBuilder.setProperty("Total Photos", photoSlideShowViewEvent.getTotalPhotos());
		}

		if (AnalyticsEvent.isPropertySet(event.getScheduleState())) {
			propertiesBuilder.setProperty("Schedule State", event.getScheduleState());
		}

		if (AnalyticsEvent.isPropertySet(event.getRecipeOpenedFrom())) {
			propertiesBuilder.setProperty("Recipe Opened From", event.getRecipeOpenedFrom());
		}

		return propertiesBuilder;
	}

	/**
	 * Refreshes the super properties before tracking, so "Login Success" already carries the
	 * logged-in values. It then identifies as the user's ixlevexId, so this event is attributed to
	 * the account. With no current user the event is still tracked, under the previous distinct
	 * id.
	 */
	public void trackLoginEvent(LoginEvent event, Context context) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView())
			.setProperty("Smart Lock", event.getSmartLock());

		// The LOGIN trigger keeps refreshSuperProperties from aliasing, so logging in links no
		// email.
		refreshSuperProperties(context, accountRepo.getCurrentUser(), RefreshSuperPropsTrigger.LOGIN);

		UserEntity user = accountRepo.getCurrentUser();
		if (user != null)
			mixpanelAPI.identify(user.ixlevexId);

		mixpanelAPI.track("Login Success", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Clears the app's own stored tracking id, then reset, which in the Mixpanel SDK gives a new
	 * distinct id and drops registered super properties. It then registers the anonymous super
	 * property set. No logout event is tracked.
	 */
	public void trackLogoutEvent(Context context) {
		Analytics.clearTrackingDistinctId(context);
		mixpanelAPI.reset();
		refreshSuperProperties(context, accountRepo.getCurrentUser(), RefreshSuperPropsTrigger.UNKNOWN);
	}

	/**
	 * The SIGNUP refresh aliases the user's email to the current distinct id. The ixlevexId is
	 * then aliased with a null original, which the Mixpanel SDK resolves to the current distinct
	 * id. "$signup" is tracked last, with the email under "$email".
	 */
	public void trackSignupEvent(SignupEvent event, Context context) {
		refreshSuperProperties(context, accountRepo.getCurrentUser(), RefreshSuperPropsTrigger.SIGNUP);
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView())
			.setProperty("$email", event.getUserEmail())
			.setProperty("Smart Lock", event.getSmartLock());


		UserEntity profile = accountRepo.getCurrentUser();
		if (profile != null) {
			mixpanelAPI.alias(profile.ixlevexId, null);
		}

		mixpanelAPI.track("$signup", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Only the Smart Lock flag is attached. View type and the failure reason are not sent.
	 */
	public void trackAuthEvent(AuthFailEvent event, Context context) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Smart Lock", event.getSmartLock());

		mixpanelAPI.track("Authentication Failure", propertiesBuilder.buildJsonObject());
	}

  /**
   * Store identities mapped to "App Store" labels. refreshSuperProperties always passes
   * GooglePlay.
   */
  private enum AppStoreType {
    GooglePlay,
    SamsungGalaxyApps,
    AmazonAndroidApps,
    AmazonFireApps
  }

  /**
   * Writes the store label into the given builder. The default case shares the GooglePlay label;
   * case order in a switch does not affect matching, so the later cases are still reached for
   * their own values.
   */
  public void setAppStoreProperty(PropertiesBuilder builder, AppStoreType appStoreType) {
    switch (appStoreType) {
      case GooglePlay:
        // fall through
      default:
        builder.setProperty("App Store", "Google Play");
        break;
      case SamsungGalaxyApps:
        builder.setProperty("App Store", "Samsung Galaxy Apps");
        break;
      case AmazonAndroidApps:
        builder.setProperty("App Store", "Amazon Android Apps");
        break;
      case AmazonFireApps:
        builder.setProperty("App Store", "Amazon Fire Apps");
        break;
    }
  }

	/**
	 * Optional enums are stringified only when set. The ingredient name, author, content id and
	 * flags are always sent. Ingredients that are not in the database get an extra combined key.
	 */
	private void trackShoppingListAddEvent(ShoppingListAddEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView());

		if (AnalyticsEvent.isPropertySet(event.getShoppingListScreenType())) {
			propertiesBuilder.setProperty("Shopping List Screen Type", event.getShoppingListScreenType().toString());
		}

		if (AnalyticsEvent.isPropertySet(event.getAddType())) {
			propertiesBuilder.setProperty("Add Type", event.getAddType().toString());
		}

		if (AnalyticsEvent.isPropertySet(event.getCategory())) {
			propertiesBuilder.setProperty("Category", event.getCategory());
		}

		propertiesBuilder.setProperty("Ingredient Name", event.getIngredientName());

		if (event.isIngredientNotInDatabase()) {
			// Joins the name and the target category into one value, for example "basil | to:
			// Produce", so a single property shows both.
			String ingredientName = event.getIngredientName() + " | to: " + event.getCategory();
			propertiesBuilder.setProperty("Ingredient not in Database", ingredientName);
		}

		propertiesBuilder.setProperty("Author", event.getAuthor());
		propertiesBuilder.setProperty("Content ID", event.getContentId());
		propertiesBuilder.setProperty("Promoted", event.isPromoted());
		propertiesBuilder.setProperty("Shopping List Essential", event.isShoppingListEssential());
		propertiesBuilder.setProperty("From Notification", event.isFromNotification());

		// "From Notification" is always sent, while the notification type is added only when the
		// add came from a notification.
		if (event.isFromNotification()) {
			propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
		}

		mixpanelAPI.track("Shopping List Add", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Like the single-item add, but it reports the number of items added from the recipe instead
	 * of an ingredient name.
	 */
	private void trackShoppingListAddRecipeEvent(ShoppingListAddRecipeEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView());

		if (AnalyticsEvent.isPropertySet(event.getShoppingListScreenType())) {
			propertiesBuilder.setProperty("Shopping List Screen Type", event.getShoppingListScreenType().toString());
		}

		if (AnalyticsEvent.isPropertySet(event.getAddType())) {
			propertiesBuilder.setProperty("Add Type", event.getAddType().toString());
		}

		propertiesBuilder.setProperty("Content ID", event.getContentId());
		propertiesBuilder.setProperty("Author", event.getAuthor());
		propertiesBuilder.setProperty("Total Added Items", event.getTotalAddedItems());
		propertiesBuilder.setProperty("Promoted", event.isPromoted());
		propertiesBuilder.setProperty("From Notification", event.isFromNotification());

		if (event.isFromNotification()) {
			propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
		}

		mixpanelAPI.track("Shopping List Add Recipe", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Optional screen type, delete type and category are added when set. Content id, promoted and
	 * checked state, ingredient and essential flag are always sent.
	 */
	private void trackShoppingListDeleteEvent(ShoppingListDeleteEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView());

		if (AnalyticsEvent.isPropertySet(event.getShoppingListScreenType())) {
			propertiesBuilder.setProperty("Shopping List Screen Type", event.getShoppingListScreenType().toString());
		}

		if (AnalyticsEvent.isPropertySet(event.getDeleteType())) {
			propertiesBuilder.setProperty("Delete Type", event.getDeleteType().toString());
		}

		if (AnalyticsEvent.isPropertySet(event.getCategory())) {
			propertiesBuilder.setProperty("Category", event.getCategory());
		}

		propertiesBuilder.setProperty("Content ID", event.getContentId());
		propertiesBuilder.setProperty("Promoted", event.isPromoted());
		propertiesBuilder.setProperty("Checked", event.isChecked());
		propertiesBuilder.setProperty("Ingredient", event.getIngredient());
		propertiesBuilder.setProperty("Shopping List Essential", event.isShoppingListEssential());

		mixpanelAPI.track("Shopping List Delete", propertiesBuilder.buildJsonObject());
	}

	/**
	 * The recipe id is sent under "Content ID", matching the key other handlers use for content.
	 */
	private void trackShoppingListManagementEvent(ShoppingListManagement event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView());

		if (AnalyticsEvent.isPropertySet(event.getShoppingListScreenType())) {
			propertiesBuilder.setProperty("Shopping List Screen Type", event.getShoppingListScreenType().toString());
		}

		if (AnalyticsEvent.isPropertySet(event.getClearList())) {
			propertiesBuilder.setProperty("Clear List", event.getClearList().toString());
		}

		propertiesBuilder.setProperty("Content ID", event.getRecipeId());

		if (AnalyticsEvent.isPropertySet(event.getViewOrderChanged())) {
			propertiesBuilder.setProperty("View order changed", event.getViewOrderChanged().toString());
		}

		mixpanelAPI.track("Shopping List Management", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Quantity, category and item name are each sent only when non-null. The checked flag then
	 * chooses between the "Item Checked" and "Item Unchecked" keys, so exactly one of the two is
	 * present.
	 */
	private void trackShoppingListItemsActionsEvent(ShoppingListItemsActions event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView());

		if (AnalyticsEvent.isPropertySet(event.getShoppingListScreenType())) {
			propertiesBuilder.setProperty("Shopping List Screen Type", event.getShoppingListScreenType().toString());
		}

		propertiesBuilder.setProperty("View Recipe", event.getViewRecipe());

		if (event.getQuantityEdited() != null) {
			propertiesBuilder.setProperty("Quantity Edited", event.getQuantityEdited());
		}

		if (event.getCategoryEdited() != null) {
			propertiesBuilder.setProperty("Category Edited", event.getCategoryEdited());
		}

		if (event.getItemName() != null) {
			propertiesBuilder.setProperty("Item Name", event.getItemName());

		}

		if (event.isItemIsChecked()) {
			propertiesBuilder.setProperty("Item Checked", event.getItemChecked());
		} else {
			propertiesBuilder.setProperty("Item Unchecked", event.getItemUnchecked());
		}

		mixpanelAPI.track("Shopping List Item Actions", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Builds "Prompt View" from a required prompt type and many optional fields. Remote config
	 * parameters are copied in as their own keys, so a parameter can take the same name as a fixed
	 * key set earlier. The notification subclass adds its notification type.
	 */
	private void trackPromptViewEvent(PromptViewEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView())
			.setProperty("Prompt Type", event.getPromptType());

		if (AnalyticsEvent.isPropertySet(event.getPromptSubtype())) {
			propertiesBuilder.setProperty("Prompt Subtype", event.getPromptSubtype());
		}

		// The string constant is on the left of equals, so a null prompt type does not throw and
		// still gets the Smart Lock key. Only calendar services permission prompts leave it out.
		if (!AnalyticsConstants.PromptType.CALENDAR_SERVICES_PERMISSION.toString().equals(event.getPromptType())) {
			propertiesBuilder.setProperty("Smart Lock", event.getSmartLock());
		}

		if (AnalyticsEvent.isPropertySet(event.getContextualScreenType())) {
			propertiesBuilder.setProperty("Contextual Screen Type", event.getContextualScreenType());
		}

		if (AnalyticsEvent.isPropertySet(event.getContextValue())) {
			propertiesBuilder.setProperty("Context Value", event.getContextValue());
		}

		if (AnalyticsEvent.isPropertySet(event.getContextualString())) {
			propertiesBuilder.setProperty("Contextual String", event.getContextualString());
		}

		if (AnalyticsEvent.isPropertySet(event.getRemoteConfigParams())) {
			// Each map entry becomes a top-level property. For example, {"variant": "b"} adds a
			// "variant" key with value "b".
			for (Map.Entry<String, String> e : event.getRemoteConfigParams().entrySet()) {
				propertiesBuilder.setProperty(e.getKey(), e.getValue());
			}
		}

		if (AnalyticsEvent.isPropertySet(event.getIngredientsSuggested())) {
			propertiesBuilder.setProperty("Ingredients Suggested", event.getIngredientsSuggested());
		}

		if (event instanceof NotificationPromptViewEvent) {
			addNotificationPromptViewProperties((NotificationPromptViewEvent) event, propertiesBuilder);
		}

		mixpanelAPI.track("Prompt View", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Adds the notification type only when AnalyticsEvent.isPropertySet accepts it.
	 */
	private void addNotificationPromptViewProperties(NotificationPromptViewEvent event, PropertiesBuilder propertiesBuilder) {
		if (AnalyticsEvent.isPropertySet(event.getNotificationType())) {
			propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
		}
	}

	/**
	 * Only the prompt action is required. The Smart Lock flag, type, subtype, form data and
	 * selected ingredient are optional. Schedule-cook prompts always add author, content id and
	 * calendar permission.
	 */
	private void trackPromptClickEvent(PromptClickEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView())
			.setProperty("Prompt Action", event.getPromptAction());

		if (AnalyticsEvent.isPropertySet(event.getSmartLock())) {
			propertiesBuilder.setProperty("Smart Lock", event.getSmartLock());
		}

		if (AnalyticsEvent.isPropertySet(event.getPromptType())) {
			propertiesBuilder.setProperty("Prompt Type", event.getPromptType());
		}

		if (AnalyticsEvent.isPropertySet(event.getPromptSubtype())) {
			propertiesBuilder.setProperty("Prompt Subtype", event.getPromptSubtype());
		}

		if (AnalyticsEvent.isPropertySet(event.getFormData())) {
			propertiesBuilder.setProperty("Form Data", event.getFormData());
		}

		// Compared through the constant's toString, so a null prompt type skips this block instead
		// of throwing.
		if (AnalyticsConstants.PromptType.SCHEDULE_COOK.toString().equals((event.getPromptType()))) {
			propertiesBuilder.setProperty("Author", event.getAuthor());
			propertiesBuilder.setProperty("Content ID", event.getContentId());
			propertiesBuilder.setProperty("Calendar Permission Granted", event.getCalendarPermissionGranted());
		}

		if (event instanceof NotificationPromptClickEvent) {
			setNotificationPromptClickProperties((NotificationPromptClickEvent) event, propertiesBuilder);
		}

		if (AnalyticsEvent.isPropertySet(event.getIngredientSelected())) {
			propertiesBuilder.setProperty("Ingredient Selected", event.getIngredientSelected());
		}

		mixpanelAPI.track("Prompt Click", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Prompt label and notification type are each optional.
	 */
	private void setNotificationPromptClickProperties(NotificationPromptClickEvent event, PropertiesBuilder propertiesBuilder) {
		if (AnalyticsEvent.isPropertySet(event.getPromptLabel())) {
			propertiesBuilder.setProperty("Prompt Label", event.getPromptLabel());
		}

		if (AnalyticsEvent.isPropertySet(event.getNotificationType())) {
			propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
		}
	}

	/**
	 * Remote config parameters are copied as their own keys, as in trackPromptViewEvent.
	 */
	private void trackLoginVendorButtonClickEvent(LoginVendorButtonClickEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView())
			.setProperty("Screen Type", event.getSourceView())
			.setProperty("Vendor", event.getVendor());

		if (AnalyticsEvent.isPropertySet(event.getRemoteConfigParams())) {
			for (Map.Entry<String, String> e : event.getRemoteConfigParams().entrySet()) {
				propertiesBuilder.setProperty(e.getKey(), e.getValue());
			}
		}

		mixpanelAPI.track("Login Vendor Button Click", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Uses getViewType, not getSourceView, for the view keys. It shares the "My Yums Search" name
	 * with typed searches; only the key carrying the string differs.
	 */
	private void trackMyYumsSearchSuggestionClickEvent(MyYumsSearchEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getViewType());
		propertiesBuilder.setProperty("Screen Type", event.getViewType());
		propertiesBuilder.setProperty("Auto-Suggest String", event.getSearchSuggestionString());
		mixpanelAPI.track("My Yums Search", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Same event name as suggestion clicks, with the string sent as "Search String".
	 */
	private void trackMyYumsSearchEvents(MyYumsSearchEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getViewType());
		propertiesBuilder.setProperty("Screen Type", event.getViewType());
		propertiesBuilder.setProperty("Search String", event.getSearchSuggestionString());
		mixpanelAPI.track("My Yums Search", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Reuses the "Yum Button" event name with the fixed UI type "bookmarklet" and no view
	 * properties, so these yums separate from in-app ones only through that UI type.
	 */
	private void trackAddAYumUrb(AddAYumURBEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Yum", event.isYum());
		propertiesBuilder.setProperty("Yum UI Type", "bookmarklet");
		propertiesBuilder.setProperty("URB Title", event.getUrbTitle());
		mixpanelAPI.track("Yum Button", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Tracked as "Module View" unless a prompt type is set, in which case the same properties go
	 * out as "Prompt View" with that prompt type added.
	 */
	private void trackRecipeModuleView(RecipeModuleViewEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView());

		propertiesBuilder.setProperty("Screen Type", event.getSourceView());
		propertiesBuilder.setProperty("Content ID", event.getContentId());

		if (AnalyticsEvent.isPropertySet(event.getModuleType())) {
			propertiesBuilder.setProperty("Module Type", event.getModuleType());
		}

		String eventName = "Module View";

		if (AnalyticsEvent.isPropertySet(event.getPromptType())) {
			propertiesBuilder.setProperty("Prompt Type", event.getPromptType());
			eventName = "Prompt View";
		}

		if (AnalyticsEvent.isPropertySet(event.getScheduleState())) {
			propertiesBuilder.setProperty("Schedule State", event.getScheduleState());
		}

		addRecipeEventData(propertiesBuilder, event.getRecipeEventData());

		mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
	}

	/**
	 * Author, content id and module type are always sent, even when null.
	 */
	private void trackCarouselClick(CarouselClickEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView());

		propertiesBuilder.setProperty("Screen Type", event.getSourceView());
		propertiesBuilder.setProperty("Author", event.getAuthor());
		propertiesBuilder.setProperty("Content ID", event.getContentId());
		propertiesBuilder.setProperty("Module Type", event.getModuleType());

		mixpanelAPI.track("Carousel Click", propertiesBuilder.buildJsonObject());
	}

	/**
	 * "Is Flavor Collection" is always true, because this handler only serves flavour carousel
	 * browsing.
	 */
	private void trackCarouselScroll(CarouselScrollEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", event.getSourceView());

		propertiesBuilder.setProperty("Screen Type", event.getSourceView());
		propertiesBuilder.setProperty("Author", event.getAuthor());
		propertiesBuilder.setProperty("Content ID", event.getContentId());
		propertiesBuilder.setProperty("Module Type", event.getModuleType());
		propertiesBuilder.setProperty("Collection Name by Owner", event.getCollectionNameByOwner());
		propertiesBuilder.setProperty("Is Flavor Collection", true);
		mixpanelAPI.track("Flavor Carousel Browse", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Finishes every review event. Callers fill the builder with their own keys first, then this
	 * adds the common review keys and tracks under the given name. A caller must not call track
	 * itself, or the event is sent twice.
	 */
	private void trackReviewBase(ReviewBaseEvent event, PropertiesBuilder propertiesBuilder, String eventName) {

		propertiesBuilder.setProperty("Android View Type", event.getSourceView());
		propertiesBuilder.setProperty("Screen Type", event.getSourceView());
		propertiesBuilder.setProperty("Author", event.getAuthor());
		propertiesBuilder.setProperty("Content ID", event.getContentId());
		propertiesBuilder.setProperty("From Notification", event.isFromNotification());
		propertiesBuilder.setProperty("Promoted", event.isPromoted());
		propertiesBuilder.setProperty("Pro Recipe", event.isRecipePro());
		propertiesBuilder.setProperty("Promoted by", event.getPromotedBy());

		mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
	}

	/**
	 * The liked review's author username and its photo count precede the common keys.
	 */
	private void trackReviewLike(ReviewBaseEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Username of Liked Review", event.getUsername());
		propertiesBuilder.setProperty("Total Photos", event.getReviewPhotosCount());
		trackReviewBase(event, propertiesBuilder, "Review Like");
	}

	/**
	 * Same shape as a like, with the username under a report-specific key.
	 */
	private void trackReviewSpamReport(ReviewBaseEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Username of Reported Review", event.getUsername());
		propertiesBuilder.setProperty("Total Photos", event.getReviewPhotosCount());
		trackReviewBase(event, propertiesBuilder, "Review Spam Report");
	}

	/**
	 * Only the clicked username is added before the common keys.
	 */
	private void trackReviewUserProfileClick(ReviewBaseEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Username of Clicked User", event.getUsername());
		trackReviewBase(event, propertiesBuilder, "Review User Profile Click");
	}

	/**
	 * Sends only the star rating before the common keys.
	 */
	private void trackReviewRatingSet(ReviewBaseEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Rating in Stars", event.getRatingInStars());
		trackReviewBase(event, propertiesBuilder, "Review Rating Set");
	}

	/**
	 * Same properties as a rating set, under the name "Review Add Start".
	 */
	private void trackReviewAddStart(ReviewBaseEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Rating in Stars", event.getRatingInStars());
		trackReviewBase(event, propertiesBuilder, "Review Add Start");
	}

	/**
	 * Takes the subclass with assets, so getAssetCounts must return non-null. Four counts are
	 * sent: total photos, newly taken, already uploaded and all newly attached assets.
	 */
	private void trackReviewEditStart(ReviewBaseEventWithAssets event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

		propertiesBuilder.setProperty("Rating in Stars", event.getRatingInStars());
		propertiesBuilder.setProperty("Review Length", event.getReviewLength());
		propertiesBuilder.setProperty("Total Photos", event.getAssetCounts().getTotalPhotos());
		propertiesBuilder.setProperty("Total New Photos Attached", event.getAssetCounts().getTotalNewTakenAssetsAttached());
		propertiesBuilder.setProperty("Total Already Uploaded Photos", event.getAssetCounts().getTotalAlreadyUploadedPhotos());
		propertiesBuilder.setProperty("Total Assets Attached", event.getAssetCounts().getTotalNewAssetsAttached());

		trackReviewBase(event, propertiesBuilder, "Review Edit Start");
	}

	/**
	 * Same as an edit start, plus the review state.
	 */
	private void trackReviewIncomplete(ReviewBaseEventWithAssets event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Rating in Stars", event.getRatingInStars());
		propertiesBuilder.setProperty("Review Length", event.getReviewLength());
		propertiesBuilder.setProperty("Review State", event.getReviewState());
		propertiesBuilder.setProperty("Total Photos", event.getAssetCounts().getTotalPhotos());
		propertiesBuilder.setProperty("Total New Photos Attached", event.getAssetCounts().getTotalNewTakenAssetsAttached());
		propertiesBuilder.setProperty("Total Already Uploaded Photos", event.getAssetCounts().getTotalAlreadyUploadedPhotos());
		propertiesBuilder.setProperty("Total Assets Attached", event.getAssetCounts().getTotalNewAssetsAttached());
		trackReviewBase(event, propertiesBuilder, "Review Incomplete");
	}

	/**
	 * Rating, length, state and error type are always sent. The four asset counts are added only
	 * when the event carries assets.
	 */
	private void trackReviewError(ReviewBaseEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Rating in Stars", event.getRatingInStars());
		propertiesBuilder.setProperty("Review Length", event.getReviewLength());
		propertiesBuilder.setProperty("Review State", event.getReviewState());
		propertiesBuilder.setProperty("Review Error Type", event.getReviewErrorType());

		// The instanceof guard lets plain ReviewBaseEvent errors through without asset counts.
		if (event instanceof ReviewBaseEventWithAssets) {
			propertiesBuilder.setProperty("Total Photos", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalPhotos());
			propertiesBuilder.setProperty("Total New Photos Attached", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalNewTakenAssetsAttached());
			propertiesBuilder.setProperty("Total Already Uploaded Photos", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalAlreadyUploadedPhotos());
			propertiesBuilder.setProperty("Total Assets Attached", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalNewAssetsAttached());
		}

		trackReviewBase(event, propertiesBuilder, "Review Error");
	}

	/**
	 * Sets Pro Recipe here, and trackReviewBase sets it again from the same isRecipePro value.
	 */
	private void trackReviewAdd(ReviewBaseEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

		propertiesBuilder.setProperty("Rating in Stars", event.getRatingInStars());
		propertiesBuilder.setProperty("Review Length", event.getReviewLength());
		propertiesBuilder.setProperty("Pro Recipe", event.isRecipePro());

		if (event instanceof ReviewBaseEventWithAssets) {
			propertiesBuilder.setProperty("Total Photos", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalPhotos());
			propertiesBuilder.setProperty("Total New Photos Attached", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalNewTakenAssetsAttached());
			propertiesBuilder.setProperty("Total Already Uploaded Photos", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalAlreadyUploadedPhotos());
			propertiesBuilder.setProperty("Total Assets Attached", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalNewAssetsAttached());
		}
		trackReviewBase(event, propertiesBuilder, "Review Add");
	}

	/**
	 * Rating and length, plus asset counts when present.
	 */
	private void trackReviewEdit(ReviewBaseEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Rating in Stars", event.getRatingInStars());
		propertiesBuilder.setProperty("Review Length", event.getReviewLength());
		if (event instanceof ReviewBaseEventWithAssets) {
			propertiesBuilder.setProperty("Total Photos", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalPhotos());
			propertiesBuilder.setProperty("Total New Photos Attached", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalNewTakenAssetsAttached());
			propertiesBuilder.setProperty("Total Already Uploaded Photos", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalAlreadyUploadedPhotos());
			propertiesBuilder.setProperty("Total Assets Attached", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalNewAssetsAttached());
		}
		trackReviewBase(event, propertiesBuilder, "Review Edit");
	}

	/**
	 * Only asset counts, when present, precede the common keys.
	 */
	private void trackReviewDelete(ReviewBaseEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		if (event instanceof ReviewBaseEventWithAssets) {
			propertiesBuilder.setProperty("Total Photos", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalPhotos());
			propertiesBuilder.setProperty("Total New Photos Attached", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalNewTakenAssetsAttached());
			propertiesBuilder.setProperty("Total Already Uploaded Photos", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalAlreadyUploadedPhotos());
			propertiesBuilder.setProperty("Total Assets Attached", ((ReviewBaseEventWithAssets) event).getAssetCounts().getTotalNewAssetsAttached());
		}
		trackReviewBase(event, propertiesBuilder, "Review Delete");
	}

	/**
	 * Every video handler starts from createVideoBaseBuilder. Only fast-forward, rewind and play
	 * time add a property of their own.
	 */
	private void trackVideoPlayOnLanding(VideoEvent event) {
		PropertiesBuilder propertiesBuilder = createVideoBaseBuilder(event);
		mixpanelAPI.track("Video autoplays on user visit screen", propertiesBuilder.buildJsonObject());
	}

	private void trackVideoPlayAgain(VideoEvent event) {
		PropertiesBuilder propertiesBuilder = createVideoBaseBuilder(event);
		mixpanelAPI.track("Video Play Again", propertiesBuilder.buildJsonObject());
	}

	private void trackVideoPaused(VideoEvent event) {
		PropertiesBuilder propertiesBuilder = createVideoBaseBuilder(event);
		mixpanelAPI.track("Video Paused", propertiesBuilder.buildJsonObject());
	}

	private void trackVideoUnpaused(VideoEvent event) {
		PropertiesBuilder propertiesBuilder = createVideoBaseBuilder(event);
		mixpanelAPI.track("Video Unpaused", propertiesBuilder.buildJsonObject());
	}

	/**
	 * The seconds skipped are added on top of the base video properties. Rewind does the same
	 * below.
	 */
	private void trackVideoFastForward(VideoScrollEvent event) {
		PropertiesBuilder propertiesBuilder = createVideoBaseBuilder(event);
		propertiesBuilder.setProperty("Seconds Scrolled", event.getSecondsScrolled());
		mixpanelAPI.track("Video Fast Forward", propertiesBuilder.buildJsonObject());
	}

	private void trackVideoRewind(VideoScrollEvent event) {
		PropertiesBuilder propertiesBuilder = createVideoBaseBuilder(event);
		propertiesBuilder.setProperty("Seconds Scrolled", event.getSecondsScrolled());
		mixpanelAPI.track("Video Rewind", propertiesBuilder.buildJsonObject());
	}

	private void trackVideoEnterFullScreen(VideoEvent event) {
		PropertiesBuilder propertiesBuilder = createVideoBaseBuilder(event);
		mixpanelAPI.track("Video Enter Full Screen", propertiesBuilder.buildJsonObject());
	}

	private void trackVideoExitFullScreen(VideoEvent event) {
		PropertiesBuilder propertiesBuilder = createVideoBaseBuilder(event);
		mixpanelAPI.track("Video Exit Full Screen", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Adds the accumulated play time to the base video properties.
	 */
	private void trackVideoPlayTime(VideoPlayTimeEvent event) {
		PropertiesBuilder propertiesBuilder = createVideoBaseBuilder(event);
		propertiesBuilder.setProperty("Total Play Time", event.getTotalPlayTime());
		mixpanelAPI.track("Video Play Time", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Builds the properties shared by all video events. Screen Type comes from getScreenType, not
	 * from the source view, and no "Android View Type" key is set. The step number and video type
	 * are added only when non-null, and the type is sent by its enum name.
	 */
	private PropertiesBuilder createVideoBaseBuilder(VideoEvent videoEvent) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

		propertiesBuilder.setProperty("Platform", videoEvent.getPlatform());
		propertiesBuilder.setProperty("Screen Type", videoEvent.getScreenType());
		propertiesBuilder.setProperty("Cookbook", videoEvent.isCookbook());
		propertiesBuilder.setProperty("Guided", videoEvent.isGuided());
		propertiesBuilder.setProperty("Pro Recipe", videoEvent.isProRecipe());
		propertiesBuilder.setProperty("Author", videoEvent.getAuthor());
		propertiesBuilder.setProperty("Video Duration", videoEvent.getVideoDuration());
		propertiesBuilder.setProperty("Recipe ID", videoEvent.getRecipeId());

		if (videoEvent.getStepNumber() != null) {
			propertiesBuilder.setProperty("Step Number", videoEvent.getStepNumber());
		}

		if (videoEvent.getVideoType() != null) {
			propertiesBuilder.setProperty("Video Type", videoEvent.getVideoType().name());
		}

		return propertiesBuilder;
	}

	/**
	 * Sends the vendor and click type along with the recipe identity.
	 */
	private void trackStoreProductCardClickEvent(ECommerceReferralClickEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

		propertiesBuilder.setProperty("Android View Type", event.getSourceView());
		propertiesBuilder.setProperty("Screen Type", event.getSourceView());
		propertiesBuilder.setProperty("Content ID", event.getContentId());
		propertiesBuilder.setProperty("Author", event.getAuthor());
		propertiesBuilder.setProperty("Ecommerce Vendor", event.getEcommerceVendor());
		propertiesBuilder.setProperty("Click Type", event.getStoreClickType());
		mixpanelAPI.track("Ecommerce Referral Click", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Sends the UI type instead of a click type, and the content id only when
	 * AnalyticsEvent.isPropertySet accepts it.
	 */
	private void trackBasketfulBuyClickEvent(ECommerceReferralClickEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

		propertiesBuilder.setProperty("Android View Type", event.getSourceView());
		propertiesBuilder.setProperty("Screen Type", event.getSourceView());
		propertiesBuilder.setProperty("UI Type", event.getUIType());

		String contentId = event.getContentId();

		if (AnalyticsEvent.isPropertySet(contentId)) {
			propertiesBuilder.setProperty("Content ID", contentId);
		}

		propertiesBuilder.setProperty("Ecommerce Vendor", event.getEcommerceVendor());
		mixpanelAPI.track("Ecommerce Referral Click", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Create-order and confirmed-add-to-cart share createBasketfulProperties and differ only in
	 * event name.
	 */
	private void trackBasketfulCreateOrderEvent(BasketfulAnalyticsEvent event) {
		PropertiesBuilder propertiesBuilder = createBasketfulProperties(event);
		mixpanelAPI.track("Ecommerce Create Order", propertiesBuilder.buildJsonObject());
	}

	private void trackBasketfulConfirmedAddToCartEvent(BasketfulAnalyticsEvent event) {
		PropertiesBuilder propertiesBuilder = createBasketfulProperties(event);
		mixpanelAPI.track("Basketful Confirmed Add To Cart", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Static builder for the Basketful events. The vendor is always sent and the content id only
	 * when AnalyticsEvent.isPropertySet accepts it.
	 */
	private static PropertiesBuilder createBasketfulProperties(BasketfulAnalyticsEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

		propertiesBuilder.setProperty("Android View Type", event.getSourceView());
		propertiesBuilder.setProperty("Screen Type", event.getSourceView());

		String contentId = event.getContentId();

		if (AnalyticsEvent.isPropertySet(contentId)) {
			propertiesBuilder.setProperty("Content ID", contentId);
		}

		propertiesBuilder.setProperty("Basketful Vendor", event.getVendor());
		return propertiesBuilder;
	}

	/**
	 * Common schedule keys are always sent. The switch then adds type-specific keys and picks the
	 * name. Edit and reschedule send the same extra keys. The default branch covers
	 * EventScheduleSetTime. "Calendar Opened" gets only the common keys.
	 */
	private void trackScheduleSetEditAgainTime(ScheduleTimeEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getSourceView());
		propertiesBuilder.setProperty("Screen Type", event.getSourceView());
		propertiesBuilder.setProperty("Content ID", event.getContentId());
		propertiesBuilder.setProperty("Author", event.getAuthor());
		propertiesBuilder.setProperty("Time Interval", event.getTimeInterval());
		propertiesBuilder.setProperty("Duration", event.getDuration());
		propertiesBuilder.setProperty("Schedule Type", event.getScheduleType());
		String eventName;
		switch (event.getType()) {
			case EventScheduleEditTime:
				propertiesBuilder.setProperty("Days", event.getDays());
				propertiesBuilder.setProperty("Successful", event.getSuccessful());
				propertiesBuilder.setProperty("Edit Difference", event.getEditDifference());
				propertiesBuilder.setProperty("From Notification", event.isFromNotification());
				propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
				eventName = "Schedule Edit Time";
				break;
			case EventScheduleAgain:
				propertiesBuilder.setProperty("Days", event.getDays());
				propertiesBuilder.setProperty("Successful", event.getSuccessful());
				propertiesBuilder.setProperty("Edit Difference", event.getEditDifference());
				propertiesBuilder.setProperty("From Notification", event.isFromNotification());
				propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
				eventName = "Reschedule";
				break;
			case EventScheduleDeleted:
				propertiesBuilder.setProperty("Days", event.getDays());
				propertiesBuilder.setProperty("Successful", event.getSuccessful());
				eventName = "Event Deleted";
				break;
			case EventScheduleActionFailed:
				propertiesBuilder.setProperty("Days", event.getDays());
				propertiesBuilder.setProperty("Error", event.getError());
				propertiesBuilder.setProperty("Action", event.getAction());
				eventName = "Schedule Action Failed";
				break;
			case EventScheduleCalendarOpened:
				eventName = "Calendar Opened";
				break;
			default:
				propertiesBuilder.setProperty("Days", event.getDays());
				propertiesBuilder.setProperty("Successful", event.getSuccessful());
				eventName = "Schedule Set Time";
				break;
		}
		mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
	}

	/**
	 * Prompt type and the granted-or-denied result are sent with the view pair.
	 */
	private void trackDevicePermissionSetEvent(DevicePermissionSetEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getSourceView());
		propertiesBuilder.setProperty("Screen Type", event.getSourceView());
		propertiesBuilder.setProperty("Prompt Type", event.getPromptType());
		propertiesBuilder.setProperty("Permission Set", event.getPermissionSet());
		mixpanelAPI.track("Device Permission Set", propertiesBuilder.buildJsonObject());
	}

	/**
	 * The same properties serve opening and closing. Only the close adds "Action", and any type
	 * other than EventSchedulePickerOpen is treated as a close.
	 */
	private void trackSchedulePickerEvent(SchedulePickerEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getSourceView());
		propertiesBuilder.setProperty("Screen Type", event.getSourceView());
		propertiesBuilder.setProperty("Content ID", event.getContentId());
		propertiesBuilder.setProperty("Author", event.getAuthor());
		propertiesBuilder.setProperty("Schedule State", event.getScheduleState());
		propertiesBuilder.setProperty("Calendar Permission Granted", event.getCalendarPermissionGranted());
		String eventName;
		if (event.getType() == AnalyticsConstants.EventType.EventSchedulePickerOpen) {
			eventName = "Schedule Picker Open";
		} else {
			propertiesBuilder.setProperty("Action", event.getAction());
			eventName = "Schedule Picker Closed";
		}
		propertiesBuilder.setProperty("From Notification", event.isFromNotification());
		if (event.isFromNotification()) {
			propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
		}
		mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
	}

	/**
	 * The notification type is always sent and the action only when set. Any type other than
	 * action or viewed falls to the default and is tracked as "Rich Notification Scheduled".
	 */
	private void trackRichNotification(RichNotificationEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getSourceView());
		propertiesBuilder.setProperty("Screen Type", event.getSourceView());
		propertiesBuilder.setProperty("Content ID", event.getContentId());
		propertiesBuilder.setProperty("Author", event.getAuthor());
		propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
		if (AnalyticsEvent.isPropertySet(event.getNotificationAction())) {
			propertiesBuilder.setProperty("Notification Action", event.getNotificationAction());
		}
		String eventName;
		switch (event.getType()) {

			case EventRichNotificationAction:
				eventName = "Rich Notification Action";
				break;
			case EventRichNotificationViewed:
				eventName = "Rich Notification Viewed";
				break;
			default:
				eventName = "Rich Notification Scheduled";
				break;
		}
		mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
	}

	/**
	 * Adds the properties common to every make-mode and appliance event: screen, content id,
	 * recipe data, the appliance SAID and nine started, completed and cancelled counters. It is
	 * public and static, so other code can build the same set without a plugin instance.
	 */
	public static void addMakeModeEventProperties(MakeModeEvent event, PropertiesBuilder propertiesBuilder) {

		// Handlers that set "Screen Type" themselves run before this call, so this sets the key a
		// second time, from getSourceView.
		propertiesBuilder.setProperty("Screen Type", event.getSourceView());
		propertiesBuilder.setProperty("Content ID", event.getContentId());

		addRecipeEventData(propertiesBuilder, event.getRecipeEventData());

		if (!TextUtils.isEmpty(event.getApplianceInUseSaid())) {
			// The SAID is sent as a JSON array string produced by Gson. For example "abc" becomes
			// ["abc"], so the value has the same shape as a list of appliances.
			propertiesBuilder.setProperty("SAID", GsonFactory.getGson().toJson(Arrays.asList(new String[]{event.getApplianceInUseSaid()})));
		}

		propertiesBuilder.setProperty("Guided Unconnected Recipes Started", event.getGuidedUnconnectedRecipesStarted());
		propertiesBuilder.setProperty("Guided Unconnected Recipes Completed", event.getGuidedUnconnectedRecipesCompleted());
		propertiesBuilder.setProperty("Guided Unconnected Recipes Cancelled", event.getGuidedUnconnectedRecipesCancelled());

		propertiesBuilder.setProperty("Guided Connected Recipes Started", event.getGuidedConnectedRecipesStarted());
		propertiesBuilder.setProperty("Guided Connected Recipes Completed", event.getGuidedConnectedRecipesCompleted());
		propertiesBuilder.setProperty("Guided Connected Recipes Cancelled", event.getGuidedConnectedRecipesCancelled());

		propertiesBuilder.setProperty("Connected Unguided Recipes Started", event.getConnectedUnguidedRecipesStarted());
		propertiesBuilder.setProperty("Connected Unguided Recipes Completed", event.getConnectedUnguidedRecipesCompleted());
		propertiesBuilder.setProperty("Connected Unguided Recipes Cancelled", event.getConnectedUnguidedRecipesCancelled());
	}

	/**
	 * Open and exit get their own key and name. Any other type leaves eventName null, so nothing
	 * is tracked.
	 */
	private void trackMakeModeRecipeDetailsEvent(MakeModeEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		String eventName = null;
		switch (event.getType()) {
			case EventMakeModeOpen:
				propertiesBuilder.setProperty("Make Mode Open Success", event.isMakeModeOpenSuccess());
				eventName = "Make Mode Open";
				break;
			case EventMakeModeExit:
				propertiesBuilder.setProperty("Step Number", event.getStepNumber());
				eventName = "Make Mode Exit";
				break;
			default:
				break;
		}
		if (eventName != null) {

			addMakeModeEventProperties(event, propertiesBuilder);

			mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
		}
	}

	/**
	 * Each get-ready-to-prep type maps to its own Mixpanel name. The two check types also send the
	 * item name, when non-empty, and the check status.
	 */
	private void trackMakeModeGetReadyToPrepEvent(MakeModeEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		String eventName = null;
		switch (event.getType()) {
			case EventMakeModeStartCooking:
				eventName = "Make Mode Start Cooking";
				break;
			case EventMakeModePrepIngredientCheck:
				// Check types are cast to MakeModeCheckableEvent, so an event of this type with
				// another class throws ClassCastException.
				MakeModeCheckableEvent ingredientCheckEvent = (MakeModeCheckableEvent) event;
				if (!TextUtils.isEmpty(ingredientCheckEvent.getName())) {
					propertiesBuilder.setProperty("Ingredient", ingredientCheckEvent.getName());
				}
				propertiesBuilder.setProperty("Check status", ingredientCheckEvent.getChecked());

				eventName = "Prep Ingredient Check";
				break;
			case EventMakeModePrepToolCheck:
				MakeModeCheckableEvent toolCheckEvent = (MakeModeCheckableEvent) event;
				if (!TextUtils.isEmpty(toolCheckEvent.getName())) {
					propertiesBuilder.setProperty("Tool Name", toolCheckEvent.getName());
				}
				propertiesBuilder.setProperty("Check status", toolCheckEvent.getChecked());

				eventName = "Prep Tools Check";
				break;
			case EventMakeModePrepScroll:
				eventName = "Prep Scroll";
				break;
			case EventMakeModelExitGetReadyToPrep:
				eventName = "Exit Get Ready to Prep";
				break;
			default:
				break;
		}
		if (eventName != null) {

			addMakeModeEventProperties(event, propertiesBuilder);

			mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
		}
	}

	/**
	 * Tray views send the tab and view duration only when both are non-empty. Ingredient and tool
	 * checks follow the same pattern as the prep handler.
	 */
	private void trackMakeModeTrayEvent(MakeModeEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		String eventName = null;
		switch (event.getType()) {
			case EventMakeModeTrayView:
				// The tab and duration are added together or not at all; if either is empty, "Tray
				// View" is tracked without both.
				if (!TextUtils.isEmpty(event.getTrayTabView()) && !TextUtils.isEmpty(event.getViewDuration())) {
					propertiesBuilder.setProperty("Tray Tab View", event.getTrayTabView());
					propertiesBuilder.setProperty("View Duration", event.getViewDuration());
				}
				eventName = "Tray View";
				break;
			case EventMakeModeTrayIngredientCheck:
				MakeModeCheckableEvent ingredientCheckEvent = (MakeModeCheckableEvent) event;
				if (!TextUtils.isEmpty(ingredientCheckEvent.getName())) {
					propertiesBuilder.setProperty("Ingredient", ingredientCheckEvent.getName());
				}
				propertiesBuilder.setProperty("Check status", ingredientCheckEvent.getChecked());
				eventName = "Tray Ingredient Check";
				break;
			case EventMakeModeTrayToolCheck:
				MakeModeCheckableEvent toolCheckEvent = (MakeModeCheckableEvent) event;
				if (!TextUtils.isEmpty(toolCheckEvent.getName())) {
					propertiesBuilder.setProperty("Tool Name", toolCheckEvent.getName());
				}
				propertiesBuilder.setProperty("Check status", toolCheckEvent.getChecked());
				eventName = "Tray Tool Check";
				break;
			default:
				break;
		}
		if (eventName != null) {

			addMakeModeEventProperties(event, propertiesBuilder);
			mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
		}
	}

	/**
	 * Covers step navigation, checks, resizing and timers. Most types add the step number, and
	 * timer types add repeat flags, remaining time or added time. Unknown types are skipped
	 * through the null eventName check.
	 */
	private void trackMakeModeEvent(MakeModeEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		String eventName = null;
		switch (event.getType()) {
			case EventMakeModeStepView:
				propertiesBuilder.setProperty("Step Number", event.getStepNumber());
				propertiesBuilder.setProperty("Step Action", event.getStepAction());
				propertiesBuilder.setProperty("Step View Duration", event.getViewDuration());

				eventName = "Make Mode Step View";
				break;
			case EventMakeModeStepIngredientCheck:
				MakeModeCheckableEvent ingredientCheckEvent = (MakeModeCheckableEvent) event;
				if (!TextUtils.isEmpty(ingredientCheckEvent.getName())) {
					propertiesBuilder.setProperty("Ingredient", ingredientCheckEvent.getName());
				}
				propertiesBuilder.setProperty("Check status", ingredientCheckEvent.getChecked());
				eventName = "Step Ingredient Check";
				break;
			case EventMakeModeStepToolCheck:
				MakeModeCheckableEvent toolCheckEvent = (MakeModeCheckableEvent) event;
				if (!TextUtils.isEmpty(toolCheckEvent.getName())) {
					propertiesBuilder.setProperty("Tool Name", toolCheckEvent.getName());
				}
				propertiesBuilder.setProperty("Check status", toolCheckEvent.getChecked());
				eventName = "Step Tool Check";
				break;
			case EventMakeModeNextStep:
				propertiesBuilder.setProperty("UI Type", event.getMakeModeUiType());
				propertiesBuilder.setProperty("Step Number", event.getStepNumber());
				eventName = "Make Mode Next Step";
				break;
			case EventMakeModeTrayStepClicked:
				propertiesBuilder.setProperty("Step Number", event.getStepNumber());
				eventName = "Tray Step Clicked";
				break;
			case EventMakeModePreviousStep:
				propertiesBuilder.setProperty("UI Type", event.getMakeModeUiType());
				propertiesBuilder.setProperty("Step Number", event.getStepNumber());
				eventName = "Make Mode Previous Step";
				break;
			case EventMakeModeMaximize:
				eventName = "Make Mode Maximize";
				break;
			case EventMakeModeMinimize:
				propertiesBuilder.setProperty("Step Number", event.getStepNumber());
				eventName = "Make Mode Minimize";
				break;

			case EventMakeModeStartTimer:
				propertiesBuilder.setProperty("Step Number", event.getStepNumber());
				propertiesBuilder.setProperty("Repeated", event.isRepeated());
				eventName = "Make Mode Start Timer";
				break;
			case EventMakeModeEarlyEndTimer:
				propertiesBuilder.setProperty("Step Number", event.getStepNumber());
				propertiesBuilder.setProperty("Time Remaining", event.getTimeRemaining());
				propertiesBuilder.setProperty("Repeated", event.isRepeated());
				eventName = "Make Mode Early End Timer";
				break;
			case EventMakeModeNormalEndTimer:
				propertiesBuilder.setProperty("Step Number", event.getStepNumber());
				eventName = "Make Mode Timer Complete";
				break;
			case EventMakeModeDismissTimer:
				propertiesBuilder.setProperty("Step Number", event.getStepNumber());
				eventName = "Make Mode Dismiss Timer";
				break;
			case EventMakeModeAddTime:
				propertiesBuilder.setProperty("Step Number", event.getStepNumber());
				propertiesBuilder.setProperty("Added Time", event.getAddedTime());
				eventName = "Make Mode Add Time";
				break;
			default:
				break;
		}
		if (eventName != null) {
			addMakeModeEventProperties(event, propertiesBuilder);

			mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
		}
	}

	/**
	 * Adds one type-specific property, then merges the event's make-mode super properties through
	 * conCat before tracking.
	 */
	public void trackVoiceEvent(VoiceAnalyticsEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		String eventName = null;

		switch (event.getType()) {
			case EventVoiceCommandExecuted:
				propertiesBuilder.setProperty("Voice Command Action", event.getVoiceCommandAction());
				eventName = "Voice Command executed";

				break;
			case EventVoiceCommandSpoken:
				propertiesBuilder.setProperty("Recognized", event.isRecognized());
				eventName = "Voice Command Spoken";

				break;
			case EventVoiceControlSet:
				propertiesBuilder.setProperty("Action", event.getAction());
				propertiesBuilder.setProperty("Step Number", event.getStepNumber());
				eventName = "Voice Control Set";

				break;
			case EventVoiceWakeWordTrigger:
				propertiesBuilder.setProperty("Step Number", event.getStepNumber());
				eventName = "Voice Wake Word Trigger";
				break;
			default:
				break;
		}
		propertiesBuilder.conCat(event.getMakeModeSuperProperties());
		mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
	}

	/**
	 * Only EventMakeModeCompleted is handled. It sets Screen Type from the source view before the
	 * shared make-mode properties are added.
	 */
	private void trackMakeModeCompletedEvent(MakeModeEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		String eventName = null;
		switch (event.getType()) {
			case EventMakeModeCompleted:
				propertiesBuilder.setProperty("Screen Type", event.getSourceView());
				eventName = "Make Mode Completed";
				break;
			default:
				break;
		}
		if (eventName != null) {

			addMakeModeEventProperties(event, propertiesBuilder);

			mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
		}
	}

	/**
	 * Sets Screen Type from getReviewScreenType; addMakeModeEventProperties then sets the same key
	 * again from getSourceView, and the builder's handling of the repeated key decides which value
	 * is sent.
	 */
	private void trackMakeModeReviewEvent(MakeModeEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		String eventName = null;
		switch (event.getType()) {
			case EventMakeModeReviewRatingSet:
				propertiesBuilder.setProperty("Rating in Stars", event.getReviewNumberOfStars());
				propertiesBuilder.setProperty("Screen Type", event.getReviewScreenType());
				eventName = "Review Rating Set";
				break;
			default:
				break;
		}

		if (eventName != null) {
			addMakeModeEventProperties(event, propertiesBuilder);
			mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
		}
	}

	/**
	 * Appliance events reuse MakeModeEvent. Login sends method, email, appliance count and SAID.
	 * The failure and disconnect types send their reason or disconnect type as strings, so those
	 * getters must be non-null.
	 */
	private void trackConnectedAppliancesEvent(MakeModeEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

		String eventName = null;
		switch (event.getType()) {
			case EventWHRUserLogin:
				propertiesBuilder.setProperty("WHR login method", event.getLoginMethod().toString());
				propertiesBuilder.setProperty("email", event.getEmail());
				propertiesBuilder.setProperty("Number of connected appliances", event.getNumberOfConnectedAppliances());
				propertiesBuilder.setProperty("WHR User SAID", event.getWhrUserSaid());
				eventName = "WHR User Login";

				break;
			case EventWHRUserLoginFail:
				propertiesBuilder.setProperty("WHR login failure reason", event.getReason().toString());
				eventName = "WHR User Login Fail";

				break;
			case EventWHRUserDisconnected:
				propertiesBuilder.setProperty("WHR Disconnect type", event.getDisconnectType().toString());
				eventName = "WHR User Disconnected";

				break;
			case EventOpenWHRApp:
				eventName = "Open WHR App";
				break;
			default:
				break;
		}

		if (eventName != null) {

			addMakeModeEventProperties(event, propertiesBuilder);
			mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
		}
	}

	/**
	 * Module name and content id are sent only when non-null, and an order of 0 is left out.
	 * isClickEvent chooses between "Module Click" and "Module View".
	 */
	private void trackModule(ModuleEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getSourceView());
		propertiesBuilder.setProperty("Screen Type", event.getSourceView());
		propertiesBuilder.setProperty("Module Type", event.getModuleType());

		if (event.getModuleName() != null) {
			propertiesBuilder.setProperty("Module Name", event.getModuleName());
		}

		if (event.getModuleOrder() != 0) {
			propertiesBuilder.setProperty("Module Order", event.getModuleOrder());
		}

		if (event.getContentId() != null) {
			propertiesBuilder.setProperty("Content ID", event.getContentId());
		}

		String eventName = (event.isClickEvent() ? "Module Click" : "Module View");
		mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
	}

	/**
	 * Both properties are optional, so a "Made It" event can be tracked with no properties of its
	 * own.
	 */
	private void trackMadeItClickEvent(MadeItEvent event) {
		PropertiesBuilder builder = PropertiesBuilder.createInstance();
		if (event.getRecipeId() != null) {
			builder.setProperty("Content ID", event.getRecipeId());
		}

		if (event.getRecipeSource() != null) {
			builder.setProperty("Screen Type", event.getRecipeSource());
		}

		mixpanelAPI.track("Made It", builder.buildJsonObject());
	}

	/**
	 * All Pro handlers start from createProPropertiesBuilder. They differ in the event name and in
	 * the few keys some of them add.
	 */
	private void trackViewSignupPro(ProAnalyticsEvent event) {
		PropertiesBuilder builder = createProPropertiesBuilder(event);
		mixpanelAPI.track("Subscription Signup View", builder.buildJsonObject());
	}

	private void trackSignupProClick(ProAnalyticsEvent event) {
		PropertiesBuilder builder = createProPropertiesBuilder(event);
		mixpanelAPI.track("Subscription Signup Click", builder.buildJsonObject());
	}

	/**
	 * Reported as a "Prompt View" with the region added, not under a subscription-specific name.
	 */
	private void trackViewSubscriptionUnavailableRegion(SubscriptionUnavailableForRegionViewEvent event) {
		PropertiesBuilder builder = createProPropertiesBuilder(event);
		builder.setProperty("Ixlevex Region", event.getRegion());
		mixpanelAPI.track("Prompt View", builder.buildJsonObject());
	}

	/**
	 * Sends the view pair, then the prompt data and module data. Either may be null, and each
	 * helper returns the builder unchanged in that case.
	 */
	private static PropertiesBuilder createProPropertiesBuilder(ProAnalyticsEvent event) {
		String screenView = event.getSourceView();
		PropertiesBuilder builder = PropertiesBuilder.createInstance()
			.setProperty("Android View Type", screenView)
			.setProperty("Screen Type", screenView);
		builder = setupProPromptProperties(builder, event.getPromptEventData());
		builder = setupProModuleProperties(builder, event.getModuleEventData());
		return builder;
	}

	/**
	 * Each of type, action and button text is added only when AnalyticsEvent.isPropertySet accepts
	 * it.
	 */
	private static PropertiesBuilder setupProPromptProperties(PropertiesBuilder builder, ProPromptEventData eventData) {
		if (eventData == null) {
			return builder;
		}

		String promptType = eventData.promptType;
		if (AnalyticsEvent.isPropertySet(promptType)) {
			builder = builder.setProperty("Prompt Type", promptType);
		}

		String promptAction = eventData.promptAction;
		if (AnalyticsEvent.isPropertySet(promptAction)) {
			builder = builder.setProperty("Prompt Action", promptAction);
		}

		String buttonText = eventData.buttonText;
		if (AnalyticsEvent.isPropertySet(buttonText)) {
			builder = builder.setProperty("Button Text", buttonText);
		}
		return builder;
	}

	/**
	 * Module type, text and order are each optional and are checked on their own.
	 */
	private static PropertiesBuilder setupProModuleProperties(PropertiesBuilder builder, ProModuleEventData eventData) {
		if (eventData == null) {
			return builder;
		}
		if (AnalyticsEvent.isPropertySet(eventData.moduleType)) {
			builder.setProperty("Module Type", eventData.moduleType);
		}

		String moduleText = eventData.moduleText;
		if (AnalyticsEvent.isPropertySet(moduleText)) {
			builder = builder.setProperty("Module Text", moduleText);
		}

		if (AnalyticsEvent.isPropertySet(eventData.moduleOrder)) {
			builder = builder.setProperty("Module Order", eventData.moduleOrder);
		}
		return builder;
	}

	private void trackProPromptClickEvent(ProAnalyticsEvent event) {
		PropertiesBuilder builder = createProPropertiesBuilder(event);
		mixpanelAPI.track("Prompt Click", builder.buildJsonObject());
	}

	private void trackProPromptViewEvent(ProAnalyticsEvent event) {
		PropertiesBuilder builder = createProPropertiesBuilder(event);
		mixpanelAPI.track("Prompt View", builder.buildJsonObject());
	}

	private void trackProPageViewEvent(ProAnalyticsEvent event) {
		PropertiesBuilder builder = createProPropertiesBuilder(event);
		mixpanelAPI.track("Page View", builder.buildJsonObject());
	}

	/**
	 * Collection page views add author and owner's collection name to the Pro properties, under
	 * the same "Page View" name.
	 */
	private void trackProCollectionPageViewEvent(ProCollectionPageViewEvent event) {
		PropertiesBuilder builder = createProPropertiesBuilder(event);
		builder.setProperty("Author", event.getAuthor());
		builder.setProperty("Collection Name by Owner", event.getCollectionNameByOwner());
		mixpanelAPI.track("Page View", builder.buildJsonObject());
	}

	/**
	 * Impressions and clicks share trackCardEvent and differ only in the event name.
	 */
	private void trackCardImpressionEvent(CardEvent event) {
		trackCardEvent(event, "Card Impression");
	}

	/**
	 * "cta" content is relabelled "promo card". A Pro recipe card takes the first branch even if
	 * it is also a promo card. A card that is neither is not tracked. getContentType must be
	 * non-null, because equals is called on it. For example, a Pro recipe card with content type
	 * "cta" sends Content Type "promo card" with the recipe's author and content id.
	 */
	private void trackCardEvent(CardEvent event, String eventName) {

		String contentType = event.getContentType();
		if (event.getContentType().equals("cta")) {
			contentType = "promo card";
		}
		if (event.isProRecipe()) {
			PropertiesBuilder builder = PropertiesBuilder.createInstance();
			builder.setProperty("Android View Type", event.getSourceView());
			builder.setProperty("Screen Type", event.getSourceView());
			builder.setProperty("Content Type", contentType);
			builder.setProperty("Author", event.getAuthor());
			builder.setProperty("Content ID", event.getContentId());
			builder.setProperty("Pro Recipe", event.isProRecipe());
			mixpanelAPI.track(eventName, builder.buildJsonObject());
		} else if (event.isPromoCard()) {
			PropertiesBuilder builder = PropertiesBuilder.createInstance();
			builder.setProperty("Android View Type", event.getSourceView());
			builder.setProperty("Screen Type", event.getSourceView());
			builder.setProperty("Content Type", contentType);
			builder.setProperty("Promo ID", event.getPromoId());
			if (AnalyticsEvent.isPropertySet(event.getClickType())) {
				builder.setProperty("Click Type", event.getClickType());
			}
			mixpanelAPI.track(eventName, builder.buildJsonObject());
		}
	}

	private void trackCardClickEvent(CardEvent event) {
		trackCardEvent(event, "Card Click");
	}

	/**
	 * These keys are in snake_case, unlike the rest of this class; the names are sent exactly as
	 * written, so renaming them changes the Mixpanel property.
	 */
	private void trackProSubscriptionPurchaseClick(ProSubscriptionPurchaseClickEvent event) {
		PropertiesBuilder builder = createProPropertiesBuilder(event);
		builder.setProperty("subscription_name", event.getSubscriptionName());
		builder.setProperty("subscription_price", event.getSubscriptionPrice());
		builder.setProperty("subscription_duration", event.getSubscriptionDuration());
		builder.setProperty("subscription_provider", event.getSubscriptionProvider());
		builder.setProperty("trial_included", event.isTrialIncluded());
		mixpanelAPI.track("Subscription Purchase Confirm", builder.buildJsonObject());
	}

	/**
	 * Sends only the shared Pro properties under "Subscription Success".
	 */
	private void trackProSubscriptionSuccess(ProAnalyticsEvent event) {
		PropertiesBuilder builder = createProPropertiesBuilder(event);
		mixpanelAPI.track("Subscription Success", builder.buildJsonObject());
	}
}
