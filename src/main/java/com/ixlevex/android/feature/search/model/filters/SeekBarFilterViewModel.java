/*
 * Backs a seek-bar filter whose stops are the given items: the bar position is an index into the
 * list, and the matching label is exposed through data binding. Every progress update stores the
 * position, updates the label and recomputes whether the filter is at its default. The
 * filter-changed listener is told only when the user stops dragging. A reset replays both steps
 * with the default position, so listeners also hear about resets.
 */
package com.ixlevex.android.feature.search.model.filters;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.feature.search.model.SeekBarItemViewModel;
import com.ixlevex.android.view.binding.SeekBarBinding;

import java.util.List;

public class SeekBarFilterViewModel implements SeekBarBinding.OnProgressChangedListener, FilterTypeProvider {

	private static final String TAG = SeekBarFilterViewModel.class.getSimpleName();

	public final List<SeekBarItemViewModel> items;
	public final int maxSeek;
	private final int defaultPosition;
	public final ObservableInt currentSeek;
	public final ObservableField<String> currentLabel;
	public final String filterTitle;
	public final String id;
	private boolean isDefault;

	private OnFilterChangedListener filterChangedListener;

	/**
	 * defaultPosition must be a valid index into items, because its label is read here. items must
	 * therefore be non-empty.
	 */
	public SeekBarFilterViewModel(List<SeekBarItemViewModel> items, int defaultPosition, String filterTitle, String id) {
		this.items = items;
		// Highest bar index. With three items, for example, the bar runs from 0 to 2.
		this.maxSeek = items.size() - 1;
		this.defaultPosition = defaultPosition;
		this.currentSeek = new ObservableInt(defaultPosition);
		this.currentLabel = new ObservableField<>(items.get(defaultPosition).label);
		this.filterTitle = filterTitle;
		this.id = id;
		this.isDefault = true;
	}

	@Override
	public void onProgressChanged(int progress, boolean fromUser) {
		YLog.verbose(TAG, "onProgressChanged:" + progress);
		currentSeek.set(progress);
		currentLabel.set(items.get(progress).label);
		// The default flag depends only on position, so dragging away and back to the default stop
		// makes the filter default again.
		isDefault = progress == defaultPosition;
	}

	@Override
	public void onProgressStoped() {
		YLog.verbose(TAG, "onProgressStoped()");
		// The listener is optional; without one, stopping is only logged.
		if (filterChangedListener != null)
			filterChangedListener.onFilterChanged();
	}

	@Override
	public void setToDefault() {
		YLog.debug(TAG, "setToDefault()");
		currentSeek.set(defaultPosition);
		// fromUser is false because the reset comes from code. The call still updates the label
		// and default flag exactly as a drag would.
		onProgressChanged(defaultPosition, false);
		// Calling the stop step here makes a reset notify the listener, just as the end of a drag
		// does.
		onProgressStoped();
	}

	@Override
	public boolean isFilterDefault() {
		YLog.verbose(TAG, "isFilterDefault()");
		return isDefault;
	}

	@Override
	public void setOnFilterChangedListener(OnFilterChangedListener listener) {
		YLog.debug(TAG, "setOnFilterChangedListener()");
		this.filterChangedListener = listener;
	}

	@Override
	public int getFilterType() {
		return FilterItemType.FILTER_SEEK;
	}
}
