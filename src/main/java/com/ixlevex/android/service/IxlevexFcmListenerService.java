/*
 * Receives FCM pushes and turns them into status bar notifications, keeping make-it-mode cooking
 * updates apart from other pushes. onMessageReceived may post a debug copy of the payload, then
 * drops empty and Iterable ghost pushes and handles only senders that match the fixed marker. A
 * make-it message goes either to the foreground BaseActivity on the main thread or into the stored
 * recipe state in MakeItModeRepo, followed by one tagged notification posted through
 * makeItModeNotify. Any other message gets a sound chosen from app state and payload, an optional
 * deeplink extra, and a notification that opens the launch activity. onNewToken registers new
 * tokens with Iterable only when the account has notifications enabled.
 */
package com.ixlevex.android.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.iterable.iterableapi.IterableApi;
import com.iterable.iterableapi.IterableLogger;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.MakeItModeRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.data.feature.makemode.model.MakeItNotificationModel;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;
import com.ixlevex.android.util.NotificationUtils;
import com.ixlevex.android.util.Util;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for FCM messages and posts the matching status bar notifications.
 */
public class IxlevexFcmListenerService extends FirebaseMessagingService {

  private static final String TAG = "IxlevexFcmListenerService";

  /**
   * Every make-it notification is posted under this tag, so those notifications share their own
   * (tag, id) space, separate from the untagged notify calls in this class.
   */
  private static final String NOTIFICATION_TAG = "MakeModeNotificationTag";

  /**
   * Called when FCM registration token is updated.
   *
   * @param token the new token
   */
  @Override
  public void onNewToken(String token) {
    // When the account has notifications disabled, the new token is not registered with Iterable
    // and is simply dropped.
    if (DataInjector.getRepoProvider().provideAccountRepo().isIxlevexNotificationsEnabled()) {
      IterableLogger.d(TAG, "New Firebase Token generated");
      IterableApi.getInstance().registerForPush(token);
    }
  }

  /**
   * Listen to messages from servers at the other end of push
   */
  @Override
  public void onMessageReceived(RemoteMessage msg) {
    YLog.debug(TAG, "onMessageReceived" + msg);
    String from = msg.getFrom();
    Map<String, String> data = msg.getData();

    // This runs before the empty, ghost and sender checks, so with the dev option on, every
    // incoming message yields a logging notification, even one that is dropped below.
    if (DevPrefLocalDataStore.Companion.getInstance().isTrackPushNotificationMessagesEnabled()) {
      final String notifMsgJson = !data.isEmpty() ? GsonFactory.getGson().toJson(data) : "notification message is empty";
      debugNotify(notifMsgJson);
    }

    if (data.isEmpty()) return;

    // Ghost pushes carry an Iterable payload flagged isGhostPush and produce no notification at
    // all.
    if (isIterableGhostNotification(data)) {
      YLog.debug(TAG, "Iterable ghost silent push received");
      return;
    }
    AppStateProvider appStateProvider = IxlevexApp.getProvider().provideAppState();
    // Only messages whose sender contains this fixed marker string are handled; any other sender
    // gets nothing past this point.
    if (from != null && from.contains("YOUR_SENDER_ID")) {

      String notifBody = data.get("body");

      String sound = null;
      if (data.get("sound") != null) {
        // Strips the last file extension so the value matches the names compared below. For
        // example, "make_mode_alert.mp3" becomes "make_mode_alert", "a.b.c" becomes "a.b", and a
        // name without a dot is left unchanged.
        sound = data.get("sound").replaceFirst("[.][^.]+$", "");
      }

      ApplicationInfo applicationInfo = getApplicationContext().getApplicationInfo();
      NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(),
          NotificationUtils.getChannelIdForPN(sound));
      // The title defaults to the app label; the make-it branch may replace it with the message's
      // own title.
      notificationBuilder.setSmallIcon(R.drawable.ixlevex_notification)
          .setContentTitle(getApplicationContext().getString(applicationInfo.labelRes))
          .setContentText(notifBody)
          .setTicker(notifBody)
          .setStyle(new NotificationCompat.BigTextStyle().bigText(notifBody));

      MakeItNotificationModel makeItMessage = MakeItNotificationModel.getMakeItNotificationModel(data);
      // A non-null model marks a make-it push; this branch always ends at the return below, so the
      // sound and deeplink handling after it never applies to make-it pushes.
      if (makeItMessage != null) {
        if (appStateProvider.appIsRunningInForeground()
            && (IxlevexApp.getCurrentRunningActivity() instanceof BaseActivity)) {
          // onMessageReceived runs off the main thread, so the activity call is posted to the main
          // looper; no status bar notification is posted in this case.
          Handler mainHandler = new Handler(Looper.getMainLooper());
          mainHandler.post(()
              -> ((BaseActivity) IxlevexApp.getCurrentRunningActivity())
              .handleMakeItModeNotification(makeItMessage));
        } else {
          // no BaseActivity in the foreground, preparing intent
          String recipeId = makeItMessage.getRecipeId();
          if (!TextUtils.isEmpty(makeItMessage.getTitle())) {
            notificationBuilder.setContentTitle(makeItMessage.getTitle());
          }

          MakeItModeRepo makeItModeRepo = IxlevexApp.getRepoProvider().provideMakeItModeRepo();
          MakeItModeRecipeState recipeState = makeItModeRepo.get(recipeId);
          // When no state is stored for the recipe, the notification falls back to opening the
          // app's launch activity.
          if (recipeState != null) {
            Intent activityIntent = new Intent(this, MakeModeActivity.class);
            activityIntent.putExtra("param_recipe", recipeState.getRecipeJson());
            // The two flags are separate bits, so adding them gives the same result as OR-ing
            // them.
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                + Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // A cancel push marks the stored state as cancelled with the push's timestamp and
            // reports it through recipeCancelled, skipping the step checks below.
            if ("ACTION_CANCEL_RECIPE".equals(makeItMessage.getAction())) {
              long timestamp = makeItMessage.getShadowTimeStamp();
              recipeState.setRecipeCookingState(MakeItModeRecipeCookingState.RECIPE_CANCELED_OK);
              recipeState.setCancelledTimestampMillis(timestamp);
              makeItModeRepo.recipeCancelled(recipeState);
            } else {
              // process the rest for any other type of notification
              MakeItModeRecipeCookingState cookingStateOnDevice = recipeState.getRecipeCookingState();
              MakeItModeRecipeCookingState cookingStateOnPush = MakeItModeRecipeCookingState.getByNotification(makeItMessage);
              int displayStepNumber = makeItMessage.getStepNumber();
              int currentStepNumber = recipeState.getCookingPosition();
              // Converts the step number shown in the push into a recipe position, so it can be
              // compared with the stored cooking position.
              int stepNumberOfPush = recipeState.getRecipePosition(displayStepNumber);

              // && binds tighter than ||, so the push is applied when no state is stored, or when
              // the transition is allowed and the push is either PREHEATING_DONE or about a step
              // other than the current one. Example: with position 2 stored, a non-PREHEATING_DONE
              // push for position 2 is ignored, while one for position 3 is applied.
              if (cookingStateOnDevice == null
                  || cookingStateOnDevice.isNextCookingRecipeStateAllowed(cookingStateOnPush)
                  && (cookingStateOnPush == MakeItModeRecipeCookingState.PREHEATING_DONE
                  || cookingStateOnPush != MakeItModeRecipeCookingState.PREHEATING_DONE
                  && stepNumberOfPush != currentStepNumber)) {

                recipeState.setRecipeCookingState(cookingStateOnPush);

                if (cookingStateOnPush != MakeItModeRecipeCookingState.PREHEATING_DONE) {
                  // A push for a later step moves the cooking position forward.
                  if (stepNumberOfPush > currentStepNumber) {
                    // For a repeatable push state, the state returned by rollback() is stored
                    // instead of the push state itself.
                    if (cookingStateOnPush.isRepeatable()) {
                      recipeState.setRecipeCookingState(cookingStateOnPush.rollback());
                    }
                    // Example: with position 2 stored, a push for position 3 moves it to 3, while
                    // a push for position 1 updates the state but leaves the position at 2.
                    recipeState.setCookingPosition(stepNumberOfPush);
                  }
                }
                recipeState.setMakeItNotificationModel(makeItMessage);
                makeItModeRepo.put(recipeState);
              }
            }
            // The notification is posted for cancelled, applied and ignored pushes alike; the repo
            // is written only when a push was accepted or cancelled.
            makeItModeNotify(notificationBuilder, activityIntent);
          } else {
            Intent activityIntent = getApplicationContext()
                .getPackageManager()
                .getLaunchIntentForPackage(getApplicationContext().getPackageName());
            makeItModeNotify(notificationBuilder, activityIntent);
          }
        }
        return;
      }

      // In the foreground, the generic notification is silenced with an empty sound URI and an
      // empty vibration pattern.
      if (appStateProvider.appIsRunningInForeground()) {
        notificationBuilder.setSound(Uri.EMPTY);
        notificationBuilder.setVibrate(new long[0]);
      } else {
        // In the background, a missing or unrecognised sound name falls back to the raw "default"
        // resource; only the two named sounds get their own resource.
        if (sound == null) {
          notificationBuilder.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/" + "default"));
        } else {
          switch (sound) {
            case "make_mode_alert":
              notificationBuilder.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/" + "make_mode_alert"));
              break;
            case "low_priority_and_scheduled":
              notificationBuilder.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/" + "low_priority_and_scheduled"));
              break;
            case "default":
            default:
              notificationBuilder.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/" + "default"));
          }
        }
      }
      String fcmUrl = null;
      Map<String, String> msgData = msg.getData();
      // data is non-empty here because of the early return, so the link is always looked up, and
      // "URL" wins over "uri" when both are present.
      if (msgData.size() > 0) {
        fcmUrl = msgData.get("URL");
        if (fcmUrl == null) {
          fcmUrl = msgData.get("uri");
        }
        if (fcmUrl != null) {
          YLog.debug(TAG, "Received FCM push with deeplink url:" + fcmUrl);
        }
      }

      // Casting milliseconds to int keeps only the low 32 bits; the id differs between messages
      // that arrive in different milliseconds and also serves as the PendingIntent request code.
      int notificationId = (int) System.currentTimeMillis();
      NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

      Intent mIntent = getApplicationContext().getPackageManager()
          .getLaunchIntentForPackage(getApplicationContext().getPackageName());
      // The sender and any deeplink travel to the launch activity as intent extras.
      mIntent.putExtra("from", from);
      if (fcmUrl != null) {
        mIntent.putExtra("URL", fcmUrl);
      }

      // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code, so the
      // extras set here are the ones that get delivered.
      PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notificationId,
          mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
      notificationBuilder.setContentIntent(contentIntent);
      notificationBuilder.setAutoCancel(true);

      manager.notify(notificationId, notificationBuilder.build());
    }
  }

  /**
   * Clears earlier make-it notifications, then posts this one under NOTIFICATION_TAG so that it
   * opens the given intent, always using the make_mode_alert sound whatever sound the payload
   * named.
   */
  private void makeItModeNotify(NotificationCompat.Builder builder, Intent intent) {
    // There will always be just one.
    Util.clearMakeItNofitications(this.getApplicationContext());

    // Create the notification and post it.
    int notificationId = (int) System.currentTimeMillis();
    NotificationManager manager = (NotificationManager)
        getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

    PendingIntent contentIntent =
        PendingIntent.getActivity(
            getApplicationContext(),
            notificationId,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT);
    builder.setContentIntent(contentIntent);
    builder.setAutoCancel(true);
    builder.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/" + "make_mode_alert"));

    manager.notify(NOTIFICATION_TAG, notificationId, builder.build());
  }

  @SuppressWarnings("deprecation")
  private void debugNotify(final String notifMsgJson) {
    ApplicationInfo applicationInfo = this.getApplicationContext().getApplicationInfo();
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.getApplicationContext(),
        NotificationUtils.getChannelIdForPN(null));
    notificationBuilder.setSmallIcon(R.drawable.ixlevex_notification)
        .setContentTitle(getApplicationContext().getString(applicationInfo.labelRes) + " - LOGGING")
        .setContentText(notifMsgJson)
        .setTicker(notifMsgJson)
        .setStyle(new NotificationCompat.BigTextStyle().bigText(notifMsgJson));

    int notificationId = (int) System.currentTimeMillis();
    NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    notificationBuilder.setAutoCancel(true);
    manager.notify(notificationId, notificationBuilder.build());
  }

  /**
   * Parses the "itbl" value as JSON and reads isGhostPush; a missing key, a missing flag or an
   * unparseable payload all count as not ghost, and the last case also logs an error.
   */
  private boolean isIterableGhostNotification(Map<String, String> data) {
    if (data.containsKey("itbl")) {
      String payload = data.get("itbl");
      try {
        JSONObject json = new JSONObject(payload);
        return json.optBoolean("isGhostPush", false);
      } catch (JSONException e) {
        YLog.error(TAG, "Json parsing error");
      }
    }
    return false;
  }
}
