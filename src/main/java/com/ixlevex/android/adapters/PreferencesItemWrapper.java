/*
 * Holds one or two Filter values as a single row item, and the constructor used decides whether
 * the row is marked as one column or two.
 */
package com.ixlevex.android.adapters;

import com.ixlevex.android.model.Filter;

public class PreferencesItemWrapper {

    enum ItemWrapperType {
        SINGLE_COLUMN, TWO_COLUMNS
    }

    private ItemWrapperType type;
    private Filter firstFilter;
    private Filter secondFilter;


    public PreferencesItemWrapper(Filter filter) {
        type = ItemWrapperType.SINGLE_COLUMN;
        this.firstFilter = filter;
    }

    /**
     * Both filters are stored as given, with no null check, so either getter may return null.
     */
    public PreferencesItemWrapper(Filter firstFilter, Filter secondFilter) {
        type = ItemWrapperType.TWO_COLUMNS;
        this.firstFilter = firstFilter;
        this.secondFilter = secondFilter;
    }

    public Filter getFirstFilter() {
        return firstFilter;
    }

    public Filter getSecondFilter() {
        return secondFilter;
    }

    public ItemWrapperType getType() {
        return type;
    }
}
