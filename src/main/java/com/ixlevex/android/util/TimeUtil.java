/*
 * Schedules and cancels a one-shot wake-up alarm that broadcasts to JobIntentServiceStartReceiver
 * with a "jobToStart" extra naming the shopping list sync. It also offers two time helpers. The
 * start and stop methods must build matching PendingIntents, with the same receiver and request
 * code 0, so that stop finds the alarm set by start.
 */
package com.ixlevex.android.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.service.JobIntentServiceStartReceiver;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtil {
    private static final String TAG = TimeUtil.class.getSimpleName();

    /*
        Schedules a shopping list sync broadcast five seconds from now.
     */
    public static void startShoppingListSyncTimer(Context context) {
        YLog.debug(TAG, "### SYNC STARTED!");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, 5);

        Intent intent = new Intent(context, JobIntentServiceStartReceiver.class);
        intent.putExtra("jobToStart", "com.ixlevex.android.service.extra.SHOPPING_LIST_SYNC");

        PendingIntent intentA = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Calling start again before the alarm fires replaces the pending alarm, since
        // AlarmManager.set cancels an earlier alarm with a matching PendingIntent.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), intentA);
    }

    public static void stopShoppingListSyncTimer(Context context) {
        Intent intent = new Intent(context, JobIntentServiceStartReceiver.class);
        intent.putExtra("jobToStart", "com.ixlevex.android.service.extra.SHOPPING_LIST_SYNC");
        // Intent matching ignores extras, so this PendingIntent matches the one from
        // startShoppingListSyncTimer. Cancelling the PendingIntent as well stops it from being
        // reused.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
        sender.cancel();
    }

    /**
     * Get the current time in seconds from Epoch time
     * @return current time in seconds from Epoch time
     */
    public static long getEpochTimeInSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Always moves forward, using the default time zone: 10:20:45 becomes 11:00:00, and an exact
     * 10:00:00.000 also becomes 11:00:00.
     */
    public static Date roundToNextWholeHour (Date date){
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR,1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        return calendar.getTime();
    }
}
