/*
 * Answers, by exact string membership, which analytics events need screen parameters and which
 * optional screen fields a screen type calls for. Each rule is a constant array turned into a
 * HashSet once at class load, and the public methods are one-line lookups on a lazily created
 * instance. A null or unlisted type returns false from every lookup.
 */
package com.ixlevex.android.tracking.dde2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class YAnalyticsRules
{
	/**
	 * Event types whose tracking must carry screen parameters, matched case-sensitively by
	 * eventRequireScreenParams.
	 */
	private static final String[] EVENT_TYPES_WITH_SCREEN_PARAMS = {"app_open", "page_view", "signup", "yum", "unyum",
	                                                                "card_click", "card_impression", "login", "logout", "cta_impression",
	                                                                "cta_click", "vp_search", "search_filter_ui", "shopping_list_add_recipe",
	                                                                "shopping_list_add_ingredient", "shopping_list_remove_recipe", "shopping_list_remove_ingredient",
	                                                                "deep_link_open"};
	/**
	 * Backs both the screen content type set and the screen content id set, so those two checks
	 * always agree, and changing this list changes both.
	 */
	private static final String[] SCREEN_TYPES_WITH_SCREEN_CONTENT_TYPES = {"recipe/recipe", "recipe/frame",
	                                                                        "article/frame", "article/native", "video", "home",
	                                                                        "profile/collections/collection", "product", "browse", "recipe/guided",
	                                                                        "recipe/collections", "recipe/details", "recipe/native_directions/ingredients", "recipe/nutrition",
	                                                                        "recipe/related", "recipe/reviews", "recipe/tags", "video/more_by_author",
	                                                                        "video/related", "store", "pro/chef_page", "search/internal", "home",
	                                                                        "search/internal", "publisher_profile", "profile/collections/search/internal",
	                                                                        "profile/collections/index"};
	/**
	 * Backs both the content type set and the content id set, so those two checks always agree.
	 */
	private static final String[] SCREEN_TYPES_WITH_CONTENT_TYPES = {"recipe/recipe", "recipe/frame",
	                                                                 "recipe/guided", "recipe/collections", "recipe/details", "recipe/native_directions/ingredients",
	                                                                 "recipe/nutrition", "recipe/related", "recipe/reviews", "recipe/tags"};
	/**
	 * The search query and search filter sets list the same three types, so a screen that needs
	 * one also needs the other.
	 */
	private static final String[] SCREEN_TYPES_WITH_SEARCH_QUERY = {"search/seo", "search/internal", "home"};
	private static final String[] SCREEN_TYPES_WITH_SEARCH_FILTER = {"search/seo", "search/internal", "home"};
	private static final String[] SCREEN_TYPES_WITH_PUBLISHER_PROFILE = {"publisher_profile"};
	private static final Set<String> SCREEN_TYPES_WITH_SCREEN_CONTENT_TYPES_SET = new HashSet<>(
			Arrays.asList(SCREEN_TYPES_WITH_SCREEN_CONTENT_TYPES));
	private static final Set<String> SCREEN_TYPES_WITH_SCREEN_CONTENT_ID_SET = new HashSet<>(
			Arrays.asList(SCREEN_TYPES_WITH_SCREEN_CONTENT_TYPES));
	private static final Set<String> SCREEN_TYPES_WITH_SEARCH_QUERY_SET = new HashSet<>(
			Arrays.asList(SCREEN_TYPES_WITH_SEARCH_QUERY));
	private static final Set<String> SCREEN_TYPES_WITH_SEARCH_FILTER_SET = new HashSet<>(
			Arrays.asList(SCREEN_TYPES_WITH_SEARCH_FILTER));
	private static final Set<String> SCREEN_TYPES_WITH_PUBLISHER_PROFILE_SET = new HashSet<>(
			Arrays.asList(SCREEN_TYPES_WITH_PUBLISHER_PROFILE));
	private static final Set<String> EVENT_TYPES_WITH_SCREEN_PARAMS_SET = new HashSet<>(
			Arrays.asList(EVENT_TYPES_WITH_SCREEN_PARAMS));
	private static final Set<String> SCREEN_TYPES_WITH_CONTENT_TYPES_SET = new HashSet<>(
			Arrays.asList(SCREEN_TYPES_WITH_CONTENT_TYPES));
	private static final Set<String> SCREEN_TYPES_WITH_CONTENT_ID_SET = new HashSet<>(
			Arrays.asList(SCREEN_TYPES_WITH_CONTENT_TYPES));
	/**
	 * Created on the first getInstance call. It holds no state, since all rules live in the static
	 * sets.
	 */
	private static YAnalyticsRules instance;

	private YAnalyticsRules()
	{
	}

	public static YAnalyticsRules getInstance()
	{
		if (instance == null)
		{
			instance = new YAnalyticsRules();
		}
		return instance;
	}

	/**
	 * Needs the exact string: for example, recipe/recipe returns true, but Recipe/recipe returns
	 * false.
	 */
	public boolean screenTypeRequiresScreenContentType(String screenType)
	{
		return SCREEN_TYPES_WITH_SCREEN_CONTENT_TYPES_SET.contains(screenType);
	}

	public boolean screenTypeRequiresScreenContentId(String screenType)
	{
		return SCREEN_TYPES_WITH_SCREEN_CONTENT_ID_SET.contains(screenType);
	}

	public boolean screenTypeRequiresContentType(String screenType)
	{
		return SCREEN_TYPES_WITH_CONTENT_TYPES_SET.contains(screenType);
	}

	public boolean screenTypeRequiresContentId(String screenType)
	{
		return SCREEN_TYPES_WITH_CONTENT_ID_SET.contains(screenType);
	}

	public boolean screenTypeRequiresSearchQuery(String screenType)
	{
		// home returns true here as well as for screen content type.
		return SCREEN_TYPES_WITH_SEARCH_QUERY_SET.contains(screenType);
	}

	public boolean screenTypeRequiresSearchFilter(String screenType)
	{
		return SCREEN_TYPES_WITH_SEARCH_FILTER_SET.contains(screenType);
	}

	/**
	 * Only publisher_profile matches.
	 */
	public boolean screenTypeRequiresPublisherProfile(String screenType)
	{
		return SCREEN_TYPES_WITH_PUBLISHER_PROFILE_SET.contains(screenType);
	}

	/**
	 * Looks up event type names, not screen types. For example, page_view returns true and an
	 * unlisted name returns false.
	 */
	public boolean eventRequireScreenParams(String eventType)
	{
		return EVENT_TYPES_WITH_SCREEN_PARAMS_SET.contains(eventType);
	}

	/**
	 * True when the params are null or lack a screen type. No other field is checked, so params
	 * with only a screen type pass.
	 */
	public boolean eventDoesnotHaveRequiredParams(AnalyticsScreenParams analyticsScreenParams)
	{
		return analyticsScreenParams == null || analyticsScreenParams.getScreenType() == null;
	}
}
