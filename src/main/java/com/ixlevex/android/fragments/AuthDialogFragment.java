/*
 * Presents a login chooser dialog with close, Facebook, Google, Apple and email buttons, and
 * forwards each choice to an optional AuthActionListener. Title and details are string resource
 * ids that can be set before or after the view exists; they are saved across recreation, but the
 * listener is not and must be set again. A login choice marks the dialog as dismissed with login,
 * so the final onDismiss skips the listener's onDismiss(false), which is sent only for a plain
 * close or back-out. The static helpers find the single instance by its tag, so at most one popup
 * is added per activity.
 */
package com.ixlevex.android.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.AuthPopupFragmentBinding;
import com.ixlevex.android.feature.social.AuthActionListener;

public class AuthDialogFragment extends DialogFragment {

    public static final String AUTH_DIALOG_FRAGMENT_TAG = "authPopup";

    private static final String TITLE_RESOURCE_KEY = "title";
    private static final String DETAILS_RESOURCE_KEY = "details";

    private AuthPopupFragmentBinding binding;
    /**
     * A value of 0 means "not set"; setupUi applies only positive ids.
     */
    private int titleString = 0;
    private int detailsString = 0;
    /**
     * Set only by dismissWithLogin; it decides whether onDismiss reports a plain dismissal.
     */
    private boolean isDismissedWithLogin = false;

    @Nullable
    AuthActionListener listener;

    public AuthActionListener getListener() {
        return listener;
    }

    public void setListener(@Nullable AuthActionListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        return dialog;
    }

    /**
     * Only the two resource ids survive recreation; the listener and the login flag are not
     * stored.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putInt(TITLE_RESOURCE_KEY, titleString);
            outState.putInt(DETAILS_RESOURCE_KEY, detailsString);
        }
    }

    /**
     * The listener is dropped after any dismissal, so no callbacks arrive once the dialog is gone.
     */
    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        if(!isDismissedWithLogin && listener != null) {
            listener.onDismiss(false);
        }
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AuthPopupFragmentBinding.inflate(inflater, container, false);

        // Restored ids replace the ones set through setTitle or setDetails before the view was
        // recreated.
        if (savedInstanceState != null) {
            titleString = savedInstanceState.getInt(TITLE_RESOURCE_KEY);
            detailsString = savedInstanceState.getInt(DETAILS_RESOURCE_KEY);
        }
        setupUi();

        return binding.getRoot();
    }

    private void setupUi() {
        if (titleString > 0) {
            binding.alertMessage.setText(titleString);
        }
        if (detailsString > 0) {
            binding.alertDetails.setText(detailsString);
        }

        binding.alertCloseButton.setOnClickListener(view -> dismiss());
        binding.facebookButton.setOnClickListener(view -> loginFacebook());
        binding.googleButton.setOnClickListener(view -> loginGoogle());
        binding.appleButton.setOnClickListener(view -> loginApple());
        binding.emailButton.setOnClickListener(view -> loginEmail());
    }

    /**
     * Setting the flag before dismiss() matters, because dismiss() leads to onDismiss, which reads
     * it.
     */
    public void dismissWithLogin() {
        isDismissedWithLogin = true;
        dismiss();
    }

    /**
     * The listener is notified before dismissal; dismissing first would null it in onDismiss and
     * lose the login call.
     */
    private void loginFacebook() {
        if (listener != null) {
            listener.onFacebookLogin();
        }
        dismissWithLogin();
    }

    private void loginGoogle() {
        if (listener != null) {
            listener.onGoogleLogin();
        }
        dismissWithLogin();
    }

    private void loginApple() {
        if (listener != null) {
            listener.onAppleLogin();
        }
        dismissWithLogin();
    }

    private void loginEmail() {
        if (listener != null) {
            listener.onEmailLogin();
        }
        dismissWithLogin();
    }

    /**
     * Before onCreateView the id is only stored and applied later by setupUi; afterwards the view
     * updates at once.
     */
    public void setTitle(int titleStringResource) {
        this.titleString = titleStringResource;
        if (binding != null) {
            binding.alertMessage.setText(titleStringResource);
        }
    }

    public void setDetails(int detailsStringResource) {
        this.detailsString = detailsStringResource;
        if (binding != null) {
            binding.alertDetails.setText(detailsStringResource);
        }
    }

    public static boolean isAuthPopupVisible(FragmentActivity activity) {
        final AuthDialogFragment fragment = (AuthDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(AuthDialogFragment.AUTH_DIALOG_FRAGMENT_TAG);
        // Returns false when no popup is added or when it is added but not showing.
        return (fragment != null && fragment.isVisible());
    }

    public static AuthDialogFragment showAuthPopup(FragmentActivity activity, int titleStringResource, int detailsStringResource) {
        FragmentManager fm = activity.getSupportFragmentManager();
        AuthDialogFragment fragment = (AuthDialogFragment) fm.findFragmentByTag(AUTH_DIALOG_FRAGMENT_TAG);

        // An existing popup is returned as is; the new title and details are not applied to it.
        if (fragment == null) {
            fragment = new AuthDialogFragment();
            fragment.setTitle(titleStringResource);
            fragment.setDetails(detailsStringResource);
            fm.beginTransaction().add(fragment, AUTH_DIALOG_FRAGMENT_TAG).commitAllowingStateLoss();

            // Running pending transactions at once makes the fragment findable by tag right away;
            // if that fails, the error is only logged and the fragment is still returned.
            try {
                fm.executePendingTransactions();
            } catch (IllegalStateException ex) {
                YLog.error("AuthDialogFragment", "executePendingTransactions " + ex.getMessage());
            }
        }

        return fragment;
    }

    /**
     * Goes through dismissWithLogin, so closing the popup this way never triggers the listener's
     * onDismiss(false).
     */
    public static void dismiss(FragmentActivity activity) {
        final AuthDialogFragment fragment = (AuthDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(AuthDialogFragment.AUTH_DIALOG_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.dismissWithLogin();
        }
    }
}
