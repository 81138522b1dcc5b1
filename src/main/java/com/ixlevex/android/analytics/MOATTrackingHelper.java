/*
 * Starts ad viewability tracking for a native ad view. It reads a map of ad ids from a JSON
 * payload, adds a per-item impression id, creates a NativeDisplayTracker over the view and
 * forwards the view's touches and clicks to it. The impression id is an MD5 of the screen type,
 * the ad id and a session UUID. It is cached in private shared preferences, so repeated calls for
 * the same ad give the same value. That cache is wiped whenever the stored session UUID differs
 * from the one held in memory.
 */
package com.ixlevex.android.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.moat.analytics.mobile.yum.MoatFactory;
import com.moat.analytics.mobile.yum.NativeDisplayTracker;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.tracking.data.facilitation.local.IdsLocalDataStore;

import java.util.HashMap;

public class MOATTrackingHelper {

    private static final String MOAT_SESSION_UUID = "moatSessionUUID";
    private static final String ZMOATIID_PARAMETER = "zMoatIID";

    /**
     * Set once when the class loads and never reassigned, so every call in this process shares one
     * value.
     */
    private static String moatSessionId = IdsLocalDataStore.getNewSessionUUID();

    public static NativeDisplayTracker startMOATNativeDisplayTracker(BaseActivity activity, View adView, String adId,
          JsonElement moatAdIds) {
        // With no usable ids, no tracker is created and the view's listeners are left untouched.
        HashMap<String, String> adIdsHashMap = getMOATAdIds(moatAdIds);
        if (adIdsHashMap == null) {
            return null;
        }
        adIdsHashMap.put(ZMOATIID_PARAMETER, getZMoatIIDForItem(activity, adId));

        NativeDisplayTracker moatAdTracker = null;
        MoatFactory factory = MoatFactory.create();
        moatAdTracker = factory.createNativeDisplayTracker(adView, adIdsHashMap);

        final NativeDisplayTracker tracker = moatAdTracker;
        adView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tracker.reportUserInteractionEvent(NativeDisplayTracker.MoatUserInteractionType.TOUCH);
                // Returning false lets the touch through unconsumed, so the view's click handling
                // still runs and reports CLICK as well.
                return false;
            }
        });
        // Replaces any click listener already set on adView.
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tracker.reportUserInteractionEvent(NativeDisplayTracker.MoatUserInteractionType.CLICK);
            }
        });
        moatAdTracker.startTracking();
        return moatAdTracker;
    }

    /**
     * Expects {"tags": {"app-viewability": ...}}, where the innermost value is a string that
     * itself holds JSON and is parsed again into a map. Any other shape, a JSON null, a non-string
     * value or a parse failure yields null.
     */
    private static HashMap<String, String> getMOATAdIds(JsonElement moatAdIds) {
        if (null == moatAdIds) {
            return null;
        }

        if (moatAdIds.isJsonObject()) {
            JsonObject json = moatAdIds.getAsJsonObject();
            if (json.has("tags")) {
                JsonElement tags = json.get("tags");
                if (tags.isJsonObject()) {
                    JsonObject jsonTags = tags.getAsJsonObject();
                    if (jsonTags.has("app-viewability")) {
                        JsonElement moatId = jsonTags.get("app-viewability");

                        if (moatId.isJsonNull()) {
                            return null;
                        }
                        try {
                            return IxlevexApp.getGson().fromJson(moatId.getAsString(), HashMap.class);
                        } catch (Exception e) {
                            // unparsable ids: no tracking
                        }
                    }
                }
            }
        }
        return null;
    }

    private static String getZMoatIIDForItem(BaseActivity activity, String adId) {
        SharedPreferences preferences = activity.getApplicationContext()
              .getSharedPreferences(MOATTrackingHelper.class.getSimpleName(), Context.MODE_PRIVATE);

        String storedSessionId = preferences.getString(MOAT_SESSION_UUID, "");

        // A stored value that differs from the current one, including the empty default on first
        // use, starts a new session. Clearing drops the ids cached for the previous session before
        // the new UUID is saved.
        if (!storedSessionId.equals(moatSessionId)) {
            preferences.edit().clear().putString(MOAT_SESSION_UUID, moatSessionId).apply();
        }

        String zMoatIID = preferences.getString(adId, "");

        if (TextUtils.isEmpty(zMoatIID)) {
            // For screen type S and ad id 42, the hash input is "screen=S&contentId=42&uuid="
            // followed by the session UUID. The result is stored under the ad id.
            zMoatIID = StringUtils.MD5("screen=" + activity.getAnalyticsActiveViewType().toString() + "&contentId="
                  + adId + "&uuid=" + moatSessionId);

            preferences.edit().putString(adId, zMoatIID).apply();
        }

        return zMoatIID;
    }
}
