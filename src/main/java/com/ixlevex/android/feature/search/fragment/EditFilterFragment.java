/*
 * Hosts the editor for one filter category. It builds an EditFilterViewModel scoped to this
 * fragment from the fragment's arguments, takes the FiltersMenuViewModel shared at activity level,
 * and binds both into the editor layout. The editPrefs, resetFilter and pantryEditPrefs events are
 * turned into navigation: the dietary preferences settings screen, a reset confirmation dialog, or
 * the pantry tab. A confirmed reset comes back through the listener interface and is passed to the
 * editor view model, which also supplies the category title shown in the dialog.
 */
package com.ixlevex.android.feature.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.activities.ActivityRequestCodes;
import com.ixlevex.android.databinding.FiltersEditorBinding;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.feature.search.dialog.ResetFilterDialogFragment;
import com.ixlevex.android.feature.search.model.EditFilterViewModel;
import com.ixlevex.android.feature.search.model.FiltersMenuViewModel;
import com.ixlevex.android.feature.search.model.SearchVMFactory;
import com.ixlevex.android.feature.settings.SettingsMenuEnum;
import com.ixlevex.android.feature.settings.activity.SettingsStandaloneActivity;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.pantry.VPEntryPoint;
import com.ixlevex.android.util.NavigateUtil;

import java.io.Serializable;

public class EditFilterFragment extends Fragment implements ResetFilterDialogFragment.OnResetFilterConfirmedListener {

    public static final String FILTER_TYPE_ENUM_EXTRA = "FILTER_TYPE_ENUM_EXTRA";
    private FiltersMenuViewModel menuViewModel;
    private EditFilterViewModel editFilterViewModel;
    private FiltersEditorBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory receives this fragment's arguments so the editor view model is built for the
        // chosen filter; the same factory is reused for the shared menu view model.
        SearchVMFactory factory = new SearchVMFactory(this, requireActivity().getApplication(), getArguments());
        editFilterViewModel = ViewModelProviders.of(this, factory).get(EditFilterViewModel.class);
        // The fragment is the lifecycle owner here, so events are delivered only while it is at
        // least started, and the observers are removed when it is destroyed.
        editFilterViewModel.editPrefs.observe(this, v -> openEditDietPrefs());
        editFilterViewModel.resetFilter.observe(this, v-> showResetFilterConfirmation());
        editFilterViewModel.pantryEditPrefs.observe(this, v->openPantry());

        // Scoped to the activity, so this is the same instance FiltersMenuFragment gets, and menu
        // state survives switching between the menu and the editor.
        menuViewModel = ViewModelProviders.of(requireActivity(), factory).get(FiltersMenuViewModel.class);

        // Registering the view model as a lifecycle observer lets it react to this fragment's
        // lifecycle events.
        getLifecycle().addObserver(editFilterViewModel);
    }

    private void openPantry() {
        // The parent fragment is passed rather than this one, and the map carries the options for
        // the opened screen: pantry view, add interface, standalone mode and the Filters entry
        // point for tracking.
        NavigateUtil.openStandaloneTabActivity(BottomNavTab.USER_INGREDIENTS, getParentFragment(), new ArrayMap<String, Serializable>() {
            {
                put("ViewToOpen", "pantry_view");
                put("OpenAddInterface", true);
                put("isStandaloneTab", true);
                put("tracking_view_source", VPEntryPoint.Filters.name());
            }
        });
    }

    private void openEditDietPrefs() {
        Intent intent = new Intent();
        intent.setClass(requireContext(), SettingsStandaloneActivity.class);
        intent.putExtra("requested_panel", SettingsMenuEnum.DIETARY_PREFS.ordinal());
        intent.putExtra("from_filters", AnalyticsConstants.ViewType.FILTERS_DIETARY_PREFERENCES.ordinal());
        // The activity starts the screen, so the DIETARY_PREFERENCES_EDIT result is delivered to
        // the activity's onActivityResult, not to this fragment's.
        requireActivity().startActivityForResult(intent, ActivityRequestCodes.DIETARY_PREFERENCES_EDIT);
    }

    private void showResetFilterConfirmation() {
        // showNow commits the transaction through the child fragment manager at once, and that
        // makes this fragment the dialog's getParentFragment and therefore its listener.
        new ResetFilterDialogFragment().showNow(getChildFragmentManager(), "ResetFilterDialogFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FiltersEditorBinding.inflate(inflater, container, false);
        binding.setViewModel(editFilterViewModel);
        binding.setMenuViewModel(menuViewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view, and holding the binding would keep
        // the destroyed view hierarchy in memory.
        binding= null;
    }

    @Override
    public void onResetFilterConfirmed() {
        editFilterViewModel.onResetFilterConfirmed();
    }

    @Override
    public String getFilterLabel() {
        // Read when the dialog builds its message, so it shows the title as it is at that moment.
        return editFilterViewModel.filterCatTitle.get();
    }
}
