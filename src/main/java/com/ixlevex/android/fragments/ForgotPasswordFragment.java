/*
 * Screen that asks a background service to send a password reset email. The fragment is retained,
 * and its email field is prefilled from the arguments. Submitting by button or keyboard strips
 * whitespace from the address and validates it. A valid address on a connected device starts the
 * request, puts up an overlay and blocks touches on the activity window. The answer comes back
 * through onReceiveResult; if no view exists yet, it is held and replayed from onActivityCreated.
 * The answer then lifts the block and shows an alert or an inline error.
 */
package com.ixlevex.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.support.v4.os.ResultReceiver;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.EmailAuthActivity;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.model.ResetEmailResponse;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.ui.IxlevexEditTextView;
import com.ixlevex.android.util.AuthFormValidator;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.util.KeyboardUtil;
import com.ixlevex.android.view.binding.EditTextBinding;

import java.util.Arrays;

public class ForgotPasswordFragment extends Fragment implements RequestResultReceiver.Receiver {
    /**
     * Also the argument key under which newInstance stores the email address read back in
     * onCreateView.
     */
    private static final String TAG = EmailAuthActivity.class.getSimpleName();

    private IxlevexEditTextView emailEditText;

    /**
     * Created once in onStart and kept with the retained instance, so a request started before a
     * configuration change reports to the same receiver.
     */
    protected RequestResultReceiver mReceiver;
    private static final String FRAGMENT_NETWORK_ANIMATION_TAG = "fragment:networkAnimation";


    // view state
    private boolean hasView = false;
    /**
     * -100 means nothing is waiting; together with a non-null bundle it marks a result that
     * arrived while there was no view.
     */
    private int pendingResultCode = -100;
    private Bundle pendingResultBundle = null;
    // view state
    boolean networkAnimationDisplayed = false;

    public ForgotPasswordFragment() {
        // Retain this fragment across configuration changes.
        setRetainInstance(true);
    }

    public static ForgotPasswordFragment newInstance(String emailAddress) {
        ForgotPasswordFragment f = new ForgotPasswordFragment();

        // Supply email selected input as an argument.
        final Bundle args = new Bundle();
        args.putString(TAG, emailAddress);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.mReceiver == null) {
            mReceiver = new RequestResultReceiver(new Handler());
        }
        // This fragment becomes the target on each start; onStop and onDestroy detach it again.
        mReceiver.setReceiver(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        mReceiver.setReceiver(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Crashlytics.log(getClass().getCanonicalName());

        String emailAddress = getArguments().getString(TAG);

        // Inflated without a parent; the fragment manager attaches the returned view.
        View v = inflater.inflate(R.layout.forgot_password_auth, null);
        final ImageButton backButton = (ImageButton) v.findViewById(R.id.back_button);
        final TextView signinEmailError = (TextView) v.findViewById(R.id.email_edit_signin_error);
        final TextView resetPasswordButton = (TextView) v.findViewById(R.id.reset_password);

        emailEditText = (IxlevexEditTextView) v.findViewById(R.id.email_edit_signin);
        emailEditText.setValidationMessageView(signinEmailError);
        emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done or search on the keyboard submits the form the same way the reset button
                // does.
                if (EditTextBinding.checkKeyDownSearchDonePressed(actionId, event)) {
                    KeyboardUtil.hideKeyboard(emailEditText);
                    handleResetPasswordClicked();
                    handled = true;
                }
                return handled;
            }
        });
        KeyboardUtil.showKeyboard(emailEditText);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored unless resumed, so a late click does not navigate back while the
                // fragment is paused.
                if (isResumed()) {
                    getActivity().onBackPressed();
                }
            }
        });

        emailEditText.setText(emailAddress);
        resetPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(emailEditText);
                handleResetPasswordClicked();
            }
        });

        // After recreation, the retained flag restores the overlay and the touch block for the new
        // view.
        if (networkAnimationDisplayed) {
            showNetworkAnimation(true);
        }

        // Set only after the view is fully built, so onReceiveResult knows it may touch the UI.
        hasView = true;
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Keyboard is hidden when the fragment leaves its activity, since it was shown on view
        // creation.
        KeyboardUtil.hideKeyboard(emailEditText);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void handleResetPasswordClicked() {
        // validate email address
        String emailAddress = StringUtils.removeWhiteSpaceAndNewLine(emailEditText.getText().toString());
        String emailMessage = AuthFormValidator.validateEmailIxlevexForm(emailAddress, getActivity());
        if (emailMessage != null) {
            // error case
            emailEditText.setValidationErrorMessage(emailMessage);
        }
        else {
            doResetPassword(emailAddress);
        }

        // Signed out user Analytics - 'Reset Password' action
        ((EmailAuthActivity)getActivity()).handlePromptClickEvent(AnalyticsConstants.PromptAction.RESET_PASSWORD,
                Arrays.asList("email-address"), Arrays.asList(emailAddress));
    }

    private void doResetPassword(String emailAddress) {
        // Without a connection nothing is sent and the overlay is not shown.
        if (ConnectionGuardHelper.getInstance(getActivity()).isNetworkConnected(getActivity(), false)) {
            // request the password reset email
            RequestIntentService.startActionResetEmail(getActivity(), mReceiver, emailAddress);
            // The service answers through mReceiver; touches stay blocked until onReceiveResult
            // turns the overlay off.
            showNetworkAnimation(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hasView = false;
        // disconnect hooks
        emailEditText.setValidationMessageView(null);
    }


    // NETWORK ANIMATION

    private void showNetworkAnimation() {
        FragmentManager fm = this.getActivity().getSupportFragmentManager();
        NetworkOperationRunningOverlay frag = (NetworkOperationRunningOverlay)fm.findFragmentByTag(FRAGMENT_NETWORK_ANIMATION_TAG);
        // Looked up by tag, so repeated calls never stack a second overlay.
        if (frag == null) {
            // Create and show the dialog.
            NetworkOperationRunningOverlay newFragment = new NetworkOperationRunningOverlay();
            newFragment.show(fm, FRAGMENT_NETWORK_ANIMATION_TAG);
        }
    }

    private void hideNetworkAnimation() {
        NetworkOperationRunningOverlay frag = (NetworkOperationRunningOverlay)this.getActivity().getSupportFragmentManager().findFragmentByTag(FRAGMENT_NETWORK_ANIMATION_TAG);
        if (frag != null) {
            frag.dismiss();
        }
    }

    private void showNetworkAnimation(boolean show) {
        networkAnimationDisplayed = show;
        if (show) {
            showNetworkAnimation();
            // Disable UI elements requiring connection or exhibiting undesired behavior
            this.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            hideNetworkAnimation();
            this.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Called when the activity is finished initializing. This method can modify UI elements.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Check if we have a result to deliver
        if (pendingResultBundle != null && pendingResultCode != -100) {
            // Handle the success/failure response on the UI thread.
            getView().post(new Runnable() {
                @Override
                public void run() {
                    onReceiveResult(pendingResultCode, pendingResultBundle);
                    pendingResultCode = -100;
                    pendingResultBundle = null;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            mReceiver.setReceiver(null);
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Hold the result if the view hasn't been created yet
        if (!hasView ) {
            // Only the latest result is kept; an earlier pending one is overwritten.
            pendingResultCode = resultCode;
            pendingResultBundle = resultData;
        }
        else {
            // Overlay and touch block are lifted for every result once a view exists, including
            // result types not handled below.
            showNetworkAnimation(false);
            int resultTypeCode = resultData.getInt("typeResult");
            // 26: password reset email result
            if (resultTypeCode == 26) {
                int status = resultData.getInt("status");
                // 0: completed, 1: failed
                if (status == 0) {
                    ResetEmailResponse.ResponseCode resetEmailStatus =
                            (ResetEmailResponse.ResponseCode) resultData.getSerializable("actualresult");
                    switch (resetEmailStatus) {
                        case ResetEmailSuccess: {
                            AlertFragment resetEmailSuccessFragment = new AlertFragment();
                            final Bundle args = new Bundle();
                            args.putInt("message", R.string.otf_forgot_password_confirmation_dialog_title);
                            args.putInt("details", R.string.otf_forgot_password_confirmation_dialog_message);
                            args.putInt("button_text", R.string.otf_forgot_password_okay);
                            // When the alert reports back, the activity finishes, ending the reset
                            // flow.
                            args.putParcelable("receiver", new ResultReceiver(null) {
                                @Override
                                protected void onReceiveResult(int resultCode, Bundle resultData) {
                                    getActivity().finish();
                                }
                            });
                            resetEmailSuccessFragment.setArguments(args);
                            // Not cancelable, so back or an outside touch cannot dismiss the
                            // alert.
                            resetEmailSuccessFragment.setCancelable(false);
                            resetEmailSuccessFragment.show(getActivity().getSupportFragmentManager(), "genericErrorDialog");
                            // Runs the show transaction now rather than on a later pass of the
                            // main thread.
                            getActivity().getSupportFragmentManager().executePendingTransactions();
                            break;
                        }
                        case ResetEmailFailure: {
                            // A reset refused by the service is shown as a validation error under
                            // the email field.
                            emailEditText.setValidationErrorMessage(getResources().getString(R.string.otf_forgot_password_error));
                            break;
                        }
                        case ResetEmailCanceled: {
                            // Same kind of alert but with no receiver, so nothing here finishes
                            // the activity when it closes.
                            AlertFragment resetEmailSuccessFragment = new AlertFragment();
                            final Bundle args = new Bundle();
                            args.putInt("message", R.string.otf_forgot_password_canceled_dialog_title);
                            args.putInt("button_text", R.string.otf_forgot_password_okay);
                            resetEmailSuccessFragment.setArguments(args);
                            resetEmailSuccessFragment.setCancelable(false);
                            resetEmailSuccessFragment.show(getActivity().getSupportFragmentManager(), "genericErrorDialog");
                            getActivity().getSupportFragmentManager().executePendingTransactions();
                            break;
                        }
                    }
                }
                else if (status == 1) {
                    // Failed requests go to the shared network error handler together with the
                    // whole result bundle.
                    UiNetworkErrorHelper.handleNetworkResult(getActivity(), resultData);
                }
            }
        }
    }
}
