/*
 * Tests rescheduling a recipe from its screen against the stub server, and the reminder
 * notification that follows. Each test turns the server's meal-planner access on and turns it off
 * again in a finally block. rescheduleTheCurryToTomorrow signs in, stores an event for the curry
 * one day in the past, opens the recipe screen, taps Reschedule, sets tomorrow's date in the
 * picker and presses done. The tests then poll with waitLong for the calendar provider, the shadow
 * alarm manager or the permission dialog. The notification test skips the screen and sends the
 * reminder broadcast itself.
 */
package com.ixlevex.android.feature.recipe;

import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.service.AppJobs;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants.NotificationType;
import com.ixlevex.android.ui.datetimepicker.ScheduleDateTimeDialogFragment;
import com.ixlevex.android.util.schedulerecipe.ScheduleRecipeNotificationPublisher;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlarmManager;
import stubserver.PaidAccess;

/**
 * J34: with meal planner access, a recipe cooked yesterday offers Reschedule on its recipe screen; a time picked there
 * (calendar access granted) for tomorrow puts the recipe's event in the device calendar and sets its two reminders, "get
 * ingredients" and "start cooking".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = ShadowJobIntentService.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ScheduleRecipeJobTest {
  /**
   * One id ties the stored event, the screen's launch intent and the alarm filter together; an
   * alarm only counts if its recipe-id extra equals this value.
   */
  private static final String RECIPE_ID = "Chickpea-Spinach-Curry-1004";

  @Test
  public void j34_reschedulingARecipeCreatesItsCalendarEventAndBothReminders() throws Exception {
    // The flag lives on the shared stub server, so the finally block resets it to keep later tests
    // unpaid.
    PaidAccess.set(StubServerApp.server, "meal_planner", true);
    try {
      Context app = RuntimeEnvironment.getApplication();
      // Both calendar permissions are granted before the reschedule, so the save can write the
      // event.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
      rescheduleTheCurryToTomorrow("schedule-test");
      // Polled because the event is written off the main thread; the match is by substring,
      // through calendarHasEventTitled.
      assertTrue("the calendar holds the recipe's event", waitLong(() -> calendarHasEventTitled(app, "Chickpea Spinach Curry")));
      // The reminders are set on the save's worker thread, right after the event.
      ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
      // The set lives outside the polled lambda, so a reminder type seen on an earlier poll stays
      // counted on later ones.
      Set<String> reminders = new HashSet<>();
      assertTrue("both reminders are set", waitLong(() -> {
        // Walks a copy, so the loop does not iterate the shadow's own list while the save's thread
        // may still be adding alarms.
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
          // Alarms with no PendingIntent are skipped; getSavedIntent gives the Intent the pending
          // intent was built from.
          Intent sent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
          // Only alarms aimed at the publisher and carrying this recipe's id count; any other
          // alarm is ignored.
          if (sent != null && sent.getComponent() != null
              && ScheduleRecipeNotificationPublisher.class.getName().equals(sent.getComponent().getClassName())
              && RECIPE_ID.equals(sent.getStringExtra("notification-recipe-id"))) {
            reminders.add(sent.getStringExtra("notification-type"));
          }
        }
        // Passes only with both types present; with just one, polling goes on until waitLong gives
        // up and the assertion fails.
        return reminders.contains(NotificationType.COOK_INGREDIENTS.toString())
            && reminders.contains(NotificationType.COOK_START_COOKING.toString());
      }));
    } finally {
      PaidAccess.set(StubServerApp.server, "meal_planner", false);
    }
  }

  /** J34: with calendar reading allowed but not writing, a time picked to reschedule asks for calendar access. */
  @Test
  public void j34_withoutCalendarWriteAccessAPickedTimeAsksForAccess() throws Exception {
    PaidAccess.set(StubServerApp.server, "meal_planner", true);
    try {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
      // Write is denied explicitly alongside the granted read, so the save is left without write
      // access.
      shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_CALENDAR);
      RecipeActivity recipe = rescheduleTheCurryToTomorrow("schedule-read-only-test");
      // The dialog is looked up by its fragment tag and polled, since it appears only after the
      // save reacts to the missing permission.
      assertTrue("calendar access is asked for", waitLong(
          () -> recipe.getSupportFragmentManager().findFragmentByTag("PermissionDialogFragment") != null));
    } finally {
      PaidAccess.set(StubServerApp.server, "meal_planner", false);
    }
  }

  /** J34: the "get ingredients" reminder falling due posts its notification; its body tap and its buttons still act. */
  @Test
  public void j34_theGetIngredientsNotificationKeepsItsBodyTapAndButtons() throws Exception {
    PaidAccess.set(StubServerApp.server, "meal_planner", true);
    try {
      // Starts this user's session through startWithNotificationsOn, so the publisher has a
      // session to post under.
      AppJobs.startWithNotificationsOn("schedule-notification-test");
      Context app = RuntimeEnvironment.getApplication();
      // The reminder falls due: its alarm's broadcast, as ScheduleRecipeUtils schedules it.
      app.sendBroadcast(new Intent(app, ScheduleRecipeNotificationPublisher.class)
          .putExtra("notification-type", NotificationType.COOK_INGREDIENTS.toString())
          .putExtra("notification-event-id", 1)
          .putExtra("notification-recipe-id", RECIPE_ID)
          .putExtra("notification-recipe-name", "Chickpea Spinach Curry")
          .putExtra("notification-recipe-source-display-name", "The Green Pantry")
          .putExtra("notification-recipe-image", StubServerApp.server.baseUrl() + "images/chickpea-spinach-curry.png"));
      NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
      // Expects exactly one notification; a second or a missing one keeps the poll failing until
      // it times out.
      assertTrue("the notification is posted", waitLong(() -> shadowOf(manager).size() == 1));
      Notification posted = shadowOf(manager).getAllNotifications().get(0);
      // A PendingIntent that is not cancelled can still be sent, so the body tap still has
      // something to fire.
      assertFalse("the body tap still opens the recipe", shadowOf(posted.contentIntent).isCanceled());
      List<PendingIntent> buttons = new ArrayList<>();
      // The notification as the system shows it: a tap on a button sends the button's pending intent.
      View shown = posted.bigContentView.apply(app, new FrameLayout(app), (view, pendingIntent, response) -> buttons.add(pendingIntent));
      for (int button : new int[] {R.id.first_button, R.id.second_button, R.id.third_button}) {
        // Cleared per button, so the size check counts only this click's pending intent.
        buttons.clear();
        shown.findViewById(button).performClick();
        // Exactly one pending intent per click: the button must send its own intent, and only one.
        assertEquals(1, buttons.size());
        assertFalse(((TextView) shown.findViewById(button)).getText() + " still acts", shadowOf(buttons.get(0)).isCanceled());
      }
    } finally {
      PaidAccess.set(StubServerApp.server, "meal_planner", false);
    }
  }

  /** Signs the user in with the curry scheduled yesterday, and reschedules it to tomorrow from its screen; the screen. */
  private static RecipeActivity rescheduleTheCurryToTomorrow(String user) throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // Each test passes its own user name, so the sessions stay apart.
    startWithAStoredSession(user);
    // The stored time is now minus one day, so the event lies in the past, which is the state in
    // which the screen offers Reschedule.
    AppDataSource.getInstance(app).insertOrUpdateScheduledRecipeEvent(true, 1, RECIPE_ID, "Chickpea Spinach Curry",
        "The Green Pantry", new ArrayList<>(), null, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1), 3600);
    // setup drives the activity through create, start and resume before the polling begins.
    RecipeActivity recipe = Robolectric.buildActivity(RecipeActivity.class, RecipeActivity.buildRecipeActivityLaunchIntent(app,
        new RecipeDetailsIntentData.Builder().setRecipeId(RECIPE_ID).setRecipePosition(0).create())).setup().get();
    assertTrue("the recipe screen offers Reschedule", waitLong(() -> recipe.findViewById(R.id.reschedule_button).isShown()));

    recipe.findViewById(R.id.reschedule_button).performClick();
    // A one-element array, because the lambda cannot assign a local variable.
    View[] picker = new View[1];
    // A fragment's getView is null until its view exists, so polling continues until the picker
    // fragment has one.
    assertTrue("the time picker opens", waitFor(() -> {
      for (Fragment f : recipe.getSupportFragmentManager().getFragments()) {
        if (f instanceof ScheduleDateTimeDialogFragment) picker[0] = f.getView();
      }
      return picker[0] != null;
    }));
    // Tomorrow, at the time the picker offers: both reminders are still ahead.
    java.util.Calendar tomorrow = java.util.Calendar.getInstance();
    // Calendar.add rolls over months and years, e.g. December 31 becomes January 1 of the next
    // year.
    tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
    // Only the date is changed; the time stays at what the picker offers.
    datePicker(picker[0]).updateDate(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
    // Returns right after the click; callers wait for the save's effects themselves.
    picker[0].findViewById(R.id.doneButton).performClick();
    return recipe;
  }

  /**
   * Depth-first search returning the first DatePicker in pre-order, or null if the tree holds
   * none.
   */
  private static DatePicker datePicker(View view) {
    if (view instanceof DatePicker) return (DatePicker) view;
    // The instanceof check sits in the loop condition, so a non-group view runs zero iterations
    // and yields null.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }

  /** Whether the device calendar holds an event with these words in its title, read as any app reads it. */
  private static boolean calendarHasEventTitled(Context context, String words) {
    // Only the title column is read; try-with-resources closes the cursor, and a null cursor gives
    // false.
    try (Cursor c = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
        new String[] {CalendarContract.Events.TITLE}, null, null, null)) {
      while (c != null && c.moveToNext()) {
        // A substring match, so a title that only contains the words also counts; null titles are
        // skipped.
        if (c.getString(0) != null && c.getString(0).contains(words)) return true;
      }
      return false;
    }
  }
}
