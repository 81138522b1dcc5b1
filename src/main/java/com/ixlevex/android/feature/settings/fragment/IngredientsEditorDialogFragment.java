/*
 * Full-screen dialog for editing disliked ingredients. onCreate takes the parent fragment as a
 * dismiss listener if it implements IngredientsDismissListener, and builds the settings view
 * model, which is bound to the layout and registered as a lifecycle observer. Every dismissal,
 * including the one from the back button, calls onEditorDismissed on that parent so it can
 * refresh.
 */
package com.ixlevex.android.feature.settings.fragment;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.databinding.FilterAddDislikedIngredientBinding;
import com.ixlevex.android.feature.settings.model.IngredientsSettingsViewModel;
import com.ixlevex.android.feature.settings.model.SettingsVMFactory;

public class IngredientsEditorDialogFragment extends DialogFragment {

    public interface IngredientsDismissListener {
        void onEditorDismissed();
    }

    public interface IngredientsEditorListener {
        void onIngredientAdded(String newIngredient);

        void onIngredientRemove(String ingredient);
    }

    private FilterAddDislikedIngredientBinding binding;
    private IngredientsSettingsViewModel viewModel;
    private IngredientsDismissListener dismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is created: STYLE_NO_FRAME removes the dialog
        // frame, and the app theme is applied to it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme);

        // Only a parent fragment is checked; if the editor is added from an activity, nobody is
        // notified on dismiss.
        if (getParentFragment() instanceof IngredientsDismissListener) {
            dismissListener = (IngredientsDismissListener) getParentFragment();
        }

        Application application = requireActivity().getApplication();
        viewModel = ViewModelProviders
                .of(this, new SettingsVMFactory(application))
                .get(IngredientsSettingsViewModel.class);
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FilterAddDislikedIngredientBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // The back button dismisses the dialog, which reaches onDismiss below.
        binding.backButton.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    /**
     * Runs for every way the dialog closes, not only the back button, so the parent always gets
     * its callback.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onEditorDismissed();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach, so no callback reaches a parent this fragment is no longer attached
        // to.
        dismissListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding along with the view it holds.
        binding = null;
    }
}
