/*
 * Common contract for filter rows: each reports its row kind, and rows that don't override the
 * defaults ignore listeners, ignore resets and always count as default.
 */
package com.ixlevex.android.feature.search.model.filters;

public interface FilterTypeProvider {

	@FilterItemType
	int getFilterType();

	default void setOnFilterChangedListener(OnFilterChangedListener listener) {}

	default boolean isFilterDefault() {return true;}

	default void setToDefault() {    }
}
