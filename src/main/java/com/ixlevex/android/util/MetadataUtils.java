/*
 * Seeds a SQLite database from SQL scripts packaged per locale. Each loader opens the script for
 * the given locale and falls back to the US script when that one is missing. It then reads the
 * whole stream into one string, splits it into statements on ';' and executes each non-blank
 * statement. The instance method runs only the filters script; aisles are loaded through their
 * static method.
 */
package com.ixlevex.android.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.InputStream;
import java.util.Locale;
import java.util.Scanner;

public class MetadataUtils {
    private static final String TAG = MetadataUtils.class.getSimpleName();

    public MetadataUtils() {
    }

    public void loadDefaultMetadata(Context context, Locale locale, SQLiteDatabase db) {
        loadFiltersDefaultMetadata(context, locale, db);
    }


    // Runs the locale's filters script, falling back to the US one

    public static void loadFiltersDefaultMetadata(Context context, Locale locale, SQLiteDatabase db) {
        // A null stream means there is no script for this locale. The US script is tried next, and
        // if that is also null, nothing is loaded.
        InputStream inputStream = SqlUtils.getScriptStreamForLocale(context, "database/%s-filters.sql", locale);
        if (inputStream == null) {
            inputStream = SqlUtils.getScriptStreamForLocale(context, "database/%s-filters.sql", Locale.US);
        }
        if (inputStream != null) {

            // "\A" matches only at the start of input, so next() returns the whole stream as one
            // token; an empty stream makes next() throw NoSuchElementException.
            Scanner s = new Scanner( inputStream).useDelimiter("\\A");
            final String sql;
            try {
                sql = s.next();
            } finally {
                // Closing the scanner also closes the underlying stream.
                s.close();
            }

            String [] statements = SqlUtils.splitScriptIntoStatements(sql, ';');
            for ( String statement :  statements ) {
                // Blank fragments, such as whitespace after the final ';', are skipped.
                if ( statement.trim().length() > 0)
                db.execSQL(statement);
            }

        }

    }

    public static void loadAislesDefaultMetadata(Context context, Locale locale, SQLiteDatabase db) {
        // Same steps as the filters loader, applied to the aisles script.
        InputStream inputStream = SqlUtils.getScriptStreamForLocale(context, "database/%s-aisles.sql", locale);
        if (inputStream == null) {
            inputStream = SqlUtils.getScriptStreamForLocale(context, "database/%s-aisles.sql", Locale.US);
        }
        if (inputStream != null) {

            Scanner s = new Scanner( inputStream).useDelimiter("\\A");
            final String sql;
            try {
                sql = s.next();
            } finally {
                s.close();
            }

            String [] statements = SqlUtils.splitScriptIntoStatements(sql, ';');
            for ( String statement :  statements ) {
                if ( statement.trim().length() > 0)
                    db.execSQL(statement);
            }

        }

    }
}
