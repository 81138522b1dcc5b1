package com.ixlevex.android.dynamicthermometer.utils

import android.content.Context

import com.ixlevex.android.dynamicthermometer.R

open class DateUtils(val context: Context) {

  /**
   * Returns a human readable display of the cook time.
   * ex: 1 hr 1 min
   * @param forceUseSingularForMinutes, when set to true, forces getFormattedCookTimeForMinutes to
   * use the singular form of minute, no matter what the value of minutes is.
  */

  fun getFormattedCookTimeForMinutes(minutes: Number, forceUseSingularForMinutes: Boolean): String {

    val minuteInHour = 60
    // Example: 125 gives 2 hours and 5 minutes; fractions are truncated, and 0 gives an empty
    // string.
    val hours = minutes.toInt() / minuteInHour
    val remainingMinutes = minutes.toInt() % minuteInHour

    return StringBuilder("").apply {
      if (hours >= 1) {
        append(context.resources.getQuantityString(R.plurals.time_value_hour_short, hours, hours))
        append(" ")
      }

      // Forcing singular changes only the plural form; the number shown is still remainingMinutes.
      val minutesQuantityToUse = if (forceUseSingularForMinutes) 1 else remainingMinutes

      // Whole hours such as 120 show no minutes part.
      if (remainingMinutes > 0) {
        append(
          context.resources.getQuantityString(R.plurals.time_value_minutes_short,
                                              minutesQuantityToUse,
                                              remainingMinutes)
        )
      }
    }.toString()
  }

  // converts seconds value passed to minutes
  fun secondsToMinutes(seconds: Number): Number {
    // Example: 90 seconds gives 1.5, kept fractional.
    return (seconds.toFloat() / 60)
  }

}
