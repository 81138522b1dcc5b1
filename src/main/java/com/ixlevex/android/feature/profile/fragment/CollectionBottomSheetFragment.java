/*
 * Shows the collection sort options in a bottom sheet bound to the activity-scoped sort ViewModel,
 * and closes itself when that ViewModel emits a dismiss event.
 */
package com.ixlevex.android.feature.profile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.CollectionFilterBottomSheetBinding;
import com.ixlevex.android.feature.profile.factory.ProfileViewModelFactory;
import com.ixlevex.android.feature.profile.model.CollectionsSortViewModel;
import com.ixlevex.android.view.BaseBottomSheetDialogFragment;

public class CollectionBottomSheetFragment extends BaseBottomSheetDialogFragment {

    private YLog yLog = YLog.getLogger(this);
	private CollectionsSortViewModel collectionFilterBottomSheetViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProfileViewModelFactory profileViewModelFactory =
                new ProfileViewModelFactory(requireActivity(), getActivity().getApplication());
        // Scoped to the activity, so the sheet shares its sort ViewModel instance with any other
        // screen of that activity that requests the same class.
        collectionFilterBottomSheetViewModel =
                ViewModelProviders.of(
                        requireActivity(), profileViewModelFactory).get(CollectionsSortViewModel.class);
        // Observing with the fragment as owner keeps the subscription alive until the fragment is
        // destroyed, including across view recreation.
        collectionFilterBottomSheetViewModel.dismissLiveEvent.observe(this, this::onVMEvent);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CollectionFilterBottomSheetBinding collectionFilterBottomSheetBinding = DataBindingUtil.inflate(
				inflater, R.layout.collection_filter_bottom_sheet, container, false);
		collectionFilterBottomSheetBinding.setViewModel(collectionFilterBottomSheetViewModel);
        // Needed so that LiveData used in the layout's binding expressions updates the views.
        collectionFilterBottomSheetBinding.setLifecycleOwner(this);
		return collectionFilterBottomSheetBinding.getRoot();
	}

    /**
     * Any emitted value dismisses the sheet; the Boolean itself is not read.
     */
    private void onVMEvent(Boolean shouldDismiss) {
        dismiss();
    }
}
