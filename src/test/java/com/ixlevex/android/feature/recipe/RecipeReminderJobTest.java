/*
 * Simulates a recipe reminder falling due by sending the broadcast that
 * NotificationRecipePublisher receives. It then checks the posted notification through
 * Robolectric's NotificationManager and AlarmManager shadows. The expanded RemoteViews are
 * inflated with an interaction handler that sends each button's PendingIntent, so a click on a
 * button has the effect the app wired to it. After Remind me later is clicked, the scheduled
 * alarms are scanned for one whose saved intent posts the same recipe again. That alarm's trigger
 * time is then measured from the moment of the click.
 */
package com.ixlevex.android.feature.recipe;

import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.ixlevex.android.R;
import com.ixlevex.android.service.AppJobs;
import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.run.ShadowPendingIntentSnapshot;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.util.notification.NotificationRecipePublisher;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * J48: the "did you make it?" notification, posted when its reminder falls due, shows the recipe with its made it /
 * remind me later / not yet buttons; "Remind me later" schedules the recipe's reminder again, two hours on (the review
 * reminder's delay), and the body tap still opens the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = {ShadowJobIntentService.class, ShadowPendingIntentSnapshot.class})
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RecipeReminderJobTest {

  @Test
  public void j48_remindMeLaterOnTheNotificationSchedulesTheRecipesReminderAgain() throws Exception {
    // Notifications on, as the user turns them on in My Account.
    AppJobs.startWithNotificationsOn("j48");
    // Robolectric's application context, used for the broadcast, both system services and the
    // inflated views.
    Context app = RuntimeEnvironment.getApplication();
    // The reminder falls due: its alarm's broadcast, as NotificationRecipeUtils schedules it.
    app.sendBroadcast(new Intent(app, NotificationRecipePublisher.class)
        .putExtra("notification-recipe-id", "Chickpea-Spinach-Curry-1004")
        .putExtra("notification-recipe-name", "Chickpea Spinach Curry")
        .putExtra("notification-recipe-source-display-name", "The Green Pantry")
        .putExtra("notification-recipe-image", StubServerApp.server.baseUrl() + "images/chickpea-spinach-curry.png")
        .putExtra("notification-type", AnalyticsConstants.NotificationType.MADE_REVIEW.toString())
        .putExtra("notification-action", NotificationRecipePublisher.NotificationPublisherActionType.POST_NOTIFICATION.ordinal()));
    // The shadow of this manager records posted notifications, which the next assertion counts.
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // The count is polled and must reach exactly one, so a duplicate post fails here.
    assertTrue("the notification is posted", waitLong(() -> shadowOf(manager).size() == 1));
    // The single notification, taken once the count has reached one.
    Notification posted = shadowOf(manager).getAllNotifications().get(0);
    // The notification as the system shows it: a tap on a button sends the button's pending intent.
    View shown = posted.bigContentView.apply(app, new FrameLayout(app), (view, pendingIntent, response) -> {
      try {
        // Sending delivers the intent the button carries, so the click does whatever that intent
        // targets.
        pendingIntent.send();
      } catch (android.app.PendingIntent.CanceledException e) {
        // A cancelled intent would make the button do nothing, so the test fails with the cause
        // attached.
        throw new AssertionError("the button's action was cancelled", e);
      }
      // Returning true tells RemoteViews the click was handled.
      return true;
    });
    // The title holds the recipe name passed in the broadcast extras.
    assertEquals("Chickpea Spinach Curry", ((TextView) shown.findViewById(R.id.title)).getText().toString());
    assertEquals("I made it", ((TextView) shown.findViewById(R.id.first_button)).getText().toString());
    assertEquals("Not yet", ((TextView) shown.findViewById(R.id.third_button)).getText().toString());
    // Remind me later is the middle of the three buttons and the one clicked below.
    TextView remindMeLater = shown.findViewById(R.id.second_button);
    assertEquals("Remind me later", remindMeLater.getText().toString());
    // The body tap's contentIntent must still be live, not cancelled, after posting.
    assertFalse("the body tap still opens the app", shadowOf(posted.contentIntent).isCanceled());

    // Taken just before the click, so the alarm's trigger time minus this value is the delay the
    // app chose.
    long now = System.currentTimeMillis();
    // The click goes through the interaction handler above, which sends the button's
    // PendingIntent.
    remindMeLater.performClick();
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    ShadowAlarmManager.ScheduledAlarm[] reminder = new ShadowAlarmManager.ScheduledAlarm[1];
    // Every scheduled alarm is scanned on each poll, and the last match wins, so alarms for
    // another recipe or action are ignored.
    assertTrue("a reminder is scheduled", waitLong(() -> {
      for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
        // Alarms with no PendingIntent are skipped; for the rest, the shadow returns the intent
        // that was saved when the PendingIntent was created.
        Intent sent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
        // Matches on the recipe name and on the post-notification action; the default of -1 means
        // an intent without the action extra never matches.
        if (sent != null && "Chickpea Spinach Curry".equals(sent.getStringExtra("notification-recipe-name"))
            && sent.getIntExtra("notification-action", -1) == NotificationRecipePublisher.NotificationPublisherActionType.POST_NOTIFICATION.ordinal()) {
          reminder[0] = alarm;
        }
      }
      return reminder[0] != null;
    }));
    // For example, a trigger at now plus 7,200,000 ms gives a delay of exactly two hours.
    long delay = reminder[0].getTriggerAtMs() - now;
    // Allows under one minute either way around 7,200,000 ms, so a delay of 7,170,000 passes and
    // one of 7,140,000 fails.
    assertTrue("two hours on: " + delay, Math.abs(delay - TimeUnit.HOURS.toMillis(2)) < TimeUnit.MINUTES.toMillis(1));
    // The rescheduled intent keeps the MADE_REVIEW type, so the next reminder posts the same kind
    // of notification.
    assertEquals(AnalyticsConstants.NotificationType.MADE_REVIEW.toString(),
        shadowOf(reminder[0].operation).getSavedIntent().getStringExtra("notification-type"));
  }
}
