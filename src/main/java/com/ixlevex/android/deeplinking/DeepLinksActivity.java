/*
 * Acts as the launch screen. On a normal start it checks the install referrer, shows an animated
 * splash and registers BranchDeeplinkHelper as a lifecycle observer. When that helper calls
 * onBranchInitialized, a cold launch is tagged as initial or returning. handleIterableDeepLink
 * then builds a DeepLinkData, either from the Branch data or from the VIEW url after RedirectTask
 * resolves it on a background thread, and hands it to DeepLinkHelper. freshInstallAppStart
 * survives recreation through the saved-instance bundle, and starts from recent-apps history are
 * forwarded to the package's launch intent instead.
 */
package com.ixlevex.android.deeplinking;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleObserver;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.iterable.iterableapi.IterableHelper;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.tracking.branch.BranchDeeplinkHelper;
import com.ixlevex.android.tracking.deeplink.InstallReferrerUtil;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Activity which handles app start, captures referrer_uri and navigates
 * to deep links
 */

public class DeepLinksActivity extends AppCompatActivity implements BranchDeeplinkHelper.Callback {

  private static final String TAG = "DeepLinksActivity";
  /**
   * Bundle key that carries freshInstallAppStart across activity recreation.
   */
  private static final String FRESH_INSTALL_APP_START_KEY = "freshInstallAppStart";

  /**
   * Built with this activity as both host and callback. It reports back through
   * onBranchInitialized only after onCreate adds it as a lifecycle observer.
   */
  private final LifecycleObserver branchDeeplinkHelper = new BranchDeeplinkHelper(this, this);

  /**
   * Set only on the normal start path and left null after a history start, which is why onStop
   * checks it.
   */
  private AnimationDrawable loadingAnimation;

  /**
   * Starts true so the first creation can count as a fresh install. It becomes false once a cold
   * launch has been tagged.
   */
  private boolean freshInstallAppStart = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // On recreation the saved value replaces the default. A bundle without the key yields false,
    // so a restored activity is never counted as a fresh install.
    if (savedInstanceState != null) {
      freshInstallAppStart =
          savedInstanceState.getBoolean(FRESH_INSTALL_APP_START_KEY, false);
    }

    // When the app is started from recents, the stored intent may be an old deep link. Instead of
    // replaying it, the else branch starts the normal launcher intent and closes this instance.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
      // checking the fresh install referrer
      InstallReferrerUtil.checkInstallReferrer(getApplicationContext());

      // Passes the launch intent to Firebase Dynamic Links. The returned result is ignored.
      clearAppInvite();

      setContentView(R.layout.splash_activity);
      ImageView splashScreenImageView = findViewById(R.id.pot_animation);
      splashScreenImageView.setImageResource(R.drawable.pot_animation);
      // The cast expects pot_animation to be an animation-list drawable. Any other drawable type
      // would throw here.
      loadingAnimation = (AnimationDrawable) (splashScreenImageView).getDrawable();
      loadingAnimation.start();

      AppStateProvider appStateProvider = IxlevexApp.getProvider().provideAppState();

      // Without this registration the helper never runs and onBranchInitialized is never called,
      // so the splash would stay up.
      this.getLifecycle().addObserver(branchDeeplinkHelper);

      // Phones are locked to portrait, while tablets keep free rotation.
      if (!appStateProvider.isTablet()) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
    } else {
      PackageManager pm = this.getPackageManager();
      String pkgName = this.getPackageName();
      // Relaunches through the package's launcher entry and then finishes, so history launches
      // never reach the deep-link flow.
      Intent appStartIntent = pm.getLaunchIntentForPackage(pkgName);
      startActivity(appStartIntent);
      finish();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    // Stores the newest intent so the getIntent call in onBranchInitialized sees it, not the
    // intent that first created the activity.
    setIntent(intent);
  }

  private void clearAppInvite() {
    FirebaseDynamicLinks.getInstance()
        .getDynamicLink(getIntent());
  }

  @Override
  protected void onStop() {
    super.onStop();

    // This can run with no animation, for example after a history start or on a second stop, hence
    // the null check before stopping.
    if (loadingAnimation != null) {
      loadingAnimation.stop();
    }
    loadingAnimation = null;
  }

  /**
   * Ensures the link is handled once per activity instance. It is not saved, so a recreated
   * activity handles the link again.
   */
  private boolean isBranchInitialized;

  @Override
  public void onBranchInitialized(BranchDeeplinkHelper.BranchDeeplinkData deepLinkData) {
    if (isBranchInitialized) {
      return;
    }
    isBranchInitialized = true;

    Intent intent = getIntent();
    FacilitationRepo facilitationRepo = DataInjector.getRepoProvider().provideFacilitationRepo();

    // Only an instance at the root of its task counts as a cold launch. The app_open_type extra
    // goes on the same intent that DeepLinkHelper later receives.
    if (isTaskRoot()) {
      // This is a cold app launch
      if (freshInstallAppStart && facilitationRepo.isFreshInstallAppStart()) {
        facilitationRepo.setWhatsNewShownForVersionCode(0);
        intent.putExtra("app_open_type", "Initial Launch");

      } else {
        intent.putExtra("app_open_type", "Returning Launch");
      }

      // Cleared so any later tagging in this instance is a returning launch. onSaveInstanceState
      // keeps it across recreation.
      freshInstallAppStart = false;
    }

    handleIterableDeepLink(intent, deepLinkData);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putBoolean(FRESH_INSTALL_APP_START_KEY, freshInstallAppStart);
  }

  /**
   * Pairs the resolved url with the referrer Android reports for this activity. The redirect is
   * null when the intent carried no VIEW data.
   */
  private DeepLinkData getDeepLinkDataFromRedirect(String redirect) {
    Uri referrerUri = ActivityCompat.getReferrer(this);


    return new DeepLinkData(referrerUri, redirect);
  }

  private static DeepLinkData createDeepLinkData(BranchDeeplinkHelper.BranchDeeplinkData deepLinkData) {
    String deepLinkPath;
    if (deepLinkData.deepLinkFullPath != null) {
      deepLinkPath = deepLinkData.deepLinkFullPath;
    } else if (deepLinkData.deepLinkRelativePath != null) {
      deepLinkPath = "ixlevex://" + deepLinkData.deepLinkRelativePath;
    } else {
      deepLinkPath = null;
    }

    return new DeepLinkData(deepLinkData.referrerUri,
        deepLinkPath);
  }

  /**
   * For a VIEW intent with data, resolves a possible redirect of the intent url in the
   * background and then handles the deep link, using the Branch data when there is any
   * and the resolved url otherwise.
   */
  private void handleIterableDeepLink(final Intent intent, BranchDeeplinkHelper.BranchDeeplinkData deepLinkData) {
    // Runs on the main thread, either directly or from onPostExecute. When Branch data exists it
    // wins, and the resolved url s is ignored.
    IterableHelper.IterableActionHandler callback = s -> {
      DeepLinkHelper deepLinkHelper;
      if (deepLinkData == null) {
        deepLinkHelper = new DeepLinkHelper(intent, DeepLinksActivity.this,
            getDeepLinkDataFromRedirect(s));
      } else {
        deepLinkHelper = new DeepLinkHelper(intent, DeepLinksActivity.this,
            createDeepLinkData(deepLinkData));
      }

      // The activity finishes only when the link was handled. Otherwise the splash stays up.
      if (deepLinkHelper.handleDeepLink()) {
        DeepLinksActivity.this.finish();
      }
    };

    // Intents that are not VIEW, or that carry no data, run the callback at once with null.
    if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
      new RedirectTask(callback).execute(intent.getDataString());
      // Replaces the activity's intent with a bare MAIN intent, so later getIntent calls no longer
      // carry the VIEW url. The lambda still holds the original intent captured above.
      setIntent(new Intent(Intent.ACTION_MAIN));
    } else {
      callback.execute(null);
    }
  }

  /**
   * Resolves at most one redirect hop for a url. The result is always delivered to the callback,
   * even when it is null or unchanged.
   */
  private static class RedirectTask extends AsyncTask<String, Void, String> {
    /**
     * Response codes of 400 and above are treated as errors and codes from 300 to 399 as
     * redirects. Any lower code returns the url unchanged.
     */
    static final int RESPONSE_CODE_ERROR = 400;
    static final int RESPONSE_CODE_REDIRECT = 300;
    /**
     * Applied only as the read timeout; no connect timeout is set.
     */
    static final int DEFAULT_TIMEOUT_MS = 3000;
    private final IterableHelper.IterableActionHandler callback;

    RedirectTask(IterableHelper.IterableActionHandler callback) {
      this.callback = callback;
    }

    @Override
    protected String doInBackground(String... strings) {
      // With no input, null is delivered to the callback.
      if (strings == null || strings.length == 0) {
        return null;
      }

      String url = strings[0];
      HttpURLConnection huc = null;
      try {
        // A url whose scheme Java cannot open, such as a custom app scheme, throws here. The catch
        // then leaves url as the input, so the input comes back unchanged.
        URL source = new URL(url);
        // Wrapping with FirebasePerfUrlConnection records the request in Firebase Performance
        // Monitoring.
        huc = (HttpURLConnection) FirebasePerfUrlConnection.instrument(source.openConnection());
        huc.setReadTimeout(DEFAULT_TIMEOUT_MS);
        // Turning off automatic redirects keeps the 3xx response visible, so its Location header
        // can be read.
        huc.setInstanceFollowRedirects(false);

        int responseCode = huc.getResponseCode();
        // An error status is only logged, and the input url is returned.
        if (responseCode >= RESPONSE_CODE_ERROR) {
          YLog.debug(TAG, "Invalid Request for: " + url + ", returned code " + responseCode);
        } else if (responseCode >= RESPONSE_CODE_REDIRECT) {
          url = huc.getHeaderField("Location");
          if (Uri.parse(url).isRelative()) {
            url = new Uri.Builder()
                .scheme(source.getProtocol())
                .authority(source.getAuthority())
                .appendEncodedPath(url)
                .build()
                .toString();
          }
        }
      } catch (Exception e) {
        // Any failure is logged, and whatever url holds at that moment is returned.
        YLog.error(TAG, "Error while redirect task: " + e.getMessage());
      } finally {
        // Runs on every path, including failures, as long as a connection was opened.
        if (huc != null) {
          huc.disconnect();
        }
      }

      return url;
    }

    @Override
    protected void onPostExecute(String redirectUrl) {
      // onPostExecute runs on the main thread, so the callback can touch the activity.
      if (callback != null) {
        callback.execute(redirectUrl);
      }
    }
  }
}
