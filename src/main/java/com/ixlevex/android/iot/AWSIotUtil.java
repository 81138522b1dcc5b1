/*
 * Schedules a one-shot wake-up alarm that broadcasts the given action to
 * BootCompletedProviderChangedReceiver at the given wall-clock time in epoch milliseconds.
 */
package com.ixlevex.android.iot;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixlevex.android.util.BootCompletedProviderChangedReceiver;

public class AWSIotUtil {

    public static final int REFRESH_TOKEN_REQUEST_CODE = 1000;

    public static void scheduleRefreshToken(
            final Context context, final String action, final long triggerTime) {
        Intent intent = new Intent(context, BootCompletedProviderChangedReceiver.class);
        intent.setAction(action);
        // The fixed request code with FLAG_UPDATE_CURRENT gives an equal PendingIntent for the
        // same action, so a new call replaces that action's earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, REFRESH_TOKEN_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
    }
}
