/*
 * A toggleable filter option, identified by id, whose checked state is held in an observable
 * boolean for data binding. Any change to that boolean, whether from the UI or from a reset,
 * notifies the filter-changed listener. The option counts as default while it is unchecked.
 */
package com.ixlevex.android.feature.search.model.filters;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.ixlevex.android.commons.YLog;

import javax.annotation.Nullable;

public class SelectableItemViewModel implements FilterTypeProvider {

	private static final String TAG = SelectableItemViewModel.class.getSimpleName();

	public final String id;

	public String filterLabel;
	public ObservableBoolean isSet;
	private OnFilterChangedListener filterChangedListener;

	@Nullable
	public SelectableItemViewModel(String id) {
		this.id = id;
		this.isSet = new ObservableBoolean();
		// The callback is registered once and reads the listener field each time it fires, so a
		// listener set after construction is still notified.
		isSet.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				if (filterChangedListener != null)
					filterChangedListener.onFilterChanged();
			}
		});
	}

	@Override
	public void setOnFilterChangedListener(OnFilterChangedListener listener) {
		this.filterChangedListener = listener;
	}

	@Override
	public boolean isFilterDefault() {
		YLog.verbose(TAG, "isFilterDefault()");
		return !isSet.get();
	}

	@Override
	public void setToDefault() {
		// ObservableBoolean notifies only when the value actually changes, so resetting an item
		// that is already unchecked does not call the listener.
		isSet.set(false);
	}

	@Override
	public int getFilterType() {
		return FilterItemType.FILTER_SELECTABLE;
	}
}
