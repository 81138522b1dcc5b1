/*
 * Dialog for editing email subscription preferences through a data-bound layout. onCreate gets the
 * view model from the settings factory and subscribes to its events: any event dismisses the
 * dialog, and error events are shown through a NetworkErrorNavigator. It also copies the forward
 * flag from the arguments into the view model. When that flag is true, closing the dialog by
 * dismiss() or by cancel calls performEmailSubscriptionPreferencesActions on a host activity that
 * implements OnValidateOptionListener. Callers open it through show(FragmentManager, boolean),
 * which supplies the arguments that onCreate reads.
 */
package com.ixlevex.android.feature.settings.dialog;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.databinding.EmailSubscriptionsDialogFragmentBinding;
import com.ixlevex.android.feature.settings.model.EmailSubscriptionViewModel;
import com.ixlevex.android.feature.settings.model.SettingsVMFactory;
import com.ixlevex.android.view.error.NetworkErrorNavigator;

public class EmailSubscriptionPreferencesDialogFragment extends DialogFragment {
    /**
     * Argument key for the flag that decides whether the host is notified when the dialog closes.
     */
    public static final String ARG_FORWARD_RESPONSE = "forward_response";
    /**
     * Fragment tag that show() uses to detect an instance that is already added.
     */
    private static final String EMAIL_SUBSCRIPTIONS_DIALOG_FRAGMENT_TAG = "emailSubscriptionsDialogFragment";

    private EmailSubscriptionsDialogFragmentBinding binding;
    private EmailSubscriptionViewModel viewModel;
    /**
     * Set only if the host activity implements the interface; both close paths check it for null.
     */
    private OnValidateOptionListener onValidateOptionListener;
    private NetworkErrorNavigator errorNavigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the child fragment manager, so error UI shown by the navigator belongs to this
        // dialog.
        errorNavigator = new NetworkErrorNavigator(getChildFragmentManager(), requireContext());

        Application application = requireActivity().getApplication();

        viewModel = ViewModelProviders.of(this, new SettingsVMFactory(application)).get(EmailSubscriptionViewModel.class);

        // The event's value is ignored; receiving any event closes the dialog.
        viewModel.getEvents().observe(this, integer -> dismiss());
        viewModel.getErrorEvents().observe(this, exception -> errorNavigator.showErrorFor(exception));

        getLifecycle().addObserver(viewModel);

        // The arguments are expected to be present, as show() below always sets them before adding
        // the fragment.
        Bundle args = getArguments();
        //noinspection ConstantConditions
        viewModel.shouldForwardResponse = args.getBoolean(ARG_FORWARD_RESPONSE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EmailSubscriptionsDialogFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the activity is checked; a parent fragment that implements the interface is not
        // picked up.
        if (context instanceof OnValidateOptionListener) {
            onValidateOptionListener = (OnValidateOptionListener) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        return dialog;
    }

    /**
     * Adds this instance only when no fragment with the same tag exists, so repeated calls while
     * one is showing do nothing. commitAllowingStateLoss lets the add go through even after the
     * activity has saved its state.
     */
    public void show(final FragmentManager fm, final boolean shouldForwardResponse) {
        if (fm.findFragmentByTag(EMAIL_SUBSCRIPTIONS_DIALOG_FRAGMENT_TAG) == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(ARG_FORWARD_RESPONSE, shouldForwardResponse);
            setArguments(bundle);
            fm.beginTransaction()
                    .add(this, EMAIL_SUBSCRIPTIONS_DIALOG_FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

            // Forwarding happens after super.dismiss(), and only when the view model's flag is set
            // and a listener is attached.
            if (viewModel.shouldForwardResponse) {
                if (onValidateOptionListener != null) {
                    onValidateOptionListener.performEmailSubscriptionPreferencesActions();
                }
            }

        dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (viewModel.shouldForwardResponse && onValidateOptionListener != null) {
            onValidateOptionListener.performEmailSubscriptionPreferencesActions();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onValidateOptionListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding along with the view it holds.
        binding = null;
    }

    public interface OnValidateOptionListener {
        void performEmailSubscriptionPreferencesActions();
    }
}
