/*
 * Runs an email sign-in screen. It checks the typed address and, when the GDPR repository requires
 * email opt-in, a terms checkbox, then asks RequestIntentService whether the address is
 * registered. Text changes and checkbox toggles only restyle the next button through
 * validateAndUpdateNextButton. The editor action and the button go through handleSignInClicked and
 * doSignIn, which send the request with mReceiver and show a touch-blocking overlay. Results
 * arrive in onReceiveResult and are passed to EmailAuthActivity. If no view exists yet, a result
 * is held in pendingResultCode/pendingResultBundle and replayed from onActivityCreated.
 */
package com.ixlevex.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.EmailAuthActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.model.IsRegisteredResponse;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.ui.IxlevexEditTextView;
import com.ixlevex.android.util.AuthFormValidator;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.KeyboardUtil;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.util.Util;
import com.ixlevex.android.view.binding.EditTextBinding;

import java.util.Arrays;

public class EmailAuthFragment extends Fragment
    implements RequestResultReceiver.Receiver {
  private static final String TAG = "EmailAuthFragment";

  /**
   * True from the end of onCreateView until onDestroyView; onReceiveResult buffers results while
   * it is false.
   */
  private boolean hasView = false;
  /**
   * -100 is the sentinel for no buffered result; a replay needs this set and pendingResultBundle
   * non-null.
   */
  private int pendingResultCode = -100;
  private Bundle pendingResultBundle = null;
  /**
   * Remembers that a request is in flight, so a recreated view of this retained instance shows the
   * overlay again.
   */
  private boolean networkAnimationDisplayed = false;
  private CheckBox checkBoxTos;
  private IxlevexEditTextView signinEmail;
  /**
   * Read from the GDPR repository in each onCreateView; when true, an unchecked checkbox keeps the
   * form invalid.
   */
  private boolean mustOptIntoEmail;
  private TextView textTos;
  private View parentCheckBoxTos;
  private ScrollView scrollView;
  protected RequestResultReceiver mReceiver;
  /**
   * Held in a field so onDestroyView can remove the same listener instance it added.
   */
  private ViewTreeObserver.OnPreDrawListener onPreDrawListener;
  /**
   * Keyboard state seen on the previous pre-draw pass; the scroll happens only when this changes
   * from hidden to visible.
   */
  private boolean keyBoardVisible;

  public EmailAuthFragment() {
    // With the instance retained, fields such as mReceiver, the pending result and the overlay
    // flag survive a configuration change, while the view is rebuilt.
    setRetainInstance(true);
  }

  /**
   * @param email | the email id which User has entered, pass to this method to keep it intact
   * @param restoreCheckbox | if checkbox was explicitly toggled, pass this toggle to this fragment to keep
   *     it's status intact.
   * @return EmailAuthFragment instance
   */
  public static EmailAuthFragment newInstance(String email, boolean restoreCheckbox) {
    // The two argument keys are read back in onCreateView, which dereferences getArguments(), so
    // the fragment must be built through this method.
    EmailAuthFragment emailAuthFragment = new EmailAuthFragment();

    Bundle args = new Bundle();
    args.putString("email", email);
    args.putBoolean("restore_checkbox", restoreCheckbox);

    emailAuthFragment.setArguments(args);
    return emailAuthFragment;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Created once per retained instance and reused; the receiver target is set again on each
    // start.
    if (mReceiver == null) {
      mReceiver = new RequestResultReceiver(new Handler());
    }
    mReceiver.setReceiver(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    mReceiver.setReceiver(null);
  }

  @Override
  public View onCreateView(
      final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    Analytics.trackEvent(new ViewStartedEvent(getClass()));
    Bundle arguments = getArguments();
    String email = arguments.getString("email");

    View v = inflater.inflate(R.layout.email_auth, null);
    ImageButton backButton = v.findViewById(R.id.back_button);
    final TextView validationMessageView = v.findViewById(R.id.tv_email_edit_signin_error);
    final TextView signinButton = v.findViewById(R.id.button_signin);

    parentCheckBoxTos = v.findViewById(R.id.parent_tos);
    checkBoxTos = v.findViewById(R.id.cb_tos);
    textTos = v.findViewById(R.id.text_tos);
    StringUtils.setTermsPrivacyLinks(getActivity(), textTos, R.string.email_login_checkbox_tos_label, -1);
    // The checkbox row is made visible only here, and only when opt-in is required.
    mustOptIntoEmail = DataInjector.getRepoProvider().provideGdprRepo().isMustOptIntoEmail();
    if (mustOptIntoEmail) {
      parentCheckBoxTos.setVisibility(View.VISIBLE);
    }
    if (checkBoxTos != null) {
      boolean optInChecked = arguments.getBoolean("restore_checkbox");
      // setChecked runs before the listener is attached, so restoring the state does not trigger
      // validation before signinEmail is assigned.
      checkBoxTos.setChecked(optInChecked);
      checkBoxTos.setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              validateAndUpdateNextButton(
                  signinEmail.getText(), mustOptIntoEmail, signinButton);
            }
          });
    }
    signinEmail = v.findViewById(R.id.ev_email_edit_signin);
    signinEmail.setValidationMessageView(validationMessageView);

    // Initiate keyboard to front
    KeyboardUtil.showKeyboard(signinEmail);

    backButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Ignores clicks that arrive while the fragment is not resumed.
            if (!isResumed()) return;

            getActivity().onBackPressed();
          }
        });

    // next action
    signinEmail.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Re-evaluates the button on every keystroke; it never shows an error, only changes
            // the button style.
            validateAndUpdateNextButton(s, mustOptIntoEmail, signinButton);
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });

    signinEmail.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Done/search key-downs and IME next submit the form; returning true consumes the
            // action.
            if (EditTextBinding.checkKeyDownSearchDonePressed(actionId, event)
                || actionId == EditorInfo.IME_ACTION_NEXT) {
              handleSignInClicked();
              return true;
            }
            return false;
          }
        });
    // The TextWatcher is already attached, so setting the restored email also sets the button
    // state for it.
    signinEmail.setText(email);
    if (email != null) {
      signinEmail.setSelection(email.length());
    }
    signinButton.setOnClickListener(
        view -> handleSignInClicked());

    // Shows the overlay again on a rebuilt view if a request was still running.
    if (networkAnimationDisplayed) {
      showNetworkAnimation(true);
    }
    hasView = true;

    scrollView = v.findViewById(R.id.scroll);
    // Single-element array so the lambda can store the first measured height; -1 means not
    // measured yet.
    final int[] initialHeight = new int[] {-1};
    // Scrolls to the bottom when the keyboard appears (detected by the scroll view shrinking)
    onPreDrawListener =
        () -> {
          if (initialHeight[0] == -1) {
            initialHeight[0] = scrollView.getMeasuredHeight();
          }

          // The first measured height is the baseline; for example, with a baseline of 1200 and a
          // height of 700, the keyboard counts as visible.
          final boolean keyBoardVisibleLocal = scrollView.getHeight() < initialHeight[0];
          boolean proceedDraw = true;
          // On a hidden-to-visible change, the view scrolls to the bottom and cancels this frame
          // so the next frame draws the scrolled position.
          if (keyBoardVisibleLocal && keyBoardVisibleLocal != keyBoardVisible) {
            scrollView.fullScroll(View.FOCUS_DOWN);
            proceedDraw = false;
          }

          keyBoardVisible = keyBoardVisibleLocal;

          return proceedDraw;
        };
    scrollView.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);

    return v;
  }

  private void validateAndUpdateNextButton(
      CharSequence s, boolean mustOptIntoEmail, TextView nextBtn) {
    // Disabled when the email fails isValidEmail, or when opt-in is required and the box is
    // unchecked; otherwise any shown validation message is cleared.
    if (!AuthFormValidator.isValidEmail(s.toString())
        || (!checkBoxTos.isChecked() && mustOptIntoEmail)) {
      disableNextButton(nextBtn);
    } else {
      signinEmail.clearValidationMessage();
      enableNextButton(nextBtn);
    }
  }

  private void disableNextButton(TextView nextBtn) {
    // Disabling sets the text colour to white and the grey background; enableNextButton changes
    // only the background.
    nextBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    nextBtn.setBackgroundResource(R.drawable.round_grey_button_background);
  }

  private void enableNextButton(TextView nextBtn) {
    nextBtn.setBackgroundResource(R.drawable.next_btn_round_bg);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    KeyboardUtil.hideKeyboard(signinEmail);
  }

  private void handleSignInClicked() {
    // Whitespace and newlines are removed first. This cleaned value is the one validated, sent and
    // reported to the activity's prompt event, and that event fires whether or not validation
    // passed.
    String email = StringUtils.removeWhiteSpaceAndNewLine(signinEmail.getText().toString());
    boolean optIn = checkBoxTos.isChecked();

    // The second argument tells the validator whether a missing opt-in is an error; a non-null
    // return is the message shown under the field.
    String err = AuthFormValidator.validateEmailIxlevexForm(email, !optIn && mustOptIntoEmail, getActivity());
    if (err != null) {
      signinEmail.setValidationErrorMessage(err);
    } else {
      doSignIn(email);
    }

    ((EmailAuthActivity) getActivity())
        .handlePromptClickEvent(
            AnalyticsConstants.PromptAction.NEXT,
            Arrays.asList("email"),
            Arrays.asList(email));
  }

  /**
   * Sends the request only when ConnectionGuardHelper reports a connection; otherwise nothing is
   * sent and no overlay appears.
   */
  private void doSignIn(String email) {
    // Check if device is connected to Internet
    if (ConnectionGuardHelper.getInstance(getActivity())
        .isNetworkConnected(getActivity(), false)) {
      KeyboardUtil.hideKeyboard(signinEmail);
      // Clears the GDPR-on-update check flag before the registration lookup.
      DataInjector.getRepoProvider().provideGdprRepo().setShouldCheckGDPROnAppUpdate(false);
      // The reply comes back through mReceiver and is handled under typeResult 24 in
      // onReceiveResult.
      RequestIntentService.startActionIsRegistered(getActivity(), mReceiver, email);
      showNetworkAnimation(true);
    }
  }

  /**
   * Starts the email auth request with a generated first name; its reply is handled under
   * typeResult 5, which is logged as account creation.
   */
  public void createNewAccount(String email) {
    Intent i =
        RequestIntentService.createEmailSigninRequest(
            email, Util.generateFirstName(getContext()));
    RequestIntentService.startActionDoEmailAuth(getContext(), mReceiver, i);
    showNetworkAnimation(true);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    hasView = false;
    signinEmail.setValidationMessageView(null);
    // Removes the pre-draw listener so the old view tree stops calling it.
    scrollView.getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
  }

  /**
   * Looks the overlay up by tag so at most one is added; commitNowAllowingStateLoss applies it at
   * once, even after state was saved.
   */
  private void showNetworkAnimation() {
    FragmentManager fm = getActivity().getSupportFragmentManager();
    NetworkOperationRunningOverlay fragment = (NetworkOperationRunningOverlay)
        fm.findFragmentByTag("fragment:networkAnimation");
    if (fragment == null) {
      fragment = new NetworkOperationRunningOverlay();
      fm.beginTransaction()
          .add(fragment, "fragment:networkAnimation")
          .commitNowAllowingStateLoss();
    }
  }

  private void hideNetworkAnimation() {
    FragmentManager fm = getActivity().getSupportFragmentManager();
    NetworkOperationRunningOverlay fragment = (NetworkOperationRunningOverlay)
        fm.findFragmentByTag("fragment:networkAnimation");
    if (fragment != null) {
      fm.beginTransaction()
          .remove(fragment)
          .commitNowAllowingStateLoss();
    }
  }

  /**
   * FLAG_NOT_TOUCHABLE makes the window ignore touches until the flag is cleared in the else
   * branch.
   */
  private void showNetworkAnimation(boolean display) {
    networkAnimationDisplayed = display;
    if (display) {
      // Start loading animation, and make screen inaccessible.
      showNetworkAnimation();
      getActivity()
          .getWindow()
          .setFlags(
              WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
              WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    } else {
      hideNetworkAnimation();
      getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // do the delayed result handling when the result arrives before we have our view.
    if (pendingResultBundle != null && pendingResultCode != -100) {
      getView()
          .post(
              new Runnable() {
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
    // Only the latest result is kept; a second result before the view exists overwrites the first.
    if (!hasView) {
      pendingResultCode = resultCode;
      pendingResultBundle = resultData;
      return;
    }

    // Every delivered result hides the overlay and restores touches, whatever its type or status.
    showNetworkAnimation(false);

    int typeResult = resultData.getInt("typeResult");
    int statusResult = resultData.getInt("status");

    // Status 0 is handled as success and status 1 as a network error; other types or statuses only
    // hide the overlay.
    switch (typeResult) {
      case 5:
        if (statusResult == 0) {
          YLog.debug(TAG, "Account creation OK");
          ((EmailAuthActivity) getActivity()).passwordAuthFragmentResponse(null, true);

        } else if (statusResult == 1) {
          YLog.error(TAG, "Account creation not OK");
          UiNetworkErrorHelper.handleNetworkResult(getActivity(), resultData);
        }
        break;
      case 24:
        if (statusResult == 0) {
          IsRegisteredResponse response =
              resultData.getParcelable("actualresult");
          // An idIndex of 0 is handled as a new user; the confirmation email request passes no
          // receiver, so its reply is not delivered here.
          if (response.getIdIndex() == 0) {
            // new user
            RequestIntentService.startActionConfirmationEmail(
                getActivity(), null, response.getEmail());
          }
          ((EmailAuthActivity) getActivity()).emailAuthFragmentResponse(response);
        } else if (statusResult == 1) {
          UiNetworkErrorHelper.handleNetworkResult(getActivity(), resultData);
        }
        break;
    }
  }
}
