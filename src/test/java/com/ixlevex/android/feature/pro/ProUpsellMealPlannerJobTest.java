package com.ixlevex.android.feature.pro;

import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.started;
import static com.ixlevex.android.service.AppJobs.textView;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.pro.activity.ProLandingActivity;
import com.ixlevex.android.feature.pro.fragment.ProUpsellMealPlannerDialogFragment;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData;
import com.ixlevex.android.tracking.data.model.pro.TrackingSubscriptionSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J51: the meal planner's Pro upsell. ProNavigator opens it for a meal-planner paywall only under the remote A/B
 * tweak android_upsell_meal_planner_layout (off by default and read once into a constant), so the test opens it the
 * way ProNavigator does. Its subscribe button shows the offer, its close button closes it and its "learn more" opens
 * the Pro landing page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ProUpsellMealPlannerJobTest {

  @Test
  public void j51_theMealPlannerUpsellClosesAndLeadsToTheProLandingPage() throws Exception {
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, startWithAStoredSession("meal-upsell-test")).setup().get();

    View dialog = show(home);
    assertNotNull("the subscribe button shows the offer", textView(dialog.findViewById(R.id.subscribe_button2), "Subscribe"));
    closeButton(dialog).performClick();
    assertTrue("close closes the upsell", waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(TAG) == null));

    show(home).findViewById(R.id.learn_more).performClick();
    assertTrue("learn more opens the Pro landing page", waitFor(() -> started(home, ProLandingActivity.class) != null));
    assertTrue("and closes the upsell", waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(TAG) == null));
  }

  private static final String TAG = "ProUpsellMealPlannerDialogFragment";

  /** Shows the upsell as ProNavigator.showUpsellMealPlannerDialog does for a meal-planner paywall. */
  private static View show(BottomNavActivity home) {
    ProAnalyticsData data = new ProAnalyticsData(AnalyticsConstants.ViewType.MEAL_PLANNING);
    data.subscriptionSource = TrackingSubscriptionSource.MEAL_PLANNER;
    ProUpsellMealPlannerDialogFragment upsell = new ProUpsellMealPlannerDialogFragment();
    Bundle args = new Bundle();
    args.putSerializable("trackData", data);
    upsell.setArguments(args);
    upsell.show(home.getSupportFragmentManager(), TAG);
    assertTrue("the upsell is shown", waitFor(() -> upsell.getDialog() != null && upsell.getDialog().isShowing()));
    return upsell.getDialog().getWindow().getDecorView();
  }

  /** The upsell's close icon: the one image that is not a reason's bullet. */
  private static View closeButton(View dialog) {
    android.view.ViewGroup screen = (android.view.ViewGroup) dialog.findViewById(R.id.learn_more).getParent();
    return screen.getChildAt(0);
  }
}
