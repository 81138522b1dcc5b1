/*
 * Drives the filter editing screens through a fragment manager helper: it opens an edit panel,
 * shows a reset confirmation dialog and goes back. An edit panel is created only when no
 * EditFilterFragment is already present. The panel receives the chosen filter type as a serialized
 * argument and gets a 200 ms slide-in enter transition. It then replaces the contents of the edit
 * filter container and is added to the back stack, so navigating back returns to the previous
 * state.
 */
package com.ixlevex.android.feature.search.navigator;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionSet;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.feature.search.dialog.ResetFilterDialogFragment;
import com.ixlevex.android.feature.search.fragment.EditFilterFragment;
import com.ixlevex.android.feature.search.model.FilterTypeEnum;
import com.ixlevex.android.view.FragmentManagerHelper;

public class FiltersNavigator {

	public final static String TAG = FiltersNavigator.class.getName();
	private static final int TRANSITION_DURATION = 200;

	private final FragmentManagerHelper managerHelper;
	private final Context context;

	public FiltersNavigator(FragmentManager fragmentManager, Context activityContext) {
		this.managerHelper = new FragmentManagerHelper(fragmentManager);
		this.context = activityContext;
	}

	public void navigateToFilter(FilterTypeEnum filterToShow) {
		YLog.debug(TAG, "navigateToFilter: " + filterToShow);
		// This guard stops a second editor from being stacked when one is already showing, for
		// example after a repeated tap. In that case the new request is ignored.
		if (managerHelper.findFragmentByTag(EditFilterFragment.class) == null) {
			Fragment fragment = new EditFilterFragment();
			Bundle bundle = new Bundle();
			// The filter type is stored as a Serializable under this exact key string, so the
			// receiving fragment has to read it with the same key.
			bundle.putSerializable("FILTER_TYPE_ENUM_EXTRA", filterToShow);
			fragment.setArguments(bundle);
			showFilter(fragment);
		}
	}

	private void showFilter(Fragment panelFragment) {
		YLog.debug(TAG, "showFilter()");
		// The enter transition must be set before the replace call so that it is applied when the
		// fragment enters.
		decorateTransitionAnimation(panelFragment);
		YLog.debug(TAG, "count: " + managerHelper.getFragmentManager().getBackStackEntryCount());
		managerHelper.replaceFragmentWithBackStack(panelFragment, R.id.edit_filter_container);
	}

	public void showResetFilterConfirmation() {
		// showNow commits the dialog transaction immediately instead of posting it.
		new ResetFilterDialogFragment().showNow(managerHelper.getFragmentManager(), "ResetFilterDialogFragment");
	}

	private void decorateTransitionAnimation(Fragment panelFragment) {
		TransitionSet transitionSet = new TransitionSet();
		transitionSet.addTransition(
				TransitionInflater
						.from(context)
						.inflateTransition(android.R.transition.slide_right));
		// The fixed 200 ms duration is applied to the whole set, overriding the timing of the
		// inflated slide transition.
		transitionSet.setDuration(TRANSITION_DURATION);

		panelFragment.setEnterTransition(transitionSet);
	}

	public void navigateBack() {
		managerHelper.goBack(true);
	}
}
