package com.ixlevex.android.feature.ingredientrecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.run.StubServerApp;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import stubserver.PaidAccess;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J35: from the start, the camera icon of the search tab opens the ingredient scan. The server answers
 * "not paid", so the scan is pay-walled: the intro opens and its start button shows the paywall, not the camera;
 * with paid access (granted by test code alone) the same button opens the camera screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ScanScreenOpensTest {

  @Test
  public void fromTheStartTheSearchCameraOpensTheScanBehindThePaywall() throws Exception {
    IRIntroActivity intro = openTheScanIntroFromTheSearchTab();
    assertTrue("the intro is shown", intro.findViewById(R.id.btn_show_result).isShown());

    intro.findViewById(R.id.btn_show_result).performClick();
    assertTrue("the paywall is shown", waitFor(() -> paywall(intro) != null));
    assertTrue(paywall(intro).getDialog().isShowing());
    for (Intent next; (next = shadowOf(intro).getNextStartedActivity()) != null; ) {
      assertNotEquals("the camera stays closed", IngredientRecognitionActivity.class.getName(), next.getComponent().getClassName());
    }
  }

  @Test
  public void withPaidAccessTheSearchCameraOpensTheScanScreen() throws Exception {
    PaidAccess.set(StubServerApp.server, "ingredient_recognition", true);
    try {
      IRIntroActivity intro = openTheScanIntroFromTheSearchTab();
      // The intro shows once; after that, access goes straight on to the camera.
      View start = intro.findViewById(R.id.btn_show_result);
      if (start != null && start.isShown()) start.performClick();
      Intent[] scan = new Intent[1];
      assertTrue("the camera screen is started", waitFor(() -> {
        for (Intent next; (next = shadowOf(intro).getNextStartedActivity()) != null; ) {
          if (IngredientRecognitionActivity.class.getName().equals(next.getComponent().getClassName())) scan[0] = next;
        }
        return scan[0] != null;
      }));
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
      // Robolectric's MediaPlayer knows no media: the screen's sound gets an empty one.
      ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
      IngredientRecognitionActivity camera = Robolectric.buildActivity(IngredientRecognitionActivity.class, scan[0]).setup().get();
      assertTrue("the camera preview is shown", waitFor(() -> camera.findViewById(R.id.camera_preview) != null));
    } finally {
      PaidAccess.set(StubServerApp.server, "ingredient_recognition", false);
    }
  }

  /** From the start, the search tab's camera icon, as the app opens the scan: its intro activity. */
  private static IRIntroActivity openTheScanIntroFromTheSearchTab() throws Exception {
    Intent start = startWithAStoredSession("scan-test");
    assertEquals(BottomNavActivity.class.getName(), start.getComponent().getClassName());
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, start).setup().get();
    BottomNavigationView bar = home.findViewById(R.id.bottomNav);
    bar.findViewById(R.id.nav_graph_search).performClick();
    assertTrue("the search tab shows its camera icon", waitFor(() -> {
      View c = home.findViewById(R.id.action_button);
      return c != null && c.isShown();
    }));
    home.findViewById(R.id.action_button).performClick();

    Intent scan = shadowOf(home).getNextStartedActivity();
    assertEquals(IRIntroActivity.class.getName(), scan.getComponent().getClassName());
    return Robolectric.buildActivity(IRIntroActivity.class, scan).setup().get();
  }

  private static DialogFragment paywall(IRIntroActivity intro) {
    for (Fragment f : intro.getSupportFragmentManager().getFragments()) {
      if (f instanceof DialogFragment && f.getClass().getPackage().getName().startsWith("com.ixlevex.android.feature.pro")) {
        return (DialogFragment) f;
      }
    }
    return null;
  }
}
