/*
 * Schedules a one-shot wake-up alarm at the given wall-clock time that broadcasts the refresh
 * action to BootCompletedProviderChangedReceiver.
 */
package com.ixlevex.android.data.feature.iot;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixlevex.android.util.BootCompletedProviderChangedReceiver;

public class AWSIotUtil {
	public static final int REFRESH_TOKEN_REQUEST_CODE = 1000;

	public static void scheduleRefreshToken(Context context, String refreshTokenAction, long tokenExpirationTimeMillis) {
		Intent alarmIntent = new Intent(context, BootCompletedProviderChangedReceiver.class);
		alarmIntent.setAction(refreshTokenAction);
		// The fixed request code with FLAG_UPDATE_CURRENT makes a repeat call with the same action
		// replace the earlier alarm.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				context,
				REFRESH_TOKEN_REQUEST_CODE,
				alarmIntent,
				PendingIntent.FLAG_UPDATE_CURRENT
		);

		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, tokenExpirationTimeMillis, pendingIntent);
	}
}
