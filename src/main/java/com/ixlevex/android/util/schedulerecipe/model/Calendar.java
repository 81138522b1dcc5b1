/*
 * Queries the provider's calendars table with the caller's selection and sort order and turns each
 * row into a Calendar holding its id and display name. The cursor is closed when reading ends,
 * even if a row throws.
 */
package com.ixlevex.android.util.schedulerecipe.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

/**
 * A calendar read from the calendar provider (id and display name).
 */
public class Calendar {

    public Integer id;
    public String displayName;

    private static final String[] PROJECTION = {CalendarContract.Calendars._ID,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME};

    public static List<Calendar> getCalendarsForQuery(String selection, String[] selectionArgs, String sortOrder, ContentResolver cr) {
        List<Calendar> calendars = new ArrayList<>();
        Cursor cursor = cr.query(CalendarContract.Calendars.CONTENT_URI, PROJECTION, selection, selectionArgs, sortOrder);
        // A null cursor yields an empty list rather than an error.
        if (cursor == null) {
            return calendars;
        }
        try {
            while (cursor.moveToNext()) {
                Calendar calendar = new Calendar();
                // The id column must be present, as getColumnIndexOrThrow throws when it is
                // absent; a missing name column only leaves the name null.
                calendar.id = cursor.getInt(cursor.getColumnIndexOrThrow(CalendarContract.Calendars._ID));
                int nameIndex = cursor.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME);
                calendar.displayName = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
                calendars.add(calendar);
            }
        } finally {
            cursor.close();
        }
        return calendars;
    }
}
