/*
 * Holds SQLite table names as compile-time constants that other code can share.
 */
package com.ixlevex.android.data.local.db.converter

class SQLiteTables {
    companion object {
        const val TABLE_TAGS_RECIPES = "tags_recipes"
        const val TABLE_MY_YUMS_SEARCH_RESULTS = "my_yums_search_results"
        const val TABLE_SEARCH_RESULTS = "temporary_search_results"
    }
}
