/*
 * Routes an incoming app link to the screen it names and records analytics for each open. One
 * helper is built per launch from the start Intent and a DeepLinkData. The constructor turns the
 * link into a Uri, using the home route when no path is given and rewriting android-app bases to
 * the custom scheme. handleDeepLink records search-referrer tracking first, then either starts a
 * token login or calls startIntent. startIntent dispatches custom-scheme links on their host and
 * web links on their first path segment through handleHttpSchemeDeeplink. Destination helpers
 * build their Intents through createStartIntent or updateStartIntent, which copy the open method,
 * notification type, auth-guard flag and link onto the target screen.
 */
package com.ixlevex.android.deeplinking;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.collection.ArrayMap;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.appindexing.AndroidAppUri;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.ConnectScreenActivity;
import com.ixlevex.android.activities.LoginWithTokenActivity;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.SplashActivity;
import com.ixlevex.android.activities.appliances.ConnectedAppliancesActivity;
import com.ixlevex.android.analytics.IngredientRecognitionAnalytics;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.analytics.SearchTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.ThermometerDataRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.data.feature.thermometer.model.Thermometer;
import com.ixlevex.android.data.util.EndpointUtil;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.bottomnav.StandaloneTabActivity;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.feature.collection.activity.CollectionRecipeActivity;
import com.ixlevex.android.feature.ingredientrecognition.IRIntroActivity;
import com.ixlevex.android.feature.profile.activity.OtherSourcesProfileActivity;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.settings.SettingsMenuEnum;
import com.ixlevex.android.feature.settings.activity.SettingsActivity;
import com.ixlevex.android.service.CustomChromeTabsBuilder;
import com.ixlevex.android.service.RequestMetadataSyncIntentService;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.AppIndexingEvent;
import com.ixlevex.android.tracking.data.model.AppOpenEvent;
import com.ixlevex.android.tracking.data.model.DeeplinkOpenEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionOpenEvent;
import com.ixlevex.android.tracking.data.model.pantry.VPEntryPoint;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerAppOpenEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerDeepLinkOpenEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties;
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.tracking.di.TrackingDIHolder;
import com.ixlevex.android.ui.WebviewFallback;
import com.ixlevex.android.util.notification.NotificationRecipeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.StringUtils;

// Fix Me: This class is used in multiple startup cases (App Indexing, Deeplink etc)
public class DeepLinkHelper {

    /**
     * Log tag shared by the routing debug output in startIntent, handleHttpSchemeDeeplink and the
     * search-analytics error path.
     */
    private final static String TAG = "DeepLinkHelper";

    /**
     * Message of the UnsupportedOperationException thrown by getEncodedQueryParameter when it is
     * given an opaque URI, which has no query to scan.
     */
    private static final String NOT_HIERARCHICAL = "This isn't a hierarchical URI.";

    private static final String DEEPLINK_MY_ACCOUNT = "myaccount";
    private static final String DEEPLINK_DIET_PREFS = "dietprefs";
    private static final String DEEPLINK_FEEDBACK = "feedback";
    private static final String DEEPLINK_RECIPE_DETAILS_NO_SLASH = "recipe";
    private static final String DEEPLINK_VIDEOS_NO_SLASH = "video";
    private static final String DEEPLINK_ARTICLE_NO_SLASH = "article";
    private static final String DEEPLINK_SEARCH_RESULTS_NO_SLASH = "recipes";
    private static final String DEEPLINK_MY_YUMS = "myyums";
    private static final String DEEPLINK_ACCOUNT = "account";
    private static final String DEEPLINK_ACCOUNT_LOGIN = "login";
    private static final String DEEPLINK_ACCOUNT_LOGIN_TOKEN = "token";

    /**
     * Query keys carrying connected-appliance cloud credentials. A non-empty wcloud-token on any
     * web link starts the appliance login before normal routing. removeWHRLinkParams strips all
     * three keys before the link is passed on as Intent data.
     */
    private static final String DEEPLINK_WHR_SERVICE = "whr-wcloud";
    private static final String DEEPLINK_WCLOUD_EMAIL = "wcloud-email";
    private static final String DEEPLINK_WCLOUD_TOKEN = "wcloud-token";
    private static final String DEEPLINK_WCLOUD_SAID = "wcloud-said";

    private static final String DEEPLINK_RECIPE_REVIEWS = "review";
    private static final String DEEPLINK_RECIPE_REVIEW_ADD = "add";
    private static final String DEEPLINK_WHIRLPOOL_SERVICE_LOGIN = "servicelogin";
    private static final String DEEPLINK_SETTINGS = "settings";
    private static final String DEEPLINK_MAKE_MODE = "makemode";
    private static final String DEEPLINK_PROFILE = "profile";
    private static final String DEEPLINK_COLLECTIONS = "collections";
    /**
     * Public constants are visible outside this class, while the private tokens are used only by
     * the routing here.
     */
    public static final String DEEPLINK_SHOPPING_LIST = "shoppinglist";
    private static final String DEEPLINK_PRO = "pro";
    private static final String DEEPLINK_PRO_CHECKOUT = "checkout";
    private static final String DEEPLINK_AUTOMATION = "automation";
    private static final String DEEPLINK_INGREDIENT_RECOGNITION = "ingredient-recognition";
    public static final String DEEPLINK_CONNECTED_KITCHEN = "connectedkitchen";
    public static final String DEEPLINK_HOME = "home";
    private static final String DEEPLINK_PANTRY = "pantry";
    private static final String DEEPLINK_PANTRY_SEARCH = "pantry-search";
    private static final String DEEPLINK_SEEFOOD = "seefood";
    /**
     * Two-segment routes are compared against "first/second" strings built from the path segments
     * after connectedkitchen, so the slash inside these values is required.
     */
    public static final String DEEPLINK_THERMOMETER_HELP = "thermometer/help";
    public static final String DEEPLINK_THERMOMETER_ACTIVATE = "thermometer/setup";
    public static final String DEEPLINK_RECIPE_DETAILS = "recipe/";
    /**
     * Custom-scheme prefix. A link that starts with it is routed on its host. Any other link with
     * a host is treated as a web link.
     */
    public static final String IXLEVEX_DEEPLINK_BASE = "ixlevex://";
    /**
     * android-app bases for the release and debug package names. replaceDeeplinkURI rewrites both
     * to the custom scheme, so links built with either one reach the host-based router.
     */
    public static final String ANDROID_DEEPLINK_BASE = "android-app://com.ixlevex.android/ixlevex/";
    public static final String ANDROID_DEEPLINK_BASE_DEBUG = "android-app://com.ixlevex.android.debug/ixlevex/";
    public static final String DEEPLINK_THERMOMETER_COOK_SELECT = "thermometer/cook_select";
    public static final String DEEPLINK_THERMOMETER_WELCOME = "thermometer/welcome";

    /**
     * Comma-joined list of accepted route tokens, giving "home,settings,myaccount,…". Compound
     * entries such as "review/add", "pro/checkout" and "connectedkitchen/thermometer/cook_select"
     * appear as full paths. The automation and appliance service-login tokens are not in the list.
     */
    public static final String ALLOWED_DEEPLINKS = StringUtils.join(new String[] {
            DeepLinkHelper.DEEPLINK_HOME,
            DeepLinkHelper.DEEPLINK_SETTINGS,
            DeepLinkHelper.DEEPLINK_MY_ACCOUNT,
            DeepLinkHelper.DEEPLINK_DIET_PREFS,
            DeepLinkHelper.DEEPLINK_FEEDBACK,
            DeepLinkHelper.DEEPLINK_RECIPE_DETAILS_NO_SLASH,
            DeepLinkHelper.DEEPLINK_VIDEOS_NO_SLASH,
            DeepLinkHelper.DEEPLINK_ARTICLE_NO_SLASH,
            DeepLinkHelper.DEEPLINK_MY_YUMS,
            DeepLinkHelper.DEEPLINK_ACCOUNT,
            DeepLinkHelper.DEEPLINK_ACCOUNT_LOGIN,
            DeepLinkHelper.DEEPLINK_ACCOUNT_LOGIN_TOKEN,
            DeepLinkHelper.DEEPLINK_WHR_SERVICE,
            DeepLinkHelper.DEEPLINK_WCLOUD_EMAIL,
            DeepLinkHelper.DEEPLINK_WCLOUD_TOKEN,
            DeepLinkHelper.DEEPLINK_WCLOUD_SAID,
            DeepLinkHelper.DEEPLINK_RECIPE_REVIEWS,
            DeepLinkHelper.DEEPLINK_RECIPE_REVIEWS + "/" + DeepLinkHelper.DEEPLINK_RECIPE_REVIEW_ADD,
            DeepLinkHelper.DEEPLINK_SEARCH_RESULTS_NO_SLASH,
            DeepLinkHelper.DEEPLINK_WHIRLPOOL_SERVICE_LOGIN,
            DeepLinkHelper.DEEPLINK_MAKE_MODE,
            DeepLinkHelper.DEEPLINK_PROFILE,
            DeepLinkHelper.DEEPLINK_COLLECTIONS,
            DeepLinkHelper.DEEPLINK_SHOPPING_LIST,
            DeepLinkHelper.DEEPLINK_PRO,
            DeepLinkHelper.DEEPLINK_PRO + "/" + DeepLinkHelper.DEEPLINK_PRO_CHECKOUT,
            DeepLinkHelper.DEEPLINK_SEEFOOD,
            DeepLinkHelper.DEEPLINK_INGREDIENT_RECOGNITION,
            DeepLinkHelper.DEEPLINK_PANTRY,
            DeepLinkHelper.DEEPLINK_PANTRY_SEARCH,
            DeepLinkHelper.DEEPLINK_CONNECTED_KITCHEN,
            DeepLinkHelper.DEEPLINK_THERMOMETER_HELP,
            DeepLinkHelper.DEEPLINK_THERMOMETER_ACTIVATE,
            DeepLinkHelper.DEEPLINK_CONNECTED_KITCHEN + "/" + DeepLinkHelper.DEEPLINK_THERMOMETER_COOK_SELECT,
            DeepLinkHelper.DEEPLINK_THERMOMETER_WELCOME
    }, ",");

    /**
     * Replaced when an automation link supplies deeplink_url, so it is not final. Its referrerUri
     * is read again whenever an analytics event or outgoing Intent is built.
     */
    private DeepLinkData deepLinkData;

    /**
     * The launching Intent. startIntent and smartThermometerLaunchDeeplink read its extras: open
     * method, notification type, auth-guard flag, skipConnectScreen and app_open_type.
     */
    private final Intent startIntent;
    private final Context context;

    /**
     * Open-context state set by handleAppIndexReferrerTracking and startIntent. updateStartIntent
     * copies it onto every Intent it builds, so it must be set before any destination helper runs.
     */
    private AnalyticsConstants.AppOpenMethod appOpenMethod;
    private AnalyticsConstants.NotificationType notificationType;
    private boolean alreadyCalledAuthGuard;
    private AppOpenEvent.ReferrerToOpen referrerToOpen;

    /**
     * Assigned by inject() from the application provider. It is used to check whether the app is
     * in the foreground and how many activities are running.
     */
    private AppStateProvider stateProvider;
    /**
     * Derived from deepLinkData by getDeepLinkUri, and recomputed whenever deepLinkData is
     * replaced. All routing reads this Uri, not the raw path string.
     */
    private Uri deepLinkUri;

    public DeepLinkHelper(
            Intent startIntent,
            Context context,
            DeepLinkData deepLinkData
        ) {
        // inject() runs first so stateProvider is available to every later method, including
        // getDeepLinkUri's callers. The Uri is computed once here from the path, with the home
        // route as default.
        inject();
        this.deepLinkData = deepLinkData;
        this.startIntent = startIntent;
        this.context = context;
        this.deepLinkUri = getDeepLinkUri(deepLinkData);
    }

    public static String replaceDeeplinkURI(String deeplinkURL) {
        return deeplinkURL.replace(ANDROID_DEEPLINK_BASE, IXLEVEX_DEEPLINK_BASE).replace(ANDROID_DEEPLINK_BASE_DEBUG, IXLEVEX_DEEPLINK_BASE);
    }

    /**
     * Returns the target deep link URI.
     */
    private static Uri getDeepLinkUri(final DeepLinkData deepLinkData) {
        // Note: by default use home landing if deep link uri is null
        final String deepLinkPath = deepLinkData.deepLinkPath != null ? deepLinkData.deepLinkPath : ANDROID_DEEPLINK_BASE + DEEPLINK_HOME;

        Uri uri = Uri.parse(replaceDeeplinkURI(deepLinkPath));

        return uri;
    }

    // Handle Ixlevex deep link
    public boolean handleDeepLink() {

        // Tracking runs before routing because it may set appOpenMethod and referrerToOpen, which
        // updateStartIntent then copies onto the destination Intent.
        handleAppIndexReferrerTracking();

        // A non-empty token means the link is a web account/login link. Such a link takes the
        // token login path and skips normal routing entirely.
        String accountToken = checkForAccountLoginDeeplink();

        // The result comes from startIntent, which is false only when an article link opens in a
        // custom tab. The login path always reports true.
        if (TextUtils.isEmpty(accountToken)) {
            return startIntent();
        } else {
            startLoginActivity(accountToken);
            return true;
        }
    }

    /**
     * Starts a two-Intent stack: a bottom screen with the token login activity on top. The login
     * activity gets the raw, still-encoded token under TOKEN_KEY.
     */
    private void startLoginActivity(String tempLoginToken) {

        // Default bottom of the stack when the app is not in the foreground or the running
        // activity name is unknown.
        Intent dummyIntent = new Intent(context, BottomNavActivity.class);
        dummyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // When the app is visible, the activity already on screen is reused. With SINGLE_TOP and
        // REORDER_TO_FRONT its existing instance is brought forward and receives the refresh
        // action, rather than a new copy being created.
        String currentRunningActivityName = IxlevexApp.getCurrentRunningActivityName();
        if (stateProvider.appIsRunningInForeground() && null != currentRunningActivityName) {
            try {
                dummyIntent = new Intent(context, Class.forName(currentRunningActivityName));
                dummyIntent.setAction("INTENT_ACTION_REFRESH");
                dummyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } catch (ClassNotFoundException e) {
                // Keep the bottom nav intent if the running activity class can't be found
            }
        }

        // Activities are started in array order, so the login screen ends on top and back
        // navigation returns to the bottom screen.
        Intent newIntent = new Intent(context, LoginWithTokenActivity.class);
        newIntent.putExtra("TOKEN_KEY", tempLoginToken);
        context.startActivities(new Intent[]{dummyIntent, newIntent});
    }

    private String checkForAccountLoginDeeplink() {

        // Custom-scheme links are excluded by their prefix because their host holds the route
        // token, so "account" would not be in the path segments.
        String host = deepLinkUri.getHost();
        String uri = deepLinkUri.toString();

        if (host != null && !uri.startsWith(IXLEVEX_DEEPLINK_BASE)) {

            List<String> paths = deepLinkUri.getPathSegments();

            // account/login?token=
            if (!paths.isEmpty() && paths.get(0).equals(DEEPLINK_ACCOUNT)
                    && paths.size() == 2 && paths.get(1).equals(DEEPLINK_ACCOUNT_LOGIN)) {
                // The encoded value is used, so for ?token=a%2Bb the token passed on is "a%2Bb",
                // not the decoded "a+b". An empty value (?token=) yields null and normal routing.
                String accountLoginToken = getEncodedQueryParameter(deepLinkUri, DEEPLINK_ACCOUNT_LOGIN_TOKEN);
                if (!TextUtils.isEmpty(accountLoginToken)) return accountLoginToken;
            }
        }
        return null;
    }

    // Returns the raw (still encoded) value of a query parameter, or null if it is missing
    private static String getEncodedQueryParameter(Uri uri, String key) {

        // Only hierarchical URIs have a query to scan.
        if (uri.isOpaque()) {
            throw new UnsupportedOperationException(NOT_HIERARCHICAL);
        }

        // Returns null when the URI has no query at all. A key that is present without a value
        // returns an empty string instead.
        String query = uri.getEncodedQuery();
        if (query == null) {
            return null;
        }

        // The key is encoded so that it compares correctly against the raw query text.
        String encodedKey = Uri.encode(key, null);

        int length = query.length();
        int start = 0;
        // Scans name=value pairs split on '&'. Trace for key token in "x=1&token=ab%3D&y": the
        // first pair gives separator 1 and a name length of 1, which is not 5. The next start is
        // 4, end is 15 and separator is 9. The name "token" then matches, and the method returns
        // substring(10, 15), which is "ab%3D". The first matching pair wins.
        do {
            int nextAmpersand = query.indexOf('&', start);
            int end = nextAmpersand != -1 ? nextAmpersand : length;

            // indexOf may find an '=' that belongs to a later pair. Clamping to end treats the
            // current pair as a bare name. For example, in "flag&k=v" with key flag, separator 6
            // becomes end 4, and the method returns "".
            int separator = query.indexOf('=', start);
            if (separator > end || separator == -1) {
                separator = end;
            }

            // The name must match in full length as well as content, so key "tok" does not match a
            // pair named "token".
            if (separator - start == encodedKey.length()
                    && query.regionMatches(start, encodedKey, 0, encodedKey.length())) {
                if (separator == end) {
                    return "";
                } else {
                    return query.substring(separator + 1, end);
                }
            }

            // Move start to end of name.
            if (nextAmpersand != -1) {
                // Stops after the last pair. A missing key falls through to the null return.
                start = nextAmpersand + 1;
            } else {
                break;
            }
        } while (true);
        return null;
    }

    /**
     * Records how the app was opened from a search referrer. It needs both a referrer and a raw
     * deep-link path, so the home default added by getDeepLinkUri does not trigger tracking.
     */
    private void handleAppIndexReferrerTracking() {

        final Uri referrerUri = deepLinkData.referrerUri;
        final String deepLinkUrl = deepLinkData.deepLinkPath;

        if (null == referrerUri || TextUtils.isEmpty(deepLinkUrl)) {
            return;
        }

        // A web referrer means a click from Google web search. An android-app referrer is parsed
        // to find which app sent the link.
        String scheme = referrerUri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {

            appOpenMethod = AnalyticsConstants.AppOpenMethod.AppIndexing;
            referrerToOpen = AppOpenEvent.ReferrerToOpen.GoogleWebSearch;

            AppIndexingEvent event = new AppIndexingEvent(null);
            event.setAction(AppIndexingEvent.Action.ClickGoogleWebSearch.toString());
            event.setLabel(deepLinkUrl);
            Analytics.trackEvent(event);

            YLog.debug("App Indexing", "App was opened from a browser. Deeplink url: " + deepLinkUrl);

        } else if ("android-app".equals(scheme)) {

            // To track if this appindexing was triggered from Google App or whether bot is indexing app.
            AndroidAppUri androidAppUri = AndroidAppUri.newAndroidAppUri(referrerUri);

            // Only the Google app package sets the open method and sends an event. The crawler
            // package is only logged and leaves both fields null.
            final String packageName = androidAppUri.getPackageName();
            if ("com.google.android.googlequicksearchbox".equals(packageName)) {

                appOpenMethod = AnalyticsConstants.AppOpenMethod.AppIndexing;
                referrerToOpen = AppOpenEvent.ReferrerToOpen.GoogleAppSearch;

                AppIndexingEvent event = new AppIndexingEvent(null);
                event.setAction(AppIndexingEvent.Action.ClickGoogleApp.toString());
                event.setLabel(deepLinkUrl);
                Analytics.trackEvent(event);

                YLog.debug("App Indexing", "App was opened from Google app. Deeplink url: " + deepLinkUrl);

            } else if ("com.google.appcrawler".equals(packageName)) {
                YLog.debug("App Indexing", "App is being indexed by Googlebot.");
            }
        }
    }

    /**
     * Reads the open context from the launch Intent and then routes the link. It returns true
     * except when the web router reports that an article was opened in a custom tab. When the Uri
     * has no host, nothing is launched and true is returned.
     */
    private boolean startIntent() {
        // Stored as an ordinal by updateStartIntent under the same key, so it round-trips through
        // values(). The value -1 means absent and keeps any open method set by referrer tracking.
        int appOpenMethodRaw = startIntent.getIntExtra("App Open Method", -1);
        Serializable notificationTypeRaw = startIntent.getSerializableExtra("Notification Type");

        Bundle extraParams = startIntent.getExtras() != null
                ? startIntent.getExtras().getBundle("ExtraParams")
                : null;

        // values() is indexed by the stored ordinal, so the enum order must match between the
        // sending and receiving builds.
        if (appOpenMethodRaw != -1) {
            appOpenMethod = AnalyticsConstants.AppOpenMethod.values()[appOpenMethodRaw];
        }

        if (null != notificationTypeRaw) {
            notificationType = (AnalyticsConstants.NotificationType) notificationTypeRaw;
        }

        // Carried through unchanged so the next screen knows whether the auth guard already ran
        // for this launch.
        alreadyCalledAuthGuard = startIntent.getBooleanExtra("alreadyCalledAuthGuard", false);

        AccountRepo accountRepo = DataInjector.getRepoProvider().provideAccountRepo();

        // False only when no user is signed in and skipConnectScreen is absent or false. It is
        // true for any signed-in user or whenever the skip flag is set. For example, with no user
        // and no extras the value is false.
        boolean showConnectScreen = !(accountRepo.getCurrentUser() == null &&
                !startIntent.getBooleanExtra("skipConnectScreen", false));

        // A signed-out launch starts the metadata fetch and sync service in parallel with routing.
        if (accountRepo.getCurrentUser() == null)
            RequestMetadataSyncIntentService.
                    startActionFetchMetadataAndSync(context);

        String host = deepLinkUri.getHost();
        List<String> paths = deepLinkUri.getPathSegments();

        YLog.debug(TAG, "************** Deep Link Intent Received ************");
        YLog.debug(TAG, "data: " + deepLinkUri.buildUpon().clearQuery().build());
        YLog.debug(TAG, "host: " + host);
        YLog.debug(TAG, "path: " + paths);

        if (host != null) {

            String uri = deepLinkUri.toString();
            if (!uri.startsWith(IXLEVEX_DEEPLINK_BASE)) {
                return handleHttpSchemeDeeplink(deepLinkUri, showConnectScreen);
            }

            // Each case logs a DeeplinkOpenEvent, where one applies, before launching its screen.
            // Unknown hosts open the home tab.
            switch (host) {
                case DEEPLINK_SHOPPING_LIST:
                    handleAppOpenEvent(AnalyticsConstants.ViewType.SHOPPING_LIST, deepLinkUri.toString(), null);
                    shoppingListDeeplink();
                    break;

                case DEEPLINK_MY_YUMS:
                    handleAppOpenEvent(AnalyticsConstants.ViewType.MY_YUMS, deepLinkUri.toString(), null);
                    profileDeeplink(null);
                    break;

                // The first segment is the content id. Recipe, video and article links all open
                // the recipe details screen, differing only in the analytics view type.
                case DEEPLINK_RECIPE_DETAILS_NO_SLASH: // e.g. recipe/{recipeId}
                    String recipeIdNoSlash = paths.isEmpty() ? null : paths.get(0);

                    if (recipeIdNoSlash == null) {
                        homeScreenDeeplink();
                    } else {
                        handleAppOpenEvent(AnalyticsConstants.ViewType.RECIPE, deepLinkUri.toString(), recipeIdNoSlash);
                        recipeDetailsDeeplink(recipeIdNoSlash, extraParams);
                    }
                    break;

                case DEEPLINK_VIDEOS_NO_SLASH:
                    String videoId = paths.isEmpty() ? null : paths.get(0);

                    if (videoId == null) {
                        homeScreenDeeplink();
                    } else {
                        handleAppOpenEvent(AnalyticsConstants.ViewType.VIDEO, deepLinkUri.toString(), videoId);
                        recipeDetailsDeeplink(videoId, extraParams);
                    }
                    break;

                case DEEPLINK_ARTICLE_NO_SLASH:
                    String articleId = paths.isEmpty() ? null : paths.get(0);

                    if (articleId == null) {
                        homeScreenDeeplink();
                    } else {
                        handleAppOpenEvent(AnalyticsConstants.ViewType.ARTICLE, deepLinkUri.toString(), articleId);
                        recipeDetailsDeeplink(articleId, extraParams);
                    }
                    break;

                case DEEPLINK_RECIPE_REVIEWS:
                    String reviewId = paths.isEmpty() ? null : paths.get(0);
                    boolean shouldOpenReviewComposer = false;

                    if (reviewId == null) {
                        // Show home screen, if review id is missing
                        homeScreenDeeplink();
                    } else {  // Handle deep-link with review id
                        // Handle deeplink to open add review composer
                        if (paths.size() > 1 && DEEPLINK_RECIPE_REVIEW_ADD.equalsIgnoreCase(reviewId)) {
                            reviewId = paths.get(1);
                            shouldOpenReviewComposer = true;
                        }
                        handleAppOpenEvent(AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED, deepLinkUri.toString(), reviewId);
                        recipeReviewsDeepLink(shouldOpenReviewComposer, reviewId, extraParams);
                    }
                    break;

                case DEEPLINK_SEARCH_RESULTS_NO_SLASH:
                    handleAppOpenEvent(AnalyticsConstants.ViewType.SEARCH_RESULTS, deepLinkUri.toString(), null);
                    searchResultsDeeplink(deepLinkUri);
                    break;

                case DEEPLINK_MAKE_MODE:
                    handleAppOpenEvent(AnalyticsConstants.ViewType.MAKE_MODE, deepLinkUri.toString(), null);
                    makeModeDeeplink();
                    break;

                case DEEPLINK_PROFILE:
                    // e.g. profile/{userName}/collections/{collectionUrl}
                    if (paths.size() > 2 && paths.get(1).equalsIgnoreCase(DEEPLINK_COLLECTIONS)) {
                        collectionDeeplink(paths.get(0), paths.get(2));
                        // e.g. profile/{userName}
                    } else if (paths.size() == 1) {
                        profileDeeplink(paths.get(0));
                    } else {
                        homeScreenDeeplink();
                    }
                    break;

                // Only the first two segments after the host are joined and compared with the
                // thermometer route constants. One segment, or none, opens the connected kitchen
                // itself. An unmatched pair opens home.
                case DEEPLINK_CONNECTED_KITCHEN:
                    String connectedDeepLink = null;

                    // reset connectedDeepLink to sub path name
                    if (paths.size() > 1) {
                      connectedDeepLink = paths.get(0) + "/" + paths.get(1);
                    }

                    if (connectedDeepLink == null) {
                        smartThermometerLaunchDeeplink(
                                DEEPLINK_CONNECTED_KITCHEN,
                                showConnectScreen,
                                AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
                                deepLinkUri.toString());
                        break;
                    }

                    if (DEEPLINK_THERMOMETER_HELP.equals(connectedDeepLink)) {
                        smartThermometerLaunchDeeplink(
                                DEEPLINK_THERMOMETER_HELP,
                                showConnectScreen,
                                AnalyticsConstants.ViewType.THERMOMETER_HELP,
                                deepLinkUri.toString());
                        break;
                    }

                    if (DEEPLINK_THERMOMETER_ACTIVATE.equals(connectedDeepLink)) {
                        smartThermometerLaunchDeeplink(
                                DEEPLINK_THERMOMETER_ACTIVATE,
                                showConnectScreen,
                                AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
                                deepLinkUri.toString());
                        break;
                    }

                    if (DEEPLINK_THERMOMETER_COOK_SELECT.equals(connectedDeepLink)) {
                        smartThermometerLaunchDeeplink(
                            DEEPLINK_THERMOMETER_COOK_SELECT,
                            showConnectScreen,
                            AnalyticsConstants.ViewType.THERMOMETER_COOK_SELECT,
                            deepLinkUri.toString());
                        break;
                    }

                    if (DEEPLINK_THERMOMETER_WELCOME.equals(connectedDeepLink)) {
                        smartThermometerLaunchDeeplink(
                            DEEPLINK_THERMOMETER_WELCOME,
                            showConnectScreen,
                            AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
                            deepLinkUri.toString());
                        break;
                    }

                    // fall through to home
                    homeScreenDeeplink();

                    break;

                case DEEPLINK_SETTINGS:
                    // With no sub-page the route opens My Account. Each recognized sub-page logs a
                    // settings-typed open event before launching.
                    String settingHost = paths.isEmpty() ? null : paths.get(0);

                    if (settingHost != null) {
                        switch (settingHost) {
                            case DEEPLINK_MY_ACCOUNT:
                                handleAppOpenEvent(
                                        AnalyticsConstants.ViewType.SETTINGS,
                                        AnalyticsConstants.SettingsType.MY_ACCOUNT_TYPE,
                                        deepLinkUri.toString(),
                                        null);
                                settingsMyAccountDeeplink();
                                break;

                            case DEEPLINK_DIET_PREFS:
                                handleAppOpenEvent(
                                        AnalyticsConstants.ViewType.SETTINGS,
                                        AnalyticsConstants.SettingsType.DIETARY_PREFERENCES_TYPE,
                                        deepLinkUri.toString(),
                                        null);
                                settingsDietPrefsDeeplink();
                                break;

                            case DEEPLINK_FEEDBACK:
                                handleAppOpenEvent(
                                        AnalyticsConstants.ViewType.SETTINGS,
                                        AnalyticsConstants.SettingsType.FEEDBACK_TYPE,
                                        deepLinkUri.toString(),
                                        null);
                                settingsFeedbackDeeplink();
                                break;

                            default:
                                break;
                        }
                    } else {
                        handleAppOpenEvent(
                                AnalyticsConstants.ViewType.SETTINGS,
                                AnalyticsConstants.SettingsType.MY_ACCOUNT_TYPE,
                                deepLinkUri.toString(),
                                null);
                        settingsMyAccountDeeplink();
                    }
                    break;

                case DEEPLINK_PRO: // e.g. pro/checkout
                    String proParam = paths.isEmpty() ? null : paths.get(0);
                    if (proParam == null) {
                        homeScreenProTabDeeplink(false);
                    } else if (proParam.equals(DEEPLINK_PRO_CHECKOUT)) {
                        homeScreenProTabDeeplink(true);
                    } else if (proParam.equals(DEEPLINK_RECIPE_DETAILS_NO_SLASH)) {
                        // e.g. pro/recipe/{recipeId}
                        String proRecipeId = paths.size() > 1 ? paths.get(1) : null;
                        if (proRecipeId == null) {
                            homeScreenDeeplink();
                        } else {
                            handleAppOpenEvent(
                                    AnalyticsConstants.ViewType.RECIPE,
                                    deepLinkUri.toString(),
                                    proRecipeId);
                            recipeDetailsDeeplink(proRecipeId, extraParams);
                        }
                    } else {
                        homeScreenDeeplink();
                    }
                    break;

                // Applies developer settings from the query string. Only custom-scheme links reach
                // this handler, because the web router's automation case opens only the splash
                // screen.
                case DEEPLINK_AUTOMATION:
                    handleDeeplinkAutomationQuery();
                    break;

                // Both tokens open the same ingredient recognition intro, with the bundle from the
                // launch extras deciding the analytics entry point.
                case DEEPLINK_INGREDIENT_RECOGNITION:
                case DEEPLINK_SEEFOOD:
                    ingredientRecognitionDeeplink(extraParams);
                    break;

                case DEEPLINK_PANTRY:
                    virtualPantryDeeplink();
                    break;

                case DEEPLINK_PANTRY_SEARCH:
                    pantryReadySearchDeeplink();
                    break;

                case DEEPLINK_HOME:
                    handleAppOpenEvent(AnalyticsConstants.ViewType.HOME, deepLinkUri.toString(), null);
                    homeScreenDeeplink();
                    break;
                default:
                    homeScreenDeeplink();
                    break;
            }
        }

        // Reached after every custom-scheme route and after a link without a host.
        return true;
    }

    /**
     * Handles `automation` deeplink query params:
     * &clear_app_data=<bool>: clears the app's user data
     * &<key>=<value>: saves a dev preference as boolean, int or string
     * &deeplink_url=<String>: Updates deeplink url to navigate post updating/reseting debug flags
     */
    private void handleDeeplinkAutomationQuery() {

        // Without a query, nothing is saved and no screen is launched.
        if (deepLinkUri.getQuery() != null) {

            // clear_app_data=true wipes the app's user data through ActivityManager and returns at
            // once, so the other parameters in the same link are not applied.
            String clearAppData = deepLinkUri.getQueryParameter("clear_app_data");
            if (!TextUtils.isEmpty(clearAppData) && clearAppData.equals("true")) {
                final ActivityManager activityManager = (ActivityManager)
                        context.getSystemService(Context.ACTIVITY_SERVICE);
                activityManager.clearApplicationUserData();
                return;
            }

            String deepLinkUrl = null;

            DevPrefLocalDataStore devPrefDataStore = DevPrefLocalDataStore.Companion.getInstance();

            // Each parameter is stored with an inferred type: "true" or "false" as a boolean, text
            // that Integer.parseInt accepts as an int, and anything else as a string. For example,
            // ?api=2&beta=true&env=stage saves int 2, boolean true and string "stage". Text like
            // "2.5" is stored as a string.
            for (String key : deepLinkUri.getQueryParameterNames()) {
                String value = deepLinkUri.getQueryParameter(key);

                // deeplink_url is not saved as a preference. It is kept as the link to route to
                // after the settings are applied.
                if (key.equals("deeplink_url")) {
                    deepLinkUrl = value;
                } else if (value.equals("true") || value.equals("false")) {
                    devPrefDataStore.saveKeyValue(key, Boolean.parseBoolean(value));
                } else {
                    try {
                        int number = Integer.parseInt(value);
                        devPrefDataStore.saveKeyValue(key, number);
                    } catch (NumberFormatException e) {
                        devPrefDataStore.saveKeyValue(key, value);
                    }
                }
            }
            ((IxlevexApp) IxlevexApp.getProvider().provideApplication()).initInjector();

            // The injector, locale metadata and tracking repository are rebuilt after saving, so
            // endpoint and other settings changed here take effect in the same session.
            DataInjector.getRepoProvider().provideLocaleRepo().updateMetadataForCountry();

            TrackingDIHolder
                    .getRepositoryModule()
                    .refreshForDebugWhenEndpointChanged(
                            EndpointUtil.getTrackingIxlevexEndpoint());

            // Replaces the stored link and runs routing again with the new Uri, so the follow-up
            // link gets the full host switch. startIntent's return value is not used here. Without
            // deeplink_url, the splash screen is launched.
            if (!TextUtils.isEmpty(deepLinkUrl)) {
                deepLinkData = new DeepLinkData(null, deepLinkUrl);
                deepLinkUri = getDeepLinkUri(deepLinkData);
                startIntent();
            } else {
                splashDeeplink();
            }
        }
    }

    /**
     * Opens the search tab as a standalone screen in a new task, with an empty query and the
     * pantry-ready prompt suppressed.
     */
    private void pantryReadySearchDeeplink() {
        Intent intent = createStartIntent(StandaloneTabActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, null,
                new ArrayMap<String, Object>() {{
                    put("tab_index_to_show", BottomNavTab.SEARCH.getIndex());
                    put("shouldIgnorePantryReadyPrompt", true);
                    put("IsPantryEdited", false);
                    put("isStandaloneTab", true);
                    put("keyIsFromDeepLink", true);
                    put("query", "");
                    put("intentAction", "android.intent.action.SEARCH");
                }});

        // With more than one running activity, the new screen goes on top of what exists.
        // Otherwise BottomNavActivity is started beneath it so that back navigation has a main
        // screen to return to. Most detail helpers below follow the same rule.
        if (stateProvider.getNumberOfRunningActivities() > 1) {
            context.startActivity(intent);
        } else {
            Intent dummyIntent = new Intent(context, BottomNavActivity.class);
            context.startActivities(new Intent[]{dummyIntent, intent});
        }
    }

    /**
     * Opens the ingredients tab on its pantry view and reports the home-feed promo card as the
     * tracking source.
     */
    private void virtualPantryDeeplink() {

        startActivity(
                BottomNavTab.USER_INGREDIENTS,
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                null,
                new ArrayMap<String, Object>() {{
                    put("ViewToOpen", "pantry_view");
                    put("tracking_view_source",
                            VPEntryPoint.HomefeedPromoCard.name());
                    put("keyIsFromDeepLink", true);
                }});
    }

    /**
     * Returns true and starts the appliance login when the link carries a non-empty wcloud-token.
     * Email and SAID are passed even if missing, as null.
     */
    private boolean hasWhirlpoolServiceLogin(Uri uri) {
        String email = uri.getQueryParameter(DEEPLINK_WCLOUD_EMAIL);
        String token = uri.getQueryParameter(DEEPLINK_WCLOUD_TOKEN);
        String samId = uri.getQueryParameter(DEEPLINK_WCLOUD_SAID);
        if (!TextUtils.isEmpty(token)) {
            whirlpoolDeepLink(email, token, samId, uri);
            return true;
        }
        return false;
    }

    /**
     * Routes a web link on its first path segment and returns true, except for the default article
     * case, which passes on articleDeeplink's result. Tracking and UTM parameters are removed
     * first, so they never reach routing or the destination Intent data.
     */
    private boolean handleHttpSchemeDeeplink(Uri data, boolean showConnectScreen) {
        // removeDurableLinkParams - remove params from firebase short links
        Uri cleanedData = removeDurableLinkParams(data);
        cleanedData = removeRecipeParentheses(cleanedData);
        String host = cleanedData.getHost();
        List<String> paths = cleanedData.getPathSegments();

        YLog.debug(TAG, "************** Handle Http Scheme Deeplink ************");
        YLog.debug(TAG, "data: " + cleanedData.buildUpon().clearQuery().build());
        YLog.debug(TAG, "host: " + host);
        YLog.debug(TAG, "paths: " + paths);

        // A bare domain with no path opens home, before any credential check.
        if (paths.isEmpty()) {
            homeScreenDeeplink();
            return true;
        } else {
            // Credentials on any path take priority over the path's own route.
            if (hasWhirlpoolServiceLogin(cleanedData)) {
                return true;
            }

            // Segment 0 is the route, so ids sit one index later than in the custom-scheme router.
            switch (paths.get(0)) {
                case DEEPLINK_SHOPPING_LIST:
                    handleAppOpenEvent(AnalyticsConstants.ViewType.SHOPPING_LIST, deepLinkUri.toString(), null);
                    shoppingListDeeplink();
                    return true;

                case DEEPLINK_MY_YUMS:
                    handleAppOpenEvent(AnalyticsConstants.ViewType.MY_YUMS, deepLinkUri.toString(), null);
                    profileDeeplink(null);
                    return true;

                case DEEPLINK_RECIPE_DETAILS_NO_SLASH:
                    // recipe/abc and recipe/external/abc both resolve to id abc. recipe alone and
                    // recipe/external alone open home.
                    if (paths.size() > 1 && !(paths.size() == 2 && paths.get(1).equals("external"))) {
                       // e.g. recipe/{recipeId} or recipe/external/{recipeId}
                       String id = paths.get(1);
                       if (id.equals("external")) id = paths.get(2);
                       handleAppOpenEvent(AnalyticsConstants.ViewType.RECIPE, cleanedData.toString(), id);
                       recipeDetailsDeeplink(id, null);
                    } else {
                        homeScreenDeeplink();
                    }
                    return true;

                // e.g. article/{articleId}
                case DEEPLINK_ARTICLE_NO_SLASH:
                    if (paths.size() > 1) {

                        String id = paths.get(1);
                        handleAppOpenEvent(AnalyticsConstants.ViewType.ARTICLE, cleanedData.toString(), id);
                        recipeDetailsDeeplink(id, null);
                    } else {
                        homeScreenDeeplink();
                    }
                    return true;

                // profile/u1/collections/c1 opens collection c1 of owner u1, and profile/u1 opens
                // profile u1. Segment 0 is already "profile" in this case, so the second condition
                // depends on the segment count.
                case DEEPLINK_PROFILE:
                    // e.g. profile/{userName}/collections/{collectionUrl}
                    if (paths.size() > 3 && paths.get(2).equalsIgnoreCase(DEEPLINK_COLLECTIONS)) {
                        collectionDeeplink(paths.get(1), paths.get(3));
                        // e.g. profile/{userName}
                    } else if (paths.size() > 1 && paths.get(0).equalsIgnoreCase(DEEPLINK_PROFILE)) {
                        profileDeeplink(paths.get(1));
                    } else {
                        homeScreenDeeplink();
                    }
                    return true;

                case DEEPLINK_CONNECTED_KITCHEN:
                    String connectedDeeplink = null;
                    if (paths.size() > 2) {
                        connectedDeeplink = paths.get(1) + "/" + paths.get(2);
                    }
                    if (connectedDeeplink == null) {
                        smartThermometerLaunchDeeplink(
                                DEEPLINK_CONNECTED_KITCHEN,
                                showConnectScreen,
                                AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
                                cleanedData.toString());
                        return true;
                    }

                    if (DEEPLINK_THERMOMETER_HELP.equals(connectedDeeplink)) {
                        smartThermometerLaunchDeeplink(
                                DEEPLINK_THERMOMETER_HELP,
                                showConnectScreen,
                                AnalyticsConstants.ViewType.THERMOMETER_HELP,
                                cleanedData.toString());
                        return true;
                    }

                    if (DEEPLINK_THERMOMETER_ACTIVATE.equals(connectedDeeplink)) {
                        smartThermometerLaunchDeeplink(DEEPLINK_THERMOMETER_ACTIVATE, showConnectScreen,
                                AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
                                cleanedData.toString());
                        return true;
                    }

                    if (DEEPLINK_THERMOMETER_COOK_SELECT.equals(connectedDeeplink)) {
                        smartThermometerLaunchDeeplink(
                            DEEPLINK_THERMOMETER_COOK_SELECT,
                            showConnectScreen,
                            AnalyticsConstants.ViewType.THERMOMETER_COOK_SELECT,
                            cleanedData.toString());
                        return true;
                    }

                    if (DEEPLINK_THERMOMETER_WELCOME.equals(connectedDeeplink)) {
                        smartThermometerLaunchDeeplink(
                            DEEPLINK_THERMOMETER_WELCOME,
                            showConnectScreen,
                            AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
                            cleanedData.toString());
                        return true;
                    }

                    homeScreenDeeplink();
                    return true;

                // e.g. pro, pro/checkout, pro/recipe/{recipeId}
                case DEEPLINK_PRO:
                    // pro opens the pro tab, pro/checkout adds the confirm dialog, and
                    // pro/recipe/abc or pro/recipe/external/abc opens recipe abc. Any other second
                    // segment opens home.
                    if (paths.size() == 1) {
                        homeScreenProTabDeeplink(false);
                    } else if (paths.get(1).equals(DEEPLINK_PRO_CHECKOUT)) {
                        homeScreenProTabDeeplink(true);
                    } else if (paths.get(1).equals(DEEPLINK_RECIPE_DETAILS_NO_SLASH)) {
                        if (paths.size() > 2 && !(paths.size() == 3 && paths.get(2).equals("external"))) {
                            String id = paths.get(2);
                            if (id.equals("external")) id = paths.get(3);
                            handleAppOpenEvent(AnalyticsConstants.ViewType.RECIPE, cleanedData.toString(), id);
                            recipeDetailsDeeplink(id, null);
                        } else {
                            homeScreenDeeplink();
                        }
                    } else {
                        homeScreenDeeplink();
                    }
                    return true;

                case DEEPLINK_VIDEOS_NO_SLASH:
                    if (paths.size() > 1) {
                        String id = paths.get(1);
                        handleAppOpenEvent(AnalyticsConstants.ViewType.VIDEO, cleanedData.toString(), id);
                        recipeDetailsDeeplink(id, null);
                    } else {
                        homeScreenDeeplink();
                    }
                    return true;

                // Web automation links only open the splash screen. Query-driven settings are
                // applied only through the custom-scheme route.
                case DEEPLINK_AUTOMATION:
                    splashDeeplink();
                    return true;

                // This path requires service=whr-wcloud and a non-empty token. The username
                // becomes the email and SAID is null. removeWHRLinkParams returns null for this
                // route, so no Intent data is attached.
                case DEEPLINK_WHIRLPOOL_SERVICE_LOGIN:
                    String whrService = cleanedData.getQueryParameter("service");
                    String email = cleanedData.getQueryParameter("username");
                    String token = cleanedData.getQueryParameter("token");
                    if (DEEPLINK_WHR_SERVICE.equals(whrService) && !TextUtils.isEmpty(token)) {
                        whirlpoolDeepLink(email, token, null, cleanedData);
                    } else {
                        homeScreenDeeplink();
                    }
                    return true;

                // e.g. recipes?q=foo
                case DEEPLINK_SEARCH_RESULTS_NO_SLASH:
                    handleAppOpenEvent(AnalyticsConstants.ViewType.SEARCH_RESULTS, cleanedData.toString(), null);
                    searchResultsDeeplink(cleanedData);
                    return true;

                // Every settings shape opens a settings page here, with My Account as the
                // fallback. Unlike the custom-scheme router, no open event is logged for it.
                case DEEPLINK_SETTINGS:
                    if (paths.size() > 1) {
                        switch (paths.get(1)) {
                            case DEEPLINK_MY_ACCOUNT:
                                settingsMyAccountDeeplink(); break;
                            case DEEPLINK_DIET_PREFS:
                                settingsDietPrefsDeeplink(); break;
                            case DEEPLINK_FEEDBACK:
                                settingsFeedbackDeeplink(); break;
                            default:
                                settingsMyAccountDeeplink(); break;
                        }
                    } else {
                        settingsMyAccountDeeplink();
                    }
                    return true;

                // Any other route with at least two segments is treated as an article, using
                // segment 1 as the tracked id. Its boolean result is returned to the caller. A
                // single unknown segment opens home.
                default:
                    if (paths.size() > 1) {

                        String id = paths.get(1);
                        handleAppOpenEvent(AnalyticsConstants.ViewType.ARTICLE, cleanedData.toString(), id);
                        return articleDeeplink(cleanedData);
                    } else {
                        homeScreenDeeplink();
                    }
                    return true;
            }
        }
    }

    /**
     * Removes parentheses if needed, so users can be deeplinked to the article or recipe they are
     * looking for.
     *
     * @param uri URI to be parsed for correctness
     * @return Uri originally passed or correct URI.
     */
    private static Uri removeRecipeParentheses(Uri uri) {
        // guessUrl may add a missing scheme. When the cleaned string equals the input, the
        // original Uri object is returned.
        String uriString = uri.toString();
        String guessUrl = URLUtil.guessUrl(uriString); // adds scheme

        if (guessUrl.endsWith(")")) {
            guessUrl = guessUrl.substring(0, guessUrl.length()-1);
        }

        // Comparing strings means any change made by guessUrl, not only a removed parenthesis,
        // produces a newly parsed Uri.
        return uriString.equals(guessUrl) ? uri : Uri.parse(guessUrl);
    }

    /**
     * Opens the connected appliances screen with the credentials as extras, after logging a
     * settings-connect open event. The link, without credential parameters, is set as Intent data.
     */
    private void whirlpoolDeepLink(String email, String refreshToken, String samId, Uri deeplink) {

        handleAppOpenEvent(AnalyticsConstants.ViewType.SETTINGS_CONNECT_APPLIANCES_TYPE, deeplink.toString(), null);

        // null for the service-login route, so createStartIntent sets no data in that case.
        Uri fallbackUrl = removeWHRLinkParams(deeplink);
        ArrayMap<String, Object> extraMap = new ArrayMap<>();
        extraMap.put("deeplink_whp_refresh_token", refreshToken);
        extraMap.put("deeplink_whp_username", email);
        extraMap.put("deeplink_whp_said", samId);
        // The stack holds the target screen plus the parents declared for it, started from the
        // application context.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context.getApplicationContext());
        taskStackBuilder.addNextIntentWithParentStack(
                createStartIntent(ConnectedAppliancesActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, fallbackUrl, extraMap));

        taskStackBuilder.startActivities();
    }

    /**
     * Returns a copy of the link with the wcloud email, token and SAID removed and all other
     * parameters kept, or null for the servicelogin route.
     */
    private static Uri removeWHRLinkParams(Uri original) {
        List<String> paths = original.getPathSegments();
        if (!paths.isEmpty() && paths.get(0).equals(DEEPLINK_WHIRLPOOL_SERVICE_LOGIN)) {
            return null;
        }
        Uri.Builder newUriBuilder = original.buildUpon();
        newUriBuilder.clearQuery();
        // Parameter names are unique here and getQueryParameter returns the first value, so
        // ?a=1&a=2 is rebuilt as ?a=1.
        for (String param : original.getQueryParameterNames()) {
            // Remove whr refresh token
            if (!param.equals(DEEPLINK_WCLOUD_EMAIL)
                    && !param.equals(DEEPLINK_WCLOUD_TOKEN)
                    && !param.equals(DEEPLINK_WCLOUD_SAID)) {
                String value = original.getQueryParameter(param);
                newUriBuilder.appendQueryParameter(param, value);
            }
        }
        return newUriBuilder.build();
    }

    // Rebuilds the link without the Firebase dynamic link, UTM and gclid query parameters
    private static Uri removeDurableLinkParams(Uri original) {

        // Copies the scheme, authority and path, then only the allowed parameters. The fragment is
        // not copied, so it is dropped.
        Uri.Builder newUriBulder = new Uri.Builder();
        newUriBulder.scheme(original.getScheme());
        newUriBulder.authority(original.getAuthority());
        for (String pathSegment : original.getPathSegments()) {
            newUriBulder.appendPath(pathSegment);
        }

        for (String param : original.getQueryParameterNames()) {
            if (!(param.equals("app_code")
                    || param.equals("ad")
                    || param.equals("al")
                    || param.equals("afl")
                    || param.equals("amv")
                    || param.equals("utm_medium")
                    || param.equals("utm_source")
                    || param.equals("utm_campaign")
                    || param.equals("utm_term")
                    || param.equals("utm_content")
                    || param.equals("gclid")
                )) {
                newUriBulder.appendQueryParameter(param, original.getQueryParameter(param));
            }
        }

        return newUriBulder.build();
    }

    // Analytics Helpers
    private void handleAppOpenEvent(AnalyticsConstants.ViewType viewType, String deepLinkUrl, String contentId) {
        // Builds content-specific screen params where the view type supports them. Otherwise the
        // overload below falls back to params for the view type alone.
        AnalyticsScreenParams analyticsScreenParams = getAnalyticsScreenParamsForView(viewType, deepLinkUrl, contentId);
        handleAppOpenEvent(viewType, null, deepLinkUrl, analyticsScreenParams);
    }

    /**
     * Sends one DeeplinkOpenEvent carrying the link, an optional settings type, the referrer when
     * present, and screen params. Events are sent only when an application context is available.
     */
    private void handleAppOpenEvent(
            final AnalyticsConstants.ViewType viewType,
            final AnalyticsConstants.SettingsType settingsType,
            final String deepLinkUrl,
            final AnalyticsScreenParams analyticsScreenParams) {

        if (this.context.getApplicationContext() != null) {
            YLog.debug("DeeplinkOpenEvent", "Triggering DeeplinkOpenEvent!");

            DeeplinkOpenEvent event = new DeeplinkOpenEvent(viewType);
            event.setDeeplinkUrl(deepLinkUrl);

            if (null != settingsType) {
                event.setSettingsType(settingsType.toString());
            }

            if (deepLinkData.referrerUri != null) {
                event.setDeeplinkReferrer(deepLinkData.referrerUri.toString());
            }

            // A null params argument is replaced by params built only from the view type's screen
            // type, so every event carries screen params.
            if (analyticsScreenParams != null) {
                event.setAnalyticsScreenParams(analyticsScreenParams);
            } else {
                event.setAnalyticsScreenParams(new AnalyticsScreenParams(viewType.getDde2ScreenType()));
            }

            Analytics.trackEvent(event);
        }
    }

    /**
     * Returns screen params for recipe, review, video, article and search views, and null for all
     * others or for a null link.
     */
    private AnalyticsScreenParams getAnalyticsScreenParamsForView(
            AnalyticsConstants.ViewType viewToOpen, String deepLinkUrl, String contentId) {

        if(deepLinkUrl == null) {
            return null;
        }

        Uri myUri = Uri.parse(deepLinkUrl);

        switch (viewToOpen) {
            case RECIPE:
            case RECIPE_REVIEWS_EXPANDED:
                return YAnalyticsHelper.getAnalyticsScreenParams(viewToOpen, "recipe", contentId);

            case VIDEO:
                return YAnalyticsHelper.getAnalyticsScreenParams(viewToOpen, "video", contentId);

            case ARTICLE:
                return YAnalyticsHelper.getAnalyticsScreenParams(viewToOpen, "article", contentId);

            // Search terms come from the q parameter first. Without q, web links use the text
            // after the last slash, while custom-scheme links pass a null term. The current search
            // filters JSON is added either way.
            case SEARCH_RESULTS:
                String searchQuery = null;
                String uriScheme = myUri.getScheme();

                if (myUri.getQueryParameter("q") != null) {
                    searchQuery = myUri.getQueryParameter("q");
                } else if (uriScheme.startsWith("http")) {
                    int lastSlashIndex = deepLinkUrl.lastIndexOf("/");
                    int urlSearchTermIndex = lastSlashIndex + 1;
                    if (lastSlashIndex == -1 || urlSearchTermIndex > deepLinkUrl.length()) {
                        YLog.error(TAG, "Malformed deep link intent (missing search query or invalid scheme format): " + deepLinkUrl);
                        return null;
                    }
                    searchQuery = deepLinkUrl.substring(urlSearchTermIndex);
                }
                return YAnalyticsHelper.getAnalyticsScreenParamsForSearch(viewToOpen, searchQuery, SearchTrackingHelper.getSearchFiltersJSON());

                default:
                    return null;

        }
    }
    // Navigation Helpers
    // Create intent and add extras
    private Intent createStartIntent(Class clazz, int intentFlags, Uri data, ArrayMap<String, Object> extraParams) {
        Intent intent = new Intent(context, clazz);

        return updateStartIntent(intent, intentFlags, data, extraParams);
    }
    // Update intent and add extras
    private Intent updateStartIntent(Intent intent,  int intentFlags, Uri data, ArrayMap<String, Object> extraParams) {
        // addFlags keeps any flags already set on an Intent built elsewhere, such as the recipe
        // launch Intent.
        intent.addFlags(intentFlags);

        if (null != data) {
            intent.setData(data);
        }

        // Values must be Parcelable or Serializable. Booleans, ints and strings pass through the
        // Serializable cast, and a null value is stored as a null extra.
        if (extraParams != null) {
            for (String key : extraParams.keySet()) {
                Object value = extraParams.get(key);
                if (value instanceof Parcelable) {
                    intent.putExtra(key, (Parcelable)value);
                } else {
                    intent.putExtra(key, (Serializable) value);
                }
            }
        }

        // Stored as an ordinal, which startIntent on the next launch turns back into the enum.
        if (null != appOpenMethod) {
            intent.putExtra("App Open Method", appOpenMethod.ordinal());
        }

        if (null != notificationType) {
            intent.putExtra("Notification Type", notificationType);
        }

        // These extras are added to every Intent built here, so destination screens see the same
        // open context and link as this helper. After an automation redirect, the link is the
        // replaced one.
        intent.putExtra("alreadyCalledAuthGuard", alreadyCalledAuthGuard);

        intent.putExtra("Referrer to App Open", referrerToOpen);
        intent.putExtra("Deeplink URL", deepLinkUri.toString());

        if (deepLinkData.referrerUri != null) {
            intent.putExtra("Deeplink Referrer", deepLinkData.referrerUri.toString());
        }

        return intent;
    }

    /**
     * Starts a single activity with only the given flags, on top of whatever task the context
     * belongs to.
     */
    private void startActivity(Class clazz, int intentFlags, Uri data, ArrayMap<String, Object> extraParams) {
        Intent intent = createStartIntent(clazz, intentFlags, data, extraParams);
        context.startActivity(intent);
    }

    /**
     * Opens BottomNavActivity on a given tab and passes the tab index under intentTabToSelect.
     */
    private void startActivity(BottomNavTab intentTabToSelect, int intentFlags, Uri data, ArrayMap<String, Object> extraParams) {

        Intent intent = createStartIntent(BottomNavActivity.class, intentFlags, data, extraParams);

        intent.putExtra("intentTabToSelect", intentTabToSelect.getIndex());
        // NEW_TASK with CLEAR_TASK replaces the whole task, so any screens already open are
        // removed and the bottom navigation becomes the root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the splash screen without extras. It is used after automation settings are applied and
     * for web automation links.
     */
    private void splashDeeplink() {
        startActivity(SplashActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, null, null);
    }

    /**
     * Fallback for missing ids and unknown routes. It marks the launch as coming from a link.
     */
    private void homeScreenDeeplink() {
        startActivity(
                BottomNavTab.HOME,
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                null,
                new ArrayMap<String, Object>() {{
                    put("keyIsFromDeepLink", true);
                }});
    }

    /**
     * homeTab=pro selects the pro section of home. The confirm-dialog extra is added only for
     * checkout links.
     */
    private void homeScreenProTabDeeplink(final boolean shouldOpenConfirmDialog) {
        startActivity(
                BottomNavTab.HOME,
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                null,
                new ArrayMap<String, Object>() {{
                    put("homeTab", "pro");
                    put("keyIsFromDeepLink", true);

                    if (shouldOpenConfirmDialog) {
                        put("Open Confirm Dialog", true);
                    }
                }});
    }

    /**
     * Opens settings on My Account. When at most one activity runs, the bottom navigation on the
     * profile tab is placed beneath, so back returns to the profile.
     */
    private void settingsMyAccountDeeplink() {

        Intent newIntent = createStartIntent(
                SettingsActivity.class,
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                null,
                new ArrayMap<String, Object>() {{
                    put("DEEPLINK_ACTION_SETTINGS", SettingsMenuEnum.MY_ACCOUNT.name());
                }});


        // Same running-activity rule as the pantry search helper. Both Intents come from
        // createStartIntent, so both carry the open context extras.
        if (stateProvider.getNumberOfRunningActivities() > 1) {
            context.startActivity(newIntent);
        } else {
            Intent bottomNavIntent = createStartIntent(
                    BottomNavActivity.class,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    null,
                    new ArrayMap<String, Object>() {{
                        put("intentTabToSelect", BottomNavTab.PROFILE.getIndex());
                    }});

            context.startActivities(new Intent[]{bottomNavIntent, newIntent});
        }
    }

    /**
     * Same stacking as My Account, opening the dietary preferences page instead.
     */
    private void settingsDietPrefsDeeplink() {

        Intent newIntent = createStartIntent(
                SettingsActivity.class,
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                null,
                new ArrayMap<String, Object>() {{
                    put("DEEPLINK_ACTION_SETTINGS", SettingsMenuEnum.DIETARY_PREFS.name());
                }});

        if (stateProvider.getNumberOfRunningActivities() > 1) {
            context.startActivity(newIntent);
        } else {
            Intent bottomNavIntent = createStartIntent(
                    BottomNavActivity.class,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    null,
                    new ArrayMap<String, Object>() {{
                        put("intentTabToSelect", BottomNavTab.PROFILE.getIndex());
                    }});

            context.startActivities(new Intent[]{bottomNavIntent, newIntent});
        }
    }

    /**
     * Same stacking as My Account, opening the settings page selected by LOVE_IXLEVEX.
     */
    private void settingsFeedbackDeeplink() {

        Intent newIntent = createStartIntent(
                SettingsActivity.class,
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                null,
                new ArrayMap<String, Object>() {{
                    put("DEEPLINK_ACTION_SETTINGS", SettingsMenuEnum.LOVE_IXLEVEX.name());
                }});

        if (stateProvider.getNumberOfRunningActivities() > 1) {
            context.startActivity(newIntent);
        } else {
            Intent bottomNavIntent = createStartIntent(
                    BottomNavActivity.class,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    null,
                    new ArrayMap<String, Object>() {{
                        put("intentTabToSelect", BottomNavTab.PROFILE.getIndex());
                    }});

            context.startActivities(new Intent[]{bottomNavIntent, newIntent});
        }
    }

    /**
     * Opens recipe details for a recipe, video or article id. When the launch came from a
     * notification, that notification is cancelled first.
     */
    private void recipeDetailsDeeplink(final String recipeId, final Bundle extraParams) {
        if (notificationType != null) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Cancels by tag, the id joined with "_" and the notification type, and by id -1.
                // Only a notification posted under that same tag and id is removed.
                notificationManager.cancel(recipeId + "_" + notificationType, -1);
            }
        }

        // The id doubles as the local content id, and the source is marked as a deep link with the
        // related_recipes area. The launch bundle is passed on.
        RecipeDetailsIntentData data = new RecipeDetailsIntentData.Builder()
                .setRecipeId(recipeId)
                .setLocalContentId(recipeId)
                .setLocalSourceArea("related_recipes")
                .setRecipeLocalSource(RecipeActivity.RECIPE_SOURCE_DEEPLINK)
                .setExtraParams(extraParams)
                .setNotificationType(notificationType)
                .create();

        // The launch Intent comes from RecipeActivity, and updateStartIntent then adds CLEAR_TOP
        // and the shared open context.
        Intent newIntent = RecipeActivity.buildRecipeActivityLaunchIntent(context, data);
        newIntent = updateStartIntent(
                newIntent,
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                null,
                null);

        if (stateProvider.getNumberOfRunningActivities() > 1) {
            context.startActivity(newIntent);
        } else {
            // This bottom Intent is built directly and carries only the auth-guard flag, not the
            // other open-context extras.
            Intent dummyIntent = new Intent(context, BottomNavActivity.class);

            dummyIntent.putExtra("alreadyCalledAuthGuard", alreadyCalledAuthGuard);

            context.startActivities(new Intent[]{dummyIntent, newIntent});
        }
    }

    /**
     * Handles review links. With notification extras, the notification action decides what
     * happens. Without them, recipe details open with the composer flag.
     */
    private void recipeReviewsDeepLink(final boolean shouldOpenReviewComposer, final String reviewId, final Bundle extraParams) {
        if (notificationType != null) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(reviewId + "_" + notificationType, -1);
            }
        }

        if (extraParams != null) {//if present, mixpan the CTA
            // need a dummy recipe object in order to call trackRichNotification

            Recipe recipe = new Recipe();

            // A Recipe is assembled from the id and any name, source name and image URL in the
            // bundle, since the rich-notification tracking and the reminder store take a Recipe.
            recipe.setId(reviewId);
            String recipeName = extraParams.getString("ExtraParamsRecipeName");
            if(!TextUtils.isEmpty(recipeName)){
                recipe.setName(recipeName);
            }
            String sourceDisplayName = extraParams.getString("ExtraParamsRecipeSourceName");
            if(!TextUtils.isEmpty(sourceDisplayName)){
                Source source = new Source();
                source.setSourceDisplayName(sourceDisplayName);
                recipe.setSource(source);
            }
            String imageUrl = extraParams.getString("ExtraParamsRecipeResizableImageUrl");
            if(!TextUtils.isEmpty(imageUrl)){
                recipe.setResizableImageUrl(imageUrl);
            }

            // The action comes from the notification button that was pressed.
            AnalyticsConstants.NotificationAction action = (AnalyticsConstants.NotificationAction) extraParams.getSerializable("ExtraParamsAction");

            // Tracking runs for every action, including null. For a null action nothing is
            // launched.
            MixpanelAnalyticsHelper.trackRichNotification(recipe, AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED,
                    AnalyticsConstants.EventType.EventRichNotificationAction,
                    notificationType,
                        action);

            if(null != action){
                switch (action){

                    // Saves the recipe as a notification event and reschedules the recipe
                    // notifications. No screen is opened.
                    case REMIND_ME_LATER:

                        Context applicationContext = context.getApplicationContext();
                        AppDataSource appDataSource = AppDataSource.getInstance(applicationContext);
                        appDataSource.insertNotificationRecipeEvent(
                                recipe.getId(),
                                recipe.getName(),
                                recipe.getSource() != null ? recipe.getSource().getSourceDisplayName() : null,
                                recipe.getResizableImageUrl(),
                                notificationType);
                        NotificationRecipeUtils.createNotificationRecipes(applicationContext);

                    break;

                    case DEFAULT:
                    case RATE_IT: //fallthru
                        // DEFAULT and RATE_IT open the recipe with its assembled JSON and the
                        // composer flag. It is started alone, without the bottom navigation
                        // beneath it.
                        RecipeDetailsIntentData rateItData = new RecipeDetailsIntentData.Builder()
                                .setRecipeId(reviewId)
                                .setRecipeJson(recipe.toString())
                                .setLocalContentId(reviewId)
                                .setLocalSourceArea("related_recipes")
                                .setRecipeLocalSource(RecipeActivity.RECIPE_SOURCE_DEEPLINK)
                                .setNotificationType(notificationType)
                                .setShouldOpenReviewComposer(shouldOpenReviewComposer)
                                .create();

                        Intent newIntent = RecipeActivity.buildRecipeActivityLaunchIntent(context, rateItData);
                        newIntent = updateStartIntent(
                                newIntent,
                                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                null,
                                null);
                        context.startActivity(newIntent);

                    break;

                    default:
                    break;
                }
            }
        } else {
            // Path without notification extras. SINGLE_TOP is added, so a recipe screen already on
            // top is reused instead of stacked again.
            RecipeDetailsIntentData data = new RecipeDetailsIntentData.Builder()
                    .setRecipeId(reviewId)
                    .setLocalContentId(reviewId)
                    .setLocalSourceArea("related_recipes")
                    .setRecipeLocalSource(RecipeActivity.RECIPE_SOURCE_DEEPLINK)
                    .setNotificationType(notificationType)
                    .setShouldOpenReviewComposer(shouldOpenReviewComposer)
                    .create();

            Intent newIntent = RecipeActivity.buildRecipeActivityLaunchIntent(context, data);
            newIntent = updateStartIntent(
                    newIntent,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                    null,
                    null);

            if (stateProvider.getNumberOfRunningActivities() > 1) {
                context.startActivity(newIntent);
            } else {
                Intent dummyIntent = new Intent(context, BottomNavActivity.class);

                dummyIntent.putExtra("alreadyCalledAuthGuard", alreadyCalledAuthGuard);

                context.startActivities(new Intent[]{dummyIntent, newIntent});
            }
        }
    }

    /**
     * Opens one collection. The owner name is sent under both the user-name and owner-name keys.
     */
    private void collectionDeeplink(String ownerName, String collectionUrl) {
        Intent newIntent = createStartIntent(
                CollectionRecipeActivity.class,
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                null,
                new ArrayMap<String, Object>() {{
                    put("extra_collection_recipes", true);
                    put("extra_deeplink", true);
                    put("collection_url", collectionUrl);
                    put("collection_user_name", ownerName);
                    put("collection_owner_name", ownerName);
                }});
        if (stateProvider.getNumberOfRunningActivities() > 1) {
            context.startActivity(newIntent);
        } else {
            Intent dummyIntent = new Intent(context, BottomNavActivity.class);
            dummyIntent.putExtra("alreadyCalledAuthGuard", alreadyCalledAuthGuard);
            context.startActivities(new Intent[]{dummyIntent, newIntent});
        }
    }

    /**
     * Opens the search tab with the link as Intent data and as the intentData string extra.
     */
    private void searchResultsDeeplink(final Uri data) {

        startActivity(
                BottomNavTab.SEARCH,
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                data,
                new ArrayMap<String, Object>() {{
                    put("intentData", data == null
                            ? null
                            : data.toString());
                    put("keyIsFromDeepLink", true);
                }});
    }

    private void profileDeeplink(final String profileUserName) {

        AccountRepo accountRepo = DataInjector.getRepoProvider().provideAccountRepo();

        // A named profile that is not the signed-in user opens the other-profile screen. An empty
        // or null name, or the user's own name, opens the profile tab.
        if (!TextUtils.isEmpty(profileUserName) && !accountRepo.isThisCurrentUser(profileUserName == null ? "" : profileUserName)) {
            Intent newIntent = createStartIntent(
                    OtherSourcesProfileActivity.class,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    null,
                    new ArrayMap<String, Object>(){{
                        put(OtherSourcesProfileActivity.TAG, true);
                        put("extra_recipe_profile_name", profileUserName);
                    }});

            if (stateProvider.getNumberOfRunningActivities() > 1) {
                context.startActivity(newIntent);
            } else {
                Intent dummyIntent = new Intent(context, BottomNavActivity.class);

                dummyIntent.putExtra("alreadyCalledAuthGuard", alreadyCalledAuthGuard);

                context.startActivities(new Intent[]{dummyIntent, newIntent});
            }
        } else {
            startActivity(
                    BottomNavTab.PROFILE,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    null,
                    new ArrayMap<String, Object>() {{
                        put("keyIsFromDeepLink", true);
                    }});
        }
    }

    /**
     * Opens the ingredients tab on the shopping list view.
     */
    private void shoppingListDeeplink() {

        startActivity(
                BottomNavTab.USER_INGREDIENTS,
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                null,
                new ArrayMap<String, Object>() {{
                    put("ViewToOpen", "shopping_view");
                    put("keyIsFromDeepLink", true);
                }});
    }

    /**
     * Opens the make-mode screen with only CLEAR_TOP and the shared extras.
     */
    private void makeModeDeeplink() {
        startActivity(MakeModeActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP,null, null);
    }

    /**
     * Returns false when the article opens in a custom tab over an app that is already running,
     * otherwise true. The boolean flows back through handleHttpSchemeDeeplink and startIntent to
     * handleDeepLink.
     */
    private boolean articleDeeplink(final Uri articleDeeplink) {
        // WebviewFallback is used when no custom-tab provider is available.
        if (stateProvider.getNumberOfRunningActivities() > 1) {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            CustomChromeTabsBuilder.openCustomTab(context, customTabsIntent, articleDeeplink, new WebviewFallback());
            return false;
        }
        // On a cold start the article Uri goes to the home tab as an extra, and home opens it.
        startActivity(
                BottomNavTab.HOME,
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                null,
                new ArrayMap<String, Object>() {{
                    put("article_deeplink", articleDeeplink);
                    put("keyIsFromDeepLink", true);
                }});
        return true;
    }

    /**
     * Entry point is PROMO_CARD when the bundle's ExtraParamsAction equals "home", ignoring case,
     * otherwise CAMERA. Tracking runs before the intro screen is launched.
     */
    private void ingredientRecognitionDeeplink(final Bundle bundle) {
        final String extraParamsAction = bundle != null
                ? bundle.getString("ExtraParamsAction") : null;
        boolean creationFlowTriggeredFromNotification = "home".equalsIgnoreCase(extraParamsAction);
        new IngredientRecognitionAnalytics().trackRecognitionEntry(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA,
                creationFlowTriggeredFromNotification
                        ? IngredientRecognitionOpenEvent.EntryPoint.PROMO_CARD
                        : IngredientRecognitionOpenEvent.EntryPoint.CAMERA);
        startActivity(
                IRIntroActivity.class,
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                null,
                new ArrayMap<String, Object>() {{
                    put("key_opened_from_deeplink", true);
                }});
    }

    /**
     * Tracks the open and launches the connected-appliances flow, passing the target thermometer
     * screen in open_thermo_deeplink. The setup route first waits for an asynchronous repeater
     * check.
     */
    private void smartThermometerLaunchDeeplink(
            final String deepLinkDestination,
            final boolean showConnectScreen,
            final AnalyticsConstants.ViewType viewType,
            final String originalDeepLink) {
        ThermometerDataRepo thermometerDataRepo =
                DataInjector.getRepoProvider().getThermometerDataRepo();
        ArrayMap<String, Object> extraMap = new ArrayMap<>();

        // Without app_open_type in the launch extras, the open is reported as "Entering
        // Foreground".
        String appOpenType = startIntent.getStringExtra("app_open_type");
        appOpenType = appOpenType == null ? "Entering Foreground" : appOpenType;

        // Tracking subscribes on its own and does not block the launch below.
        trackThermometerDeepLinkOpen(appOpenType, viewType, originalDeepLink, thermometerDataRepo);
        // which deeplink screen it originally launched
        extraMap.put("open_thermo_screen_type", viewType.toString());

        if (deepLinkDestination != null) {
            // handle thermometer setup: go to welcome when no repeater was connected yet
            if (deepLinkDestination.equals(DEEPLINK_THERMOMETER_ACTIVATE)) {
                // The check runs on the io scheduler and the launch on the main thread. When no
                // repeater has been connected the destination becomes welcome, otherwise it stays
                // setup.
                thermometerDataRepo
                    .hasNotConnectedARepeater()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isFirstLaunch -> {
                        extraMap.put(
                            "open_thermo_deeplink",
                            isFirstLaunch
                                ? DEEPLINK_THERMOMETER_WELCOME
                                : deepLinkDestination);
                        startNextThermoScreen(showConnectScreen, extraMap);
                    });

                // Returning here stops the synchronous launch below from starting a second screen.
                // The only launch for setup happens inside the subscriber.
                return;
            }

            // There's a specific deeplink destination we'd like to go to on app open
            extraMap.put("open_thermo_deeplink", deepLinkDestination);
        }

        // All routes except setup launch immediately, with the destination set above.
        startNextThermoScreen(showConnectScreen, extraMap);
    }

    /**
     * When showConnectScreen is true, the connected-appliances tab opens and replaces the task.
     * When it is false, ConnectScreenActivity is stacked over the bottom navigation, with the same
     * tab index added to its params.
     */
    private void startNextThermoScreen(boolean showConnectScreen, ArrayMap<String, Object> params) {

        if (showConnectScreen) {
            startActivity(BottomNavTab.CONNECTED_APPLIANCES, Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    null, params);
        } else {
            // This mutates the caller's map, so the tab index also travels with the connect screen
            // Intent.
            params.put(
                "intentTabToSelect",
                BottomNavTab.CONNECTED_APPLIANCES.getIndex());
            Intent connectedAppliancesIntent =
                createStartIntent(
                        ConnectScreenActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, null, params);
            Intent appIntent =
                createStartIntent(
                        BottomNavActivity.class,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP,
                        null,
                        new ArrayMap<>());
            // Stack order is the parents declared for BottomNavActivity, then the bottom
            // navigation, then the connect screen on top.
            TaskStackBuilder.create(context)
                .addParentStack(BottomNavActivity.class)
                .addNextIntent(appIntent)
                .addNextIntent(connectedAppliancesIntent)
                .startActivities();
        }
    }

    /**
     * Loads the stored thermometers off the main thread and emits one app-open event and one
     * deep-link-open event. The first thermometer's properties are used when one exists, and null
     * properties when the list is empty or loading fails.
     */
    private void trackThermometerDeepLinkOpen(String appOpenType,
                                              AnalyticsConstants.ViewType viewType,
                                              String originalDeepLink,
                                              ThermometerDataRepo thermometerDataRepo) {
        thermometerDataRepo.loadThermometers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(thermometers -> {
                    if (thermometers.isEmpty()) {
                        trackAppOpen(null,
                                appOpenType,
                                viewType);
                        trackDeepLinkOpen(null,
                                originalDeepLink,
                                viewType);
                    } else {
                        ThermometerSuperProperties superProperties =
                                extractThermometerSuperproperties(thermometers.get(0),
                                        thermometerDataRepo.getPCPSdkVersion());
                        trackAppOpen(superProperties,
                                appOpenType,
                                viewType);
                        trackDeepLinkOpen(superProperties,
                                originalDeepLink,
                                viewType);
                    }
                }, t -> {
                    trackAppOpen(null,
                            appOpenType,
                            viewType);
                    trackDeepLinkOpen(null,
                            originalDeepLink,
                            viewType);
                });
    }

    /**
     * Flattens one thermometer into analytics properties. Ids lose their colons, so
     * AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF. Names get "_" plus that id, or plus the MAC suffix
     * helper's result. Probe names are trimmed first.
     */
    private ThermometerSuperProperties extractThermometerSuperproperties(Thermometer thermometer,
                                                                         String sdkVersion) {
        Double ambientTemp = thermometer.getComputedAmbientTemperature();

        // Battery levels are sent as strings, and a missing ambient temperature is sent as -1.
        return new ThermometerSuperProperties(thermometer.getRepeaterFirmwareVersion(),
                thermometer.getRepeaterId(),
                thermometer.getRepeaterModelNumber(),
                thermometer.getRepeaterName() + "_"
                        + com.ixlevex.android.data.util.StringUtils.getLastFourCharsOfDeviceMAC(thermometer.getRepeaterId()),
                thermometer.getRepeaterId().replace(":", ""),
                thermometer.getRepeaterName() + "_" + thermometer.getRepeaterId().replace(":", ""),
                thermometer.getRepeaterBatteryLevel() + "",
                thermometer.getProbeFirmwareVersion(),
                thermometer.getProbeId(),
                thermometer.getProbeModelNumber(),
                thermometer.getProbeName().trim() + '_'
                        + com.ixlevex.android.data.util.StringUtils.getLastFourCharsOfDeviceMAC(thermometer.getProbeId()),
                thermometer.getProbeName().trim() + "_" + thermometer.getProbeId().replace(":", ""),
                thermometer.getProbeBatteryLevel() + "",
                thermometer.getProbeProductionDate(),
                sdkVersion,
                ambientTemp == null ? -1 : ambientTemp);
    }

    /**
     * Sends the thermometer app-open event with screen params derived only from the view type.
     */
    private void trackAppOpen(ThermometerSuperProperties thermometerSuperProperties,
                              String appOpenType,
                              AnalyticsConstants.ViewType viewType) {
        ThermometerAppOpenEvent appOpenEvent =
                new ThermometerAppOpenEvent(viewType, appOpenType, thermometerSuperProperties);
        appOpenEvent.setAnalyticsScreenParams(new AnalyticsScreenParams(viewType.getDde2ScreenType()));
        Analytics.trackEvent(appOpenEvent);
    }

    /**
     * Sends the thermometer deep-link event with the link as it arrived, before cleaning.
     */
    private void trackDeepLinkOpen(ThermometerSuperProperties superProperties,
                                   String originalDeepLink,
                                   AnalyticsConstants.ViewType viewType) {
        ThermometerDeepLinkOpenEvent deepLinkOpenEvent =
                new ThermometerDeepLinkOpenEvent(viewType,
                        originalDeepLink,
                        superProperties);
        deepLinkOpenEvent.setAnalyticsScreenParams(
                new AnalyticsScreenParams(viewType.getDde2ScreenType()));
        Analytics.trackEvent(deepLinkOpenEvent);
    }

    // Injection method
    private void inject() {
        // Must run before any method that reads stateProvider. The constructor calls it first.
        this.stateProvider = IxlevexApp.getProvider().provideAppState();
    }

    public static String getRecipeDetailsDeepLinkUrl(String recipeId) {
        return ANDROID_DEEPLINK_BASE + DEEPLINK_RECIPE_DETAILS + recipeId;
    }

    /**
     * Builds …/review/add/abc, which the review host case routes to recipe abc with the composer
     * open.
     */
    public static String getAddRecipeReviewDeepLinkUrl(String recipeId) {
        return ANDROID_DEEPLINK_BASE + DEEPLINK_RECIPE_REVIEWS + "/" + DEEPLINK_RECIPE_REVIEW_ADD + "/" + recipeId;
    }

    /**
     * The same link getDeepLinkUri uses when no path is given, so it routes to the home case.
     */
    public static String getHomeDeepLinkUrl() {
        return ANDROID_DEEPLINK_BASE + DEEPLINK_HOME;
    }

    /**
     * Uses the custom scheme directly, so no base rewrite is needed before routing to make mode.
     */
    public static String getMakeModeDeepLinkUrl() {
        return IXLEVEX_DEEPLINK_BASE + DEEPLINK_MAKE_MODE;
    }
}
