package com.ixlevex.android.feature.ingredientrecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.atTheServer;
import static com.ixlevex.android.service.AppJobs.shows;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.ViewModelProvider;
import com.ixlevex.android.feature.ingredientrecognition.fragment.IngredientRecognitionFragment;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.LabelViewModel;
import com.ixlevex.android.feature.ingredientrecognition.view.camera.CameraSource;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ixlevex.android.feature.pantry.fragment.AddItemDialogFragment;
import com.ixlevex.android.feature.pantry.model.AddItemDialogViewModel;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.run.StubServerApp;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import stubserver.PaidAccess;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

/**
 * J35: from the start, the camera icon of the search tab opens the ingredient scan. The server answers
 * "not paid", so the scan is pay-walled: the intro opens and its start button shows the paywall, not the camera;
 * with paid access (granted by test code alone) the same button opens the camera screen, where a frame made for the
 * purpose gives its ingredient and that ingredient's recipes. Opened from the pantry's add card, the scanned
 * ingredient goes into the pantry ("Add to pantry").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
// Real drawing: the recognition rotates and scales the frame with Canvas and Bitmap.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanScreenOpensTest {

  @Test
  public void fromTheStartTheSearchCameraOpensTheScanBehindThePaywall() throws Exception {
    IRIntroActivity intro = openTheScanIntroFromTheSearchTab();
    assertTrue("the intro is shown", intro.findViewById(R.id.btn_show_result).isShown());

    intro.findViewById(R.id.btn_show_result).performClick();
    assertTrue("the paywall is shown", waitLong(() -> paywall(intro) != null));
    assertTrue(paywall(intro).getDialog().isShowing());
    for (Intent next; (next = shadowOf(intro).getNextStartedActivity()) != null; ) {
      assertNotEquals("the camera stays closed", IngredientRecognitionActivity.class.getName(), next.getComponent().getClassName());
    }
  }

  @Test
  public void withPaidAccessTheScanScreenRecognisesAMadeFrameAndOffersItsRecipes() throws Exception {
    PaidAccess.set(StubServerApp.server, "ingredient_recognition", true);
    try {
      IngredientRecognitionActivity camera = scanAMadeFrame(openTheScanIntroFromTheSearchTab());
      assertTrue("its recipes are offered", waitLong(() -> shows(camera, "Banana Oat Muffins")));
    } finally {
      PaidAccess.set(StubServerApp.server, "ingredient_recognition", false);
    }
  }

  @Test
  public void withPaidAccessAnIngredientAddedByHandBeforeTheScanStaysFirstInThePantry() throws Exception {
    PaidAccess.set(StubServerApp.server, "ingredient_recognition", true);
    try {
      IngredientRecognitionActivity camera = scanAMadeFrame(openTheScanIntroFromTheSearchTab(), "tomato");
      IngredientRecognitionViewModel recognition = new ViewModelProvider(camera).get(IngredientRecognitionViewModel.class);
      assertEquals("the pantry keeps the order its ingredients came in", java.util.List.of("tomato", "banana"),
          new java.util.ArrayList<>(recognition.pantry.getValue()));
    } finally {
      PaidAccess.set(StubServerApp.server, "ingredient_recognition", false);
    }
  }

  @Test
  public void withPaidAccessAFrameScannedFromThePantrysAddCardIsAddedToThePantry() throws Exception {
    PaidAccess.set(StubServerApp.server, "ingredient_recognition", true);
    try {
      BottomNavActivity nav = Robolectric.buildActivity(BottomNavActivity.class, startWithAStoredSession("scan-pantry")).setup().get();
      nav.findViewById(R.id.bottomNav).findViewById(R.id.nav_graph_user_ingredients).performClick();
      assertTrue(waitFor(() -> nav.findViewById(R.id.user_ingredients_tab) != null));
      ((TabLayout) nav.findViewById(R.id.user_ingredients_tab)).getTabAt(2).select();
      ((ViewGroup) nav.findViewById(R.id.content_frame)).getChildAt(2).performClick();
      AddItemDialogFragment[] card = new AddItemDialogFragment[1];
      assertTrue("the add card opens", waitFor(() -> (card[0] = addCard(nav.getSupportFragmentManager().getFragments())) != null
          && card[0].getView() != null));
      // Its camera button, with nothing typed.
      ((AddItemDialogViewModel) field(card[0], "viewModel")).rightActionBtnClicked();
      Intent[] opened = new Intent[1];
      assertTrue("the scan is opened for a result", waitFor(() -> {
        for (Intent next; (next = shadowOf(nav).getNextStartedActivity()) != null; ) {
          if (IRIntroActivity.class.getName().equals(next.getComponent().getClassName())) opened[0] = next;
        }
        return opened[0] != null;
      }));
      // The system hands the started screen its own copy of the intent (the intro reuses it for the camera screen).
      IngredientRecognitionActivity camera = scanAMadeFrame(Robolectric.buildActivity(IRIntroActivity.class, new Intent(opened[0])).setup().get());

      assertTrue("the scan offers to add to the pantry", waitLong(() -> clickShown(camera.getWindow().getDecorView(), "Add to pantry")));
      assertTrue(waitFor(camera::isFinishing));
      shadowOf(nav).receiveResult(opened[0], shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
      assertTrue("the server's pantry holds the scanned ingredient", waitLong(() -> {
        try {
          return atTheServer("GET", "mapi/v17/virtual-pantry-v2/pantry").toString().contains("banana");
        } catch (Exception e) {
          throw new IllegalStateException(e);
        }
      }));
    } finally {
      PaidAccess.set(StubServerApp.server, "ingredient_recognition", false);
    }
  }

  /** Clicks the shown text view under the view that shows exactly this text; false if none. */
  private static boolean clickShown(View view, String text) {
    if (view instanceof android.widget.TextView && view.isShown() && text.contentEquals(((android.widget.TextView) view).getText())) {
      return view.performClick();
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (clickShown(((ViewGroup) view).getChildAt(i), text)) return true;
    }
    return false;
  }

  private static AddItemDialogFragment addCard(java.util.List<Fragment> fragments) {
    for (Fragment f : fragments) {
      if (f instanceof AddItemDialogFragment) return (AddItemDialogFragment) f;
      if (f.isAdded()) {
        AddItemDialogFragment found = addCard(f.getChildFragmentManager().getFragments());
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * On to the camera screen from the scan intro, where the camera sends a frame made for the purpose until its
   * ingredient is recognised: a yellow square (hue 60, line 3 of the label file, "banana", by the interpreter
   * stand-in's rule) on grey. The ingredients given are added by hand first, as the screen's add button does.
   */
  private static IngredientRecognitionActivity scanAMadeFrame(IRIntroActivity intro, String... addedByHand) {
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
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    ShadowCamera.addCameraInfo(0, back);
    // Robolectric's MediaPlayer knows no media: the screen's sound gets an empty one.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    IngredientRecognitionActivity camera = Robolectric.buildActivity(IngredientRecognitionActivity.class, scan[0]).setup().get();
    assertTrue("the camera preview is shown", waitFor(() -> camera.findViewById(R.id.camera_preview) != null));

    // The preview surface comes up.
    SurfaceView surface = surfaceView(camera.findViewById(R.id.camera_preview));
    for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
    Fragment screen = camera.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof IngredientRecognitionFragment).findFirst().orElseThrow();
    CameraSource source = (CameraSource) field(screen, "cameraSource");
    assertTrue("the camera is opened", waitLong(() -> field(source, "camera") != null));
    Camera device = (Camera) field(source, "camera");
    byte[] frame = yellowSquareOnGrey(source.getFrameMetaData().getWidth(), source.getFrameMetaData().getHeight());
    IngredientRecognitionViewModel recognition = new ViewModelProvider(camera).get(IngredientRecognitionViewModel.class);
    for (String ingredient : addedByHand) recognition.manualAddToPantry(new LabelViewModel(ingredient, ingredient), true);
    assertTrue("the frame's ingredient is recognised", waitLong(() -> {
      shadowOf(device).invokePreviewCallback(frame.clone());
      return recognition.pantry.getValue().contains("banana");
    }));
    return camera;
  }

  /** From the start, the search tab's camera icon, as the app opens the scan: its intro activity. */
  private static IRIntroActivity openTheScanIntroFromTheSearchTab() throws Exception {
    Intent start = startWithAStoredSession("scan-test");
    assertEquals(BottomNavActivity.class.getName(), start.getComponent().getClassName());
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, start).setup().get();
    BottomNavigationView bar = home.findViewById(R.id.bottomNav);
    bar.findViewById(R.id.nav_graph_search).performClick();
    assertTrue("the search tab shows its camera icon", waitLong(() -> {
      View c = home.findViewById(R.id.action_button);
      return c != null && c.isShown();
    }));
    home.findViewById(R.id.action_button).performClick();

    Intent scan = shadowOf(home).getNextStartedActivity();
    assertEquals(IRIntroActivity.class.getName(), scan.getComponent().getClassName());
    return Robolectric.buildActivity(IRIntroActivity.class, scan).setup().get();
  }

  /** An NV21 camera frame: grey, with a yellow square over its middle half. */
  private static byte[] yellowSquareOnGrey(int width, int height) {
    byte[] nv21 = new byte[width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        boolean yellow = Math.abs(x - width / 2) < width / 4 && Math.abs(y - height / 2) < height / 4;
        nv21[y * width + x] = (byte) (yellow ? 226 : 128);
        int uv = width * height + (y / 2) * 2 * ((width + 1) / 2) + (x / 2) * 2;
        nv21[uv] = (byte) (yellow ? 149 : 128); // V
        nv21[uv + 1] = (byte) (yellow ? 1 : 128); // U
      }
    }
    return nv21;
  }

  private static SurfaceView surfaceView(View view) {
    if (view instanceof SurfaceView) return (SurfaceView) view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      SurfaceView found = surfaceView(((ViewGroup) view).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }

  /** A private field of the screen's camera plumbing, where the device's camera sits. */
  private static Object field(Object owner, String name) {
    try {
      java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return f.get(owner);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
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
