/*
 * A filter row that only carries fixed label text and reports itself as the label kind.
 */
package com.ixlevex.android.feature.search.model.filters;

public class LabelItemViewModel implements FilterTypeProvider {

	public final String filterLabel;

	public LabelItemViewModel(String label) {
		filterLabel = label;
	}

	@Override
	public int getFilterType() {
		return FilterItemType.FILTER_LABEL;
	}
}
