package com.ixlevex.android.util.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.SplashActivity;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import com.ixlevex.android.tracking.AnalyticsConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * J48: a "did you make it?" reminder is set as an alarm; when it goes off, the publisher posts the rich
 * notification for the recipe, whose tap starts the app and opens the recipe on its review composer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RecipeReminderJobsTest {

  @Test
  public void aDidYouMakeItReminderPostsItsNotificationWhenItsAlarmGoesOff() throws Exception {
    AppJobs.startWithAStoredSession("reminder-test");
    // The user has the app's notifications on (Settings), as the app sets it.
    AppJobs.await(DataInjector.getRepoProvider().provideAccountRepo().setIxlevexNotificationsEnabled(true));
    Context app = RuntimeEnvironment.getApplication();
    Recipe recipe = new Recipe();
    recipe.setId("Lemon-Garlic-Spaghetti-1001");
    recipe.setName("Lemon Garlic Spaghetti");
    Source source = new Source();
    source.setSourceDisplayName("Sunny Side Kitchen");
    recipe.setSource(source);
    long at = System.currentTimeMillis() + 60_000;
    NotificationRecipeUtils.setNotificationRecipe(app, at,
        AnalyticsConstants.NotificationType.MADE_REVIEW.toString(), 7, recipe, false);

    AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    ShadowAlarmManager.ScheduledAlarm alarm = null;
    for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
      Intent fires = a.operation == null ? null : shadowOf(a.operation).getSavedIntent();
      if (fires != null && fires.getComponent() != null
          && NotificationRecipePublisher.class.getName().equals(fires.getComponent().getClassName())) alarm = a;
    }
    assertNotNull("the reminder is set", alarm);
    assertEquals(at, alarm.triggerAtTime);
    alarm.operation.send();
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    assertTrue("the reminder is posted for the recipe",
        AppJobs.waitFor(() -> shadowOf(manager).getNotification("Lemon-Garlic-Spaghetti-1001_made-review", -1) != null));
    Intent tap = shadowOf(shadowOf(manager).getNotification("Lemon-Garlic-Spaghetti-1001_made-review", -1).contentIntent).getSavedIntent();
    assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
    Intent[] next = new Intent[1];
    assertTrue("the app opens a screen", AppJobs.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
    assertEquals("the recipe opens", RecipeActivity.class.getName(), next[0].getComponent().getClassName());
    RecipeDetailsIntentData opened = next[0].getParcelableExtra(RecipeActivity.ARG_PARAMS);
    assertEquals("Lemon-Garlic-Spaghetti-1001", opened.getRecipeId());
    assertEquals("on its review", Boolean.TRUE, opened.getShouldOpenReviewComposer());
  }
}
