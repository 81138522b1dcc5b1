/*
 * Checks the home tab after a stored-session start, running under Robolectric with StubServerApp.
 * The launch intent must target BottomNavActivity. homeFeed finds the HomefeedFragment among the
 * current tab's child fragments, and the test waits for its current recycler to show the server's
 * promoted recipe. It then sends a finger tap to that card and waits for a RecipeActivity to
 * start. The tap is a raw pair of down and up touches, so the card's own touch handling decides,
 * not a call to performClick.
 */
package com.ixlevex.android.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.textView;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitForStart;
import static com.ixlevex.android.service.AppJobs.waitLong;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.home.fragment.HomefeedFragment;
import com.ixlevex.android.util.NavigationExtensionsKt;
import org.junit.Test;
import org.robolectric.Robolectric;
import com.ixlevex.android.run.StubServerApp;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** J14: the home tab the start opens for a stored session shows the server's feed ("Just for you"); a tap on a card opens its recipe. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeFeedFromServerTest {

  /** The stand-in server's promoted recipe, which heads its home feed (stubs/server/stubserver/data.json). */
  private static final String SERVER_RECIPE = "Lemon Garlic Spaghetti";

  @Test
  public void theHomeTabShowsTheServersFeed() throws Exception {
    Intent start = startWithAStoredSession("feed-test");
    assertEquals(BottomNavActivity.class.getName(), start.getComponent().getClassName());
    BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class, start).setup().get();
    BottomNavigationView bar = activity.findViewById(R.id.bottomNav);

    // One-slot array, so the wait lambda can store the fragment it found for the later steps.
    HomefeedFragment[] feed = new HomefeedFragment[1];
    assertTrue("the home tab holds the feed page", waitFor(() -> (feed[0] = homeFeed(bar, activity)) != null));
    // getCurrentRecycler may be null before the feed's list exists, so it is checked on every
    // poll.
    assertTrue("the feed list shows " + SERVER_RECIPE,
        waitLong(() -> feed[0].getCurrentRecycler() != null && textView(feed[0].getCurrentRecycler(), SERVER_RECIPE) != null));

    // A finger tap on the recipe's card (its image, which takes the card's touches) opens the recipe.
    View card = (View) textView(feed[0].getCurrentRecycler(), SERVER_RECIPE).getParent();
    // Down and up land at the card's centre, 50 ms apart, with the same start time, so they form
    // one short tap gesture.
    long now = SystemClock.uptimeMillis();
    card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, card.getWidth() / 2f, card.getHeight() / 2f, 0));
    card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, card.getWidth() / 2f, card.getHeight() / 2f, 0));
    // Waits for the activity to start a RecipeActivity. The intent it returns is not used.
    waitForStart(activity, RecipeActivity.class);
  }

  private static HomefeedFragment homeFeed(BottomNavigationView bar, BottomNavActivity activity) {
    Fragment home = NavigationExtensionsKt.getCurrentFragment(bar, activity.getSupportFragmentManager());
    // Returns null while the tab's fragment is missing or not added, which keeps the wait polling.
    // The first HomefeedFragment child counts whether or not its page is showing.
    if (home == null || !home.isAdded()) return null;
    for (Fragment page : home.getChildFragmentManager().getFragments()) {
      if (page instanceof HomefeedFragment) return (HomefeedFragment) page;
    }
    return null;
  }
}
