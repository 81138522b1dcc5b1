/*
 * A bottom sheet for choosing how collection recipes are sorted. Its layout binds to the
 * activity-scoped RecipesSortViewModel that CollectionRecipesFragment also observes. The sheet
 * closes whenever that view model emits a dismiss event.
 */
package com.ixlevex.android.feature.collection.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.CollectionRecipesFilterBottomSheetBinding;
import com.ixlevex.android.feature.collection.model.RecipesSortViewModel;
import com.ixlevex.android.feature.collection.model.factory.CollectionViewModelFactory;
import com.ixlevex.android.view.BaseBottomSheetDialogFragment;

public class CollectionRecipesBottomSheetFragment extends BaseBottomSheetDialogFragment {
    private YLog yLog = YLog.getLogger(this);

    private RecipesSortViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CollectionViewModelFactory factory = new CollectionViewModelFactory(this, requireActivity().getApplication(), requireActivity().getIntent());

        // Scoping to the activity shares this view model with CollectionRecipesFragment, which
        // observes its collectionSort, so a choice made here reaches the recipe list.
        viewModel = new ViewModelProvider(requireActivity(), factory).get(RecipesSortViewModel.class);
        // The sheet itself is the lifecycle owner, so the observer goes away with it.
        viewModel.dismissLiveEvent.observe(this, this::onVMEvent);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CollectionRecipesFilterBottomSheetBinding binding = DataBindingUtil.inflate(inflater, R.layout.collection_recipes_filter_bottom_sheet, container, false);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * The emitted value is ignored; every emission dismisses the sheet.
     */
    private void onVMEvent(Boolean isDismiss) {
        dismiss();
    }
}
