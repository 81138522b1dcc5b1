package com.ixlevex.android.tracking.mixpanel;

import android.content.Context;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.AnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.mixpanel.local.MixpanelLocalStore;
import com.ixlevex.android.tracking.data.model.AddAYumURBEvent;
import com.ixlevex.android.tracking.data.model.AddRemoveCollectionEvent;
import com.ixlevex.android.tracking.data.model.AuthFailEvent;
import com.ixlevex.android.tracking.data.model.CarouselClickEvent;
import com.ixlevex.android.tracking.data.model.CategoriesCollectionAddRemoveRecipeEvent;
import com.ixlevex.android.tracking.data.model.CategoriesYumButtonEvent;
import com.ixlevex.android.tracking.data.model.CollectionsSearchEvent;
import com.ixlevex.android.tracking.data.model.LoginVendorButtonClickEvent;
import com.ixlevex.android.tracking.data.model.LogoutEvent;
import com.ixlevex.android.tracking.data.model.NotificationPromptClickEvent;
import com.ixlevex.android.tracking.data.model.NotificationPromptViewEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.PromptClickEvent;
import com.ixlevex.android.tracking.data.model.PromptViewEvent;
import com.ixlevex.android.tracking.data.model.PropertiesBuilder;
import com.ixlevex.android.tracking.data.model.RecipePageViewEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListAddRecipeEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListDeleteEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListItemsActions;
import com.ixlevex.android.tracking.data.model.ShoppingListManagement;
import com.ixlevex.android.tracking.data.model.SignupEvent;
import com.ixlevex.android.tracking.data.model.YumUnYumBaseEvent;
import com.ixlevex.android.tracking.data.model.recipe.RecipeModuleViewEvent;
import java.util.Arrays;
import java.util.Map;

/**
 * Turns app analytics events into Mixpanel track calls. The property keys and event names in the
 * strings below are what Mixpanel records, so changing one starts a new property or event there.
 * Every event sends the source view under both "Android View Type" and "Screen Type".
 */
public class MixpanelAnalyticsPlugin implements AnalyticsPlugin {

	private MixpanelAPI mixpanelAPI;
	private final MixpanelLocalStore mixpanelLocalStore;

	// used to indicate what triggered refreshing the super properties
	private enum RefreshSuperPropsTrigger {
	    UNKNOWN,
        LOGIN,
        SIGNUP
	}

	/**
	 * Each constant is sent under the display name chosen in setAppStoreProperty, not under its
	 * own name.
	 */
	private enum AppStoreType {
	    GooglePlay,
        SamsungGalaxyApps,
        AmazonAndroidApps,
        AmazonFireApps
	}

	/**
	 * The event name comes from the caller, so add and remove share this property set; "Collect
	 * Type" and "Content Type" are always sent as recipe.
	 */
	private void trackAddRemoveCollectionEvent(AddRemoveCollectionEvent event, String eventName) {

		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getSourceView())
		                 .setProperty("Screen Type", event.getSourceView())
				         .setProperty("Collection Name by Owner", event.getCollectionNameByOwner())
				         .setProperty("Collection Name Unique", event.getCollectionNameUnique())
						 .setProperty("Author", event.getAuthor())
						 .setProperty("Content ID", event.getContentId())
						 .setProperty("Collect Type", AnalyticsConstants.ViewType.RECIPE.toString())
						 .setProperty("Content Type", "recipe")
						 .setProperty("Profile Id", event.getProfileId())
						 .setProperty("Profile Owner", event.isProfileOwner());

		// Category browse events also report which category screen they came from.
		if (event instanceof CategoriesCollectionAddRemoveRecipeEvent) {
			propertiesBuilder.setProperty("Category Browse Screen Type", ((CategoriesCollectionAddRemoveRecipeEvent)event).getCategoryBrowseScreenType());
		}

		mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
	}

	private void trackYumEvent(YumUnYumBaseEvent event) {

		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
				.setProperty("Android View Type", event.getSourceView())
				.setProperty("Screen Type", event.getSourceView())
				.setProperty("Author", event.getAuthor())
				.setProperty("Content ID", event.getContentId())
				.setProperty("Yum UI Type", event.getYumUiType() == YumUnYumBaseEvent.YumUiType.Button ? "button" : "checkbox")
				.setProperty("Yum", event.getRequestSucceeded())
				.setProperty("Content Type", "recipe")
				.setProperty("Profile Id", event.getProfileId())
				.setProperty("Profile Owner", event.isProfileOwner())
				.setProperty("Pro Recipe", event.isPro());

		if (event instanceof CategoriesYumButtonEvent) {
			CategoriesYumButtonEvent categoriesEvent = (CategoriesYumButtonEvent) event;
			propertiesBuilder.setProperty("Category Browse Screen Type", categoriesEvent.getCategoryBrowseSCreenType());
			// "Yum" was already set above from getRequestSucceeded; category events set the same
			// key again, this time from isYum.
			propertiesBuilder.setProperty("Yum", categoriesEvent.isYum());
		}

		mixpanelAPI.track("Yum Button", propertiesBuilder.buildJsonObject());
	}

	private void trackPageView(PageViewEvent event) {

	    PropertiesBuilder propertiesBuilder = createBuilderForPageView(event);

        mixpanelAPI.track("Page View", propertiesBuilder.buildJsonObject());
	}

    /**
     * Uses the same "Page View" event name as trackPageView, with the recipe data added on top.
     */
    private void trackRecipePageView(RecipePageViewEvent event) {
        PropertiesBuilder propertiesBuilder = createBuilderForPageView(event);

        addRecipeEventData(propertiesBuilder, event.getRecipeEventData());

        mixpanelAPI.track("Page View", propertiesBuilder.buildJsonObject());
    }

	public void trackLogoutEvent(LogoutEvent event) {
		// Clears the stored tracking id first, so the anonymous id Mixpanel creates on reset is
		// not later replaced by the logged-out user's id.
		mixpanelLocalStore.clearTrackingDistinctId();

        // reset() drops the Mixpanel distinct id and every registered super property, so anything
        // registered before this call is lost.
        mixpanelAPI.reset();

        // Runs after reset() so the super properties are registered again for the logged-out
        // state; moving it above reset() would leave later events without them.
        refreshSuperProperties(event.userUpdatedEventData, RefreshSuperPropsTrigger.UNKNOWN);
	}

    public void trackSignupEvent(SignupEvent event) {
		// Refreshes super properties before tracking, so the "$signup" event below already carries
		// the new user's super properties.
		refreshSuperProperties(event.getUserUpdatedEventData(), RefreshSuperPropsTrigger.SIGNUP);

		final PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("email", event.getUserUpdatedEventData().userEmail)
				.setProperty("Smart Lock", event.getSmartLock());

		final String ixlevexUserId = event.getIxlevexUserId();
		// Aliasing is skipped when no user id is known; the "$signup" event is still tracked under
		// the current distinct id.
		if (ixlevexUserId != null) {
			// With a null original, Mixpanel aliases the current distinct id to the user id,
			// linking events sent before signup to the new account.
			mixpanelAPI.alias(ixlevexUserId, null);
		}

		if (event.getContextualScreenType() != null) {
			builder.setProperty("Contextual Screen Type", event.getContextualScreenType().toString());
		}

		mixpanelAPI.track("$signup", builder.buildJsonObject());
	}

	public void trackAuthEvent(AuthFailEvent event,final Context context) {
		// report the Smart Lock state along with the failure
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
				.setProperty("Smart Lock", event.getSmartLock());

		mixpanelAPI.track("Authentication Failure", propertiesBuilder.buildJsonObject());
	}

	public void setAppStoreProperty(PropertiesBuilder propertiesBuilder, AppStoreType appStoreType) {
	    // Switching on a null appStoreType throws a NullPointerException, so callers must always
	    // pass a value.
	    switch (appStoreType) {
            case GooglePlay:
                propertiesBuilder.setProperty("App Store", "Google Play");
                break;

            case SamsungGalaxyApps:
                propertiesBuilder.setProperty("App Store", "Samsung Galaxy Apps");
                break;

            case AmazonAndroidApps:
                propertiesBuilder.setProperty("App Store", "Amazon Android Apps");
                break;

            case AmazonFireApps:
                propertiesBuilder.setProperty("App Store", "Amazon Fire Apps");
                break;

            // Only reached for constants added to AppStoreType without a case here; they are
            // reported as Google Play.
            default:
                propertiesBuilder.setProperty("App Store", "Google Play");
        }
    }

	private void trackShoppingListAddEvent(ShoppingListAddEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
		        .setProperty("Android View Type", event.getSourceView())
		        .setProperty("Screen Type", event.getSourceView());

		// Optional values are added only when isPropertySet accepts them; otherwise the property
		// is left out.
		if (AnalyticsEvent.isPropertySet(event.getShoppingListScreenType())) {
			propertiesBuilder.setProperty("Shopping List Screen Type", event.getShoppingListScreenType().toString());
		}

		if (AnalyticsEvent.isPropertySet(event.getAddType())) {
			propertiesBuilder.setProperty("Add Type", event.getAddType().getMixpanelName());
		}

		if (AnalyticsEvent.isPropertySet(event.getCategory())) {
			propertiesBuilder.setProperty("Category", event.getCategory());
		}

		// A single ingredient is added per event, so the count is always 1 and the names list
		// holds exactly that one name.
		propertiesBuilder.setProperty("Number of Items Added", 1)
				.setProperty("Names of Items Added", Arrays.asList(new String[]{event.getIngredientName()}));

			// Example: "kale" added to "Produce" gives "kale | to: Produce"; a null category is
			// written as "null". Items found in the database get the fixed text "null / not set"
			// rather than no property.
			if (event.isIngredientNotInDatabase()) {
				propertiesBuilder.setProperty("Ingredients not in Database", event.getIngredientName() + " | to: " + event.getCategory());
			} else {
				propertiesBuilder.setProperty("Ingredients not in Database", "null / not set");
			}

		propertiesBuilder.setProperty("Author", event.getAuthor());
		propertiesBuilder.setProperty("Content ID", event.getContentId());

		propertiesBuilder.setProperty("Promoted", event.isPromoted());
		propertiesBuilder.setProperty("From Notification", event.isFromNotification());
		// "Notification Type" is only sent when the add came from a notification.
		if (event.isFromNotification()) {
			propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
		}

		mixpanelAPI.track("Shopping List Add", propertiesBuilder.buildJsonObject());
	}

	private void trackShoppingListAddRecipeEvent(ShoppingListAddRecipeEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
		        .setProperty("Android View Type", event.getSourceView())
		        .setProperty("Screen Type", event.getSourceView());

		if (AnalyticsEvent.isPropertySet(event.getShoppingListScreenType())) {
			propertiesBuilder.setProperty("Shopping List Screen Type", event.getShoppingListScreenType().toString());
		}
		if (AnalyticsEvent.isPropertySet(event.getAddType())) {
			propertiesBuilder.setProperty("Add Type", event.getAddType().getMixpanelName());
		}

		propertiesBuilder.setProperty("Number of Items Added", event.getTotalAddedItems())
				.setProperty("Names of Items Added", event.getIngredientsNames());

        propertiesBuilder.setProperty("Content ID", event.getContentId());
        propertiesBuilder.setProperty("Author", event.getAuthor());
 		propertiesBuilder.setProperty("Promoted", event.isPromoted());
		propertiesBuilder.setProperty("From Notification", event.isFromNotification());
        if (event.isFromNotification()) {
            propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
        }

        propertiesBuilder.setProperty("number_of_serving_size", event.getServingsSize());
        propertiesBuilder.setProperty("serving_size_by_default", event.getServingsSizeDefault());
        // True when the servings differ from the default, e.g. 4 against a default of 2.
        propertiesBuilder.setProperty("serving_size_change", event.getServingsSize() != event.getServingsSizeDefault());


		mixpanelAPI.track("Shopping List Add", propertiesBuilder.buildJsonObject());
	}

	private void trackShoppingListDeleteEvent(ShoppingListDeleteEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
		        .setProperty("Android View Type", event.getSourceView())
		        .setProperty("Screen Type", event.getSourceView());

		if (AnalyticsEvent.isPropertySet(event.getShoppingListScreenType())) {
			propertiesBuilder.setProperty("Shopping List Screen Type", event.getShoppingListScreenType().toString());
		}

		if (AnalyticsEvent.isPropertySet(event.getDeleteType())) {
			propertiesBuilder.setProperty("Delete Type", event.getDeleteType().getMixpanelName());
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

		// Only sent when true, so a missing "Uncheck all" means false.
		if (event.isUncheckAll()) {
			propertiesBuilder.setProperty("Uncheck all", event.isUncheckAll());
		}

		mixpanelAPI.track("Shopping List Management", propertiesBuilder.buildJsonObject());
	}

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

		// Exactly one of "Item Checked" and "Item Unchecked" is sent, picked by the item's checked
		// state.
		if (event.isItemIsChecked()) {
			propertiesBuilder.setProperty("Item Checked", event.getItemChecked());
		} else {
			propertiesBuilder.setProperty("Item Unchecked", event.getItemUnchecked());
		}

		mixpanelAPI.track("Shopping List Item Actions", propertiesBuilder.buildJsonObject());
	}

	private void trackPromptViewEvent(PromptViewEvent event) {
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", event.getPromptType());

        if (AnalyticsEvent.isPropertySet(event.getPromptSubtype())) {
            propertiesBuilder.setProperty("Prompt Subtype", event.getPromptSubtype());
        }

		// Smart Lock is not reported for the calendar services permission prompt
		if (!AnalyticsConstants.PromptType.CALENDAR_SERVICES_PERMISSION.toString().equals(event.getPromptType())) {
			propertiesBuilder.setProperty("Smart Lock",  event.getSmartLock());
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

        // Each remote config entry becomes a top-level property under its own key, so a key equal
        // to a name set above writes to that same property.
        if (AnalyticsEvent.isPropertySet(event.getRemoteConfigParams())) {
            for (Map.Entry<String, String> entry : event.getRemoteConfigParams().entrySet()) {
                propertiesBuilder.setProperty(entry.getKey(), entry.getValue());
            }
        }

        if (AnalyticsEvent.isPropertySet(event.getIngredientsSuggested())) {
            propertiesBuilder.setProperty("Ingredients Suggested", event.getIngredientsSuggested());
        }

        if (AnalyticsEvent.isPropertySet(event.getPromptName())) {
            propertiesBuilder.setProperty("Prompt Name", event.getPromptName());
        }

        // Notification prompts add their notification type to the common prompt properties.
        if (event instanceof NotificationPromptViewEvent) {
            addNotificationPromptViewProperties((NotificationPromptViewEvent) event, propertiesBuilder);
        }

        if (AnalyticsEvent.isPropertySet(event.getSearchString())) {
            propertiesBuilder.setProperty("Search String", event.getSearchString());
        }

        mixpanelAPI.track("Prompt View", propertiesBuilder.buildJsonObject());
	}

    private void addNotificationPromptViewProperties(NotificationPromptViewEvent event, PropertiesBuilder propertiesBuilder) {
        if (AnalyticsEvent.isPropertySet(event.getNotificationType())) {
            propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
        }
    }

	private void trackPromptClickEvent(PromptClickEvent event) {
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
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

		// Author, content id and calendar permission are sent only for schedule-cook prompts; a
		// null prompt type simply skips them.
		if (AnalyticsConstants.PromptType.SCHEDULE_COOK.toString().equals(event.getPromptType())) {
			propertiesBuilder.setProperty("Author", event.getAuthor());
			propertiesBuilder.setProperty("Content ID", event.getContentId());
			propertiesBuilder.setProperty("Calendar Permission Granted", event.getCalendarPermissionGranted());
		}

        if (AnalyticsEvent.isPropertySet(event.getPromptLabel())) {
            propertiesBuilder.setProperty("Prompt Label", event.getPromptLabel());
        }

        if (event instanceof NotificationPromptClickEvent) {
            setNotificationPromptClickProperties((NotificationPromptClickEvent) event, propertiesBuilder);
        }

        if (AnalyticsEvent.isPropertySet(event.getContextualScreenType())) {
            propertiesBuilder.setProperty("Contextual Screen Type", event.getContextualScreenType());
        }

        if (AnalyticsEvent.isPropertySet(event.getIngredientSelected())) {
            propertiesBuilder.setProperty("Ingredient Selected", event.getIngredientSelected());
        }

        if (AnalyticsEvent.isPropertySet(event.getPromptName())) {
            propertiesBuilder.setProperty("Prompt Name", event.getPromptName());
        }

        if (AnalyticsEvent.isPropertySet(event.getPromptText())) {
            propertiesBuilder.setProperty("Prompt Text", event.getPromptText());
        }

        if (AnalyticsEvent.isPropertySet(event.getSearchString())) {
            propertiesBuilder.setProperty("Search String", event.getSearchString());
        }

		mixpanelAPI.track("Prompt Click", propertiesBuilder.buildJsonObject());
	}

    private void setNotificationPromptClickProperties(NotificationPromptClickEvent event, PropertiesBuilder propertiesBuilder) {
        if (AnalyticsEvent.isPropertySet(event.getNotificationType())) {
            propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
        }
    }

	private void trackLoginVendorButtonClickEvent(LoginVendorButtonClickEvent event) {
    	PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", AnalyticsConstants.ViewType.REGISTRATION.toString())
                .setProperty("Vendor", event.getVendor());

    	if (event.getContextualScreenType() != null) {
			propertiesBuilder.setProperty("Contextual Screen Type", event.getContextualScreenType().toString());
		}

        // Remote config keys are copied as is, as in trackPromptViewEvent.
        if (AnalyticsEvent.isPropertySet(event.getRemoteConfigParams())) {
            for (Map.Entry<String, String> entry : event.getRemoteConfigParams().entrySet()) {
                propertiesBuilder.setProperty(entry.getKey(), entry.getValue());
            }
        }

        mixpanelAPI.track("Login Vendor Button Click", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Sends the same "My Yums Search" event as trackMyYumsSearchEvents, but puts the same string
	 * under "Auto-Suggest String" instead of "Search String".
	 */
	private void trackMyYumsSearchSuggestionClickEvent(CollectionsSearchEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getViewType());
		propertiesBuilder.setProperty("Screen Type", event.getViewType());
		propertiesBuilder.setProperty("Auto-Suggest String", event.getSearchSuggestionString());
		mixpanelAPI.track("My Yums Search", propertiesBuilder.buildJsonObject());
	}
	private void trackMyYumsSearchEvents(CollectionsSearchEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getViewType());
		propertiesBuilder.setProperty("Screen Type", event.getViewType());
		propertiesBuilder.setProperty("Search String", event.getSearchSuggestionString());
		mixpanelAPI.track("My Yums Search", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Shares the "Yum Button" event name with trackYumEvent; "bookmarklet" as the UI type tells
	 * these apart.
	 */
	private void trackAddAYumUrb(AddAYumURBEvent event) {

		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Yum", event.isYum());
		propertiesBuilder.setProperty("Yum UI Type", "bookmarklet");
		propertiesBuilder.setProperty("URB Title", event.getUrbTitle());

		mixpanelAPI.track("Yum Button", propertiesBuilder.buildJsonObject());
	}

	private void trackRecipeModuleView(RecipeModuleViewEvent event) {

	    final PropertiesBuilder MSPB = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView());

		MSPB.setProperty("Screen Type", event.getSourceView());

        MSPB.setProperty("Content ID", event.getContentId());

		// reported as a prompt view when a prompt type is set
		String eventName = "Module View";

        if (AnalyticsEvent.isPropertySet(event.getModuleType())) {
            MSPB.setProperty("Module Type", event.getModuleType());
        }

        // A set prompt type also changes the event name to "Prompt View"; the module type and
        // recipe data are still sent with it.
        if (AnalyticsEvent.isPropertySet(event.getPromptType())) {
            MSPB.setProperty("Prompt Type", event.getPromptType());
            eventName = "Prompt View";
        }

        if (AnalyticsEvent.isPropertySet(event.getScheduleState())) {
            MSPB.setProperty("Schedule State", event.getScheduleState());
        }

        addRecipeEventData(MSPB, event.getRecipeEventData());

		mixpanelAPI.track(eventName, MSPB.buildJsonObject());
	}

	private void trackCarouselClick(CarouselClickEvent event) {

	    final PropertiesBuilder cCPB = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView());

		cCPB.setProperty("Screen Type", event.getSourceView());
		cCPB.setProperty("Author", event.getAuthor());
		cCPB.setProperty("Content ID", event.getContentId());
		cCPB.setProperty("Module Type", event.getModuleType());

		mixpanelAPI.track("Carousel Click", cCPB.buildJsonObject());
	}

}
