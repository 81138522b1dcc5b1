/*
 * Shows the top-level filter menu, backed by the FiltersMenuViewModel shared across the activity.
 * Its filterSelection, goBack and resetFilter events go to a FiltersNavigator working on this
 * fragment's child fragment manager, so editors and dialogs open nested inside this fragment. A
 * confirmed reset comes back through the listener interface and is passed to the menu view model.
 */
package com.ixlevex.android.feature.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.databinding.FiltersMenuBinding;
import com.ixlevex.android.feature.search.dialog.ResetFilterDialogFragment;
import com.ixlevex.android.feature.search.model.FiltersMenuViewModel;
import com.ixlevex.android.feature.search.model.SearchVMFactory;
import com.ixlevex.android.feature.search.navigator.FiltersNavigator;

public class FiltersMenuFragment extends Fragment implements ResetFilterDialogFragment.OnResetFilterConfirmedListener {

    private FiltersMenuViewModel menuViewModel;
    private FiltersMenuBinding binding;
    private FiltersNavigator navigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the observers below, which all call into it.
        navigator = new FiltersNavigator(getChildFragmentManager(), requireContext());
        // Unlike the one in EditFilterFragment, this factory gets the activity and no arguments;
        // because the view model is activity-scoped, the factory of whichever fragment asks first
        // is the one that builds it.
        SearchVMFactory factory = new SearchVMFactory(requireActivity(), requireActivity().getApplication());
        menuViewModel = ViewModelProviders.of(requireActivity(), factory).get(FiltersMenuViewModel.class);

        menuViewModel.filterSelection.observe(this, fte -> navigator.navigateToFilter(fte));
        menuViewModel.goBack.observe(this, v -> navigator.navigateBack());
        menuViewModel.resetFilter.observe(this, v -> navigator.showResetFilterConfirmation());


        getLifecycle().addObserver(menuViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FiltersMenuBinding.inflate(inflater, container, false);
        binding.setViewModel(menuViewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding does not hold on to the destroyed view while the fragment itself
        // lives on.
        binding=null;
    }

    @Override
    public void onResetFilterConfirmed() {
        // Called when a reset dialog shown in this fragment's child manager is confirmed;
        // getFilterLabel is left at the interface default.
        menuViewModel.onResetFilterConfirmed();
    }
}
