/*
 * Starts a Branch session each time the observed lifecycle reaches ON_START and reports the result
 * through Callback. The result is the deep-link data parsed from Branch's referring parameters, or
 * null when no Branch link was clicked or Branch returned an error. A two-second timeout posted on
 * a Handler also reports null if Branch has not answered by then. The Branch callback clears any
 * pending timeout before it reports.
 */
package com.ixlevex.android.tracking.branch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.commons.YLog;

import io.branch.referral.Branch;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchDeeplinkHelper implements LifecycleObserver {

    private static final String TAG = "BRANCH SDK";
    /**
     * Referring parameter key whose boolean value tells whether the session came from a Branch
     * link click; without it, no deep-link data is built.
     */
    private static final String CLICKED_BRANCH_LINK_KEY = "+clicked_branch_link";
    private static final String REFERRER_KEY = "+referrer";
    private static final String DEEPLINK_PATH_KEY = "$deeplink_path";
    private static final String ANDROID_DEEPLINK_PATH_KEY = "$android_deeplink_path";
    private static final String CANONICAL_URL = "$canonical_url";
    /**
     * Delay in milliseconds before the timeout reports null to the callback.
     */
    private static final int SCREEN_SHOW_TIME_FOR_BRANCH = 2000; // 2 sec

    private final Activity activity;
    private final Callback callback;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this helper must be
     * created on a thread that has one.
     */
    private final Handler handler = new Handler();

    public BranchDeeplinkHelper(Callback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Runs on every ON_START, so each return to the activity starts a new session and a new
     * timeout.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        initBranch();
    }

    private void initBranch() {
        Intent intent = activity.getIntent();
        // The timeout is posted before init(), so a Branch callback that runs inside init() also
        // cancels it.
        handler.postDelayed(() -> callback.onBranchInitialized(null), SCREEN_SHOW_TIME_FOR_BRANCH);
        // Passing the launching intent's URI lets Branch read the link that opened the activity.
        Branch.sessionBuilder(activity).withCallback((referringParams, error) -> {
            BranchDeeplinkData data = null;
            if (error == null) {
                YLog.verbose(TAG, referringParams.toString());
                data = checkForBranchDeepLink(referringParams);
            } else {
                YLog.error(TAG, error.getMessage());
            }
            // Clears every pending message on this handler, including the timeout, so a timely
            // answer is not followed by a null report.
            handler.removeCallbacksAndMessages(null);
            callback.onBranchInitialized(data);
        }).withData(intent.getData()).init();
    }

    private BranchDeeplinkData checkForBranchDeepLink(JSONObject referringParams) {
        BranchDeeplinkData data = null;
        // Data is built only for a link click. The relative path prefers the Android-specific key
        // over the generic one, and the canonical URL is used as a full path only when neither
        // relative key is present.
        if (referringParams.has(CLICKED_BRANCH_LINK_KEY)) {
            try {
                if (referringParams.getBoolean(CLICKED_BRANCH_LINK_KEY)) {
                    String deepLinkRelativePath = null, deepLinkFullPath = null;
                    try {
                        if (referringParams.has(ANDROID_DEEPLINK_PATH_KEY)) {
                            deepLinkRelativePath = referringParams.getString(ANDROID_DEEPLINK_PATH_KEY);
                        } else if (referringParams.has(DEEPLINK_PATH_KEY)){
                            deepLinkRelativePath = referringParams.getString(DEEPLINK_PATH_KEY);
                        } else if (referringParams.has(CANONICAL_URL)) {
                            deepLinkFullPath = referringParams.getString(CANONICAL_URL);
                        }
                    } catch (JSONException ex) {
                        YLog.error(TAG, ex.getMessage());
                    }
                    Uri referrerUri = getReferrerUri(referringParams);
                    data = new BranchDeeplinkData(deepLinkRelativePath, deepLinkFullPath, referrerUri);
                }
            } catch (JSONException ex) {
                YLog.error(TAG, ex.getMessage());
            }
        }
        return data;
    }

    private Uri getReferrerUri(JSONObject referringParams) {
        String referrer = null;
        try {
            if (referringParams.has(REFERRER_KEY)) {
                referrer = referringParams.getString(REFERRER_KEY);
            }
        } catch (JSONException ex) {
            YLog.error(TAG, ex.getMessage());
        }
        // Falls back to the activity's own referrer when Branch gives none.
        return (referrer == null) ? ActivityCompat.getReferrer(activity) : Uri.parse(referrer);
    }

    /**
     * At most one of the two path fields is non-null. Both are null when the click's parameters
     * hold none of the path keys.
     */
    public static class BranchDeeplinkData {
        public final String deepLinkRelativePath;
        public final String deepLinkFullPath;
        public final Uri referrerUri;

        public BranchDeeplinkData(String deepLinkRelativePath, String deepLinkFullPath, Uri referrerUri) {
            this.deepLinkRelativePath = deepLinkRelativePath;
            this.deepLinkFullPath = deepLinkFullPath;
            this.referrerUri = referrerUri;
        }
    }

    public interface Callback {
        void onBranchInitialized(BranchDeeplinkData data);
    }
}
