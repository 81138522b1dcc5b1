/*
 * A filter section heading that holds mutable title text and reports the title kind.
 */
package com.ixlevex.android.feature.search.model.filters;

public class TitleItemViewModel implements FilterTypeProvider {

	public String filterTitle;

	@Override
	public int getFilterType() {
		return FilterItemType.FILTER_TITLE;
	}
}
