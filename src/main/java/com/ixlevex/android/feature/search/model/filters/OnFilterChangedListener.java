/*
 * Callback that filter rows call once their value has changed.
 */
package com.ixlevex.android.feature.search.model.filters;

public interface OnFilterChangedListener {

	void onFilterChanged();
}
