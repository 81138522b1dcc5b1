package com.ixlevex.android.activities.appliances;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ixlevex.android.activities.appliances.ApplianceAccountJobTest.EMAIL;
import static com.ixlevex.android.activities.appliances.ApplianceAccountJobTest.PASSWORD;
import static com.ixlevex.android.activities.appliances.ApplianceAccountJobTest.openAppliancesFromSettings;
import static com.ixlevex.android.service.AppJobs.await;
import static com.ixlevex.android.service.AppJobs.tap;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitForStart;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.iot.AWSIotManager;
import com.ixlevex.android.data.feature.iot.remote.model.AppliancesLocationsApiResult;
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.fragments.makeit.MakeItStepFragment;
import com.ixlevex.android.fragments.makeit.SelectApplianceDialogFragment;
import com.ixlevex.android.run.ShadowFirebaseMessaging;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;
import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.run.StubServerApp;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J39: a connected recipe sent to the linked account's oven from make mode starts there; once the oven is preheated,
 * the roast step's timer moves the oven on to its next step, and cancel stops it. Each time the oven's state (its
 * device shadow, through the stand-in oven cloud) comes back to make mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = {ShadowJobIntentService.class, ShadowFirebaseMessaging.class})
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ConnectedOvenJobTest {
  private static final String CONNECTED_RECIPE = "Lemon-Herb-Oven-Chicken-1010";

  @Test
  public void aConnectedRecipeSentToTheOvenStartsThere() throws Exception {
    linkTheApplianceAccount();
    assertTrue("the account's oven is listed", waitLong(() -> theOven() != null));
    assertTrue("the oven's state reaches the app", connectToTheOven(() -> {
      var state = AWSIotManager.getInstance(RuntimeEnvironment.getApplication()).getOvenStateForUnit(theOven());
      return state != null && state.get() != null && state.get().isRecipeCookAllowed();
    }));

    // make mode of the connected recipe (its timers need the account's notifications on, as the settings switch sets);
    // its preheat step offers the account's oven
    await(DataInjector.getRepoProvider().provideAccountRepo().setIxlevexNotificationsEnabled(true));
    MakeModeActivity cook = openMakeMode(CONNECTED_RECIPE);
    View[] startCooking = new View[1];
    assertTrue("make mode gets the cook ready", waitLong(() -> (startCooking[0] = buttonStarting(cook.getWindow().getDecorView(), "Start cooking")) != null));
    tap(startCooking[0]);
    assertTrue("make mode opens", waitFor(() -> cook.getCurrentFragment() instanceof MakeItStepFragment
        && cook.getCurrentFragment().getView() != null));
    tap(buttonStarting(cook.getCurrentFragment().getView(), "Next step"));
    assertTrue("the preheat step is shown", waitFor(() -> cook.getCurrentFragment() != null && cook.getCurrentFragment().getView() != null
        && texts(cook.getCurrentFragment().getView()).contains("Preheat the oven")));
    MakeItStepFragment step = (MakeItStepFragment) cook.getCurrentFragment();
    View applianceRow = step.getView().findViewById(R.id.selected_appliance_container);
    assertTrue("the step offers the oven", waitLong(applianceRow::isShown));
    applianceRow.performClick();
    SelectApplianceDialogFragment[] dialog = new SelectApplianceDialogFragment[1];
    assertTrue("the oven choice opens", waitFor(() -> (dialog[0] = (SelectApplianceDialogFragment) step.getChildFragmentManager()
        .findFragmentByTag(MakeItStepFragment.SELECT_APPLIANCE_DIALOG_FRAGMENT)) != null && dialog[0].getView() != null
        && ((RecyclerView) dialog[0].getView().findViewById(R.id.appliancesRecycler)).getChildCount() > 0));
    RecyclerView list = dialog[0].getView().findViewById(R.id.appliancesRecycler);
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    View[] ovenRow = new View[1];
    assertTrue("the oven is listed to choose", waitLong(() -> (ovenRow[0] = buttonStarting(list, "Kitchen (oven)")) != null));
    while (ovenRow[0].getId() != R.id.item_view) ovenRow[0] = (View) ovenRow[0].getParent();
    ovenRow[0].performClick();
    dialog[0].getView().findViewById(R.id.okay_button).performClick();

    View[] start = new View[1];
    assertTrue("make mode offers to start the oven", waitLong(() -> (start[0] = buttonStarting(cook.getCurrentFragment().getView(), "Start")) != null));
    start[0].performClick(); // at once: make mode fetches the recipe's oven steps first, then starts the oven
    assertTrue("the oven runs the recipe", waitLong(() -> "running".equals(ovenState().get("recipeStatus").getAsString())));
    assertTrue("its state comes back to make mode", waitLong(() -> cook.getSelectedApplianceState() != null
        && cook.getSelectedApplianceState().getRecipeStep() == 1 && !cook.getSelectedApplianceState().isRecipeCookAllowed()));
    boolean started = waitLong(() -> cook.getRecipeCookingState() == MakeItModeRecipeCookingState.RECIPE_SENT_OK
        || cook.getRecipeCookingState() == MakeItModeRecipeCookingState.PREHEATING);
    assertTrue("make mode has the recipe started: " + cook.getRecipeCookingState(), started);

    // the oven preheated, make mode is on the roast step; its timer sends the oven on to its next step
    View[] timer = new View[1];
    boolean preheated = waitLong(() -> cook.getRecipeCookingState() == MakeItModeRecipeCookingState.PREHEATING_DONE
        && (timer[0] = buttonStarting(cook.getCurrentFragment().getView(), "Start timer")) != null);
    assertTrue("make mode hears the oven preheated", preheated);
    assertTrue("it shows the oven's temperature, the recipe's 400° F", waitLong(() -> texts(cook.findViewById(R.id.appliance_info_container))
        .contains("Preheated 400° F")));
    tap(timer[0]);
    boolean advanced = waitLong(() -> ovenState().get("recipeStep").getAsLong() == 2);
    assertTrue("the oven moves on to its next step", advanced);
    assertTrue("its state comes back to make mode", waitLong(() -> cook.getSelectedApplianceState().getRecipeStep() == 2
        && cook.getRecipeCookingState() == MakeItModeRecipeCookingState.CONNECTED_TIMER_RUNNING));

    // cancel from the tray of all steps: the oven stops
    tap(cook.findViewById(R.id.make_mode_settings));
    View[] cancel = new View[1];
    assertTrue("the tray offers to cancel", waitFor(() -> (cancel[0] = buttonStarting(cook.getWindow().getDecorView(), "Cancel recipe")) != null));
    tap(cancel[0]);
    androidx.fragment.app.DialogFragment[] ask = new androidx.fragment.app.DialogFragment[1];
    assertTrue("make mode asks first", waitFor(() -> (ask[0] = (androidx.fragment.app.DialogFragment) cook.getSupportFragmentManager()
        .findFragmentByTag("makeItModeUserCanceledRecipeAlertDialog")) != null && ask[0].getDialog() != null));
    tap(buttonStarting(ask[0].getDialog().getWindow().getDecorView(), "Yes, cancel my recipe"));
    assertTrue("the oven stops", waitLong(() -> "idle".equals(ovenState().get("recipeStatus").getAsString())));
    // the oven's state reaches make mode over its connection, in real time
    assertTrue("its canceled state comes back to make mode, which ends", waitLong(() -> cook.isFinishing()
        && texts(cook.findViewById(R.id.appliance_info_container)).contains("Recipe canceled")));
    IxlevexApp.getRepoProvider().provideMakeItModeRepo().remove(CONNECTED_RECIPE);
  }

  /** From the start, Settings → Appliances, the appliance account's e-mail and password. */
  public static void linkTheApplianceAccount() throws Exception {
    ConnectedAppliancesActivity screen = openAppliancesFromSettings();
    ((EditText) screen.findViewById(R.id.user_name_text_input_edit_text)).setText(EMAIL);
    ((EditText) screen.findViewById(R.id.passwordTextInputEditText)).setText(PASSWORD);
    tap(screen.findViewById(R.id.connect_button));
    assertNotNull(waitForStart(screen, ConnectedAppliancesCongratsActivity.class));
  }

  /**
   * Waits for the state of the oven the linked account lists, which the app connects to by itself: the app subscribes
   * to each unit's five shadow topics 300 ms apart before the broker hands it any (4.5 s of real time), so on the real clock.
   */
  public static boolean connectToTheOven(BooleanSupplier state) {
    return waitLong(state);
  }

  /** From the recipe's page, its "Make it". */
  static MakeModeActivity openMakeMode(String recipeId) {
    RecipeDetailsIntentData data = new RecipeDetailsIntentData.Builder().setRecipeId(recipeId).setLocalContentId(recipeId)
        .setLocalSourceArea("related_recipes").setRecipeLocalSource(6).create();
    RecipeActivity recipe = Robolectric.buildActivity(RecipeActivity.class,
        RecipeActivity.buildRecipeActivityLaunchIntent(RuntimeEnvironment.getApplication(), data)).setup().get();
    TextView makeIt = recipe.findViewById(R.id.video_make_it_button);
    assertTrue("the recipe page offers make mode", waitLong(() -> makeIt.isShown() && makeIt.hasOnClickListeners()));
    makeIt.performClick();
    return Robolectric.buildActivity(MakeModeActivity.class, shadowOf(recipe).getNextStartedActivity()).setup().get();
  }

  /** The oven the app stores for the linked account. */
  public static Unit theOven() {
    AppliancesLocationsApiResult stored = new MakeModeLocalStore().getUserAppliances();
    return stored == null || stored.getAppliancesUnit().isEmpty() ? null : stored.getAppliancesUnit().get(0);
  }

  /** The oven's state at its cloud. */
  public static JsonObject ovenState() { return StubServerApp.server.oven.state(); }

  /** The shown view of a step page whose text starts so. */
  static View buttonStarting(View view, String text) {
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(text)) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = buttonStarting(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  static String texts(View view) {
    if (view instanceof TextView) return view.isShown() ? ((TextView) view).getText() + "|" : "";
    StringBuilder all = new StringBuilder();
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
    return all.toString();
  }
}
