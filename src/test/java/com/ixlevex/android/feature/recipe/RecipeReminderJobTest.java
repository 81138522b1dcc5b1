package com.ixlevex.android.feature.recipe;

import static com.ixlevex.android.service.AppJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import com.ixlevex.android.run.ShadowJobIntentService;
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
 * J48: "Remind me later" on a "did you make it?" notification schedules the recipe's reminder again, two hours on
 * (the review reminder's delay). The button's broadcast is built as NotificationRecipeUtils builds it; the
 * notification itself is not posted here (it waits for Glide to load the recipe's image).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = ShadowJobIntentService.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RecipeReminderJobTest {

  @Test
  public void j48_remindMeLaterSchedulesTheRecipesReminderAgain() {
    Context app = RuntimeEnvironment.getApplication();
    Intent remindMeLater = new Intent(app, NotificationRecipePublisher.class)
        .putExtra("notification-recipe-id", "Chickpea-Spinach-Curry-1004")
        .putExtra("notification-recipe-name", "Chickpea Spinach Curry")
        .putExtra("notification-recipe-source-display-name", "The Green Pantry")
        .putExtra("notification-recipe-image", StubServerApp.server.baseUrl() + "images/chickpea-spinach-curry.png")
        .putExtra("notification-type", AnalyticsConstants.NotificationType.MADE_REVIEW.toString())
        .putExtra("notification-action", NotificationRecipePublisher.NotificationPublisherActionType.DO_ACTION.ordinal())
        .putExtra("ExtraParamsAction", AnalyticsConstants.NotificationAction.REMIND_ME_LATER.ordinal());
    long now = System.currentTimeMillis();
    app.sendBroadcast(remindMeLater);

    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    ShadowAlarmManager.ScheduledAlarm[] reminder = new ShadowAlarmManager.ScheduledAlarm[1];
    assertTrue("a reminder is scheduled", waitFor(() -> {
      for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
        Intent sent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
        if (sent != null && "Chickpea Spinach Curry".equals(sent.getStringExtra("notification-recipe-name"))
            && sent.getIntExtra("notification-action", -1) == NotificationRecipePublisher.NotificationPublisherActionType.POST_NOTIFICATION.ordinal()) {
          reminder[0] = alarm;
        }
      }
      return reminder[0] != null;
    }));
    long delay = reminder[0].getTriggerAtMs() - now;
    assertTrue("two hours on: " + delay, Math.abs(delay - TimeUnit.HOURS.toMillis(2)) < TimeUnit.MINUTES.toMillis(1));
    assertEquals(AnalyticsConstants.NotificationType.MADE_REVIEW.toString(),
        shadowOf(reminder[0].operation).getSavedIntent().getStringExtra("notification-type"));
  }
}
