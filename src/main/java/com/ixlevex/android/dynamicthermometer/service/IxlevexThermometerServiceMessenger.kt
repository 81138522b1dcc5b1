package com.ixlevex.android.dynamicthermometer.service

import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Each call sends one action intent to IxlevexThermometerService with the repeater ID as an extra.
 * Action strings and the extra key must match what the service reads.
 */
object IxlevexThermometerServiceMessenger {
    /**
     * Start cooking; as a foreground service on Android O and later.
     */
    fun startCook(
        context: Context,
        repeaterId: String
    ) {
        val startIntent = Intent(context, IxlevexThermometerService::class.java)
        startIntent.action = "action_cooking"
        startIntent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
        // Android O and later block plain background service starts. The service must then call
        // startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(startIntent)
        } else {
            context.startService(startIntent)
        }
    }

    /**
     * Rest action.
     */
    fun restCook(
        context: Context,
        repeaterId: String
    ) {
        val restCookIntent = Intent(context, IxlevexThermometerService::class.java)
        restCookIntent.action = "action_resting"
        restCookIntent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
        // Uses plain startService even on Android O and later. This can throw if the app is in the
        // background and the service is not running.
        context.startService(restCookIntent)
    }

    /**
     * Ready to eat action.
     */
    fun readyToEat(
        context: Context,
        repeaterId: String
    ) {
        val readyToEatIntent = Intent(context, IxlevexThermometerService::class.java)
        readyToEatIntent.action = "action_ready_to_eat"
        readyToEatIntent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
        context.startService(readyToEatIntent)
    }

    /**
     * Finish action.
     */
    fun finishCook(
        context: Context,
        repeaterId: String
    ) {
        val readyToEatIntent =
            Intent(context, IxlevexThermometerService::class.java)
        readyToEatIntent.action = "action_finish"
        readyToEatIntent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
        context.startService(readyToEatIntent)
    }

    /**
     * Stop alerts action.
     */
    fun stopAlerts(
        context: Context,
        repeaterId: String
    ) {
        val stopIntent = Intent(context, IxlevexThermometerService::class.java)
        stopIntent.action = "action_stop_alerts"
        stopIntent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
        context.startService(stopIntent)
    }
}
