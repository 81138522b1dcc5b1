/*
 * Shows the onboarding existing-account dialog, whose layout is bound to an
 * ExistingAccountDialogViewModel shared at activity scope. The host activity must implement the
 * dismissal listener, and attaching to any other context throws. The view model's
 * dismissDialogEvent closes the dialog, and every dismissal then notifies the activity unless it
 * is already destroyed.
 */
package com.ixlevex.android.feature.onboarding.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.databinding.OnboardingExistingAccountDialogFragmentBinding;
import com.ixlevex.android.feature.onboarding.model.ExistingAccountDialogViewModel;
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModelsFactory;
import com.ixlevex.android.tracking.AnalyticsConstants;

public class ExistingAccountDialogFragment extends DialogFragment {

    private OnExistingAccountDialogDismissedListener listener;

    public interface OnExistingAccountDialogDismissedListener {
        void onExistingAccountDialogDismissed();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Fails at attach time rather than later in onDismiss, where the listener is actually
        // needed.
        if (!(context instanceof OnExistingAccountDialogDismissedListener)) {
            throw new ClassCastException("Parent activity must implement OnExistingAccountDialogDismissedListener");
        }

        listener = (OnExistingAccountDialogDismissedListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        OnboardingExistingAccountDialogFragmentBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.onboarding_existing_account_dialog_fragment, container, false);

        // Scoping to the activity means this dialog gets the same view model instance as anything
        // else in that activity asking for this class, created once through the onboarding
        // factory.
        ExistingAccountDialogViewModel existingAccountDialogViewModel =
                ViewModelProviders.of(requireActivity(), new OnBoardingViewModelsFactory(requireActivity().getApplication(), AnalyticsConstants.ViewType.ONBOARDING))
                        .get(ExistingAccountDialogViewModel.class);

        // Called on every view creation, and always on that shared instance.
        existingAccountDialogViewModel.init();

        // Uses the fragment as lifecycle owner, so the observer is tied to this dialog and not to
        // the activity-scoped view model.
        existingAccountDialogViewModel.dismissDialogEvent.observe(this, aVoid -> dismiss());

        binding.setViewModel(existingAccountDialogViewModel);

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Dismissals that happen while the activity is destroyed are not reported, so the listener
        // only hears about dismissals of a live activity.
        if(!requireActivity().isDestroyed())
            listener.onExistingAccountDialogDismissed();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        RelativeLayout layout = new RelativeLayout(requireContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A plain dialog without a title whose placeholder content is a full-size RelativeLayout.
        // DialogFragment later sets the view returned by onCreateView as the content.
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);

        Window window = dialog.getWindow();
        // A transparent background and a wrap-content window let the bound layout alone decide how
        // the dialog looks and how large it is.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        return dialog;
    }
}
