package com.ixlevex.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.SplashActivity;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.run.StubServerApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J58: a push from the app's sender posts a notification with its text; tapping it starts the app, which opens the
 * screen of the push's link (here a recipe from the stand-in server). A new push token of a signed-in user with
 * notifications on is registered for the user at the push service (its stand-in on the stand-in server).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PushNotificationJobsTest {

  @Test
  public void aPushWithALinkPostsANotificationThatOpensTheAppOnTheLink() throws Exception {
    AppJobs.startWithAStoredSession("push-test");
    Bundle push = new Bundle();
    // From the sender the app's Firebase settings name.
    push.putString("from", RuntimeEnvironment.getApplication().getString(com.ixlevex.android.R.string.gcm_defaultSenderId));
    push.putString("body", "Tonight: lemon garlic spaghetti");
    push.putString("URL", "ixlevex://recipe/Lemon-Garlic-Spaghetti-1001");
    Robolectric.setupService(IxlevexFcmListenerService.class).onMessageReceived(new RemoteMessage(push));

    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    assertEquals(1, shadowOf(manager).size());
    Notification posted = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("Tonight: lemon garlic spaghetti", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
    assertNotNull(tap);
    assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    assertEquals("ixlevex://recipe/Lemon-Garlic-Spaghetti-1001", tap.getStringExtra("URL"));

    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
    Intent[] next = new Intent[1];
    assertTrue("the app opens a screen", AppJobs.waitLong(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
    assertEquals("the push's recipe opens", RecipeActivity.class.getName(), next[0].getComponent().getClassName());
    assertEquals("Lemon-Garlic-Spaghetti-1001",
        next[0].<RecipeDetailsIntentData>getParcelableExtra(RecipeActivity.ARG_PARAMS).getRecipeId());
  }

  @Test
  public void aNewPushTokenIsRegisteredForTheSignedInUser() throws Exception {
    String email = AppJobs.newEmail("push-token");
    AppJobs.registerByEmail(email, "secret1");
    AppJobs.await(DataInjector.getRepoProvider().provideAccountRepo().setIxlevexNotificationsEnabled(true));
    String token = "push-token-" + System.nanoTime();
    // As Firebase hands the app a new token.
    Robolectric.setupService(IxlevexFcmListenerService.class).onNewToken(token);

    assertTrue("the token is registered for " + email,
        AppJobs.waitLong(() -> StubServerApp.server.messaging.deviceTokens(email).contains(token)));
  }
}
