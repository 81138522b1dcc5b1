/*
 * Collects the user's full name during email sign-up and passes it to the hosting
 * EmailAuthActivity, which every handler casts the activity to. The email and an optional
 * prefilled name arrive through the arguments bundle and are read back when the view is built. A
 * text watcher restyles the sign-up button as the field fills or empties. The keyboard's done or
 * search action and the button both go through handleSignUpClicked. That method logs an analytics
 * prompt event, then validates the name and either shows an error under the field or hands the
 * name to the activity.
 */
package com.ixlevex.android.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.EmailAuthActivity;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.ui.IxlevexEditTextView;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.util.KeyboardUtil;
import com.ixlevex.android.view.binding.EditTextBinding;

import java.util.Arrays;

public class AddANameAuthFragment extends Fragment {
    private static final String TAG = AddANameAuthFragment.class.getSimpleName();

    /**
     * Limit applied to the trimmed name, so a name of 101 non-space characters gets the long-name
     * error while 100 passes.
     */
    private static final int MAX_CHAR_OF_NAME = 100;
    private static final String EMAIL_PARAM = "email_param";
    private static final String FULLNAME_PARAM = "fullname_param";

    private String email;
    private IxlevexEditTextView fullNameEdit;

    /**
     * The only path that fills the arguments bundle, which onCreateView reads without a null
     * check, so the fragment must be created here rather than through the bare constructor.
     */
    public static AddANameAuthFragment newInstance(String email, String fullname) {
        AddANameAuthFragment f = new AddANameAuthFragment();
        Bundle args = new Bundle();
        args.putString(EMAIL_PARAM, email);
        args.putString(FULLNAME_PARAM, fullname);
        f.setArguments(args);
        return f;
    }

    /**
     * Retaining the instance keeps fields such as email across configuration changes while the
     * view itself is rebuilt each time.
     */
    public AddANameAuthFragment() {
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Crashlytics.log(getClass().getCanonicalName());
        email = getArguments().getString(EMAIL_PARAM);
        String fullName = getArguments().getString(FULLNAME_PARAM);

        View contentView = inflater.inflate(R.layout.add_a_name_auth, null);
        ImageButton backButton =  (ImageButton) contentView.findViewById(R.id.back_button);
        TextView fullNameEditError = (TextView) contentView.findViewById(R.id.full_name_edit_error);
        final TextView signupButton = (TextView) contentView.findViewById(R.id.button_signin);
        fullNameEdit = (IxlevexEditTextView) contentView.findViewById(R.id.full_name_edit);

        // Links the error TextView so setValidationErrorMessage has somewhere to show text;
        // onDestroyView undoes the link.
        fullNameEdit.setValidationMessageView(fullNameEditError);

        KeyboardUtil.showKeyboard(fullNameEdit);
        
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while the fragment is not resumed, for example during a transition,
                // so the back press is not sent to an activity in the wrong state.
                if (isResumed()) {
                    getActivity().onBackPressed();
                }
            }
        });

        fullNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, including only spaces, gives the white style. The button is
                // clickable in both states, so the real check stays in handleSignUpClicked.
                if (s.toString().length() > 0) {
                    signupButton.setTextColor(ContextCompat.getColor(signupButton.getContext(), R.color.search_view_text_color));
                    signupButton.setBackgroundResource(R.drawable.round_white_button_background);
                } else {
                    signupButton.setTextColor(ContextCompat.getColor(signupButton.getContext(), R.color.white));
                    signupButton.setBackgroundResource(R.drawable.round_grey_button_background);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        fullNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the done or search action so the default editor handling
                // does not also run.
                if (EditTextBinding.checkKeyDownSearchDonePressed(actionId, event)) {
                    KeyboardUtil.hideKeyboard(fullNameEdit);
                    handleSignUpClicked();

                    return true;
                }
                return false;
            }
        });

        // The watcher is already attached, so setting a prefilled name here also switches the
        // button to the white style. The cursor is moved to the end of the text.
        if (fullName != null) {
            fullNameEdit.setText(fullName);
            fullNameEdit.setSelection(fullName.length());
        }

        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(fullNameEdit);
                handleSignUpClicked();
            }
        });
        return contentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // fullNameEdit is assigned in onCreateView, so the keyboard is dismissed even when the
        // fragment leaves without a sign-up tap.
        KeyboardUtil.hideKeyboard(fullNameEdit);
    }

    private void handleSignUpClicked() {
        // The analytics event is sent before validation, so taps with an empty or too-long name
        // are logged too.
        String fullName = StringUtils.removeWhiteSpaceAndNewLine(fullNameEdit.getText().toString());
        ((EmailAuthActivity) getActivity()).handlePromptClickEvent(
                AnalyticsConstants.PromptAction.NEXT,
                Arrays.asList("email-address", "first-name"),
                Arrays.asList(email, fullName));

        // Whitespace-only input such as "   " trims to empty and gets the invalid-name message.
        // Only a non-blank name within the limit reaches the activity.
        if (!TextUtils.isEmpty(fullName) && !fullName.trim().isEmpty()) {
            if (fullName.trim().length() > MAX_CHAR_OF_NAME) {
                fullNameEdit.setValidationErrorMessage(getResources().getString(R.string.otf_join_validation_long_name));
            } else {
                ((EmailAuthActivity) getActivity()).addANameAuthFragmentResponse(fullName);
            }
        } else {
            fullNameEdit.setValidationErrorMessage(getResources().getString(R.string.otf_join_validation_invalid_name));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the edit field's reference to the error view from the layout being destroyed,
        // since the retained fragment keeps fullNameEdit.
        fullNameEdit.setValidationMessageView(null);
    }
}
