/*
 * Dietary preferences screen in settings. onCreate builds the view model, passes it the host
 * activity's analytics view type and the optional setting for hiding favourite cuisines, and
 * observes its integer events. Event 1 adds the ingredient editor as a child dialog, and event 2
 * asks the host activity to show a sign-in popup. When the editor closes it calls back
 * onEditorDismissed, which reloads the view model's data.
 */
package com.ixlevex.android.feature.settings.fragment;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.databinding.SettingsPreferencesFragmentBinding;
import com.ixlevex.android.feature.settings.model.SettingsDietaryViewModel;
import com.ixlevex.android.feature.settings.model.SettingsVMFactory;
import com.ixlevex.android.feature.social.SocialAuthActivityInterface;
import com.ixlevex.android.tracking.AnalyticsConstants;

public class SettingsDietaryPrefFragment extends Fragment implements IngredientsEditorDialogFragment.IngredientsDismissListener {
    private SettingsPreferencesFragmentBinding binding;
    private SettingsDietaryViewModel viewModel;

    /**
     * Required empty public constructor.
     */
    public SettingsDietaryPrefFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Application application = requireActivity().getApplication();

        viewModel = new ViewModelProvider(this, new SettingsVMFactory(application))
                .get(SettingsDietaryViewModel.class);

        // The host activity must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        viewModel.setViewType(((BaseActivity) requireActivity()).getAnalyticsActiveViewType());

        // Arguments are optional: when there are none, or the key is absent, hideFavCuisines stays
        // false, the same as getBoolean's default.
        Bundle args = getArguments();
        boolean hideFavCuisines = false;
        if (args != null) {
            hideFavCuisines = args.getBoolean("hide_fav_cuisines");
        }
        viewModel.initFavCuisineVisibility(hideFavCuisines);
        getLifecycle().addObserver(viewModel);
        // Observed with the fragment as owner, so the subscription lasts across view recreation.
        viewModel.events.observe(this, this::handleEvent);
    }

    /**
     * Event codes: 1 opens the disliked-ingredient editor and 2 shows the sign-in popup; any other
     * value does nothing.
     */
    private void handleEvent(Integer eventType) {
        switch (eventType) {
            case 1:
                showAddDislikedIngredientScreen();
                break;
            case 2:
                showAuthDialog();
                break;
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsPreferencesFragmentBinding.inflate(inflater, container, false);
        binding.setDietaryModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void showAuthDialog() {
        FragmentActivity activity = requireActivity();
        // When the activity does not implement SocialAuthActivityInterface, nothing is shown.
        if (activity instanceof SocialAuthActivityInterface) {
            ((SocialAuthActivityInterface) activity).getAuthController()
                    .showAuthPopup(R.string.auth_preferences_title, R.string.auth_preferences_details,
                            AnalyticsConstants.ViewType.SETTINGS_DIETARY_PREFERENCES.toString());
        }
    }

    private void showAddDislikedIngredientScreen() {
        IngredientsEditorDialogFragment dialog = new IngredientsEditorDialogFragment();

        // Adding the editor through the child fragment manager makes this fragment its parent,
        // which is what lets the editor find this fragment and call onEditorDismissed.
        FragmentManager fm = getChildFragmentManager();
        fm.beginTransaction().add(dialog, "IngredientsEditorDialogFragment").commitAllowingStateLoss();
    }

    @Override
    public void onEditorDismissed() {
        // Reloads the view model's data so that changes made in the editor show up here.
        viewModel.initVmData();
    }

}
