/*
 * Reads calendar events through three public queries that differ only in the columns they request.
 * All three go through one private query that maps each cursor row to an event. Columns left out
 * of a projection come back as null fields, because the getString helper finds no index for them.
 * The narrower queries therefore return events whose other fields are null.
 */
package com.ixlevex.android.util.schedulerecipe.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

/**
 * A calendar event of a scheduled recipe, read from the calendar provider. Start and end dates are
 * the provider's epoch milliseconds as strings.
 */
public class ScheduleRecipeEvent {

    public int id;
    public String title;
    public String description;
    public String startDate;
    public String endDate;

    /**
     * Each projection must include _ID, since query reads it with getColumnIndexOrThrow.
     */
    private static final String[] ID_PROJECTION = {CalendarContract.Events._ID};
    private static final String[] ID_DESCRIPTION_START_PROJECTION = {CalendarContract.Events._ID,
            CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART};
    private static final String[] FULL_PROJECTION = {CalendarContract.Events._ID, CalendarContract.Events.TITLE,
            CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND};

    public static List<ScheduleRecipeEvent> getEventsIdForQuery(String selection, String[] selectionArgs, String sortOrder, ContentResolver cr) {
        return query(ID_PROJECTION, selection, selectionArgs, sortOrder, cr);
    }

    public static List<ScheduleRecipeEvent> getEventsIdDescriptionAndStartTimeForQuery(String selection, String[] selectionArgs, String sortOrder, ContentResolver cr) {
        return query(ID_DESCRIPTION_START_PROJECTION, selection, selectionArgs, sortOrder, cr);
    }

    public static List<ScheduleRecipeEvent> getEventsForQuery(String selection, String[] selectionArgs, String sortOrder, ContentResolver cr) {
        return query(FULL_PROJECTION, selection, selectionArgs, sortOrder, cr);
    }

    private static List<ScheduleRecipeEvent> query(String[] projection, String selection, String[] selectionArgs, String sortOrder, ContentResolver cr) {
        List<ScheduleRecipeEvent> events = new ArrayList<>();
        Cursor cursor = cr.query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, sortOrder);
        // A null cursor gives an empty list instead of an error.
        if (cursor == null) {
            return events;
        }
        // The finally block closes the cursor even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                ScheduleRecipeEvent event = new ScheduleRecipeEvent();
                event.id = cursor.getInt(cursor.getColumnIndexOrThrow(CalendarContract.Events._ID));
                // With ID_PROJECTION, for example, every field below id stays null.
                event.title = getString(cursor, CalendarContract.Events.TITLE);
                event.description = getString(cursor, CalendarContract.Events.DESCRIPTION);
                event.startDate = getString(cursor, CalendarContract.Events.DTSTART);
                event.endDate = getString(cursor, CalendarContract.Events.DTEND);
                events.add(event);
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /**
     * Returns null both when the column is not in the cursor (index -1) and when the stored value
     * is null, so callers cannot tell the two apart.
     */
    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getString(index) : null;
    }
}
