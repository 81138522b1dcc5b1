/*
 * Runs the password step of email sign-in, or, for an already registered account, a screen that
 * points to another sign-in method or to a confirmation-email notice. One factory passes an
 * IsRegisteredResponse whose email and idIndex pick the layout in onCreateView. The other passes
 * email, password and an auto-login flag; it always uses the password layout, and onStart can sign
 * in at once. Sign-in and resend-confirmation both start a RequestIntentService call with
 * mReceiver, show a blocking overlay and make the window untouchable. Results come back through
 * onReceiveResult, which hides the overlay and branches on typeResult and status. The instance is
 * retained, and hasView with the pending fields parks a result that arrives while no view exists
 * so onActivityCreated can replay it.
 */
package com.ixlevex.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.EmailAuthActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.model.IsRegisteredResponse;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.ui.RoundedButton;
import com.ixlevex.android.ui.IxlevexEditTextView;
import com.ixlevex.android.util.ApiErrorMapper;
import com.ixlevex.android.util.AuthFormValidator;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.KeyboardUtil;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.view.binding.EditTextBinding;

import java.util.Arrays;

public class PasswordAuthFragment extends Fragment implements RequestResultReceiver.Receiver {

  private final static String TAG = "PasswordAuthFragment";
  private static final String IS_REGISTERED_RESPONSE = "isRegisteredResponse";
  private static final String AUTH_FLOW_IN_USE_KEY = "authFlow";

  // results received while there is no view are kept and delivered once the view exists
  private boolean hasView = false;
  /**
   * -100 means no parked result; onActivityCreated replays only when this differs from -100 and
   * pendingResultBundle is non-null, then resets both.
   */
  private int pendingResultCode = -100;
  private Bundle pendingResultBundle = null;

  // Used to identify the type of Authentication flow invoked from EmailAuthActivity.
  private IsRegisteredResponse.ResponseCode authType =
      IsRegisteredResponse.ResponseCode.IsRegisteredNewUser;

  /**
   * Created once in onStart and kept across retained-instance recreation; every request started
   * here is given this receiver so its result can reach onReceiveResult.
   */
  private RequestResultReceiver mReceiver;
  private IxlevexEditTextView signinPassword;
  /**
   * Stays -1 unless the arguments describe an existing user; onCreateView picks the layout from
   * it, and onReceiveResult treats 0 as the bumper screen.
   */
  private int idIndex = -1;
  /**
   * Mirrors the overlay state so a recreated view can show the overlay again while a request is
   * still running.
   */
  private boolean networkAnimationDisplayed = false;

  private String mEmailAddress = null;
  private String mPassword = null;
  /**
   * One-shot flag: onStart clears it before signing in, so a later onStart does not repeat the
   * request.
   */
  private boolean shouldAutoLogin = false;

  public PasswordAuthFragment() {
    // Retaining the instance keeps mReceiver, the parked result and the overlay flag alive across
    // configuration changes; only the view is rebuilt.
    setRetainInstance(true);
  }

  public static PasswordAuthFragment newInstance(IsRegisteredResponse isRegisteredResponse) {
    PasswordAuthFragment fragment = new PasswordAuthFragment();
    Bundle arguments = new Bundle();
    arguments.putParcelable(IS_REGISTERED_RESPONSE, isRegisteredResponse);
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Every argument read in onCreateView's else branch comes from here; a null email or password
   * turns off auto-login in onStart.
   */
  public static PasswordAuthFragment newInstance(String email, String password, boolean shouldAutoLogin) {
    PasswordAuthFragment fragment = new PasswordAuthFragment();
    Bundle arguments = new Bundle();
    arguments.putString("email", email);
    arguments.putString("password", password);
    arguments.putBoolean("should_auto_login", shouldAutoLogin);

    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onStart() {
    super.onStart();
    if (mReceiver == null) {
      mReceiver = new RequestResultReceiver(new Handler());
    }

    if (mEmailAddress != null && mPassword != null && shouldAutoLogin) {
      // sign in the user
      shouldAutoLogin = false;
      // The argument must be cleared as well, because onCreateView reloads shouldAutoLogin from
      // the arguments; otherwise a recreated view would set it true again and sign in a second
      // time.
      getArguments().putBoolean("should_auto_login", false);
      doSignIn(mEmailAddress, mPassword);
    }
    mReceiver.setReceiver(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    mReceiver.setReceiver(null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Analytics.trackEvent(new ViewStartedEvent(this.getClass()));

    View view;

    // Assumes arguments exist, which both factories guarantee; a null parcelable means the
    // email/password factory was used.
    IsRegisteredResponse isRegisteredResponse = (IsRegisteredResponse) getArguments().getParcelable(
        IS_REGISTERED_RESPONSE);

    if (isRegisteredResponse != null) {
      authType = isRegisteredResponse.getResponseCode();
      mEmailAddress = isRegisteredResponse.getEmail();
      // idIndex is taken only for existing users; a new user keeps -1 and falls into the default
      // branch. For example, an existing user with idIndex 4 gets google_auth, and one with
      // idIndex 3 gets password_auth.
      if (isRegisteredResponse.getResponseCode()
          == IsRegisteredResponse.ResponseCode.IsRegisteredExistingUser) {
        idIndex = isRegisteredResponse.getIdIndex();
      }

      switch (idIndex) {
        case 0:
          view = inflater.inflate(R.layout.bumperscreen_auth, null);
          setupBumperScreenUI(view);
          break;
        case 2:
        case 6:
        case 10:
        case 14:
          view = inflater.inflate(R.layout.facebook_auth, null);
          setupFacebookUI(view);
          break;
        case 4:
        case 12:
          view = inflater.inflate(R.layout.google_auth, null);
          setupGoogleUI(view);
          break;
        case 8:
          view = inflater.inflate(R.layout.apple_auth, null);
          setupAppleUI(view);
          break;
        default:
          view = inflater.inflate(R.layout.password_auth, null);
          setupEmailUI(view);
          break;
      }

    } else {
      mEmailAddress = getArguments().getString("email");
      mPassword = getArguments().getString("password");
      shouldAutoLogin = getArguments().getBoolean("should_auto_login");
      view = inflater.inflate(R.layout.password_auth, null);
      setupEmailUI(view);
    }

    // Restores the overlay and the untouchable window after recreation when a request was in
    // flight before the old view went away.
    if (networkAnimationDisplayed) {
      showNetworkAnimation(true);
    }

    // Set last so that a result can only be handled once the view is complete; until then
    // onReceiveResult parks it.
    hasView = true;
    return view;
  }

  private void setupBumperScreenUI(View rootView) {
    ImageButton backButton = rootView.findViewById(R.id.back_button);
    TextView description = rootView.findViewById(R.id.description);
    TextView resendText = rootView.findViewById(R.id.resend_text);

    // The account's email is put into the description's format string.
    description.setText(String.format(getString(R.string.otf_email_bumperscreen_description), mEmailAddress));

    backButton.setOnClickListener(v -> onBackPressed());
    resendText.setOnClickListener(v -> handleResendConfirmationClicked());
  }

  private void setupEmailUI(View rootView) {
    ImageButton backButton = rootView.findViewById(R.id.back_button);
    TextView validationMessageView = rootView.findViewById(R.id.password_edit_text_error);
    final TextView signinButton = rootView.findViewById(R.id.button_signin);
    TextView confirmationLink = rootView.findViewById(R.id.confirmation_link);
    signinPassword = rootView.findViewById(R.id.password_edit_text);
    signinPassword.setValidationMessageView(validationMessageView);

    // Pre-fills the password from the arguments and puts the cursor after its last character.
    if (mPassword != null) {
      signinPassword.setText(mPassword);
      signinPassword.setSelection(mPassword.length());
    }

    KeyboardUtil.showKeyboard(signinPassword);

    backButton.setOnClickListener(v -> PasswordAuthFragment.this.onBackPressed());
    signinPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes only the button's look; a tap still runs handleSignInClicked, which validates
        // the password on its own.
        if (s != null && AuthFormValidator.isValidPassword(s.toString())) {
          signinButton.setBackgroundResource(R.drawable.next_btn_round_bg);
        } else {
          signinButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
          signinButton.setBackgroundResource(R.drawable.round_grey_button_background);

        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    // The Done/Search keys recognised by the helper, and IME Next, all submit; returning true
    // consumes the action.
    signinPassword.setOnEditorActionListener((v, actionId, event) -> {
      if (EditTextBinding.checkKeyDownSearchDonePressed(actionId, event)
          || (actionId == EditorInfo.IME_ACTION_NEXT)) {
        handleSignInClicked();
        return true;
      }
      return false;
    });

    signinButton.setOnClickListener(v -> handleSignInClicked());
    confirmationLink.setOnClickListener(v -> handleResendConfirmationClicked());
  }

  private void setupFacebookUI(View rootView) {
    ImageButton backButton = rootView.findViewById(R.id.back_button);
    View facebookButton = rootView.findViewById(R.id.facebook_button);
    TextView termsPrivacy = rootView.findViewById(R.id.terms_privacy);
    TextView confirmationLink = rootView.findViewById(R.id.confirmation_link);

    StringUtils.setTermsPrivacyLinksLogin(getActivity(), termsPrivacy, R.color.white);

    backButton.setOnClickListener(v -> onBackPressed());
    // These screens assume the host is EmailAuthActivity; the cast fails with any other host.
    facebookButton.setOnClickListener(v -> ((EmailAuthActivity) getActivity()).loginFacebook());
    confirmationLink.setOnClickListener(v -> handleResendConfirmationClicked());
  }

  private void setupGoogleUI(View rootView) {
    ImageButton backButton = rootView.findViewById(R.id.back_button);
    View googleButton = rootView.findViewById(R.id.google_button);
    TextView termsPrivacy = rootView.findViewById(R.id.terms_privacy);
    TextView confirmationLink = rootView.findViewById(R.id.confirmation_link);

    StringUtils.setTermsPrivacyLinksLogin(getActivity(), termsPrivacy, R.color.white);

    backButton.setOnClickListener(v -> onBackPressed());
    googleButton.setOnClickListener(v -> ((EmailAuthActivity) getActivity()).loginGoogle());
    confirmationLink.setOnClickListener(v -> handleResendConfirmationClicked());
  }

  private void setupAppleUI(View rootView) {
    ImageButton backButton = rootView.findViewById(R.id.back_button);
    RoundedButton appleButton = rootView.findViewById(R.id.apple_button);
    TextView termsPrivacy = rootView.findViewById(R.id.terms_privacy);
    TextView confirmationLink = rootView.findViewById(R.id.confirmation_link);

    StringUtils.setTermsPrivacyLinksLogin(getActivity(), termsPrivacy, R.color.white);

    backButton.setOnClickListener(v -> onBackPressed());
    appleButton.setOnClickListener(v -> ((EmailAuthActivity) getActivity()).loginApple());
    confirmationLink.setOnClickListener(v -> handleResendConfirmationClicked());
  }

  private void handleSignInClicked() {

    EmailAuthActivity emailAuthActivity = (EmailAuthActivity) getActivity();

    emailAuthActivity.handlePromptClickEvent(AnalyticsConstants.PromptAction.NEXT,
        Arrays.asList("email-address"), Arrays.asList(mEmailAddress));
    // Whitespace and newlines are removed before validating and sending, so " abc\n" is sent as
    // "abc".
    String trimmedPassword =
        StringUtils.removeWhiteSpaceAndNewLine(signinPassword.getText().toString());

    // A null result means the password is valid; otherwise the message is shown under the field
    // and no request is made.
    String errorString =
        AuthFormValidator.validatePasswordIxlevexForm(trimmedPassword, getActivity());

    if (errorString != null) {
      signinPassword.setValidationErrorMessage(errorString);
      return;
    }

    // The activity gets the cleaned password before the request starts.
    emailAuthActivity.passwordAuthFragmentResponse(trimmedPassword, false);

    doSignIn(mEmailAddress, trimmedPassword);
  }

  private void doSignIn(String email, String password) {
    ConnectionGuardHelper
        connectionHelper =
        ConnectionGuardHelper.getInstance(getActivity());
    // When offline, nothing is sent and the overlay is not shown.
    if (connectionHelper.isNetworkConnected(getActivity(), false)) {
      KeyboardUtil.hideKeyboard(signinPassword);
      Intent intent = RequestIntentService.createEmailSigninRequestPass(email, password);
      RequestIntentService.startActionDoEmailAuth(getActivity(), mReceiver, intent);
      showNetworkAnimation(true);
    }
  }

  private void handleResendConfirmationClicked() {
    ConnectionGuardHelper
        connectionHelper =
        ConnectionGuardHelper.getInstance(getActivity());
    if (connectionHelper.isNetworkConnected(getActivity(), false)) {
      // Uses the root view because the bumper layout has no password field.
      KeyboardUtil.hideKeyboard(getView());
      RequestIntentService.startActionConfirmationEmail(getActivity(), mReceiver,
          mEmailAddress);
      showNetworkAnimation(true);
    }
  }

  @Override
  public void onDestroyView() {
    // Runs before super.onDestroyView so getView still returns the view whose keyboard is hidden.
    KeyboardUtil.hideKeyboard(getView());
    super.onDestroyView();
    // From now on, results are parked until the next onCreateView.
    hasView = false;
    // Unhooks the old view's error TextView from the field reference that this retained fragment
    // keeps.
    if (signinPassword != null) {
      signinPassword.setValidationMessageView(null);
    }
  }

  /**
   * This method is used to display the network animation.
   */
  private void showNetworkAnimation() {
    FragmentManager fm = getActivity().getSupportFragmentManager();
    NetworkOperationRunningOverlay
        dialogFragment =
        (NetworkOperationRunningOverlay) fm.findFragmentByTag(
            "fragment:networkAnimation");
    // The tag lookup keeps a second overlay from being added; commitNowAllowingStateLoss adds it
    // at once, even after the state has been saved.
    if (dialogFragment == null) {
      NetworkOperationRunningOverlay networkAnimationFragment = new NetworkOperationRunningOverlay();
      fm.beginTransaction()
          .add(networkAnimationFragment, "fragment:networkAnimation")
          .commitNowAllowingStateLoss();
    }
  }

  private void hideNetworkAnimation() {
    FragmentManager fm = getActivity().getSupportFragmentManager();
    NetworkOperationRunningOverlay
        dialogFragment =
        (NetworkOperationRunningOverlay) fm.findFragmentByTag(
            "fragment:networkAnimation");
    if (dialogFragment != null) {
      fm.beginTransaction().remove(dialogFragment).commitNowAllowingStateLoss();
    }
  }

  /**
   * Show or hide the network animation
   */
  private void showNetworkAnimation(boolean show) {
    // Stored first so that onCreateView can restore the overlay if the view is recreated.
    networkAnimationDisplayed = show;
    if (show) {
      showNetworkAnimation();
      // FLAG_NOT_TOUCHABLE blocks every touch on the activity window until the false branch clears
      // it.
      getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
          WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    } else {
      hideNetworkAnimation();
      getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved as an ordinal and restored by indexing values(), so reordering the enum constants
    // would change the restored value.
    outState.putInt(AUTH_FLOW_IN_USE_KEY, authType.ordinal());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The replay is posted to the view's queue so it runs after view creation finishes; the fields
    // are reset only after delivery.
    if (pendingResultBundle != null && pendingResultCode != -100 && getView() != null) {
      getView().post(() -> {
        onReceiveResult(pendingResultCode, pendingResultBundle);
        pendingResultCode = -100;
        pendingResultBundle = null;
      });
    }

    if ((savedInstanceState != null) && savedInstanceState.containsKey(AUTH_FLOW_IN_USE_KEY)) {
      authType = IsRegisteredResponse.ResponseCode.values()[savedInstanceState.getInt(
          AUTH_FLOW_IN_USE_KEY)];
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The check is needed because the fragment can be destroyed before onStart has ever created
    // the receiver.
    if (mReceiver != null) {
      mReceiver.setReceiver(null);
    }
  }

  @Override
  public void onReceiveResult(int resultCode, Bundle resultData) {

    // Only the latest result is kept; a second one that arrives without a view overwrites the
    // first.
    if (!hasView) {
      // if we don't have a view yet, we will leverage this later!
      pendingResultCode = resultCode;
      pendingResultBundle = resultData;
      return;
    }

    // The overlay and touch block are removed for every result, including a typeResult this switch
    // ignores.
    showNetworkAnimation(false);

    // Missing keys read as 0, which for status means the success branch.
    int typeResult = resultData.getInt("typeResult");
    int status = resultData.getInt("status");

    switch (typeResult) {

      // email authentication
      case 5:
        // Status 0 finishes the activity, status 1 shows an error, and any other status only hides
        // the overlay.
        if (status == 0) {
          YLog.debug(TAG, "Authentication OK");
          EmailAuthActivity emailAuthActivity = (EmailAuthActivity) getActivity();
          emailAuthActivity.finishEmailAuthActivity(false);
        } else if (status == 1) {
          YLog.error(TAG, "Authentication not OK");
          String apiErrorCode = resultData.getString("apiErrorCode");
          int apiErrorStringIdId =
              ApiErrorMapper.getErrorStringForAction(ApiErrorMapper.ApiAction.EMAIL_SIGNIN, apiErrorCode);
          // Only invalid credentials get the dialog; every other mapped error goes to the generic
          // network-result helper.
          if (apiErrorStringIdId == R.string.errors_signin_email_invalid_creds) {
            CustomAlertDialog.Builder builder =
                new CustomAlertDialog.Builder(getActivity());
            builder.setMessage(R.string.oops_title)
                .addButton(R.string.general_button_ok_caps, R.string.general_button_ok_caps)
                .setDetails(apiErrorStringIdId).setDialogListener(
                new CustomAlertDialog.AlertDialogListener() {
                  @Override
                  public void onDismiss() {
                    // Both closing the dialog and pressing its button return focus and the
                    // keyboard to the password field, so the user can retype it.
                    KeyboardUtil.showKeyboard(signinPassword);
                  }

                  @Override
                  public void onButtonPressed(int resourceButtonPressed) {
                    KeyboardUtil.showKeyboard(signinPassword);
                  }
                });
            builder.build().show();
          } else {
            UiNetworkErrorHelper.handleNetworkResult(getActivity(), resultData);
          }
        }
        break;

      // confirmation email; ignored while the bumper screen is shown
      case 38:
        if (idIndex != 0) {
          if (status == 0) {
            EmailAuthActivity emailAuthActivity = (EmailAuthActivity) getActivity();
            // A successful resend moves the flow to the bumper screen.
            emailAuthActivity.openBumperScreen();
          } else if (status == 1) {
            UiNetworkErrorHelper.handleNetworkResult(getActivity(), resultData);
          }
        }
        break;
      default:
        break;
    }
  }

  private void onBackPressed() {
    // The check ignores taps that arrive while the fragment is not resumed, such as during a
    // transition.
    if (this.isResumed()) {
      getActivity().onBackPressed();
    }
  }
  
}
