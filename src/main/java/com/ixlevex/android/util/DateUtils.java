/*
 * Converts between epoch times, Date, Calendar and display strings: fixed-pattern formatting and
 * parsing (SQL, HTTP and RFC 3339 style), relative "ago" labels, schedule bucket labels, day
 * arithmetic and date/time formatting that follows the device locale and the user's time settings.
 * The fixed-pattern SimpleDateFormat objects are built inside each call rather than kept in static
 * fields. The only shared state is the set of constants. The second-based spans MINUTE through
 * YEAR drive getIntervalStringFromStart, and the label constants are what the schedule helpers
 * return. Unless a method sets UTC or GMT explicitly, it reads the device clock in the default
 * time zone.
 */
package com.ixlevex.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.iot.remote.model.IoT;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

/**
 * Holds static helpers only; the private constructor below keeps it from being instantiated.
 */
public class DateUtils {

    public static final String SQL_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String HTTP_DATE_PATTERN = "EEE, dd MMM yyyy HH:mm:ss zzz";
    // Users younger than this may not sign up.
    public static final int COPPA_MIN_AGE = 13;
    /**
     * The 'Z' is a literal, so this pattern only parses whole-second UTC stamps, and a value with
     * fractional seconds fails at the '.'. The alternative pattern below adds milliseconds for
     * that shape.
     */
    public static final String RFC3339_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static final String PANTRY_DATE_ALTERNATIVE_RESPONSE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * Span lengths in seconds, compared against differences taken from
     * currentAdjustedTimeInSeconds. MONTH is fixed at 30 days, and YEAR works out to 3 * 30 * 4 =
     * 360 days (31,104,000 s), so even YEAR * 10 fits in an int.
     */
    public static final int MINUTE = 60;
    public static final int HOUR = 60 * MINUTE;
    public static final int DAY = 24 * HOUR;
    public static final int WEEK = 7 * DAY;
    public static final int MONTH = 30 * DAY;
    public static final int YEAR = 3 * MONTH * 4;
    public static final int INCREMENT_INTERVAL = 5;

    /**
     * Hour-of-day bucket labels returned by getScheduleTimeInterval.
     */
    public static final String timeInterv1 = "7am-10am";
    public static final String timeInterv2 = "10am-12pm";
    public static final String timeInterv3 = "12pm-16pm";
    public static final String timeInterv4 = "16pm-20pm";
    public static final String timeInterv5 = "20pm-00am";
    public static final String timeInterv6 = "00am-07am";

    /**
     * Duration bucket labels returned by getScheduleDurationInterval; durationInterv3 is a format
     * string that takes a whole number of hours.
     */
    public static final String durationInterv1 = "<30mins";
    public static final String durationInterv2 = "30mins-1h";
    public static final String durationInterv3 = "%1$dhs";
    public static final String durationInterv4 = ">8hs";

    private DateUtils() {
        // no-op
    }

    public static String formatEpochAsDateSQL(long epoch) {
        // No time zone is set, so the text is in the device's default zone, unlike the GMT
        // formatter below.
        SimpleDateFormat df = new SimpleDateFormat(SQL_DATE_PATTERN, Locale.US);
        return df.format(new Date(epoch));
    }

    /**
     * Formats epoch milliseconds as an HTTP date (RFC 1123, GMT), as If-Modified-Since takes it.
     */
    public static String formatEpochAsDate(long epoch) {
        SimpleDateFormat df = new SimpleDateFormat(HTTP_DATE_PATTERN, Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        return df.format(new Date(epoch));
    }

    /**
     * Parses an HTTP date (RFC 1123), as Last-Modified carries it, to epoch milliseconds; 0 when it
     * can't be read.
     */
    public static long parseDateAsEpoch(String date) {
        SimpleDateFormat df = new SimpleDateFormat(HTTP_DATE_PATTERN, Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return df.parse(date).getTime();
        } catch (java.text.ParseException e) {
            // 0 doubles as the failure value, so a caller cannot tell an unreadable header from
            // the epoch itself.
            return 0;
        }
    }

    /**
     * True when the birth date makes the user at least COPPA_MIN_AGE years old today.
     */
    public static boolean isBirthdayCOPPACompliant(Date birthday) {
        Calendar minBirthday = Calendar.getInstance();
        // Moves the current moment back 13 years, keeping the time of day. A birthday at or before
        // that instant passes, and one a day later does not.
        minBirthday.add(Calendar.YEAR, -COPPA_MIN_AGE);
        return !birthday.after(minBirthday.getTime());
    }

    /**
     * @return the current adjusted time in seconds from epoch.
     */
    public static long currentAdjustedTimeInSeconds() {
        // This is just the device clock in whole seconds, and no adjustment is applied. Integer
        // division drops the milliseconds, so 1,700,000,999 ms gives 1,700,000 s.
        return System.currentTimeMillis()/1000;
    }

    /**
     * Always parses in UTC, whatever the pattern. It returns null for a null value, and every
     * exception is caught, so a bad pattern or an unparseable value also gives null.
     */
    public static Date dateFromString(String dateValue, String dateFormat, Locale locale) {
        Date dateTry = null;

        try {
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, locale);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            if (dateValue != null) {
                dateTry = formatter.parse(dateValue);
            }

        } catch(Exception e) {
            dateTry = null;
        }

        return dateTry;
    }

    /**
     * Returns String instance which contains an interval from a given date.
     * @param context context
     * @param dateValue date
     * @return String instance which contains an interval from a date
     */
    public static String getIntervalStringFromStart(Context context,
                                                    String dateValue) {
        // A null or unparseable string becomes a null Date, which the overload below turns into an
        // empty string.
        return getIntervalStringFromStart(context,
                DateUtils.dateFromString(dateValue, DateUtils.RFC3339_DATE_PATTERN, Locale.US));
    }

    /**
     * Returns String instance which contains an interval from a date.
     * @param context context
     * @param date date
     * @return String instance which contains an interval from a date
     */
    public static String getIntervalStringFromStart(Context context,
                                                    Date date) {
        String         intervalString = "";

        if (date!=null) {

            // Both times are in whole seconds, so the difference compares directly with the
            // second-based span constants.
            long oldDateTimeInSeconds = date.getTime()/1000;
            long nowDateTimeInSeconds = DateUtils.currentAdjustedTimeInSeconds();
            long diff                 = nowDateTimeInSeconds - oldDateTimeInSeconds;

            int  intervalCount = 0;

            if (diff < 0) {
                // time stamp is in the future, return blank
                intervalString = "";
            } else if (diff < MINUTE) {
                intervalString = context.getResources().getString(R.string.just_now);
            } else if (diff < HOUR) {
                // For example, a diff of 150 s gives 2 minutes.
                intervalCount  = (int) (diff / MINUTE);
                intervalString = StringUtils.getQuantityString(context
                        .getResources().getStringArray(R.array.min_mins_ago),
                        intervalCount);
            } else if (diff < DAY) {
                intervalCount  = (int) (diff / HOUR);
                intervalString = StringUtils.getQuantityString(context
                        .getResources().getStringArray(R.array.hour_hours_ago),
                        intervalCount);
            } else if (diff < WEEK) {
                // The cast applies before the division, which is harmless here because diff is
                // below WEEK. For example, 200,000 s / 86,400 gives 2 days.
                intervalCount  = (int) diff / DAY;
                intervalString = StringUtils.getQuantityString(context
                        .getResources().getStringArray(R.array.day_days_ago),
                        intervalCount);
            } else if (diff < MONTH) {
                // Since MONTH is 30 days, this yields 1 to 4 weeks. For example, 20 days
                // (1,728,000 s) / 604,800 gives 2.
                intervalCount  = (int) (diff / WEEK);
                intervalString = StringUtils.getQuantityString(context
                        .getResources().getStringArray(R.array.week_weeks_ago),
                        intervalCount);
            } else if (diff < YEAR) {
                // Yields 1 to 11 months of 30 days.
                intervalCount  = (int) (diff / MONTH);
                intervalString = StringUtils.getQuantityString(context
                        .getResources().getStringArray(R.array.month_months_ago),
                        intervalCount);
            } else if (diff < (YEAR * 10)) {
                // Yields 1 to 9 years of 360 days.
                intervalCount  = (int) (diff / YEAR);
                intervalString = StringUtils.getQuantityString(context
                        .getResources().getStringArray(R.array.year_years_ago),
                        intervalCount);
            } else {
                // At 3,600 days or more, the absolute date including the year is shown instead of
                // a relative label.
                intervalString = simpleDate(context, oldDateTimeInSeconds);
            }
        }

        return intervalString;
    }

    public static String simpleDate(Context context, long oldDateTimeInSeconds) {
        Calendar calendar = Calendar.getInstance();
        // The input is in seconds, so it is scaled back to milliseconds and any sub-second part of
        // the original time is gone.
        calendar.setTimeInMillis(oldDateTimeInSeconds * 1000);
        return android.text.format.DateUtils.formatDateTime(context, calendar.getTimeInMillis(),
                android.text.format.DateUtils.FORMAT_SHOW_YEAR);
    }
    
    /**
     * @param millis - video duration
     * @return just the time in format mm:ss
     */
    public static String getTimeFromVideoDuration(long millis) {
        // Minutes are not capped at 59. For example, 125,000 ms gives "02:05" and 3,725,000 ms
        // gives "62:05".
        return String.format("%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millis),
            TimeUnit.MILLISECONDS.toSeconds(millis) -
            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    public static Date removeTime(Date date) {
        // Truncates to midnight in the device's default zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }
    public static Date removeSecondsAndMilliseconds(Date date) {
        // Truncates to the start of the minute, keeping the hour and date.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Checks whether the moment the given number of minutes before a date falls on the same day of month as the date.
     * @param cal date as Calendar object
     * @param beforeIntervalInMinutes minutes to go back from the date
     * @return true if both fall on the same day of month, false otherwise
     */
    public static boolean isDateToday(Calendar cal, int beforeIntervalInMinutes) {
        Calendar clone = (Calendar)cal.clone();
        // This overwrites the seconds field instead of subtracting from it, so on a lenient
        // Calendar the result is the start of cal's minute minus the interval. For example,
        // 00:10:30 with 15 minutes becomes 23:55:00 the previous day, which returns false. Only
        // the day of month is compared, not the month.
        clone.set(Calendar.SECOND, - beforeIntervalInMinutes * 60);
        return cal.get(Calendar.DAY_OF_MONTH) == clone.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isDateToday(Calendar cal){
        // Requires the same day, month and year as the current device time.
        Calendar now = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)
                && cal.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                && cal.get(Calendar.YEAR) == now.get(Calendar.YEAR);
    }

    public static String getScheduleTimeInterval(Date scheduleDate){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(scheduleDate);

        // Hours 7–9, 10–11, 12–15, 16–19 and 20–23 map to the first five labels. Hours 0–6 fall
        // through to the last label, so 9:59 gives "7am-10am".
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        if(hourOfDay >= 7 && hourOfDay < 10){
            return timeInterv1;
        } else if(hourOfDay >= 10 && hourOfDay < 12){
            return timeInterv2;
        } else if(hourOfDay >= 12 && hourOfDay < 16){
            return timeInterv3;
        } else if(hourOfDay >= 16 && hourOfDay < 20){
            return timeInterv4;
        } else if(hourOfDay >= 20 && hourOfDay < 24){
            return timeInterv5;
        } else {
            return timeInterv6;
        }
    }

    public static String getScheduleDurationInterval(int scheduleSeconds){
        // Both divisions truncate. Under 30 minutes, including negative input, gives "<30mins",
        // and 30 to 60 minutes inclusive gives "30mins-1h". After that, whole hours up to 8 are
        // formatted, so 61–119 minutes gives "1hs" and 7,200 s gives "2hs". From 540 minutes on,
        // the result is ">8hs".
        int scheduleDurationMins = scheduleSeconds / 60;
        int scheduleDurationHours = scheduleDurationMins / 60;

        if ( scheduleDurationMins < 30 ) {
            return durationInterv1;
        } else if ( scheduleDurationMins >= 30 && scheduleDurationMins <= 60 ) {
            return durationInterv2;
        } else {
            if(scheduleDurationHours <= 8) {
                return String.format(durationInterv3, scheduleDurationHours);
            } else {
                return durationInterv4;
            }
        }
    }

    public static int getScheduleDaysInterval(Date scheduleDate){
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(scheduleDate);
        // This is elapsed milliseconds, not calendar days, truncated toward zero. For example, 36
        // hours ahead gives 1 and 36 hours ago gives -1.
        return (int) ((calendar.getTimeInMillis() - currentTimeMillis) / (1000 * 60 * 60 * 24));
    }

    public static double getScheduleEditDifference(Date initialScheduleDate, Date newScheduleDate) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(initialScheduleDate);
        long initialMillis = calendar.getTimeInMillis();

        calendar.setTime(newScheduleDate);
        long newMillis = calendar.getTimeInMillis();

        // The millisecond difference is returned as a double, positive when the new date is later.
        return newMillis - initialMillis;
    }

    public static boolean checkIotCredentialsExpired(final IoT iot) {
        // Starts as expired, so a null IoT, null credentials or an empty expiration string all
        // count as expired.
        boolean isExpired = true;

        final String iotCredentialsExpirationString = iot == null ? null
                : iot.getCredentials() == null ? null : iot.getCredentials().getExpiration();

        if (!TextUtils.isEmpty(iotCredentialsExpirationString)) {
            // The expiration is parsed as an RFC 3339 UTC stamp with the literal 'Z' and no
            // fractional seconds.
            long dateIotCredentialsExpiration = DateUtils.dateFromString(iotCredentialsExpirationString, DateUtils.RFC3339_DATE_PATTERN, Locale.getDefault()).getTime();

            // An expiration that parses to exactly the epoch is treated as never expiring.
            if (dateIotCredentialsExpiration == 0) {
                isExpired = false;
            } else {
                // Anything within two minutes counts as already expired. For example, 90 s left
                // gives 90,000 < 120,000, which is expired, while 3 minutes left is not.
                isExpired = (dateIotCredentialsExpiration - System.currentTimeMillis()) < TimeUnit.MINUTES.toMillis(2);
            }
        }

        return isExpired;
    }

    /**
     * Verify if the date provided is in the past.
     * Return false is the parameter is null.
     */
    public static boolean isInThePast(Date date) {
        if (date == null) return false;

        // Round-trips through Joda's LocalDateTime in the default zone before comparing with the
        // current instant.
        LocalDateTime localDateTime = new LocalDateTime(date);
        Date date1 = localDateTime.toDate();

        Date nowDate = new Date();
        return date1.before(nowDate);
    }

    public static int numberOfDaysUntilDate(Date date) {
        if(date == null) {
            return 0;
        } else {
            // Counts calendar dates in the default zone and ignores the time of day, so any time
            // tomorrow gives 1 and yesterday gives -1. A null date gives 0, the same as today.
            LocalDate today = LocalDate.now();
            LocalDate endDate = LocalDate.fromDateFields(date);
            int days = Days.daysBetween(today, endDate).getDays();
            return days;
        }
    }

    public static Date getTodayEndOfDay(){
        final Calendar cal = Calendar.getInstance();
        // Only the hour, minute and second are set. The milliseconds keep their current value, so
        // the result can land up to 999 ms after 23:59:59.000.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);

        return cal.getTime();
    }

    public static String addSecondsToCurrTime(Number secondsToAdd){
        final Calendar cal = Calendar.getInstance();
        // intValue truncates fractional seconds, so 90.9 adds 90 s. The result is a 12-hour clock
        // time with an AM/PM marker in the default locale.
        cal.add(Calendar.SECOND, secondsToAdd.intValue());
        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(cal.getTime());
    }

    // This function will add seconds to the current time and if the remaining time cause some
    // inconsistencies, the remaining time will be the current time.
    public static String addSecondsToCurrTimeAndCorrectIfRequired(Number secondsToAdd){
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.SECOND, secondsToAdd.intValue());

        // Remaining time is in the past, we will set the time added to now.
        if(cal.getTimeInMillis() < System.currentTimeMillis()){
            cal.setTimeInMillis(System.currentTimeMillis());
        }

        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(cal.getTime());
    }

    public static String getDayOfMonthFromDate(Date date, String todayTextId) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // For today, the passed text is returned as given; otherwise a month-and-day pattern
        // suited to the default locale is used.
        return isDateToday(cal)
                ? todayTextId
                : new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMM dd"), Locale.getDefault()).format(date);
    }

    public static String getFormattedTime(Date date, Context context){
        // Follows the user's device time settings, such as a 12- or 24-hour clock.
        return DateFormat.getTimeFormat(context).format(date);
    }

    public static String getFormattedDate(Date date, Context context) {
        return DateFormat.getDateFormat(context).format(date);
    }

    public static String getFormattedShortDateTime(Date date, Context context) {
        return getDateTimeFormatter(context).format(date);
    }

    public static String getFormattedDateTime(Date date, Context context) {
        // Joins the context's date format and time format with a single space.
        return getFormattedDate(date, context).concat(" ").concat(getFormattedTime(date, context));
    }

    public static SimpleDateFormat getTimeFormatter(Context context) {
        return (SimpleDateFormat) DateFormat.getTimeFormat(context);
    }

    public static SimpleDateFormat getDateTimeFormatter(Context context) {
        // Combines the locale's best short month-and-day pattern with the user's time pattern,
        // separated by ", ".
        String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMM d") + ", " + getTimeFormatter(context).toPattern();
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }
}
