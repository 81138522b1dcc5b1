package com.ixlevex.android.analytics;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.deeplinking.DeepLinkHelper;

/**
 * A BroadcastReceiver that intercepts Kahuna's other push notification receiver
 * and displays the push notification in the extras bundle.
 */
public class KahunaPushNotificationReceiver extends BroadcastReceiver {

	private static final String TAG = KahunaPushNotificationReceiver.class.getSimpleName();
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Only Kahuna's push-received broadcast is handled, and any other action is ignored.
		if (intent.getAction().equals("com.kahuna.sdk.push.received")) {
			String message = intent.getStringExtra("alert");
			// A push with no alert text shows no notification.
			if (message == null || "".equals(message)) {
				return;
			}
			ApplicationInfo ai = context.getApplicationInfo();
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Bundle extras = intent.getBundleExtra("landing_extras_id");
			// The current time, cast to int, serves as both the notification id and the
			// PendingIntent request code. This way a new push gets its own notification and click
			// intent instead of replacing the previous one.
			int when = (int) System.currentTimeMillis();
			
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ixlevex_notification)
				.setContentTitle(context.getString(ai.labelRes))
				.setContentText(message)
				.setTicker(message)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
			
			// if the app is running, don't play a sound or vibrate
			if (IxlevexApp.getProvider().provideAppState().appIsRunningInForeground()) {
				// An empty sound and a zero-length vibration pattern keep the notification silent
				// while the app is in the foreground.
				builder.setSound(Uri.EMPTY);
				builder.setVibrate(new long[0]);
			} else { // play the default sound and vibration
				builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
			}
			
			// extract the URL from the extras bundle for this notification
			String URL = null;
			if (extras != null) {
				String value = extras.getString("URL");
				if (value != null) {
					Log.i(TAG, "Received Kahuna push with deeplink url:" + value);
					URL = value;
				}
			}
			// create the action that will result in going to the last-used
			// activity
			PackageManager pm = context.getPackageManager();
			Intent activityIntent = pm.getLaunchIntentForPackage(context
					.getPackageName());
			// NEW_TASK is needed to start an activity from a receiver context. CLEAR_TOP with
			// SINGLE_TOP reuses an existing launch activity instead of stacking a new one.
			activityIntent
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activityIntent.putExtra("ActionSource",
					"Kahuna/PushNotification/Clicked");

			if (URL != null) {
				// The deeplink is passed through DeepLinkHelper.replaceDeeplinkURI before it reaches the
				// activity.
				activityIntent.putExtra("URL", DeepLinkHelper.replaceDeeplinkURI(URL));
			}
			
			// CANCEL_CURRENT replaces any earlier PendingIntent with the same request code, so the
			// extras set above are the ones delivered.
			PendingIntent pendingIntent = PendingIntent.getActivity(context,when,
					activityIntent,	PendingIntent.FLAG_CANCEL_CURRENT);
		
			builder.setContentIntent(pendingIntent);
			builder.setAutoCancel(true);
			
			notificationManager.notify(when, builder.build());
		}
	}
}
