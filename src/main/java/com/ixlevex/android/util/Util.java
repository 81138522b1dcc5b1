/*
 * Unrelated static helpers that share no state, so the order of calls does not matter. They create
 * random IDs, both in Java and as SQL evaluated by SQLite, and turn Volley errors and JSON objects
 * into strings. Others act on the platform through a given activity or Context: removing tagged
 * fragments, starting view intents and cancelling a notification.
 */
package com.ixlevex.android.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlevex.android.R;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

@Deprecated
public class Util {

	// Return a UUID string.  Used by ShoppingListItems.
	public static String getNewShoppingListItemId() {
		return UUID.randomUUID().toString();
	}

	/**
	 * With a null error the caller's fallback is returned unchanged; otherwise it is replaced by
	 * the raw response body, decoded with the default charset, or by the error's toString when
	 * there is no response.
	 */
	public static String getErrorString(VolleyError error, String errorString) {
		if (error != null) {
			if (error.networkResponse != null) {
				errorString = new String(error.networkResponse.data);
			} else {
				errorString = error.toString();
			}
		}
		return errorString;
	}

	/**
	 * commitAllowingStateLoss lets the removal go through even after state is saved, and
	 * executePendingTransactions applies it at once, so a lookup right after no longer finds the
	 * fragment; returns whether one was removed.
	 */
	public static boolean removedWebviewFallbackFragment(FragmentActivity activity) {
		FragmentManager fragMan = activity.getSupportFragmentManager();
		Fragment webviewFallbackFragment = fragMan.findFragmentByTag("com.ixlevex.android.fragments.WebviewFallbackFragment.TAG");
		if (webviewFallbackFragment != null) {
			FragmentTransaction ft = fragMan.beginTransaction();
			ft.remove(webviewFallbackFragment);
			ft.commitAllowingStateLoss();
			fragMan.executePendingTransactions();
			return true;
		}
		return false;
	}

	/**
	 * Same removal pattern as above, for the slideshow dialog's tag.
	 */
	public static boolean removedImageSlideShowFragment(FragmentActivity activity) {
		FragmentManager fragMan = activity.getSupportFragmentManager();
		Fragment imageSlideshowFragment = fragMan.findFragmentByTag("recipe:imageshowDialog");
		if (imageSlideshowFragment != null) {
			FragmentTransaction ft = fragMan.beginTransaction();
			ft.remove(imageSlideshowFragment);
			ft.commitAllowingStateLoss();
			fragMan.executePendingTransactions();
			return true;
		}
		return false;
	}

	/**
	 * Joins one random entry from each array with no separator; an empty array makes nextInt(0)
	 * throw IllegalArgumentException.
	 */
	public static String generateFirstName(Context context) {
		String[] firstNameArray = context.getResources().getStringArray(R.array.ixlevex_default_first_name);
		String[] lastNameArray = context.getResources().getStringArray(R.array.ixlevex_default_last_name);

		Random random = new Random();
		String firstName = firstNameArray[random.nextInt(firstNameArray.length)];
		String lastName = lastNameArray[random.nextInt(lastNameArray.length)];
		return firstName + lastName;
	}

	public static void onLaunchWhirlpoolApplication(Context context, AnalyticsConstants.ViewType mSRCScreenName) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("https://applink.example/AppPreProd"));
			// If no activity can handle the link, startActivity throws and the catch opens the
			// store listing instead; the analytics event is tracked only after a successful
			// launch.
			context.startActivity(i);
			Analytics.trackEvent(new MakeModeEvent(AnalyticsConstants.EventType.EventOpenWHRApp, mSRCScreenName));
		} catch (Exception e) {
			// fall back to the store listing
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whirlpool.android.wpapp"));
			context.startActivity(i);
		}

	}

	public static void clearMakeItNofitications(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		try {
			// Cancels the notification with this tag and id -1; a NullPointerException here is
			// swallowed, so the call never fails for that reason.
			notificationManager.cancel("MakeModeNotificationTag", -1);
		} catch (NullPointerException e) {
		}
	}

	// SQLite expression that generates a random version 4 UUID string
	static public String getNewShoppingListItemIdUUIDSQLite() {
		// Builds 8-4-4-4-12 hex groups: 4 and 6 random bytes give 8 and 12 characters, and 2-byte
		// groups trimmed by substr from position 2 give 3 characters, so "4" plus 3 makes the
		// version group. A character from "89ab" plus 3 makes the variant group.
		return "(lower(hex(randomblob(4))) || '-' || lower(hex(randomblob(2))) || '-4' || " + "substr(lower(hex(randomblob(2))),2) || '-' || " + "substr('89ab',abs(random()) % 4 + 1, 1) || " + "substr(lower(hex(randomblob(2))),2) || '-' || " + "lower(hex(randomblob(6))))";
	}

	// Connected recipes follow the remote tweak, which is on by default.
	public static boolean hasConnectedRecipesEnabled() {
		return MixpanelTweaks.whpConnectedRecipesEnabled.get();
	}

    /**
     * The members of a JSON object as URL query parameters, each followed by '&'; an array value
     * gives one parameter per element.
     */
    public static String jsonToQuery(JsonObject json) throws UnsupportedEncodingException {
        // An empty object gives an empty string, and the result always ends with '&'. For example,
        // {"a":1,"b":["x","y z"]} gives "a=1&b=x&b=y+z&", since URLEncoder turns spaces into '+'.
        // Objects and JSON null throw from getAsString.
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            for (JsonElement element : value.isJsonArray() ? value.getAsJsonArray() : Collections.singletonList(value)) {
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(element.getAsString(), "UTF-8")).append('&');
            }
        }
        return query.toString();
    }
}
