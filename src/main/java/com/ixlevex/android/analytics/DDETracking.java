package com.ixlevex.android.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.ixlevex.android.AppStateProvider;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.HomeActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.SearchActivity;
import com.ixlevex.android.analytics.AnalyticsConstants.DDETrackingRecipeModules;
import com.ixlevex.android.analytics.AnalyticsConstants.ViewType;
import com.ixlevex.android.model.Category;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.model.SessionData;
import com.ixlevex.android.model.TrackingData;
import com.ixlevex.android.networking.SearchApiRequest;
import com.ixlevex.android.service.RequestAdTrackingIntentService;
import com.ixlevex.android.util.TimeUtil;
import com.ixlevex.android.util.YLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds and stores DDE tracking events.
 */
public class DDETracking {

	/**
	 * Used only by the debug log in handleVideoPositionEvent.
	 */
	private static final String TAG = DDETracking.class.getSimpleName();

	// A convenience utility to generate Settings URL.
	public static String generateSettingsCurrentUrl(String foodPurchaser) {
		// A null or empty purchaser gives just "settings". Otherwise the purchaser is added as a
		// path segment, so "family" gives "settings/family".
		StringBuilder currentUrl = new StringBuilder();
		currentUrl.append("settings");
		if (!TextUtils.isEmpty(foodPurchaser)) {
			currentUrl.append("/").append(foodPurchaser);
		}
		return currentUrl.toString();
	}

	// A convenience utility to generate My Yums search URL.
	public static String generateMyYumsSearchUrl(String sensorData, int start, int maxResults) {
		// The query is URL-encoded as UTF-8 before it is substituted. For example, "tomato soup"
		// with start 0 and maxResults 20 gives
		// "profile/collections/search.mobile/all-yums?q=tomato+soup&start=0&maxResult=20".
		String currentUrl = "profile/collections" + "/search.mobile/all-yums?q=%s&start=%d&maxResult=%d";
		try {
			return String.format(currentUrl, URLEncoder.encode(sensorData, "UTF-8"), start, maxResults);
		} catch (UnsupportedEncodingException e) {
			// Java guarantees UTF-8 support, so in practice this branch is not reached. If it
			// were, the template would be returned with its %s and %d placeholders unfilled.
			return currentUrl;
		}
	}


	// Return a formatted URL for a users Yum collection.
	public static String generateYumsCurrentUrl(String collectionName) {
		// A null or empty collection name gives the collections root "profile/collections".
		// Otherwise the name is added as a path segment without encoding.
		StringBuilder currentUrl = new StringBuilder();
		currentUrl.append("profile/collections");
		if (!TextUtils.isEmpty(collectionName)) {
			currentUrl.append("/").append(collectionName);
		}
		return currentUrl.toString();
	}


	// Generates the current URL for a recipe search.
	public static String generateRecipeSearchCurrentUrl(SearchApiRequest.Builder stringSearchRequestBuilder) {
		// The text after "recipes?" is whatever query SearchApiRequest.generateFinalQuery builds
		// from the builder; this method adds nothing else.
		StringBuilder sb = new StringBuilder();
		sb.append("recipes");
		sb.append("?");
		sb.append(SearchApiRequest.generateFinalQuery(stringSearchRequestBuilder));
		return sb.toString();
	}

	// Generates the current URL for a single recipe.
	public static String generateRecipeCurrentUrl(String ixlevexRecipeId) {
		// Uses the SingleRecipe type and no module or position data, so the result is plain
		// "recipe/<id>".
		return generateRecipeCurrentUrl(ixlevexRecipeId, Recipe.RecipeType.SingleRecipe);
	}


	// Generates the current URL for an item of the given recipe type.
	public static String generateRecipeCurrentUrl(String ixlevexRecipeId, Recipe.RecipeType recipeType) {
		// Passes neither a module nor tracking data, so the result has no query string.
		return generateRecipeCurrentUrl(ixlevexRecipeId, recipeType, null, null);
	}


	// Generates the current URL for a recipe with an expanded module.
	public static String generateRecipeCurrentUrl(Recipe recipe, DDETrackingRecipeModules recipeModule) {
		// Reads the id and item type from the recipe, so recipe must not be null.
		return generateRecipeCurrentUrl(recipe.getId(), recipe.getItemType(), recipeModule, null);
	}

	// Generates a unique string url for a Recipe with the specified recipe type.
	public static String generateRecipeCurrentUrl(String ixlevexRecipeId, Recipe.RecipeType recipeType, DDETrackingRecipeModules recipeModule, TrackingData trackingData) {
		// recipeType must not be null, because switching on a null enum throws
		// NullPointerException. Any type other than Video or Article, including SingleRecipe, gets
		// the "recipe/" prefix.
		StringBuilder sb = new StringBuilder();
		switch (recipeType) {
			case Video:
				sb.append("video/");
				sb.append(ixlevexRecipeId);
				break;
			case Article:
				sb.append("article/");
				sb.append(ixlevexRecipeId);
				break;
			case SingleRecipe:
			default:
				sb.append("recipe/");
				sb.append(ixlevexRecipeId);
		}
		// A module takes precedence over trackingData, so when both are given the position data is
		// dropped. With no module and trackingData at position 4, column 1 and row 2, the result
		// is "recipe/123?position=4&column=1&row=2".
		if (recipeModule != null) {
			sb.append("?");
			sb.append(recipeModule.toString());
			sb.append("=true");
		} else if (trackingData != null) {
			sb.append("?");
			sb.append("position=");
			sb.append(trackingData.getPosition());
			sb.append("&");
			sb.append("column=");
			sb.append(trackingData.getColumn());
			sb.append("&");
			sb.append("row=");
			sb.append(trackingData.getRow());
		}
		return sb.toString();
	}

	// Generates a URL to tag the tags list tab
	public static String generateRecipiesMoreActivityTagsCurrentUrl(String ixlevexRecipeId, int nutritionRecipeTabsChoice ) {
		StringBuilder sb = new StringBuilder();
		sb.append("recipe/");
		sb.append(ixlevexRecipeId);
		sb.append("?");
		// Choice 0 selects the nutrition tags flag and any other value selects the recipe tags
		// flag. For example, id "abc" with choice 1 gives "recipe/abc?recipe-tags-expanded=true".
		sb.append(nutritionRecipeTabsChoice == 0 ? "nutrition-tags-expanded" : "recipe-tags-expanded");
		sb.append("=true");
		return sb.toString();
	}

	// Generates a URL to tag RecipesMoreActivityRelatedViewMoreCurrentUrl
	public static String generateRecipesMoreActivityRelatedViewMoreCurrentUrl(String ixlevexRecipeId) {
		StringBuilder sb = new StringBuilder();
		sb.append("recipe/");
		sb.append(ixlevexRecipeId);
		sb.append("?related-expanded=true");
		return sb.toString();
	}

	// Generates a URL to tag RecipesMoreActivityMoreByAuthorViewMoreCurrentUrl
	public static String generateRecipesMoreActivityMoreByAuthorViewMoreCurrentUrl(String ixlevexRecipeId) {
		StringBuilder sb = new StringBuilder();
		sb.append("recipe/");
		sb.append(ixlevexRecipeId);
		sb.append("?morebyauthor-expanded=true");
		return sb.toString();
	}

	// Generates a URL to tag the review photo picker
	public static String generateGalleryCurrentUrl(String ixlevexRecipeId) {
		StringBuilder sb = new StringBuilder();
		sb.append("recipe/");
		sb.append(ixlevexRecipeId);
		sb.append("/");
		// Here the reviews module name is a path segment, not a "=true" query flag as in
		// generateRecipeCurrentUrl, giving "recipe/<id>/<module>/photo-picker".
		sb.append(DDETrackingRecipeModules.REVIEWS_EXPANDED.toString());
		sb.append("/");
		sb.append("photo-picker");
		return sb.toString();
	}

	// Generates a URL for the current category with for the specified viewType.
	private static String generateCategoriesCurrentUrl(ViewType viewType, Category category) {

		// Without a category, the url is just the tab. For example "explore"
		switch (viewType) {
			// STORE has no break. With a category it returns at once; with a null category it
			// falls into the EXPLORE branch, finds the category null again and ends at the bare
			// tab string. For example, categoryName "Produce" gives "<store tab>/Produce".
			case STORE:
				// For STORE the deeper level is just the display category name. Ie: Produce, Pantry
				if (null != category) {
					return viewType.toString() + "/" + category.display.categoryName;
				}
			case EXPLORE:
			default:
				if (null != category) {
					// Categories whose viewType is "category-list" use only their trackingId.
					// Others get a lowercased parent segment when a parent exists, so parent
					// "Cuisines" with trackingId "italian" gives "<tab>/cuisines/italian".
					if ("category-list".equals(category.viewType)) {
						return viewType.toString() + "/" + category.trackingId;
					} else {return viewType.toString() + "/" + (category.parent != null ? category.parent.toLowerCase() + "/" : "") + category.trackingId;
				}
			}
		}
		return viewType.toString();
	}

	/**
	 * Writes the category URL into SessionData before reading it back. Every event built here
	 * therefore reports that URL, and later events in the session also see it. Position, row and
	 * column are copied only when trackingData is given.
	 */
	private static TrackingData getDefaultCategoriesTrackingData(ViewType viewType, Category category, TrackingData trackingData, String action) {
		SessionData.getInstance().setCurrentUrl(generateCategoriesCurrentUrl(viewType, category));
		TrackingData data = new TrackingData();
		data.setAction(action);
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		if(trackingData != null) {
			data.setPosition(trackingData.getPosition());
			data.setRow(trackingData.getRow());
			data.setColumn(trackingData.getColumn());
		}
		return data;
	}

	/**
	 * Stores the event at once; the home-tab view and store-click handlers all end here.
	 */
	private static void handleHomeTabsTrackingEvent(Context context, TrackingData data) {
		data.storeEvent(context);
	}


	/**
	 * With no category, the current URL becomes just the tab string.
	 */
	public static void handleViewTabEvent(Context context, ViewType viewType) {
		handleHomeTabsTrackingEvent(context, getDefaultCategoriesTrackingData(viewType, null, null, "view"));
	}

	/**
	 * Always uses the EXPLORE tab, whatever tab the category came from.
	 */
	public static void handleViewListOfCategoriesEvent(Context context, Category category) {
		handleHomeTabsTrackingEvent(context, getDefaultCategoriesTrackingData(ViewType.EXPLORE, category, null, "view"));
	}

	public static void handleViewCategoryEvent(Context context, ViewType viewType, Category category) {
		handleHomeTabsTrackingEvent(context, getDefaultCategoriesTrackingData(viewType, category, null, "view"));
	}


	// In the category list page, allows to update or remove "yum" on any recipe.
	public static TrackingData getYumUnyumRecipeInCategoryListEvent(Category category, Recipe recipe, TrackingData trackingData, boolean yum) {
		// category and recipe are both dereferenced, so neither may be null. The event is
		// returned, not stored, so the caller must call storeEvent.
		TrackingData data = getDefaultCategoriesTrackingData(ViewType.EXPLORE, category, trackingData, yum ? "yum" : "unyum");
		data.setTrackingObjectId(new JsonPrimitive(category.trackingId)); // it is not a real trackingId json object but Category object id
		data.setRecipeUrl(recipe.getId());
		return data;
	}

	/**
	 * The action string is passed through unchanged, so the caller decides which collection action
	 * is recorded. The event is returned unstored.
	 */
	public static TrackingData getAddRemoveRecipeCollectionInCategoryEvent(Category category, Recipe recipe, String collectionName, TrackingData trackingData, String action) {
		TrackingData data = getDefaultCategoriesTrackingData(ViewType.EXPLORE, category, trackingData, action);
		data.setRecipeUrl(recipe.getId());
		data.setCollectionName(collectionName);
		return data;
	}

	public static TrackingData getCollectionCreateInCategoryEvent(Category category, Recipe recipe, TrackingData trackingData, String collectionName) {
		// Like the yum variant, this also rewrites the session's current URL to the EXPLORE
		// category URL as a side effect.
		TrackingData data = getDefaultCategoriesTrackingData(ViewType.EXPLORE, category, trackingData, "collection-create");
		data.setRecipeUrl(recipe.getId());
		data.setCollectionName(collectionName);
		return data;
	}


	public static void handleStoreProductCardClick(Context context, Category category, JsonElement trackingObjectId) {

		// Uses the STORE tab, so the current URL becomes "<store tab>/<categoryName>", or just the
		// tab when category is null.
		TrackingData data = getDefaultCategoriesTrackingData(ViewType.STORE, category, null, "ecommerce-referral-click");
		data.setTrackingObjectId(trackingObjectId);

		handleHomeTabsTrackingEvent(context, data);
	}

	// Store recipe exited information as an analytics event
	public static void handleRecipeExitedEvent(Context context) {

		// Nothing is stored unless SessionData has collected viewed objects for this case.
		if (SessionData.getInstance().getViewedObjectsRecipeExited() == null) {
			return;
		}

		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setAction("list-exited");
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		data.setViewedObjects(SessionData.getInstance().getViewedObjectsRecipeExited());
		data.storeEvent(context);
		// Clearing after storing means the next exit reports only objects viewed after this one,
		// and a second call with no new views stores nothing.
		SessionData.getInstance().removeViewedObjectsRecipeExited();

	}


	// Store list exited information as an analytics event
	public static void handleListExitedEvent(Context context, int listDeepestViewedRow) {

		if (SessionData.getInstance().getViewedObjectsListExited() == null) {
			return;
		}

		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setAction("list-exited");
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		// -1 means no deepest row is known, so the field is left unset. Any other value, such as
		// 5, is recorded as given.
		if(listDeepestViewedRow != -1) {
			data.setListDeepestViewedRow(listDeepestViewedRow);
		}
		data.setViewedObjects(SessionData.getInstance().getViewedObjectsListExited());
		data.storeEvent(context);
		SessionData.getInstance().removeViewedObjectsListExited();

	}

	// update trackingdata with position about video recipes
	public static TrackingData generateVideosTrackingData(TrackingData trackingData, String screen) {
		// The result has no timestamp, action or URLs, only position data and the screen.
		// handleAdTrackingEvent fills those in when it is given this object.
		TrackingData data = new TrackingData();
		if (trackingData != null) {
			data.setPosition(trackingData.getPosition());
			data.setRow(trackingData.getRow());
			data.setColumn(trackingData.getColumn());
		}
		data.setScreen(screen);
		return data;
	}

	public static TrackingData generateCollectionTrackingData(String collectionAction, String collectionName, String ypid, TrackingData trackingData) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		// collectionAction must not be null, because equals is called on it. Add and remove pair
		// the action with the recipe id through setActionCollection, and any other string is set
		// as a plain action.
		if (collectionAction.equals("collection-add") || collectionAction.equals("collection-remove")) {
			data.setActionCollection(ypid, collectionAction);
		} else {
			data.setAction(collectionAction);
		}
		data.setCollectionName(collectionName);
		// The recipe URL is set only when a recipe id exists, so collection-level actions carry
		// just the collection name.
		if (ypid != null) {
			data.setRecipeUrl(ypid);
		}
		if (trackingData != null) {
			data.setRow(trackingData.getRow());
			data.setColumn(trackingData.getColumn());
			data.setPosition(trackingData.getPosition());
		}
		return data;
	}

	public static TrackingData generateCollectionDeleteTrackingData(String collectionName) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		// Carries only the collection name; there is no recipe or position data.
		data.setAction("collection-delete");
		data.setCollectionName(collectionName);
		return data;
	}


	public static TrackingData generateCollectionEditTrackingData(String oldCollectionName, String newCollectionName) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		data.setAction("collection-edit");
		// Both names are recorded so a rename can be matched from the old name to the new one.
		data.setOldCollectionName(oldCollectionName);
		data.setNewCollectionName(newCollectionName);
		return data;
	}

	public static void handleSignEvent(Context context, String action) {
		// The caller supplies the action string; no other fields are added.
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setAction(action);
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		data.storeEvent(context);
	}

	public static void handleShoppingAddRemoveIngredient(Context context, boolean add, String ingredient) {
		// With no recipe id, the recipe reference becomes the session's current URL, and the event
		// is not promoted and has no tracking object.
		handleShoppingAddRemoveIngredient(context, add, ingredient, null, false, null);
	}

	public static void handleShoppingAddRemoveIngredient(Context context, boolean add, String ingredient, String yamlyRecipeId, boolean promoted, JsonElement trackingObjectId) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		// When yamlyRecipeId is null, the session's current URL is used as the recipe reference.
		data.setActionRecipeUrlIngredient(yamlyRecipeId == null ? SessionData.getInstance().getCurrentUrl() : yamlyRecipeId, ingredient, add ? "shopping-add-ingredient" : "shopping-remove-ingredient");
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		data.setIngredient(ingredient);
		// The promoted flag and tracking object are recorded only on add, so remove events never
		// carry them.
		if (add) {
			data.setPromoted(promoted);
			if (trackingObjectId != null) {
				data.setTrackingObjectId(trackingObjectId);
			}
		}
		data.storeEvent(context);
	}

	public static void handleShoppingAddRemoveRecipe(Context context, boolean add, String yamlyRecipeId, boolean promoted, JsonElement trackingObjectId, int trackingMechanism) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setRecipeUrl(yamlyRecipeId);
		data.setActionRecipeUrl(yamlyRecipeId, add ? "shopping-add-recipe" : "shopping-remove-recipe");
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		if (add) {
			data.setPromoted(promoted);
			// The tracking object is attached only when the event is an add, is promoted, has a
			// non-null object and trackingMechanism equals 1. With any other mechanism value, only
			// the promoted flag is recorded.
			if(promoted && trackingObjectId != null){
				if(trackingMechanism == 1)
					data.setTrackingObjectId(trackingObjectId);
			}
		}
		data.storeEvent(context);
	}

	// update trackingdata with position about user actions
	public static TrackingData generateYumUnyumRecipeTrackingData(boolean yum, String yamlyRecipeId, TrackingData trackingData, JsonElement trackingObjectId) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setRecipeUrl(yamlyRecipeId);
		data.setActionRecipeUrl(yamlyRecipeId, yum ? "yum" : "unyum");
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		if (trackingData != null) {
			data.setRow(trackingData.getRow());
			data.setColumn(trackingData.getColumn());
			data.setPosition(trackingData.getPosition());
		}

		// this method is called both from explore categories and from other screens, a "yum/unyum" from explore categories doesn't support AdTracking event (no promoted, tracking id etc...)
		// we need to reject AdTracking in that case. The previous path tells us where are we coming from.
		String previousPath = SessionData.getInstance().getPreviousUrl();
		// The previous URL is read only when trackingObjectId is non-null, thanks to
		// short-circuiting, and it must not be null then. The match needs the EXPLORE tab followed
		// by "/" anywhere in the URL. So a category URL such as "<explore>/cuisines/italian"
		// suppresses the tracking id, while the bare tab URL does not.
		if (trackingObjectId != null && !previousPath.contains(ViewType.EXPLORE.toString() + "/")) {
			data.setTrackingObjectId(trackingObjectId);
		}

		return data;

	}

	public static void handleServingsAdjust(Context context, int adjustedServings, int originalServings) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		// Records both counts, so a change from 4 to 8 servings is stored as adjusted 8 and
		// original 4.
		data.setActionServings(adjustedServings, originalServings, "servings-adjust");
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		data.storeEvent(context);
	}

	public static void handleShare(Context context, String ixlevexId, Recipe.RecipeType recipeType, String action) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		String currentUrl = SessionData.getInstance().getCurrentUrl();
		data.setCurrentUrl(currentUrl);
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		// Videos and articles are identified by the current URL, and all other types by ixlevexId.
		data.setActionShare(recipeType == Recipe.RecipeType.Video || recipeType == Recipe.RecipeType.Article ? currentUrl : ixlevexId , recipeType, action, "share");
		data.storeEvent(context);
	}

	public static void handleVideoPlayPaused(Context context, boolean playPaused) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		// The current URL identifies the video. The session must therefore already hold the
		// video's URL, for example one set through handleViewEvent, before any video handler runs.
		String currentUrl = SessionData.getInstance().getCurrentUrl();
		data.setCurrentUrl(currentUrl);
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		data.setActionVideoURL(currentUrl, playPaused ? "video-play" : "video-pause");
		data.storeEvent(context);
	}

	public static void handleVideoPlayAgain(Context context) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		String currentUrl = SessionData.getInstance().getCurrentUrl();
		data.setCurrentUrl(currentUrl);
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		data.setActionVideoURL(currentUrl, "video-play-again");
		data.storeEvent(context);
	}

	public static void handleVideoScroll(Context context, int videoScrollTime) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		String currentUrl = SessionData.getInstance().getCurrentUrl();
		data.setCurrentUrl(currentUrl);
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		// The sign gives the direction and the absolute value the amount, so 30 records
		// fast-forward 30 and -15 records rewind 15. Zero counts as a rewind.
		String direction = videoScrollTime > 0 ? "video-fast-forward" : "video-rewind";
		data.setActionVideoScroll(currentUrl, Math.abs(videoScrollTime), direction);
		data.storeEvent(context);
	}

	public static void handleVideoPlayTime(Context context, int videoPlayTime) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		String currentUrl = SessionData.getInstance().getCurrentUrl();
		data.setCurrentUrl(currentUrl);
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		// The play time is passed through unchanged; its unit is whatever the caller measured.
		data.setActionVideoPlayTime(currentUrl, videoPlayTime, "video-play-time");
		data.storeEvent(context);
	}

	public static void handleVideoFullScreen(Context context, boolean fullscreen) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		String currentUrl = SessionData.getInstance().getCurrentUrl();
		data.setCurrentUrl(currentUrl);
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		data.setActionVideoURL(currentUrl, fullscreen ? "video-enter-full-screen" : "video-exit-full-screen");
		data.storeEvent(context);
	}

	public static void handleVideoPositionEvent(Context context, String action, JsonElement trackingObjectId) {
		YLog.debug(TAG, "### handleVideoPositionEvent(" + action + ", " + trackingObjectId);

		TrackingData data = new TrackingData();
		// Only the screen is set here; handleAdTrackingEvent adds the timestamp, action, URLs, ad
		// data and orientation.
		data.setScreen("video-details");
		handleAdTrackingEvent(context, data, action, trackingObjectId);
	}

	public static void handleViewEvent(Context context, String url) {
		// A null URL is ignored and leaves the session's current URL unchanged.
		if (url == null) {
			return;
		}

		// Set the current session state to the url that was just viewed.
		SessionData.getInstance().setCurrentUrl(url);
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setAction("view");
		data.setCurrentUrl(url);
		// The previous URL is read after the current URL is updated, so the event reports whatever
		// SessionData holds as previous at that point.
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		data.storeEvent(context);
	}

	public static void handleOpenRecipe(Context context, String url, boolean promoted) {
		// Records no tracking object, only the promoted flag.
		handleOpenRecipeFromHomeFeed(context, url, promoted, null);
	}

	/**
	 * Unlike handleViewEvent, a null url is not checked and is written into the session as given.
	 */
	public static void handleOpenRecipeFromHomeFeed(Context context, String url, boolean promoted, JsonElement trackingObjectId) {

		// Set the current session state to the url that was just viewed.
		SessionData.getInstance().setCurrentUrl(url);
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setAction("view");
		data.setCurrentUrl(url);
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		data.setPromoted(promoted);
		if (trackingObjectId != null) {
			data.setTrackingObjectId(trackingObjectId);
		}
		data.storeEvent(context);
	}

	// A convenience method that handles sending an Ad Tracking Event batch.
	public static void sendTrackingBatch(Context context) {
		// The handle* methods only store events; this call starts the intent service's send-events
		// action.
		RequestAdTrackingIntentService.startActionSendEvents(context);
	}

	public static void handleSessionEndEvent(Context context) {
		// Records only the closing URLs; the session's current URL is not changed.
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setAction("session-end");
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());

		data.storeEvent(context);
	}

	// A convenience method that sets "review-like" as event action and sends as part of trackingData
	public static void handleReviewLike(Context context, String ixlevexRecipeId, String reviewId) {
		// Each review handler pairs its action with the recipe id and records the review id. Add
		// and edit also record the star rating and review length.
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setActionRecipeUrl(ixlevexRecipeId, "review-like");
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		data.setReviewId(reviewId);

		data.storeEvent(context);
	}

	// A convenience method that sets "review-spam-report" as event action and sends as part of trackingData
	public static void handleReviewSpamReport(Context context, String ixlevexRecipeId, String reviewId) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setActionRecipeUrl(ixlevexRecipeId, "review-spam-report");
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		data.setReviewId(reviewId);

		data.storeEvent(context);
	}

	// A convenience method that sets "review-add" as event action and sends as part of trackingData
	public static void handleReviewAdd(Context context, String ixlevexRecipeId, String reviewId, int ratingInStars, int reviewLength) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setActionRecipeUrl(ixlevexRecipeId, "review-add");
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		data.setReviewId(reviewId);
		data.setRatingInStars(ratingInStars);
		data.setReviewLength(reviewLength);

		data.storeEvent(context);
	}

	// A convenience method that sets "review-edit" as event action and sends as part of trackingData
	public static void handleReviewEdit(Context context, String ixlevexRecipeId, String reviewId, int ratingInStars, int reviewLength) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setActionRecipeUrl(ixlevexRecipeId, "review-edit");
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		data.setReviewId(reviewId);
		data.setRatingInStars(ratingInStars);
		data.setReviewLength(reviewLength);

		data.storeEvent(context);
	}

	// A convenience method that sets "review-delete" as event action and sends as part of trackingData
	public static void handleReviewDelete(Context context, String ixlevexRecipeId, String reviewId) {
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setActionRecipeUrl(ixlevexRecipeId, "review-delete");
		data.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		data.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		data.setReviewId(reviewId);

		data.storeEvent(context);
	}

	public static void handleAdTrackingEvent(Context context, TrackingData trackingData, String action, Recipe mRecipe) {

		// Only HomeActivity, SearchActivity and RecipeActivity contexts are tracked. An
		// application or service context returns silently and stores nothing.
		if (!(context instanceof HomeActivity || context instanceof SearchActivity || context instanceof RecipeActivity)) {
			return;
		}

		// Nothing is stored unless the recipe is promoted and has a tracking id, and trackingData
		// is non-null, because the overload below mutates it directly.
		if (mRecipe != null && mRecipe.isPromoted() && mRecipe.getTrackingid() != null) {
			if (trackingData != null) {
				handleAdTrackingEvent(context, trackingData, action, mRecipe.getTrackingid());
			}
		}
	}

	public static void handleAdTrackingEvent(Context context, TrackingData trackingData, String action, JsonElement trackingObjectId) {

		// Fetched before any tracking request so the device orientation can be recorded at store
		// time.
		AppStateProvider appStateProvider = IxlevexApp.getProvider().provideAppState();

		// action must not be null, because switching on a null String throws NullPointerException.
		// Both click actions send a "click" request, "ad-impression" sends an impression request
		// and an image tag request, and any other action only stores the event.
		switch (action) {
			case "ad-click-107-card":
			case "ad-click-109-brand-logo-click":
				Recipe.requestAdTrackForParameter(context, trackingObjectId, "click");
				break;

			case "ad-impression":
				Recipe.requestAdTrackForParameter(context, trackingObjectId, "impression");
				Recipe.requestAdTrackForImageTag(context, trackingObjectId);
				break;
		}

		// Overwrites the timestamp, action and URLs on the caller's object, so a TrackingData
		// reused across calls keeps only the latest values.
		trackingData.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		trackingData.setAction(action);
		trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingData.setAdtracking(trackingObjectId);
		// Orientation is read when the event is stored, not when the ad was shown.
		trackingData.setDeviceOrientation(appStateProvider.isLandscape() ? "landscape" : "portrait");
		trackingData.storeEvent(context);
	}

	public static void handleHelpBubbleViewEvent(Context context, String url, String helpBubbleReference) {
		if (url == null) {
			return;
		}

		// Set the current session state to the url that was just viewed.
		SessionData.getInstance().setCurrentUrl(url);
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setAction("help-bubble-view");
		data.setHelpBubbleType(helpBubbleReference);
		data.setCurrentUrl(url);

		// The Mixpanel plugin's experiments string is attached only when it is non-null.
		String param = Analytics.getMixPanelAnalyticsPlugin().getExperiments();
		if(param != null) {
			data.setExperiments(param);
		}

		data.storeEvent(context);
	}

	public static void handleHelpBubbleDismissEvent(Context context, String url, String helpBubbleReference) {
		if (url == null) {
			return;
		}

		// Set the current session state to the url that was just viewed.
		SessionData.getInstance().setCurrentUrl(url);
		TrackingData data = new TrackingData();
		data.setTimestamp(String.valueOf(TimeUtil.getEpochTimeInSeconds()));
		data.setAction("help-bubble-dismiss");
		data.setHelpBubbleType(helpBubbleReference);
		data.setCurrentUrl(url);

		String param = Analytics.getMixPanelAnalyticsPlugin().getExperiments();
		if(param != null) {
			data.setExperiments(param);
		}

		data.storeEvent(context);
	}
}
