/*
 * Drives the Pro paywall and subscription through Robolectric activities backed by the stub
 * server. The two screen tests start home with a stored session, tap the search tab's locked
 * result count to raise the upsell dialog, and follow its buttons to the landing page and its
 * checkout dialog. After each step, the feature repo's search-filter access level tells whether
 * anything was unlocked. The paid case sets the billing shadow to paid before tapping Subscribe,
 * so the store's answer depends on that order. The third test bypasses the screens, sends purchase
 * tokens straight to the remote store and then syncs the account.
 */
package com.ixlevex.android.feature.pro;

import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.started;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.ixlevex.android.feature.pro.dialog.ProSubscriptionSuccessDialog;
import com.ixlevex.android.feature.pro.dialog.SubscriptionCheckoutDialog;
import com.ixlevex.android.feature.pro.fragment.ProUpsellDialogFragment;
import com.ixlevex.android.run.ShadowBillingClientBuilder;
import com.ixlevex.android.run.StubServerApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J49/J51: unpaid, a locked feature (the search filters) shows the Pro paywall; its Subscribe goes to the store,
 * which answers not paid, so the feature stays locked; its "learn more" opens the Pro landing page, whose checkout
 * shows the plans' prices. Paid (test-only store setting), the purchase goes through and the feature opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ProSubscribeJobTest {

  @Test
  public void j49_thePaywallLeadsToTheProLandingPageWhereSubscribingEndsUnpaid() throws Exception {
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, startWithAStoredSession("pro-landing-test")).setup().get();
    // The returned view is the dialog's window decor, so its buttons can be found by id.
    View dialog = openThePaywall(home);
    dialog.findViewById(R.id.subscribe_button2).performClick();
    // The condition holds at once, so the result is ignored; the call only lets waitFor run queued
    // work before the access level is read.
    waitFor(() -> true);
    // ON_PAYWALLED is the locked level; the paid test waits for ON_USER_ACCESS instead.
    assertEquals("the store answers not paid: the filters stay locked", AccessLevel.ON_PAYWALLED, searchFilters());

    dialog.findViewById(R.id.learn_more).performClick();
    Intent[] open = new Intent[1];
    assertTrue("the Pro landing page opens", waitFor(() -> (open[0] = started(home, ProLandingActivity.class)) != null));
    ProLandingActivity landing = Robolectric.buildActivity(ProLandingActivity.class, open[0]).setup().get();
    View checkout = openTheCheckout(landing);
    // These strings come from the store's plans, so the checkout must be opened through
    // openTheCheckout, which waits for them.
    assertEquals("Try 7 days free", ((TextView) checkout.findViewById(R.id.subscribe_button2)).getText().toString());
    TextView terms = checkout.findViewById(R.id.terms);
    // The yearly plan is the one selected when the checkout opens; the monthly price only appears
    // after its plan is tapped, hence the waitFor below.
    assertEquals("the yearly plan shows its price", "$39.99 a year after the free trial.", terms.getText().toString());
    checkout.findViewById(R.id.monthly_plan).performClick();
    assertTrue("the monthly plan shows its price", waitFor(() -> terms.getText().toString().equals("$4.99 a month after the free trial.")));

    checkout.findViewById(R.id.subscribe_button2).performClick();
    waitFor(() -> true);
    // With the billing shadow still unpaid, the purchase never completes and the checkout is not
    // dismissed.
    assertTrue("the user does not complete the purchase: the checkout stays", checkout.isShown());
    assertEquals("and the filters stay locked", AccessLevel.ON_PAYWALLED, searchFilters());
  }

  @Test
  public void j49_paidThePurchaseGoesThroughAndTheFeatureOpens() throws Exception {
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, startWithAStoredSession("pro-paid-test")).setup().get();
    openThePaywall(home).findViewById(R.id.learn_more).performClick();
    Intent[] open = new Intent[1];
    assertTrue(waitFor(() -> (open[0] = started(home, ProLandingActivity.class)) != null));
    ProLandingActivity landing = Robolectric.buildActivity(ProLandingActivity.class, open[0]).setup().get();
    View checkout = openTheCheckout(landing);

    ShadowBillingClientBuilder.setPaid(true);
    checkout.findViewById(R.id.subscribe_button2).performClick();
    // The success dialog is a child of the landing page's first fragment, not of the activity's
    // manager.
    assertTrue("the backend validates the purchase", waitLong(() ->
        landing.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
            .anyMatch(f -> f instanceof ProSubscriptionSuccessDialog)));
    // The Pro flag and the filters' access level are checked separately, since the UI reads the
    // feature repo while the account state lives in the subscription repo.
    assertTrue("the account is Pro", waitLong(() -> com.ixlevex.android.IxlevexApp.getRepoProvider().provideProSubscriptionRepo().isAccountPro()));
    assertTrue("the filters open", waitLong(() -> searchFilters() == AccessLevel.ON_USER_ACCESS));
  }

  private static View openThePaywall(BottomNavActivity home) {
    BottomNavigationView bar = home.findViewById(R.id.bottomNav);
    bar.findViewById(R.id.nav_graph_search).performClick();
    // The result count is only clickable once the search screen has laid it out, so both presence
    // and visibility are awaited.
    assertTrue(waitLong(() -> home.findViewById(R.id.count_results_background) != null && home.findViewById(R.id.count_results_background).isShown()));
    home.findViewById(R.id.count_results_background).performClick();
    ProUpsellDialogFragment[] paywall = new ProUpsellDialogFragment[1];
    // The upsell may be added before its dialog exists; only a non-null dialog has a window to
    // return.
    assertTrue("the paywall is shown", waitLong(() -> (paywall[0] = upsell(home.getSupportFragmentManager())) != null
        && paywall[0].getDialog() != null));
    return paywall[0].getDialog().getWindow().getDecorView();
  }

  /** The landing page's Subscribe opens the checkout, once the store has given the plans. */
  private static View openTheCheckout(ProLandingActivity landing) {
    TextView trial = landing.findViewById(R.id.subscribe_button);
    // Until the store has delivered the plans, this button shows other text, and tapping it would
    // not open the checkout.
    assertTrue("the landing page offers the store's trial", waitLong(() -> "Start 7-day free trial".contentEquals(trial.getText())));
    landing.findViewById(R.id.subscribe_button).performClick();
    DialogFragment[] checkout = new DialogFragment[1];
    assertTrue("the checkout opens", waitFor(() -> {
      // Every matching fragment is scanned and the last one with a dialog is kept; one without a
      // dialog yet is skipped until a later poll.
      for (Fragment f : landing.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments())
        if (f instanceof SubscriptionCheckoutDialog && ((DialogFragment) f).getDialog() != null) checkout[0] = (DialogFragment) f;
      return checkout[0] != null;
    }));
    return checkout[0].getDialog().getWindow().getDecorView();
  }

  private static AccessLevel searchFilters() {
    // Read fresh on each call, so repeated polls see the level change after a purchase.
    return DataInjector.getRepoProvider().provideFeatureRepo().getFeaturesAccessModel().getSearchFilters();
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
    // A fresh account has no subscription, so the status call fails with ProNotFoundException
    // rather than returning a state.
    assertTrue("the account never subscribed", AppJobs.awaitError(store.getStatus()) instanceof ProNotFoundException);
    TestObserver<Void> forged = store.submitSubscription("pro_monthly", "forged-token").test();
    // The observer is polled until it ends, because the refusal arrives asynchronously.
    assertTrue(waitLong(forged::isTerminated));
    forged.assertError(InvalidPurchaseException.class);

    AppJobs.await(store.submitSubscription("pro_monthly", "stand-in-purchase.pro_monthly." + UUID.randomUUID()));
    assertEquals("active", AppJobs.await(store.getStatus()).getState());
    // isAccountPro is checked only after the account sync, which carries the server's Pro state
    // into the app.
    AppJobs.await(IxlevexApp.getRepoProvider().provideSyncAccountRepo().syncAccount());
    assertTrue("the account is Pro", IxlevexApp.getRepoProvider().provideProSubscriptionRepo().isAccountPro());
  }

  /** The Pro upsell dialog, wherever on the screen it is shown. */
  private static ProUpsellDialogFragment upsell(FragmentManager fragments) {
    for (Fragment f : fragments.getFragments()) {
      if (f instanceof ProUpsellDialogFragment) return (ProUpsellDialogFragment) f;
      // Depth-first: a fragment that is not added is skipped rather than searched, and the first
      // upsell found wins; null when none exists.
      ProUpsellDialogFragment inside = f.isAdded() ? upsell(f.getChildFragmentManager()) : null;
      if (inside != null) return inside;
    }
    return null;
  }
}
