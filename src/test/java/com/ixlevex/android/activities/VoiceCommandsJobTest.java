package com.ixlevex.android.activities;

import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.R;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.voicecommands.local.VoiceCommandsLocalDataStore;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import com.ixlevex.android.voice.view.VoiceCommandsMicView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import stubhost.Microphone;

/**
 * J37: the first make mode offers hands-free voice commands in a dialog that lists them, its switch on. With voice on,
 * the wake word then "next step" said to the microphone stand-in moves the cook to the next step, and a phrase that is
 * no command changes nothing; the cook switches voice off from the microphone button, and voice stays off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VoiceCommandsJobTest {
  private static final String RECIPE = "Tomato-Basil-Soup-1005";
  private final List<ActivityController<?>> opened = new ArrayList<>();

  /** The cook's screens close with the test: a frame they still wait for would run in the next test's start. */
  @After
  public void closeScreens() {
    for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
  }

  @Test
  public void j37_voiceCommandsInMakeMode() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    // The cook's account has the app's notifications on (the server keeps it; the app's start syncs it), so no turn-on
    // alert covers the steps.
    AppJobs.startWithNotificationsOn("j37");
    // The app's stores outlive a test's application: the recipe starts afresh, not where an earlier test left it.
    IxlevexApp.getRepoProvider().provideMakeItModeRepo().remove(RECIPE);
    // So do the voice settings: the cook has voice as a new install has it, off until the offer's switch is closed on
    // (an earlier test's make mode, closing the offer without the microphone's permission, leaves it stored on).
    VoiceCommandsLocalDataStore voiceSettings = new VoiceCommandsLocalDataStore();
    voiceSettings.setVoiceButtonEnabled(false);
    voiceSettings.setVoiceDialogShown(false);
    MakeModeActivity cook = startCooking();
    View voice = voiceDialog(cook).requireView();
    CompoundButton toggle = voice.findViewById(R.id.enable_voice_control_toggle);
    assertTrue("voice is offered on", toggle.isChecked());
    assertTrue("the commands are listed", waitLong(() -> ((RecyclerView) voice.findViewById(R.id.commands_recyler)).getChildCount() > 0));
    closeVoiceDialog(cook, voice);
    int step = cook.getCookingPosition();

    VoiceCommandsMicView mic = cook.findViewById(R.id.micBtn);
    Microphone.say("hey chef");
    Microphone.say("hello there");
    assertTrue("the phrase is heard to its end", waitSeconds(30, () -> mic.getState() == VoiceCommandsMicView.State.LISTENING_ENDED));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("a phrase that is no command changes nothing", step, cook.getCookingPosition());
    Microphone.say("hey chef");
    Microphone.say("next step");
    assertTrue("the cook is on the next step", waitSeconds(30, () -> cook.getCookingPosition() == step + 1));

    cook.onMicImageClicked(null);
    View again = voiceDialog(cook).requireView();
    ((CompoundButton) again.findViewById(R.id.enable_voice_control_toggle)).performClick();
    closeVoiceDialog(cook, again);
    assertFalse("voice stays off", DataInjector.getRepoProvider().provideVoiceCommandsRepo().isVoiceFeatureEnabled());
  }

  private static boolean waitSeconds(int seconds, BooleanSupplier condition) {
    long end = System.currentTimeMillis() + seconds * 1000L;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      if (condition.getAsBoolean()) return true;
      try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
    return false;
  }

  private MakeModeActivity startCooking() {
    RecipeDetailsIntentData data = new RecipeDetailsIntentData.Builder().setRecipeId(RECIPE).setLocalContentId(RECIPE).setLocalSourceArea("related_recipes").setRecipeLocalSource(6).create();
    RecipeActivity recipe = open(Robolectric.buildActivity(RecipeActivity.class,
        RecipeActivity.buildRecipeActivityLaunchIntent(RuntimeEnvironment.getApplication(), data)));
    View makeIt = recipe.findViewById(R.id.video_make_it_button);
    assertTrue(waitLong(() -> makeIt.isShown() && makeIt.hasOnClickListeners()));
    makeIt.performClick();
    Intent makeMode = shadowOf(recipe).getNextStartedActivity();
    MakeModeActivity cook = open(Robolectric.buildActivity(MakeModeActivity.class, makeMode));
    View[] start = new View[1];
    assertTrue("the prep page offers to start cooking", waitLong(() -> (start[0] = cook.findViewById(R.id.start_cooking_button)) != null));
    AppJobs.tap(start[0]);
    return cook;
  }

  private <T extends android.app.Activity> T open(ActivityController<T> screen) {
    opened.add(0, screen);
    return screen.setup().get();
  }

  private static DialogFragment voiceDialog(MakeModeActivity cook) {
    DialogFragment[] dialog = new DialogFragment[1];
    assertTrue("the voice commands dialog is shown", waitFor(() -> (dialog[0] = (DialogFragment) cook.getSupportFragmentManager()
        .findFragmentByTag("VoiceControlDialogFragmentTag")) != null && dialog[0].getView() != null));
    return dialog[0];
  }

  private static void closeVoiceDialog(MakeModeActivity cook, View voice) {
    // Close: the dialog's first view (it has no id).
    AppJobs.tap(((android.view.ViewGroup) voice).getChildAt(0));
    assertTrue("the dialog closes", waitFor(() -> cook.getSupportFragmentManager().findFragmentByTag("VoiceControlDialogFragmentTag") == null));
  }
}
