/*
 * Integer tags naming the four kinds of filter row, checked at compile time through the @IntDef
 * annotation.
 */
package com.ixlevex.android.feature.search.model.filters;

import androidx.annotation.IntDef;

@IntDef({ FilterItemType.FILTER_TITLE, FilterItemType.FILTER_LABEL, FilterItemType.FILTER_SEEK, FilterItemType.FILTER_SELECTABLE })
public @interface FilterItemType {

	int FILTER_TITLE = 1;
	int FILTER_LABEL = 2;
	int FILTER_SEEK = 3;
	int FILTER_SELECTABLE = 4;
}
