/*
 * Builds analytics events for screen views, category browsing, collections, shopping lists,
 * reviews, video playback, help bubbles and ads, and passes them to TrackingData.storeEvent. Most
 * events are stamped with epoch seconds and copy the current and previous URL from the SessionData
 * singleton. Several view handlers first write a new current URL into SessionData and only then
 * read the URLs back, so the event reports the page being entered. The generate*Url helpers return
 * relative path strings such as "recipe/abc?position=5&column=2&row=3" for use as current URLs.
 * Some builders return an unsent TrackingData that the caller must store, while the handle*
 * methods store it themselves. Ad events also call tracking URLs found under the ad JSON's "tags"
 * object through the repository, and sendTrackingBatch asks the same repository to start sending
 * stored events.
 */
package com.ixlevex.android.tracking.dde;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.tracking.data.model.recipe.CategoryData;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.tracking.di.TrackingDIHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static helpers and one constant. All mutable state lives in SessionData and in each
 * TrackingData instance built here.
 */
public class DDETracking {

	/**
	 * Returns "settings" for a null or empty page. Otherwise it returns "settings/<page>"; for
	 * example, "privacy" gives "settings/privacy".
	 */
	public static String generateSettingsCurrentUrl(String page) {
		StringBuilder currUrl = new StringBuilder("settings");
		if (!TextUtils.isEmpty(page)) {
			currUrl.append("/").append(page);
		}
		return currUrl.toString();
	}

	/**
	 * Fills the template with the URL-encoded query and the paging values. For example, query
	 * "pasta bake" with start 0 and max 20 gives
	 * "profile/collections/search.mobile/all-yums?q=pasta+bake&start=0&maxResult=20", because
	 * URLEncoder turns a space into "+".
	 */
	public static String generateMyYumsSearchUrl(String query, int start, int max) {
        String currUrl = "profile/collections" + "/search.mobile/all-yums?q=%s&start=%d&maxResult=%d";
        try {
            currUrl = String.format(currUrl, URLEncoder.encode(query, "UTF-8"), start, max);
        } catch (UnsupportedEncodingException unused) {
        }
        return currUrl;
    }

	/**
	 * Works the same way as the settings builder but with the "profile/collections" root. A null
	 * or empty page gives the bare root.
	 */
	public static String generateYumsCurrentUrl(String page) {
		StringBuilder currUrl = new StringBuilder("profile/collections");
		if (!TextUtils.isEmpty(page)) {
			currUrl.append("/").append(page);
		}
		return currUrl.toString();
	}

	/**
	 * Shorthand for a single recipe with no module flag and no grid position, which gives
	 * "recipe/<id>".
	 */
	public static String generateRecipeCurrentUrl(String id) {
		return generateRecipeCurrentUrl(id, TrackingRecipeType.SingleRecipe, null, null);
	}

	/**
	 * Keeps the chosen content type but adds no query string.
	 */
	public static String generateRecipeCurrentUrl(String id, TrackingRecipeType trackingRecipeType) {
		return generateRecipeCurrentUrl(id, trackingRecipeType, null, null);
	}

	/**
	 * Adds only the module flag, which becomes "?<module>=true".
	 */
	public static String generateRecipeCurrentUrl(String id, TrackingRecipeType trackingRecipeType, AnalyticsConstants.DDETrackingRecipeModules view) {
		return generateRecipeCurrentUrl(id, trackingRecipeType, view, null);
	}

	/**
	 * The prefix depends on the type. Video gives "video/", Article gives "article/", and
	 * SingleRecipe or any other value gives "recipe/". At most one query string is added. For
	 * example, id "abc", type Video, no view and a trackingInfo with position 5, column 2 and row
	 * 3 gives "video/abc?position=5&column=2&row=3".
	 */
	public static String generateRecipeCurrentUrl(String id, TrackingRecipeType trackingRecipeType, AnalyticsConstants.DDETrackingRecipeModules view, TrackingData trackingInfo) {
		StringBuilder currUrl = new StringBuilder();
		switch (trackingRecipeType) {
		case Video:
			currUrl.append("video/").append(id);
			break;
		case Article:
			currUrl.append("article/").append(id);
			break;
		case SingleRecipe:
		default:
			currUrl.append("recipe/").append(id);
			break;
		}

		// A module view takes precedence. When both view and trackingInfo are given, the position,
		// column and row are not added.
		if (null != view) {
			currUrl.append("?").append(view.toString()).append("=true");
		} else if (null != trackingInfo) {
			currUrl.append("?position=").append(trackingInfo.getPosition()).append("&column=").append(trackingInfo.getColumn()).append("&row=")
					.append(trackingInfo.getRow());
		}
		return currUrl.toString();
	}

	/**
	 * Picks the tag flag by view type. For example, id "abc" with isNutritionView true gives
	 * "recipe/abc?nutrition-tags-expanded=true", and with false it gives
	 * "recipe/abc?recipe-tags-expanded=true".
	 */
	public static String generateRecipiesMoreActivityTagsCurrentUrl(String id, boolean isNutritionView) {
		StringBuilder currUrl = new StringBuilder("recipe/").append(id);
		currUrl.append("?").append(isNutritionView ? "nutrition-tags-expanded" : "recipe-tags-expanded").append("=true");
		return currUrl.toString();
	}

	/**
	 * Fixed flag; for example, id "abc" gives "recipe/abc?related-expanded=true".
	 */
	public static String generateRecipesMoreActivityRelatedViewMoreCurrentUrl(String id) {
		return "recipe/" + id + "?related-expanded=true";
	}

	/**
	 * Fixed flag; for example, id "abc" gives "recipe/abc?morebyauthor-expanded=true".
	 */
	public static String generateRecipesMoreActivityMoreByAuthorViewMoreCurrentUrl(String id) {
		return "recipe/" + id + "?morebyauthor-expanded=true";
	}

	public static String generateGalleryCurrentUrl(String id) {
		// The module's string form follows the id after a "/", followed by "/photo-picker".
		String reviewExpandedString = AnalyticsConstants.DDETrackingRecipeModules.REVIEWS_EXPANDED.toString() + "/photo-picker";
		return "recipe/" + id + "/" + reviewExpandedString;
	}

	/**
	 * A null categoryData gives just the view type's string. STORE appends the display name.
	 * EXPLORE and any other type append the tracking id, with the lowercased parent inserted first
	 * unless the category's viewType is "category-list". For example, parent "Cuisines" and
	 * trackingId "italian" gives "<explore>/cuisines/italian".
	 */
	private static String generateCategoriesCurrentUrl(AnalyticsConstants.ViewType viewType, CategoryData categoryData) {
		switch (viewType) {
		case STORE:
			if (categoryData != null) {
				return viewType.toString() + "/" + categoryData.displayCategoryName;
			}
			// Reached only when a STORE category is null, and it falls through to the bare view
			// type returned at the end.
			break;
		case EXPLORE:
		default:
			if (categoryData != null) {
				return "category-list".equals(categoryData.viewType) ? viewType.toString() + "/" + categoryData.trackingId :
						viewType.toString() + "/" +
								(categoryData.parent != null ? categoryData.parent.toLowerCase() + "/" : "") + categoryData.trackingId;
			}
		}
		return viewType.toString();
	}

	/**
	 * This has a side effect. It overwrites the session's current URL with the category URL before
	 * building the event, so both the event's current URL and its previous URL are read after that
	 * write. Position, row and column are copied only when trackingInfo is non-null. The result is
	 * not stored yet.
	 */
	private static TrackingData getDefaultCategoriesTrackingData(AnalyticsConstants.ViewType viewType, CategoryData categoryData, TrackingData trackingInfo, String action) {
		SessionData.getInstance().setCurrentUrl(generateCategoriesCurrentUrl(viewType, categoryData));
		TrackingData trackingData = new TrackingData();
		trackingData.setAction(action);
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		if (trackingInfo != null) {
			trackingData.setPosition(trackingInfo.getPosition());
			trackingData.setRow(trackingInfo.getRow());
			trackingData.setColumn(trackingInfo.getColumn());
		}
		return trackingData;
	}

	/**
	 * Single point where tab and category events are stored.
	 */
	private static void handleHomeTabsTrackingEvent(TrackingData trackingData) {
		trackingData.storeEvent();
	}

	/**
	 * Passes no category, so the current URL becomes just the view type's string.
	 */
	public static void handleViewTabEvent(AnalyticsConstants.ViewType viewType) {
		handleHomeTabsTrackingEvent(getDefaultCategoriesTrackingData(viewType, null, null, "view"));
	}

	/**
	 * Always recorded under EXPLORE, whatever view the category came from.
	 */
	public static void handleViewListOfCategoriesEvent(CategoryData categoryData) {
		handleHomeTabsTrackingEvent(getDefaultCategoriesTrackingData(AnalyticsConstants.ViewType.EXPLORE, categoryData, null, "view"));
	}

	public static void handleViewCategoryEvent(AnalyticsConstants.ViewType viewType, CategoryData categoryData) {
		handleHomeTabsTrackingEvent(getDefaultCategoriesTrackingData(viewType, categoryData, null, "view"));
	}

	/**
	 * categoryData must be non-null here, because its trackingId is read directly for the tracking
	 * object id. The action is "yum" or "unyum", and the returned event is not stored.
	 */
	public static TrackingData getYumUnyumRecipeInCategoryListEvent(CategoryData categoryData, String recipeId, TrackingData trackingInfo, boolean yum) {
		TrackingData trackingData = getDefaultCategoriesTrackingData(AnalyticsConstants.ViewType.EXPLORE, categoryData, trackingInfo, yum ? "yum" : "unyum");
		trackingData.setTrackingObjectId(new JsonPrimitive(categoryData.trackingId));
		trackingData.setRecipeUrl(recipeId);
		return trackingData;
	}

	/**
	 * The action string is passed through unchanged. The caller stores the returned event.
	 */
	public static TrackingData getAddRemoveRecipeCollectionInCategoryEvent(CategoryData categoryData, String recipeId, String collectionName, TrackingData trackingInfo, String action) {
		TrackingData trackingData = getDefaultCategoriesTrackingData(AnalyticsConstants.ViewType.EXPLORE, categoryData, trackingInfo, action);
		trackingData.setRecipeUrl(recipeId);
		trackingData.setCollectionName(collectionName);
		return trackingData;
	}

	/**
	 * Uses the fixed action "collection-create". The caller stores the returned event.
	 */
	public static TrackingData getCollectionCreateInCategoryEvent(CategoryData categoryData, String recipeId, TrackingData trackingInfo, String collectionName) {
		TrackingData trackingData = getDefaultCategoriesTrackingData(AnalyticsConstants.ViewType.EXPLORE, categoryData, trackingInfo, "collection-create");
		trackingData.setRecipeUrl(recipeId);
		trackingData.setCollectionName(collectionName);
		return trackingData;
	}

	/**
	 * Records under STORE with the "ecommerce-referral-click" action and stores the event right
	 * away. trackingObjectId is set exactly as given, including null.
	 */
	public static void handleStoreProductCardClick(CategoryData categoryData, JsonElement trackingObjectId) {
		TrackingData trackingData = getDefaultCategoriesTrackingData(AnalyticsConstants.ViewType.STORE, categoryData, null, "ecommerce-referral-click");
		trackingData.setTrackingObjectId(trackingObjectId);
		handleHomeTabsTrackingEvent(trackingData);
	}

	/**
	 * Tracking
	 * Recipe exited event
	 */
	public static void handleRecipeExitedEvent() {

        // With no viewed objects recorded, nothing is built or stored.
        if (SessionData.getInstance().getViewedObjectsRecipeExited() == null) {
            return;
        }

        TrackingData trackingData = new TrackingData();
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		// This uses the same action string as handleListExitedEvent. The two differ only in which
		// SessionData slot supplies the viewed objects and in the deepest-row field.
		trackingData.setAction("list-exited");
		trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingData.setViewedObjects(SessionData.getInstance().getViewedObjectsRecipeExited());
		trackingData.storeEvent();

        // The slot is cleared after storing, so a second call without new views sends nothing.
        SessionData.getInstance().removeViewedObjectsRecipeExited();
	}

    /**
	 * Tracking
	 * List exited event
	 */
	public static void handleListExitedEvent(int listDeepestViewedRow) {

        // No viewed objects means no event and no clearing.
        if (SessionData.getInstance().getViewedObjectsListExited() == null) {
            return;
        }

        TrackingData trackingData = new TrackingData();
        trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
        trackingData.setAction("list-exited");
		trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
        // -1 means no deepest row is known, so the field is not set
        if (listDeepestViewedRow != -1) {
            trackingData.setListDeepestViewedRow(listDeepestViewedRow);
        }
		trackingData.setViewedObjects(SessionData.getInstance().getViewedObjectsListExited());
		trackingData.storeEvent();

        // The slot is cleared only after the event has been stored.
        SessionData.getInstance().removeViewedObjectsListExited();
	}

	/**
	 * Builds a new object rather than changing the input. It carries only the grid position and
	 * the screen name, with no timestamp or URLs, and it is not stored.
	 */
	public static TrackingData generateVideosTrackingData(TrackingData trackingData, String screen) {
		TrackingData trackingDataModified = new TrackingData();

		if (trackingData != null) {
			trackingDataModified.setPosition(trackingData.getPosition());
			trackingDataModified.setRow(trackingData.getRow());
			trackingDataModified.setColumn(trackingData.getColumn());
		}

		trackingDataModified.setScreen(screen);

		return trackingDataModified;
	}

	/**
	 * action must be non-null because equals is called on it. The two collection add and remove
	 * actions go through setActionCollection together with the recipe id, and any other action is
	 * set plainly. The result is not stored.
	 */
	public static TrackingData generateCollectionTrackingData(String action, String collectionName, String recipeItemId, TrackingData trackingData) {
		TrackingData thisTrackingData = new TrackingData();

        thisTrackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		thisTrackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		thisTrackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());

		if (action.equals("collection-add") || action.equals("collection-remove")) {
			thisTrackingData.setActionCollection(recipeItemId, action);
		} else {
			thisTrackingData.setAction(action);
		}
		thisTrackingData.setCollectionName(collectionName);

		// A null recipe id skips only the recipe URL. It has still been passed to
		// setActionCollection above for add and remove actions.
		if (recipeItemId != null) {
			thisTrackingData.setRecipeUrl(recipeItemId);
		}

		// Grid placement is copied only when a source event is given.
		if (trackingData != null) {
			thisTrackingData.setRow(trackingData.getRow());
			thisTrackingData.setColumn(trackingData.getColumn());
			thisTrackingData.setPosition(trackingData.getPosition());
		}

		return thisTrackingData;
	}

	/**
	 * Integer division truncates the milliseconds; for example, 12345 ms gives 12.
	 */
	private static long getEpochTimeInSeconds() {
		return (System.currentTimeMillis() / 1000);
	}

	/**
	 * Carries only the deleted collection's name besides the common fields. The caller stores it.
	 */
	public static TrackingData generateCollectionDeleteTrackingData(String collectionName) {
		TrackingData trackingData = new TrackingData();
        trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
        trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
        trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
        trackingData.setAction("collection-delete");
        trackingData.setCollectionName(collectionName);

        return trackingData;
	}

	/**
	 * Records both the old and the new collection name. The caller stores the returned event.
	 */
	public static TrackingData generateCollectionEditTrackingData(String from, String to) {
		TrackingData trackingData = new TrackingData();
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingData.setAction("collection-edit");
		trackingData.setOldCollectionName(from);
		trackingData.setNewCollectionName(to);

		return trackingData;
	}

	/**
	 * The action string is used as given and the event is stored immediately.
	 */
	public static void handleSignEvent(String action) {
		TrackingData trackingData = new TrackingData();
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		trackingData.setAction(action);
		trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingData.storeEvent();
	}

	/**
	 * Shorthand with no promoted recipe id, no promotion and no tracking object. Because of that,
	 * the recipe reference in the action falls back to the session's current URL.
	 */
	public static void handleShoppingAddRemoveIngredient(boolean ingredientIsAdded, String ingredientName) {
		handleShoppingAddRemoveIngredient(ingredientIsAdded, ingredientName, null, false, null);
	}

	public static void handleShoppingAddRemoveIngredient(boolean ingredientIsAdded, String ingredientName, String promotedRecipeTrackingRecipeId, boolean isPromotedRecipe, JsonElement recipeTrackingObjectId) {
		TrackingData trackingData = new TrackingData();
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		// The recipe reference is the promoted recipe id when one is given, and otherwise the
		// current URL.
		trackingData.setActionRecipeUrlIngredient(promotedRecipeTrackingRecipeId == null ? SessionData.getInstance().getCurrentUrl() : promotedRecipeTrackingRecipeId, ingredientName, ingredientIsAdded ? "shopping-add-ingredient" : "shopping-remove-ingredient");
		trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingData.setIngredient(ingredientName);
		// The promoted flag and tracking object are attached only on additions, so removal events
		// carry neither.
		if (ingredientIsAdded) {
			trackingData.setPromoted(isPromotedRecipe);
			if (recipeTrackingObjectId != null) {
				trackingData.setTrackingObjectId(recipeTrackingObjectId);
			}
		}
		trackingData.storeEvent();
	}

	/**
	 * Stores the event immediately. The recipe URL goes both into its own field and into the
	 * action.
	 */
	public static void handleShoppingAddRemoveRecipe(boolean recipeIsAdded, String recipeUrl, boolean isPromotedRecipe, JsonElement recipeTrackingObjectId, boolean isFromHome) {
		TrackingData trackingData = new TrackingData();
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		trackingData.setRecipeUrl(recipeUrl);
		trackingData.setActionRecipeUrl(recipeUrl, recipeIsAdded ? "shopping-add-recipe" : "shopping-remove-recipe");
		trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		if (recipeIsAdded) {
			trackingData.setPromoted(isPromotedRecipe);
			// The tracking object is attached only when all four hold: the recipe was added, it is
			// promoted, the object is non-null and the call came from home.
			if ((isPromotedRecipe) && (recipeTrackingObjectId != null) && (isFromHome)) {
				trackingData.setTrackingObjectId(recipeTrackingObjectId);
			}
		}
		trackingData.storeEvent();
	}

	/**
	 * Builds a yum or unyum event with the recipe URL, the session URLs and the optional grid
	 * placement. The event is returned unsent.
	 */
	public static TrackingData generateYumUnyumRecipeTrackingData(boolean isYum, String profileRecipeId, TrackingData trackingData, JsonElement recipeTrackingObjectId) {
		TrackingData modifiedTrackingData = new TrackingData();
		modifiedTrackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		modifiedTrackingData.setRecipeUrl(profileRecipeId);
		modifiedTrackingData.setActionRecipeUrl(profileRecipeId, isYum ? "yum" : "unyum");
		modifiedTrackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		modifiedTrackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());

		if (trackingData != null) {
			modifiedTrackingData.setRow(trackingData.getRow());
			modifiedTrackingData.setColumn(trackingData.getColumn());
			modifiedTrackingData.setPosition(trackingData.getPosition());
		}

		String previousUrl = SessionData.getInstance().getPreviousUrl();
		// The tracking object is attached unless the previous URL contains "<explore>/". For
		// example, a previous URL of "<explore>/cuisines/italian" drops it. Because the null check
		// comes first, the previous URL is read only when an object is given, and it must then be
		// non-null.
		if ((recipeTrackingObjectId != null) && (!previousUrl.contains(AnalyticsConstants.ViewType.EXPLORE.toString() + "/"))) {
			modifiedTrackingData.setTrackingObjectId(recipeTrackingObjectId);
		}

		return modifiedTrackingData;
	}

	/**
	 * Stores immediately. scrnrowcolpos is passed to setActionShare unchanged.
	 */
	public static void handleShare(String trackingRecipeUrl, TrackingRecipeType trackingData, String scrnrowcolpos) {
		TrackingData trackingDataModified = new TrackingData();

		trackingDataModified.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		String currUrl = SessionData.getInstance().getCurrentUrl();
		trackingDataModified.setCurrentUrl(currUrl);
		trackingDataModified.setPreviousUrl(SessionData.getInstance().getPreviousUrl());

		// Articles are treated like videos here.
		boolean isVideo = ((trackingData == TrackingRecipeType.Video) || (trackingData == TrackingRecipeType.Article));

		// for videos and articles, the exact current URL is used
		trackingDataModified.setActionShare(isVideo ? currUrl : trackingRecipeUrl, trackingData, scrnrowcolpos, "share");

		trackingDataModified.storeEvent();
	}

	/**
	 * Play and pause share one method and differ only in the action string. The current URL
	 * doubles as the video reference.
	 */
	public static void handleVideoPlayPaused(boolean isPlay) {

		TrackingData trackingDataModified = new TrackingData();
		trackingDataModified.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		String currUrl = SessionData.getInstance().getCurrentUrl();
		trackingDataModified.setCurrentUrl(currUrl);
		trackingDataModified.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingDataModified.setActionVideoURL(currUrl, isPlay ? "video-play" : "video-pause");
		trackingDataModified.storeEvent();
	}

	/**
	 * Uses the same fields as play and pause, with a fixed "video-play-again" action.
	 */
	public static void handleVideoPlayAgain() {

		TrackingData trackingDataModified = new TrackingData();
		trackingDataModified.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		String currUrl = SessionData.getInstance().getCurrentUrl();
		trackingDataModified.setCurrentUrl(currUrl);
		trackingDataModified.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingDataModified.setActionVideoURL(currUrl, "video-play-again");
		trackingDataModified.storeEvent();
	}

	/**
	 * The sign picks the direction and the magnitude is what gets recorded. For example, -15 gives
	 * "video-rewind" with 15, and 0 is recorded as a rewind of 0.
	 */
	public static void handleVideoScroll(int deltaInSeconds) {

		TrackingData trackingDataModified = new TrackingData();
		trackingDataModified.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		String currUrl = SessionData.getInstance().getCurrentUrl();
		trackingDataModified.setCurrentUrl(currUrl);
		trackingDataModified.setPreviousUrl(SessionData.getInstance().getPreviousUrl());

		String actionString = (deltaInSeconds > 0 ? "video-fast-forward" : "video-rewind");

		trackingDataModified.setActionVideoScroll(currUrl, Math.abs(deltaInSeconds), actionString);
		trackingDataModified.storeEvent();
	}

	/**
	 * The time in seconds is passed through unchanged alongside the current URL.
	 */
	public static void handleVideoPlayTime(int timeInSeconds) {

		TrackingData trackingDataModified = new TrackingData();
		trackingDataModified.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		String currUrl = SessionData.getInstance().getCurrentUrl();
		trackingDataModified.setCurrentUrl(currUrl);
		trackingDataModified.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingDataModified.setActionVideoPlayTime(currUrl, timeInSeconds, "video-play-time");
		trackingDataModified.storeEvent();
	}

	/**
	 * The action reflects whether the player is now in full screen.
	 */
	public static void handleVideoFullScreen(boolean isInFullScreen) {

		TrackingData trackingDataModified = new TrackingData();
		trackingDataModified.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		String currUrl = SessionData.getInstance().getCurrentUrl();
		trackingDataModified.setCurrentUrl(currUrl);
		trackingDataModified.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingDataModified.setActionVideoURL(currUrl, isInFullScreen ? "video-enter-full-screen" : "video-exit-full-screen");
		trackingDataModified.storeEvent();
	}

	/**
	 * Used only by the debug log in handleVideoPositionEvent.
	 */
	private final static String TAG = "DDETracking";

	// tracking for video ad
	public static void handleVideoPositionEvent(boolean isLandscape, String advertEvent, JsonElement adTrackingObject) {
		// Debug log of the ad action and its tracking object.
		YLog.debug(TAG, "### handleVideoPositionEvent(" + advertEvent + ", " + adTrackingObject);
		TrackingData event = new TrackingData();
		// Screen is fixed to "video-details". Timestamps, URLs and the ad fields are filled in by
		// handleAdTrackingEvent.
		event.setScreen("video-details");
		handleAdTrackingEvent(isLandscape, event, advertEvent, adTrackingObject);
	}

	/**
	 * A null action string does nothing: no event is stored and the session URL is unchanged.
	 * Otherwise the string becomes the session's current URL before the previous URL is read.
	 */
	public static void handleViewEvent(String actionString) {

		if (actionString == null) {
			return;
		}

		SessionData.getInstance().setCurrentUrl(actionString);
		TrackingData trackingData = new TrackingData();
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		trackingData.setAction("view");
		trackingData.setCurrentUrl(actionString);
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingData.storeEvent();
	}

	/**
	 * Open recipe without a tracked object
	 */
	public static void handleOpenRecipe(String actionString, boolean isPromotedRecipe) {
		// Passes a null tracked object, so only the view and the promoted flag are recorded.
		handleOpenRecipeFromHomeFeed(actionString, isPromotedRecipe, null);
	}

	/*
	If recipe not from the home feed(Home/RecipeTab/RecipeMobile) pass null in the trackedObject parameters
	 */
	public static void handleOpenRecipeFromHomeFeed(final String recipeId,  final boolean isPromotedRecipe, final JsonElement trackedObject) {
		// The recipe id becomes the session's current URL before the previous URL is read. The
		// promoted flag is always set, and the tracked object is set only when given.
		SessionData.getInstance().setCurrentUrl(recipeId);
		TrackingData trackingData = new TrackingData();
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		trackingData.setAction("view");
		trackingData.setCurrentUrl(recipeId);
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingData.setPromoted(isPromotedRecipe);
		if (trackedObject != null) {
            trackingData.setTrackingObjectId(trackedObject);
        }
		trackingData.storeEvent();
	}

	/**
	 * Carries only the common fields under a "session-end" action.
	 */
	public static void handleSessionEndEvent() {
		TrackingData trackingData = new TrackingData();
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		trackingData.setAction("session-end");
		trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingData.storeEvent();
	}

	/**
	 * The recipe id forms the action together with "review-like", and the review id goes into its
	 * own field.
	 */
	public static void handleReviewLike(String recipeid, String reviewId) {
		TrackingData trackingData = new TrackingData();
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		trackingData.setActionRecipeUrl(recipeid, "review-like");
		trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingData.setReviewId(reviewId);
		trackingData.storeEvent();
	}

	/**
	 * Built the same way as the like event, with the "review-spam-report" action.
	 */
	public static void handleReviewSpamReport(String recipeid, String reviewId) {
		TrackingData trackingData = new TrackingData();
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		trackingData.setActionRecipeUrl(recipeid, "review-spam-report");
		trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingData.setReviewId(reviewId);
		trackingData.storeEvent();
	}

	/**
	 * Adds the star rating and review length, both passed through unchecked.
	 */
	public static void handleReviewAdd(String recipeid, String reviewId, int ratingInStars, int reviewLength) {
		TrackingData trackingData = new TrackingData();
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		trackingData.setActionRecipeUrl(recipeid, "review-add");
		trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingData.setReviewId(reviewId);
		trackingData.setRatingInStars(ratingInStars);
		trackingData.setReviewLength(reviewLength);
		trackingData.storeEvent();
	}

	/**
	 * Has the same fields as review-add, with the "review-edit" action.
	 */
	public static void handleReviewEdit(String recipeid, String reviewId, int ratingInStars, int reviewLength) {
		TrackingData trackingData = new TrackingData();
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		trackingData.setActionRecipeUrl(recipeid, "review-edit");
		trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingData.setReviewId(reviewId);
		trackingData.setRatingInStars(ratingInStars);
		trackingData.setReviewLength(reviewLength);
		trackingData.storeEvent();
	}

	/**
	 * Has the same fields as the like event, with the "review-delete" action.
	 */
	public static void handleReviewDelete(String recipeid, String reviewId) {
		TrackingData trackingData = new TrackingData();
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		trackingData.setActionRecipeUrl(recipeid, "review-delete");
		trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingData.setReviewId(reviewId);
		trackingData.storeEvent();
	}

	public static void handleAdTrackingEvent(boolean isLandscape, TrackingData trackingData, String action,
	                                         JsonElement adTrackingObject, boolean isPromoted) {
		// All three must hold. If any fails, no URL is called and no event is stored.
		if ((isPromoted) && (adTrackingObject != null) && (trackingData != null)) {
			handleAdTrackingEvent(isLandscape, trackingData, action, adTrackingObject);
		}
	}

	/**
	 * action and trackingData must be non-null, because the switch on a String and the setters
	 * dereference them. "ad-impression" calls the impression URL and every image-tag URL, and the
	 * two click actions call the click URL. Any other action only stores the event. Tracking URLs
	 * are called before the event is stamped and stored.
	 */
	public static void handleAdTrackingEvent(boolean isLandscape, TrackingData trackingData, String action, JsonElement adTrackingObject) {
		switch (action) {
			case "ad-impression":
				requestAdTrackForParameter(adTrackingObject, "impression");
				requestAdTrackForImageTag(adTrackingObject);
				break;
			case "ad-click-107-card":
			case "ad-click-109-brand-logo-click":
				requestAdTrackForParameter(adTrackingObject, "click");
				break;
		}

		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		trackingData.setAction(action);
		trackingData.setCurrentUrl(SessionData.getInstance().getCurrentUrl());
		trackingData.setPreviousUrl(SessionData.getInstance().getPreviousUrl());
		trackingData.setAdtracking(adTrackingObject);
		trackingData.setDeviceOrientation(isLandscape ? "landscape" : "portrait");
		trackingData.storeEvent();
	}

	public static void sendTrackingBatch() {
		// Hands the start of sending to the DDE repository obtained through TrackingDIHolder.
		TrackingDIHolder.getRepositoryModule().provideDDERepository().startSendingEventsDataOverNetwork();
	}

	/**
	 * Walks tracking.tags[parameter] and silently stops when any level is missing or is not an
	 * object, or when the value is JSON null. For example, {"tags":{"click":"u"}} with "click"
	 * calls callUrl("u").
	 */
	private static void requestAdTrackForParameter(JsonElement tracking, String parameter) {
		if (tracking == null) {
			return;
		}

		if (tracking.isJsonObject()) {
			JsonObject tracking_obj = tracking.getAsJsonObject();
			if (tracking_obj.has("tags")) {
				JsonElement tags_element = tracking_obj.get("tags");
				if (tags_element.isJsonObject()) {
					JsonObject tags = tags_element.getAsJsonObject();
					if (tags.has(parameter)) {
						JsonElement impressions = tags.get(parameter);
						if (impressions.isJsonNull()) {
							return;
						}
						// TODO handle several impression urls?
						String url = impressions.getAsString();
						TrackingDIHolder.getRepositoryModule().provideDDERepository().callUrl(url);
					}
				}
			}
		}
	}

	/**
	 * Scans every key of the "tags" object and calls the URL of each key that fully matches
	 * "image-tag-.*". For example, keys "image-tag-1" and "image-tag-2" are both called, while
	 * "impression" is skipped. A JSON null under a matching key ends the whole scan, so later
	 * matches are not called.
	 */
	public static void requestAdTrackForImageTag(final JsonElement tracking) {
		if (tracking == null) {
			return;
		}
		if (tracking.isJsonObject()) {
			JsonObject tracking_obj = tracking.getAsJsonObject();
			if (tracking_obj.has("tags")) {
				JsonElement tags_element = tracking_obj.get("tags");
				if (tags_element.isJsonObject()) {
					JsonObject tags = tags_element.getAsJsonObject();

					// matches() requires the whole key to fit the pattern, not just a prefix
					// inside it.
					Pattern p = Pattern.compile("image-tag-.*");
					for (Map.Entry<String, JsonElement> tag : tags.entrySet()) {
						Matcher matcher = p.matcher(tag.getKey());
						if (matcher.matches()) {
							JsonElement tag_element = tag.getValue();
							if (tag_element.isJsonNull()) {
								return;
							}
							// TODO handle several image urls?
							String url = tag_element.getAsString();
							TrackingDIHolder.getRepositoryModule().provideDDERepository().callUrl(url);
						}
					}
				}
			}

		}
	}

	/**
	 * A null action string is ignored. Otherwise the string becomes the session's current URL and
	 * the event records the bubble type. Experiments from the Mixpanel plugin are added when
	 * non-null, and no previous URL is set on this event.
	 */
	public static void handleHelpBubbleViewEvent(String actionString, String bubbleName) {

		if (actionString == null) {
			return;
		}

		SessionData.getInstance().setCurrentUrl(actionString);
		TrackingData trackingData = new TrackingData();
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		trackingData.setAction("help-bubble-view");
		trackingData.setHelpBubbleType(bubbleName);
		trackingData.setCurrentUrl(actionString);
		String experiments = Analytics.getMixPanelAnalyticsPlugin().getExperiments();
		if (experiments != null) {
			trackingData.setExperiments(experiments);
		}
		trackingData.storeEvent();
	}

	/**
	 * Built the same way as the help bubble view event, with the "help-bubble-dismiss" action.
	 */
	public static void handleHelpBubbleDismissEvent(String actionString, String bubbleName) {

		if (actionString == null) {
			return;
		}

		SessionData.getInstance().setCurrentUrl(actionString);
		TrackingData trackingData = new TrackingData();
		trackingData.setTimestamp(String.valueOf(getEpochTimeInSeconds()));
		trackingData.setAction("help-bubble-dismiss");
		trackingData.setHelpBubbleType(bubbleName);
		trackingData.setCurrentUrl(actionString);
		String experiments = Analytics.getMixPanelAnalyticsPlugin().getExperiments();
		if (experiments != null) {
			trackingData.setExperiments(experiments);
		}
		trackingData.storeEvent();
	}

}
