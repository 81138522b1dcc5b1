package com.ixlevex.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.util.notification.NotificationRecipeEventChangeService;
import com.ixlevex.android.util.schedulerecipe.ScheduleRecipeEventChangeService;

/**
 * Hands device boot, calendar changes and requests to rebuild the recipe notifications to the
 * services that keep the scheduled-recipe alarms and the recipe notifications up to date.
 */
public class BootCompletedProviderChangedReceiver extends BroadcastReceiver {

    private static final String TAG = "BootCompletedProviderChangedReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent == null ? null : intent.getAction();
        YLog.debug(TAG, "onReceive " + action);
        if (action == null) {
            return;
        }
        switch (action) {
            case Intent.ACTION_BOOT_COMPLETED:
                // Both kinds of alarms are lost on reboot and are set again.
                ScheduleRecipeEventChangeService.enqueueWork(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
                NotificationRecipeEventChangeService.enqueueWork(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
                break;
            case Intent.ACTION_PROVIDER_CHANGED:
                ScheduleRecipeEventChangeService.enqueueWork(context, new Intent(Intent.ACTION_PROVIDER_CHANGED));
                break;
            case NotificationRecipeEventChangeService.ACTION_CREATE_NOTIFICATION_RECIPES:
                NotificationRecipeEventChangeService.enqueueWork(context,
                        new Intent(NotificationRecipeEventChangeService.ACTION_CREATE_NOTIFICATION_RECIPES));
                break;
        }
    }
}
