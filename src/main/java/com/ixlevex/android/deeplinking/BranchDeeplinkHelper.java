/*
 * Starts a Branch session whenever the observed lifecycle starts and hands the result, a
 * DeepLinkData or null, to a callback. Branch's referring parameters become DeepLinkData only when
 * they report a clicked Branch link. The deep link comes from one of three keys, and the referrer
 * from the data or from the activity. A delayed post also reports null after two seconds, so the
 * callback must expect to be called twice, once from Branch and once from the timer, in either
 * order.
 */
package com.ixlevex.android.deeplinking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.util.YLog;

import io.branch.referral.Branch;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchDeeplinkHelper implements LifecycleObserver {

  private static final String REFERRER_KEY = "+referrer";
  private static final String DEEPLINK_PATH_KEY = "$deeplink_path";
  private static final String ANDROID_DEEPLINK_PATH_KEY = "$android_deeplink_path";
  private static final String CLICKED_BRANCH_LINK_KEY = "+clicked_branch_link";
  private static final String CANONICAL_URL = "$canonical_url";
  private static final String TAG = "BRANCH SDK";
  /**
   * Delay in milliseconds before the fallback null result is posted.
   */
  private static final int SCREEN_SHOW_TIME_FOR_BRANCH = 2000;

  private final Callback callback;
  private final Activity activity;
  /**
   * The no-argument constructor ties it to the looper of the thread that builds this helper.
   */
  private Handler mHandler = new Handler();

  public BranchDeeplinkHelper(@NonNull Callback callback, @NonNull Activity activity) {
    this.callback = callback;
    this.activity = activity;
  }

  /**
   * Runs on every ON_START, so each return to the foreground starts a new session and a new
   * fallback timer.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {

    initBranch();
  }

  private void initBranch() {
    Intent intent = activity.getIntent();
    Branch branch = Branch.getInstance();
    // The intent's data URI is passed so Branch can read a link that opened the activity.
    branch.initSession((referringParams, error) -> {
      DeepLinkData deepLinkData = null;
      if (error == null) {
        YLog.debug(TAG, referringParams.toString());
        deepLinkData = checkForBranchDeepLink(referringParams);
      } else {
        YLog.error(TAG, error.getMessage());
      }
      // Called on both success and error; on error deepLinkData stays null.
      callback.onBranchInitialized(deepLinkData);
    }, intent.getData(), activity);

    // Fail safe in case Branch never invokes its callback.
    mHandler.postDelayed(() -> callback.onBranchInitialized(null), SCREEN_SHOW_TIME_FOR_BRANCH);
  }

  private DeepLinkData checkForBranchDeepLink(@NonNull JSONObject branchData) {
    try {
      // has() is checked first because getBoolean throws when the key is absent. A value that is
      // not a boolean also throws JSONException, which is logged, and the method returns null.
      if (branchData.has(CLICKED_BRANCH_LINK_KEY) && branchData.getBoolean(CLICKED_BRANCH_LINK_KEY)) {
        final String deepLink = getDeepLink(branchData);
        final Uri referralUri = getReferrerUri(branchData);
        return new DeepLinkData(referralUri, deepLink);
      }
    } catch (JSONException e) {
      YLog.error(TAG, e.getMessage());
    }
    return null;
  }

  private Uri getReferrerUri(@NonNull JSONObject branchData) {
    String referrer = null;
    try {
      if (branchData.has(REFERRER_KEY)) {
        referrer = branchData.getString(REFERRER_KEY);
      }
    } catch (JSONException e) {
      YLog.error(TAG, e.getMessage());
    }
    // Falls back to the activity's referrer when the key is absent or unreadable; a string that is
    // present is parsed as it stands.
    return referrer == null ? ActivityCompat.getReferrer(activity) : Uri.parse(referrer);
  }

  @Nullable
  private static String getDeepLink(final JSONObject json) {
    String deepLink = null;
    try {
      if (json.has(ANDROID_DEEPLINK_PATH_KEY)) {
        deepLink = "ixlevex://" + json.getString(ANDROID_DEEPLINK_PATH_KEY);
      } else if (json.has(DEEPLINK_PATH_KEY)) {
        deepLink = "ixlevex://" + json.getString(DEEPLINK_PATH_KEY);
      } else if (json.has(CANONICAL_URL)) {
        deepLink = json.getString(CANONICAL_URL);
      }
    } catch (JSONException e) {
      YLog.error(TAG, e.getMessage());
    }
    return deepLink;
  }

  /**
   * Receives null when no clicked link was found, on error, and from the fallback timer.
   */
  public interface Callback {
    void onBranchInitialized(@Nullable DeepLinkData deepLinkData);
  }
}
