/*
 * Sends the app's analytics events to the Kahuna SDK. trackEvent switches on the event type, casts
 * the event to its class and hands it to a handler, and each handler records a named Kahuna event,
 * sets user attributes built with PropertiesBuilder, or both. Every call goes through the shared
 * Kahuna.getInstance() singleton, and the plugin keeps no state of its own beyond a log tag.
 * initialize only matches push delivery to a stored preference. A login event first sends the
 * user's identity and then sets profile attributes, after which push is matched to the preference
 * again.
 */
package com.ixlevex.android.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.kahuna.sdk.EmptyCredentialsException;
import com.kahuna.sdk.IKahunaUserCredentials;
import com.kahuna.sdk.Kahuna;
import com.ixlevex.android.analytics.events.AddRemoveCollectionEvent;
import com.ixlevex.android.analytics.events.AnalyticsEvent;
import com.ixlevex.android.analytics.events.CollectionCreatedEvent;
import com.ixlevex.android.analytics.events.CollectionViewEvent;
import com.ixlevex.android.analytics.events.DietaryPreferencesChangedEvent;
import com.ixlevex.android.analytics.events.LoginEvent;
import com.ixlevex.android.analytics.events.RecipeViewEvent;
import com.ixlevex.android.analytics.events.SearchFilteredEvent;
import com.ixlevex.android.analytics.events.SearchQueryEvent;
import com.ixlevex.android.analytics.events.ShareEvent;
import com.ixlevex.android.analytics.events.ShoppingListAddEvent;
import com.ixlevex.android.analytics.events.ShoppingListDeleteEvent;
import com.ixlevex.android.analytics.events.SignupEvent;
import com.ixlevex.android.analytics.events.YumEvent;
import com.ixlevex.android.model.User;
import com.ixlevex.android.social.AccountManager;
import com.ixlevex.android.storage.Preferences;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.util.Util;

import java.util.Date;
import java.util.Locale;

public class KahunaAnalyticsPlugin implements AnalyticsPlugin {

	private final String TAG = "KahunaAnalyticsPlugin";

	public KahunaAnalyticsPlugin() {
	}

	@Override
	public void initialize(Context context) {
		// User identity is not sent at startup; it is sent only when a login event reaches
		// refreshIdentity.
		updateKahunaPushNotifications(context);
	}

	private void updateKahunaPushNotifications(Context context) {
		// send push tokens to Kahuna
		Preferences prefs = Preferences.getInstance(context);
		// A missing preference counts as off, so push stays disabled until the setting has been
		// stored as true.
		boolean isNotificationEnabled = prefs.getBoolean("receive_ixlevex_notifications", false);
		if (isNotificationEnabled) {
			// The push token is requested first, and push is then enabled.
			Kahuna.getInstance().getPushToken();
			Kahuna.getInstance().enablePush();
		} else
			Kahuna.getInstance().disablePush();
	}

	private void refreshIdentity(Context context) {
		AccountManager acctManager = AccountManager.getInstance(context);
		// Both stay null when the account is connected but there is no current user; they are
		// still added, and the SDK may then refuse the credentials with EmptyCredentialsException.
		String username = null;
		String email = null;
		if (acctManager.isConnected()) {
			User user = User.getCurrentUser();
			if (user != null) {
				email = user.getEmail();
				username = user.getIxlevexUsername();
			}
			IKahunaUserCredentials credentials = Kahuna.getInstance().createUserCredentials();
			credentials.add("username", username);
			credentials.add("email", email);
			try {
				Kahuna.getInstance().login(credentials);
			} catch (EmptyCredentialsException e) {
				// The failure is only logged, so trackLoginEvent still goes on to track the log-in
				// event and set attributes.
				Log.e(TAG, " The SDK does not accept a null or empty UserCredentials.");
			}
		} else {
			// Without a connected account no login is attempted, and the Kahuna user is only
			// marked Registered = NO.
			Kahuna.getInstance().setUserAttributes(
					PropertiesBuilder.createInstance().setProperty("Registered", "NO").build());
		}
	}

	@Override
	public void activityOnCreate(Activity actvity) {
	}

	@Override
	public void activityOnDestroy(Activity actvity) {
	}

	/**
	 * Start and stop follow each activity's onStart and onStop, while create and destroy need no
	 * Kahuna call.
	 */
	@Override
	public void activityOnStart(Activity actvity) {
		Kahuna.getInstance().start();
	}

	@Override
	public void activityOnStop(Activity actvity) {
		Kahuna.getInstance().stop();
	}

	@Override
	public void trackEvent(AnalyticsEvent event, Context context) {
		// Each case casts to the class that belongs to its type, so an event whose type and class
		// disagree throws ClassCastException here. Types with no case reach default and send
		// nothing.
		switch (event.getType()) {
		case EventLogin:
			trackLoginEvent((LoginEvent) event, context);
			break;
		// A logout carries no data, so neither the event nor the context is passed on.
		case EventLogout:
			trackLogoutEvent();
			break;
		case EventSignup:
			trackSignupEvent((SignupEvent) event, context);
			break;
		case EventViewRecipe:
			trackViewRecipe((RecipeViewEvent) event, context);
			break;
		case EventYum:
			trackYumRecipe((YumEvent) event, context);
			break;
		case EventAddToCollection:
			trackAddToCollectionEvent((AddRemoveCollectionEvent) event, context);
			break;
		case EventCollectionCreated:
			trackCollectionCreatedEvent((CollectionCreatedEvent) event, context);
			break;
		case EventShare:
			trackShareEvent((ShareEvent) event, context);
			break;
		case EventDietaryPreferences:
			trackDietaryPreferencesChangedEvent((DietaryPreferencesChangedEvent) event, context);
			break;
		case EventViewCollection:
			trackViewCollectionEvent((CollectionViewEvent) event);
			break;
		case EventSearchQuery:
			trackSearchQueryEvent((SearchQueryEvent) event);
			break;
		case EventSearchFiltered:
			trackSearchFilteredEvent((SearchFilteredEvent) event);
			break;
		case EventShoppingListAdd:
			trackShoppingListAddEvent((ShoppingListAddEvent) event, context);
			break;
		case EventShoppingListDelete:
			trackShoppingListDeleteEvent((ShoppingListDeleteEvent) event, context);
			break;
		default:
			break;
		}
	}

	private void trackSearchFilteredEvent(SearchFilteredEvent event) {
		// Only searches with a filter set are counted; a search without one sends nothing.
		if (event.isFilterSet()) {
			Kahuna.getInstance().trackEvent("search filtered");
		}
	}

	private void trackSearchQueryEvent(SearchQueryEvent event) {
		// Only the fact that a search happened is recorded; the query itself is not sent.
		Kahuna.getInstance().trackEvent("searched");
	}

	private void trackViewCollectionEvent(CollectionViewEvent event) {
		// The attribute is set again on every view, so each view sends the name of the collection
		// just opened.
		Kahuna.getInstance().trackEvent("view collection");
		Kahuna.getInstance().setUserAttributes(
				PropertiesBuilder.createInstance().setProperty("Last Collection Viewed", event.getCollectionName())
						.build());
	}

	private void trackDietaryPreferencesChangedEvent(DietaryPreferencesChangedEvent event, Context context) {
		// add to dietary preference
		if (event.getChangeType() == DietaryPreferencesChangedEvent.ChangeType.Add) {
			Kahuna.getInstance().trackEvent("add to dietary preferences");
		}

		// set attribute on the user
		PropertiesBuilder builder = PropertiesBuilder.createInstance();
		// Only the changed category's list is sent. A Diet change, for example, sets "Diet
		// Preferences" and leaves the allergy and disliked-ingredient attributes untouched. If the
		// category matches none of the three, the builder stays empty and an empty attribute set
		// is still sent.
		if (event.getChangedPreferenceCategory() == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Diet) {
			builder.setProperty("Diet Preferences", event.getPreferenceCategoryList());
		} else if (event.getChangedPreferenceCategory() == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Allergy) {
			builder.setProperty("Allergy Preferences", event.getPreferenceCategoryList());
		} else if (event.getChangedPreferenceCategory() == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.DislikedIngredient) {
			builder.setProperty("Disliked Ingredient Preferences", event.getPreferenceCategoryList());
		}
		Kahuna.getInstance().setUserAttributes(builder.build());
	}

	private void trackShareEvent(ShareEvent event, Context context) {
		// Only collection and recipe shares are reported, and other share types send nothing.
		// Collections are named by their unique name, recipes by their plain name.
		if (event.getShareDataType() == ShareEvent.ShareDataType.Collection) {
			Kahuna.getInstance().trackEvent("share collection");
			Kahuna.getInstance().setUserAttributes(
					PropertiesBuilder.createInstance()
							.setProperty("Last Collection Shared", event.getCollectionNameUnique()).build());
		} else if (event.getShareDataType() == ShareEvent.ShareDataType.Recipe) {
			Kahuna.getInstance().trackEvent("share recipe");
			Kahuna.getInstance().setUserAttributes(
					PropertiesBuilder.createInstance().setProperty("Last Recipe Shared", event.getRecipeName()).build());
		}

	}

	private void trackCollectionCreatedEvent(CollectionCreatedEvent event, Context context) {
		Kahuna.getInstance().trackEvent("collection created");
		Kahuna.getInstance().setUserAttributes(
				PropertiesBuilder.createInstance()
						.setProperty("Last Collection Created", event.getCollectionNameUnique()).build());
	}

	/**
	 * The attribute holds the recipe that was added, not the collection that received it.
	 */
	private void trackAddToCollectionEvent(AddRemoveCollectionEvent event, Context context) {
		Kahuna.getInstance().trackEvent("add to collection");
		Kahuna.getInstance().setUserAttributes(
				PropertiesBuilder.createInstance()
						.setProperty("Last Collection Recipe Added", event.getRecipeName()).build());
	}

	/**
	 * Tracks the event for a yum action.
	 */
	private void trackYumRecipe(YumEvent event, Context context) {
		Kahuna.getInstance().trackEvent("yum");
		Kahuna.getInstance().setUserAttributes(
				PropertiesBuilder.createInstance().setProperty("Last Recipe Yummed", event.getRecipeName()).build());
	}

	/**
	 * Tracks the event for viewing the details of a recipe
	 */
	private void trackViewRecipe(RecipeViewEvent event, Context context) {
		// track the "view" event, along with a profile attribute
		Kahuna.getInstance().trackEvent("Recipe View");
		// set user attributes for viewing this recipe
		Kahuna.getInstance().setUserAttributes(
				PropertiesBuilder.createInstance().setProperty("Last Recipe Viewed", event.getRecipeName()).build());
	}

	// Log out
	public void trackLogoutEvent() {
		// Logout does not reset the Registered attribute. Only refreshIdentity sets it to NO, and
		// only when the account is not connected.
		Kahuna.getInstance().logout();
	}

	// Log in
	public void trackLoginEvent(LoginEvent event, Context context) {
		// create user credentials
		refreshIdentity(context);

		// track the log in event
		Kahuna.getInstance().trackEvent("log in");

		// set user attributes for logging in
		User user = User.getCurrentUser();
		// With no current user, only the credential step and the log-in event happen. No profile
		// attributes are sent and push is not matched to the preference again.
		if (user != null) {
			String email = user.getEmail();
			String username = user.getIxlevexUsername();

			PropertiesBuilder builder = PropertiesBuilder.createInstance();
			// Gender falls back to "unknown" when it is null. Country and language come from the
			// device's default locale, not from the user profile.
			builder.setProperty("Registered", "YES")
					.setProperty("first_name", user.getFirstName())
					.setProperty("last_name", user.getLastName())
					.setProperty("email", email)
					.setProperty("username", username)
					.setProperty("Country", Util.getCountryNameFromLocale(Locale.getDefault()))
					.setProperty("Language", Util.getLanguageNameFromLocale(Locale.getDefault()))
					.setProperty("Gender", user.getGender() == null ? "unknown" : user.getGender())
					.setProperty("Date Registered", user.getCreateDate()).build();
			Kahuna.getInstance().setUserAttributes(builder.build());
			// Push is matched to the stored preference again once the logged-in user's attributes
			// have been set.
			updateKahunaPushNotifications(context);
		}
	}

	// Sign up
	public void trackSignupEvent(SignupEvent event, Context context) {
		// track the sign up event

		Kahuna.getInstance().trackEvent("Registration");
		// The date is the sign-up moment on the device, while a later login sets the same "Date
		// Registered" attribute from user.getCreateDate().
		String iso8601String = StringUtils.getISO8601StringForDate(new Date());
		Kahuna.getInstance().setUserAttributes(
				PropertiesBuilder.createInstance().setProperty("Date Registered", iso8601String).build());
	}

	// Shopping List Add
	public void trackShoppingListAddEvent(ShoppingListAddEvent event, Context context) {
		// Adding an item is tracked as an event, but a delete only updates the item count
		// attribute.
		Kahuna.getInstance().trackEvent("add to shopping list");
		// set user attributes for shopping list
		String iso8601String = StringUtils.getISO8601StringForDate(new Date());
		// The time of the add and the item count given by the event are sent together in one
		// attribute update.
		Kahuna.getInstance()
				.setUserAttributes(
						PropertiesBuilder.createInstance()
								.setProperty("Date item last added to shopping list", iso8601String)
								.setProperty("Number of items in shopping list", event.getShoppingListItems()).build());
	}

	// Shopping List Delete
	public void trackShoppingListDeleteEvent(ShoppingListDeleteEvent event, Context context) {
		// set user attributes for shopping list
		Kahuna.getInstance().setUserAttributes(
				PropertiesBuilder.createInstance()
						.setProperty("Number of items in shopping list", event.getShoppingListItems()).build());
	}
}
