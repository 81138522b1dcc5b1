package com.ixlevex.android.feature.pro;

import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.started;
import static com.ixlevex.android.service.AppJobs.textView;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.account.exception.InvalidPurchaseException;
import com.ixlevex.android.data.feature.account.exception.ProNotFoundException;
import com.ixlevex.android.data.feature.account.remote.ProSubscriptionRemoteStore;
import com.ixlevex.android.service.AppJobs;
import io.reactivex.observers.TestObserver;
import java.util.UUID;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.pro.activity.ProLandingActivity;
import com.ixlevex.android.feature.pro.fragment.ProUpsellDialogFragment;
import com.ixlevex.android.run.StubServerApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J49/J51: unpaid, a locked feature (the search filters) shows the Pro paywall; its Subscribe goes to billing, which
 * answers not paid, so the feature stays locked; its "learn more" opens the Pro landing page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ProSubscribeJobTest {

  @Test
  public void j49_thePaywallLeadsToTheProLandingPage() throws Exception {
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, startWithAStoredSession("pro-landing-test")).setup().get();
    BottomNavigationView bar = home.findViewById(R.id.bottomNav);
    bar.findViewById(R.id.nav_graph_search).performClick();
    assertTrue(waitFor(() -> home.findViewById(R.id.count_results_background) != null && home.findViewById(R.id.count_results_background).isShown()));
    home.findViewById(R.id.count_results_background).performClick();
    ProUpsellDialogFragment[] paywall = new ProUpsellDialogFragment[1];
    assertTrue("the paywall is shown", waitFor(() -> (paywall[0] = upsell(home.getSupportFragmentManager())) != null
        && paywall[0].getDialog() != null));
    View dialog = paywall[0].getDialog().getWindow().getDecorView();
    dialog.findViewById(R.id.subscribe_button2).performClick();
    waitFor(() -> true);
    assertEquals("billing answers not paid: the filters stay locked", AccessLevel.ON_PAYWALLED,
        DataInjector.getRepoProvider().provideFeatureRepo().getFeaturesAccessModel().getSearchFilters());

    dialog.findViewById(R.id.learn_more).performClick();
    Intent[] open = new Intent[1];
    assertTrue("the Pro landing page opens", waitFor(() -> (open[0] = started(home, ProLandingActivity.class)) != null));
    ProLandingActivity landing = Robolectric.buildActivity(ProLandingActivity.class, open[0]).setup().get();
    assertTrue("it offers the subscription", waitFor(() -> textView(landing.getWindow().getDecorView(), "Subscribe now") != null));
  }

  /**
   * J49/J50: the purchase token goes to the backend as the app sends it after a purchase (ProSubscriptionRemoteStore);
   * one the billing stand-in did not issue is refused, one it issued makes the account Pro, which the status call and
   * the account's sync then tell.
   */
  @Test
  public void j49_j50_aValidatedPurchaseMakesTheAccountPro() throws Exception {
    AppJobs.aStoredSession("pro-purchase-test");
    ProSubscriptionRemoteStore store = DataInjector.getRepoProvider().getNetworkingModule().providesProSubscriptionRemoteStore();
    assertTrue("the account never subscribed", AppJobs.awaitError(store.getStatus()) instanceof ProNotFoundException);
    TestObserver<Void> forged = store.submitSubscription("pro_monthly", "forged-token").test();
    assertTrue(waitFor(forged::isTerminated));
    forged.assertError(InvalidPurchaseException.class);

    AppJobs.await(store.submitSubscription("pro_monthly", "stand-in-purchase.pro_monthly." + UUID.randomUUID()));
    assertEquals("active", AppJobs.await(store.getStatus()).getState());
    AppJobs.await(IxlevexApp.getRepoProvider().provideSyncAccountRepo().syncAccount());
    assertTrue("the account is Pro", IxlevexApp.getRepoProvider().provideProSubscriptionRepo().isAccountPro());
  }

  /** The Pro upsell dialog, wherever on the screen it is shown. */
  private static ProUpsellDialogFragment upsell(androidx.fragment.app.FragmentManager fragments) {
    for (Fragment f : fragments.getFragments()) {
      if (f instanceof ProUpsellDialogFragment) return (ProUpsellDialogFragment) f;
      ProUpsellDialogFragment inside = f.isAdded() ? upsell(f.getChildFragmentManager()) : null;
      if (inside != null) return inside;
    }
    return null;
  }
}
