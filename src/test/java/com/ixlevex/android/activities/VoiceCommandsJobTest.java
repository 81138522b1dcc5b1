package com.ixlevex.android.activities;

import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevex.android.R;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J37: the first make mode offers hands-free voice commands in a dialog that lists them, its switch on; the cook
 * switches voice off and closes it, and voice stays off. (The speech recognizer is a stand-in that hears nothing.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VoiceCommandsJobTest {

  @Test
  public void j37_makeModeOffersVoiceCommandsAndTheCookCanSwitchThemOff() throws Exception {
    startWithAStoredSession("j37");
    RecipeDetailsIntentData data = new RecipeDetailsIntentData.Builder().setRecipeId("Tomato-Basil-Soup-1005")
        .setLocalContentId("Tomato-Basil-Soup-1005").setLocalSourceArea("related_recipes").setRecipeLocalSource(6).create();
    RecipeActivity recipe = Robolectric.buildActivity(RecipeActivity.class,
        RecipeActivity.buildRecipeActivityLaunchIntent(RuntimeEnvironment.getApplication(), data)).setup().get();
    View makeIt = recipe.findViewById(R.id.video_make_it_button);
    assertTrue(waitFor(() -> makeIt.isShown() && makeIt.hasOnClickListeners()));
    makeIt.performClick();
    Intent makeMode = shadowOf(recipe).getNextStartedActivity();
    MakeModeActivity cook = Robolectric.buildActivity(MakeModeActivity.class, makeMode).setup().get();
    View[] start = new View[1];
    assertTrue("the prep page offers to start cooking", waitFor(() -> (start[0] = cook.findViewById(R.id.start_cooking_button)) != null));
    AppJobs.tap(start[0]);

    DialogFragment[] dialog = new DialogFragment[1];
    assertTrue("the voice commands dialog is shown", waitFor(() -> (dialog[0] = (DialogFragment) cook.getSupportFragmentManager()
        .findFragmentByTag("VoiceControlDialogFragmentTag")) != null && dialog[0].getView() != null));
    View voice = dialog[0].requireView();
    CompoundButton toggle = voice.findViewById(R.id.enable_voice_control_toggle);
    assertTrue("voice is offered on", toggle.isChecked());
    assertTrue("the commands are listed", waitFor(() -> ((RecyclerView) voice.findViewById(R.id.commands_recyler)).getChildCount() > 0));

    toggle.performClick();
    // Close: the dialog's first view (it has no id).
    AppJobs.tap(((android.view.ViewGroup) voice).getChildAt(0));
    assertTrue("the dialog closes", waitFor(() -> cook.getSupportFragmentManager().findFragmentByTag("VoiceControlDialogFragmentTag") == null));
    assertFalse("voice stays off", DataInjector.getRepoProvider().provideVoiceCommandsRepo().isVoiceFeatureEnabled());
  }
}
