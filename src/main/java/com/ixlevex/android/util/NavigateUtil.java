/*
 * Every launch builds an Intent and passes through shared private helpers. putExtras copies the
 * Serializable map into the intent, and startActivity adds FLAG_ACTIVITY_NEW_TASK when the context
 * is not an Activity. Methods that want a result call startActivityForResult on an Activity, a
 * Fragment or an ActivityResultLauncher. From any other context they fall back to a plain start
 * with NEW_TASK, and no result comes back. The settings methods that take a view type only log it;
 * it never changes the intent.
 */
package com.ixlevex.android.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.ixlevex.android.activities.PolicyActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.facilitation.model.Policy;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.RecipeType;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.bottomnav.StandaloneTabActivity;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.service.CustomChromeTabsBuilder;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.ui.WebviewFallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Starts the app's screens and the system settings screens. Extras are passed as a map of
 * Serializable values; a null map adds none.
 */
public class NavigateUtil {

    private static final String TAG = "NavigateUtil";

    public static void openActivity(Context context, Class<?> clazz, ArrayMap<String, Serializable> extras) {
        // The extras and the NEW_TASK rule are applied by the private startActivity.
        Intent intent = new Intent(context, clazz);
        startActivity(context, intent, extras);
    }

    public static void openActivity(Context context, ComponentName component, ArrayMap<String, Serializable> extras) {
        // The screen is named by an explicit ComponentName instead of a Class object.
        Intent intent = new Intent();
        intent.setComponent(component);
        startActivity(context, intent, extras);
    }

    public static void openActivityForResult(Context context, Class<?> clazz, ArrayMap<String, Serializable> extras, int requestCode) {
        // Defaults to starting a new instance rather than reordering an existing one.
        openActivityForResult(context, clazz, extras, requestCode, false);
    }

    /**
     * With reorderToFront an instance already running is brought back instead of a new one.
     * A context that is not an Activity starts the screen without a result.
     */
    public static void openActivityForResult(Context context, Class<?> clazz, ArrayMap<String, Serializable> extras, int requestCode, boolean reorderToFront) {
        Intent intent = new Intent(context, clazz);
        putExtras(intent, extras);
        if (reorderToFront) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Without an Activity there is nothing to deliver a result to, so requestCode is
            // dropped. NEW_TASK is added because Android refuses to start a screen from a
            // non-Activity context without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the bottom navigation on the given tab, clearing the screens above it.
     */
    public static void openBottomNavActivityAtTab(BottomNavTab tab, Uri data, Context context, ArrayMap<String, Serializable> extras) {
        Intent intent = new Intent(context, BottomNavActivity.class);
        // The tab travels as its index, not as the enum.
        intent.putExtra(BottomNavActivity.INTENT_TAB_TO_SELECT, tab.getIndex());
        // A null data leaves the intent without a data URI.
        if (data != null) {
            intent.setData(data);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Extras are copied after the tab index, so a caller extra under INTENT_TAB_TO_SELECT
        // would replace the chosen tab.
        startActivity(context, intent, extras);
    }

    /**
     * Opens one tab's navigation graph in its own screen; the extras become the graph's start
     * arguments.
     */
    public static void openStandaloneTabActivity(BottomNavTab tab, Context context, ArrayMap<String, Serializable> extras) {
        Intent intent = createStandaloneTabIntent(tab, context, extras);
        // From an Activity, the result arrives under REQUEST_CODE_STANDALONE_TAB. From any other
        // context the screen is started with NEW_TASK and no result is delivered.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, StandaloneTabActivity.REQUEST_CODE_STANDALONE_TAB);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openStandaloneTabActivity(BottomNavTab tab, Fragment fragment, ArrayMap<String, Serializable> extras) {
        // A null fragment starts nothing.
        if (fragment == null) {
            return;
        }
        // requireContext throws when the fragment is not attached, so call this only while it is
        // added.
        Intent intent = createStandaloneTabIntent(tab, fragment.requireContext(), extras);
        // Starting through the fragment sends the result to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, StandaloneTabActivity.REQUEST_CODE_STANDALONE_TAB);
    }

    /**
     * Opens the app's page in the system settings (permissions).
     */
    public static void openSettings(AnalyticsConstants.ViewType viewType, Activity activity, int requestCode) {
        YLog.debug(TAG, "openSettings from " + viewType);
        // The result arrives in the activity under requestCode.
        activity.startActivityForResult(createAppDetailsSettingsIntent(activity), requestCode);
    }

    public static void openSettings(AnalyticsConstants.ViewType viewType, Activity activity, ActivityResultLauncher<Intent> launcher) {
        YLog.debug(TAG, "openSettings from " + viewType);
        // Opens the same screen as the requestCode form, but the result goes to the launcher's
        // callback, which must already be registered.
        launcher.launch(createAppDetailsSettingsIntent(activity));
    }

    public static void openLocationSettings(AnalyticsConstants.ViewType viewType, Activity activity, int requestCode) {
        YLog.debug(TAG, "openLocationSettings from " + viewType);
        // Opens the device's location settings, not this app's page.
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    public static void openAppSystemSettings(Context context) {
        Intent intent = createAppDetailsSettingsIntent(context);
        // NEW_TASK is added for every context, even an Activity, and no result is requested.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Articles open in a browser tab (or the web view fallback). Returns false for every other
     * recipe, which the caller then opens in the app.
     */
    public static boolean openCustomChromeTab(Activity activity, Recipe recipe) {
        // Only an Article with a directions URL qualifies; a null recipe, another type or a null
        // URL returns false.
        if (recipe == null || recipe.getItemType() != RecipeType.Article || recipe.getDirectionsUrl() == null) {
            return false;
        }
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // The directions URL is parsed as it stands into the Uri that is opened.
        CustomChromeTabsBuilder.openCustomTab(activity, customTabsIntent, Uri.parse(recipe.getDirectionsUrl()), new WebviewFallback());
        return true;
    }

    /**
     * Opens the screen where the user accepts the updated terms and policies.
     */
    public static void startPolicyActivity(Context context, ArrayList<Policy> policies) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putParcelableArrayListExtra(PolicyActivity.EXTRA_POLICIES, policies);
        // NEW_TASK is added for any context, so this works from a non-Activity context too, but no
        // result is requested.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent createStandaloneTabIntent(BottomNavTab tab, Context context, ArrayMap<String, Serializable> extras) {
        Intent intent = new Intent(context, StandaloneTabActivity.class);
        putExtras(intent, extras);
        // The tab index is put after the caller's extras, so it overwrites any caller extra under
        // TAB_INDEX_TO_SHOW. This is the opposite order to openBottomNavActivityAtTab.
        intent.putExtra(StandaloneTabActivity.TAB_INDEX_TO_SHOW, tab.getIndex());
        return intent;
    }

    private static Intent createAppDetailsSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds the URI package:<this app's package name>, which tells the settings action which
        // app's page to show.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    private static void startActivity(Context context, Intent intent, ArrayMap<String, Serializable> extras) {
        putExtras(intent, extras);
        // An Activity context starts the screen in its own task as it is; any other context needs
        // NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void putExtras(Intent intent, ArrayMap<String, Serializable> extras) {
        // A null map adds no extras.
        if (extras == null) {
            return;
        }
        for (Map.Entry<String, Serializable> entry : extras.entrySet()) {
            // Each value goes through putExtra(String, Serializable), replacing any extra of the
            // same key already on the intent.
            intent.putExtra(entry.getKey(), entry.getValue());
        }
    }
}
