package com.ixlevex.android.run;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the device's calendar provider (CalendarContract.AUTHORITY), which the system holds and this host
 * lacks: a plain store of calendars, events and reminders in an in-memory SQLite database, one table each
 * (content://com.android.calendar/calendars, /events, /reminders, each optionally followed by a row id). Inserts
 * answer the new row's URI with its real id; queries, updates and deletes take the caller's selection. Columns are
 * added as callers name them. It keeps no instances, attendees or alarms and syncs nothing.
 */
public class SystemCalendarProvider extends ContentProvider {
  private static final List<String> TABLES = List.of("calendars", "events", "reminders");
  private SQLiteDatabase db;

  @Override
  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    for (String table : TABLES) db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
    return true;
  }

  /** The table a URI names; throws for any other path, as the real provider does. */
  private static String table(Uri uri) {
    List<String> path = uri.getPathSegments();
    if (path.isEmpty() || !TABLES.contains(path.get(0)) || path.size() > 2) throw new IllegalArgumentException("Unknown URL " + uri);
    return path.get(0);
  }

  /** The caller's selection, narrowed to the row id the URI ends with. */
  private static String where(Uri uri, String selection) {
    if (uri.getPathSegments().size() < 2) return selection;
    String byId = "_id = " + ContentUris.parseId(uri);
    return selection == null || selection.isEmpty() ? byId : byId + " AND (" + selection + ")";
  }

  /**
   * Synchronized: the app writes on a background thread while a reader (another thread) may name the same new column;
   * both would otherwise see it missing and the second ALTER would fail, losing that caller's insert or query.
   */
  private synchronized void addColumns(String table, ContentValues values) {
    Set<String> columns = new HashSet<>();
    try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
      while (c.moveToNext()) columns.add(c.getString(c.getColumnIndexOrThrow("name")));
    }
    for (String key : values.keySet()) {
      if (!columns.contains(key)) db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + key + "\"");
    }
  }

  /** Columns no row has set yet read as null, as they would from the real provider's fixed schema. */
  private void addColumns(String table, String[] projection) {
    if (projection == null) return;
    ContentValues named = new ContentValues();
    for (String column : projection) named.putNull(column);
    addColumns(table, named);
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    String table = table(uri);
    addColumns(table, projection);
    return db.query(table, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    String table = table(uri);
    addColumns(table, values);
    long id = db.insertOrThrow(table, null, values);
    return ContentUris.withAppendedId(uri.buildUpon().clearQuery().path(table).build(), id);
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    String table = table(uri);
    addColumns(table, values);
    return db.update(table, values, where(uri, selection), selectionArgs);
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return db.delete(table(uri), where(uri, selection), selectionArgs);
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }
}
