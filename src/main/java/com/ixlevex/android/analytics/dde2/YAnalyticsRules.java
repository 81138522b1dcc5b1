/*
 * Answers yes-or-no questions about which DDE2 screen types and event names carry certain screen
 * parameters. Each answer is an exact, case-sensitive whole-string lookup in a HashSet built once
 * from the arrays at class load. A null argument gives false, since HashSet.contains accepts null.
 * The instance holds no state of its own, and getInstance creates it lazily on first use.
 */
package com.ixlevex.android.analytics.dde2;

import com.ixlevex.android.analytics.AnalyticsScreenParams;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class YAnalyticsRules {

    private static YAnalyticsRules instance;

    // Screen types that also carry a screen content id
    private static final String[] SCREEN_TYPES_WITH_CONTENT_TYPES =
            {YAnalyticsConstants.SCREEN_TYPE_RECIPE
            ,"recipe/frame"
            ,YAnalyticsConstants.SCREEN_TYPE_ARTICLE_FRAME
            ,"article/native"
            ,YAnalyticsConstants.SCREEN_TYPE_VIDEO
            ,YAnalyticsConstants.SCREEN_TYPE_HOME
            ,YAnalyticsConstants.SCREEN_TYPE_PROFILE_COLLECTIONS_COLLECTION
            ,"product"
            ,YAnalyticsConstants.SCREEN_TYPE_BROWSE
            ,YAnalyticsConstants.SCREEN_TYPE_RECIPE_GUIDED
            ,"recipe/collections"
            ,"recipe/details"
            ,"recipe/native_directions/ingredients"
            ,YAnalyticsConstants.SCREEN_TYPE_RECIPE_NUTRITION
            ,YAnalyticsConstants.SCREEN_TYPE_RECIPE_RELATED
            ,YAnalyticsConstants.SCREEN_TYPE_RECIPE_REVIEWS
            ,"recipe/suggested_tools"
            ,"recipe/tags"
            ,YAnalyticsConstants.SCREEN_TYPE_VIDEO_MORE_BY_AUTHOR
            ,YAnalyticsConstants.SCREEN_TYPE_VIDEO_RELATED
            ,YAnalyticsConstants.SCREEN_TYPE_STORE
            ,YAnalyticsConstants.SCREEN_TYPE_PRO_CHEF_PAGE};

    /**
     * Same contents as the filter list below, so the search query and search filter rules give the
     * same answer for every screen type.
     */
    private static final String[] SCREEN_TYPES_WITH_SEARCH_QUERY =
            {"search/seo",
            "search/internal"};

    private static final String[] SCREEN_TYPES_WITH_SEARCH_FILTER =
            {"search/seo",
            "search/internal"};

    /**
     * The trailing comma is allowed in an array initializer. The list has one element.
     */
    private static final String[] SCREEN_TYPES_WITH_PUBLISHER_PROFILE =
            {"publisher_profile",};

    /**
     * Event names whose events need screen parameters. Used by eventRequireScreenParams.
     */
    private static final String[] EVENT_TYPES_WITH_SCREEN_PARAMS =
            {YAnalyticsConstants.EVENT_APP_OPEN
            , YAnalyticsConstants.EVENT_PAGEVIEW
            , YAnalyticsConstants.EVENT_SIGN_UP
            , YAnalyticsConstants.EVENT_YUM
            , YAnalyticsConstants.EVENT_UNYUM
            , YAnalyticsConstants.EVENT_CARD_CLICK
            , YAnalyticsConstants.EVENT_CARD_IMPRESSION
            , YAnalyticsConstants.EVENT_LOGIN
            , YAnalyticsConstants.EVENT_LOGOUT
            , YAnalyticsConstants.EVENT_PRO_IMPRESSION_VIEW
            , YAnalyticsConstants.EVENT_PRO_SUBSCRIPTION_CLICK};

    private final static Set<String> SCREEN_TYPES_WITH_CONTENT_TYPES_SET
            = new HashSet<>(Arrays.asList(SCREEN_TYPES_WITH_CONTENT_TYPES));
    /**
     * Built from the same array as the content-type set above, so
     * screenTypeRequiresScreenContentId and screenTypeRequiresScreenContentType return the same
     * answer for every input.
     */
    private final static Set<String> SCREEN_TYPES_WITH_CONTENT_ID_SET
            = new HashSet<>(Arrays.asList(SCREEN_TYPES_WITH_CONTENT_TYPES));
    private final static Set<String> SCREEN_TYPES_WITH_SEARCH_QUERY_SET
            = new HashSet<>(Arrays.asList(SCREEN_TYPES_WITH_SEARCH_QUERY));
    private final static Set<String> SCREEN_TYPES_WITH_SEARCH_FILTER_SET
            = new HashSet<>(Arrays.asList(SCREEN_TYPES_WITH_SEARCH_FILTER));
    private final static Set<String> SCREEN_TYPES_WITH_PUBLISHER_PROFILE_SET
            = new HashSet<>(Arrays.asList(SCREEN_TYPES_WITH_PUBLISHER_PROFILE));
    private final static Set<String> EVENT_TYPES_WITH_SCREEN_PARAMS_SET
            = new HashSet<>(Arrays.asList(EVENT_TYPES_WITH_SCREEN_PARAMS));

    private YAnalyticsRules() {}

    public static YAnalyticsRules getInstance() {
        if (instance == null) {
            instance = new YAnalyticsRules();
        }
        return instance;
    }

    public boolean screenTypeRequiresScreenContentType(String screenType) {
        return SCREEN_TYPES_WITH_CONTENT_TYPES_SET.contains(screenType);
    }

    public boolean screenTypeRequiresScreenContentId(String screenType) {
        return SCREEN_TYPES_WITH_CONTENT_ID_SET.contains(screenType);
    }

    public boolean screenTypeRequiresSearchQuery(String screenType) {
        return SCREEN_TYPES_WITH_SEARCH_QUERY_SET.contains(screenType);
    }

    public boolean screenTypeRequiresSearchFilter(String screenType) {
        return SCREEN_TYPES_WITH_SEARCH_FILTER_SET.contains(screenType);
    }

    public boolean screenTypeRequiresPublisherProfile(String screenType) {
        return SCREEN_TYPES_WITH_PUBLISHER_PROFILE_SET.contains(screenType);
    }

    public boolean eventRequireScreenParams(String eventName) {
        return EVENT_TYPES_WITH_SCREEN_PARAMS_SET.contains(eventName);
    }

    public boolean eventDoesnotHaveRequiredParams(AnalyticsScreenParams screenParams) {
        // Only the screen type is checked. Params with screen type "recipe/recipe" but no content
        // id still return false.
        return (screenParams == null || screenParams.getScreenType() == null);
    }

}
