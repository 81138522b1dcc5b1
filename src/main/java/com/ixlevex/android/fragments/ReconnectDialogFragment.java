/*
 * Shows a re-login dialog for a returning user. onCreateDialog reads the view type, first name,
 * picture URL and provider id from the arguments and maps the id to a provider label. onCreateView
 * then builds the UI from those fields, so arguments must be set before the dialog is shown. One
 * provider button is made visible; it and the other-user button call the listener given to
 * setListener and then dismiss. On dismissal the listener gets onDismiss(true) and is cleared.
 */
package com.ixlevex.android.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.social.AuthActionListener;
import com.ixlevex.android.ui.RoundedButton;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;
import com.ixlevex.android.util.StringUtils;

public class ReconnectDialogFragment extends DialogFragment {

    /**
     * Adds the other-user path to the auth callbacks; the dialog passes it the view type string
     * read from its arguments.
     */
    public interface ReconnectActionListener extends com.ixlevex.android.feature.social.AuthActionListener {
        void onLoginAgain(String nameOrEmail);
    }

    public static final String RE_LOGIN_DIALOG_FRAGMENT_TAG = "reLoginPopup";

    /**
     * Argument keys read in onCreateDialog. AUTH_PROVIDER is read with getInt, so it must be
     * stored as an int; a missing key gives 0, which falls to the email branch.
     */
    public static final String CURRENT_VIEW_TYPE = "current_view_type";
    public static final String USER_FIRSTNAME = "user_firstname";
    public static final String USER_PROFILE_PIC_URL = "user_profile_pic_url";
    public static final String AUTH_PROVIDER = "auth_provider";

    private String currentViewType;
    private String userFirstName;
    private String profilePictureUrl;
    /**
     * Selects the label, the visible button and whether a profile picture may be shown; 0 never
     * shows a picture.
     */
    private int accountProviderId;

    /**
     * Kept only until dismissal: onDismiss sets it to null, and every handler checks for null
     * before calling it.
     */
    private ReconnectActionListener listener;
    /**
     * Provider label inserted into the subtitle text in setupUi.
     */
    private String loginMethodString;

    public ReconnectDialogFragment() {
    }

    /**
     * Returns the listener typed as the base AuthActionListener; it is null before setListener and
     * after dismissal.
     */
    public AuthActionListener getListener() {
        return listener;
    }

    public void setListener(ReconnectActionListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fields are filled here because the dialog is created before onCreateView, so setupUi
        // reads them already set; getArguments() must not be null.
        currentViewType = getArguments().getString(CURRENT_VIEW_TYPE);
        userFirstName = getArguments().getString(USER_FIRSTNAME);
        profilePictureUrl = getArguments().getString(USER_PROFILE_PIC_URL);
        accountProviderId = getArguments().getInt(AUTH_PROVIDER);
        // provider ids: 1 = Facebook, 2 = Google, 5 = Apple, anything else = email
        switch (accountProviderId) {
            case 1:
                loginMethodString = getActivity().getResources().getString(R.string.reconnect_provider_facebook);
                break;

            case 2:
                loginMethodString = getActivity().getResources().getString(R.string.reconnect_provider_google);
                break;

            case 5:
                loginMethodString = getActivity().getResources().getString(R.string.reconnect_provider_apple);
                break;

            default:
                loginMethodString = getActivity().getResources().getString(R.string.reconnect_provider_email);
                break;
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is notified before being cleared, so a later onDismiss on this instance
        // notifies nobody.
        if (listener != null) {
            listener.onDismiss(true);
        }
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.reconnect_popup_fragment, container);
        setupUi(rootView);
        return rootView;
    }


    /**
     * sets up the User Interface
     */
    private void setupUi(View rootView) {
        BaseSimpleDraweeView profilePictureView = (BaseSimpleDraweeView) rootView.findViewById(R.id.profile_picture);
        if (profilePictureView != null) {
            // Example: id 2 with a URL shows the photo, and id 0 with a URL shows avatar_chef. Id
            // 3 with a URL shows the photo while the email button is used.
            if (accountProviderId != 0 && !TextUtils.isEmpty(profilePictureUrl)) {
                profilePictureView.setImageURI(Uri.parse(profilePictureUrl));
            } else {
                profilePictureView.setDrawable(R.drawable.avatar_chef);
            }
        }

        // The same "reconnect as" text goes on whichever provider button is shown.
        String btnText = getString(R.string.reconnect_as_username, userFirstName);
        // Uses the same case values as onCreateDialog, so the visible button matches the provider
        // named in the subtitle.
        switch (accountProviderId) {
            case 1:
                RoundedButton fbBtn = (RoundedButton) rootView.findViewById(R.id.facebook_button);
                fbBtn.setVisibility(View.VISIBLE);
                fbBtn.setText(btnText);
                fbBtn.setOnClickListener(v -> loginFacebook());
                break;

            case 2:
                RoundedButton gBtn = (RoundedButton) rootView.findViewById(R.id.google_button);
                gBtn.setVisibility(View.VISIBLE);
                gBtn.setText(btnText);
                gBtn.setOnClickListener(v -> loginGoogle());
                break;

            case 5:
                RoundedButton aBtn = (RoundedButton) rootView.findViewById(R.id.apple_button);
                aBtn.setVisibility(View.VISIBLE);
                aBtn.setText(btnText);
                aBtn.setOnClickListener(v -> loginApple());
                break;

            default:
                // The button views are used without a null check, unlike the picture and subtitle
                // views, so the layout must contain each button id.
                RoundedButton eBtn = (RoundedButton) rootView.findViewById(R.id.email_button);
                eBtn.setVisibility(View.VISIBLE);
                eBtn.setText(btnText);
                eBtn.setOnClickListener(v -> loginEmail());
                break;

        }
        TextView alertDetails = (TextView) rootView.findViewById(R.id.alert_details);
        if (alertDetails != null) {
            alertDetails.setText(getString(R.string.reconnect_subtitle, userFirstName, loginMethodString));
        }

        ImageButton exitButton = (ImageButton) rootView.findViewById(R.id.alert_close_button);
        exitButton.setOnClickListener(v -> dismiss());

        View loginOtherUserButton = rootView.findViewById(R.id.login_other_user_button);
        // Unlike the provider buttons, this one is wired for every provider.
        loginOtherUserButton.setOnClickListener(v -> loginAgain());

        TextView termsPrivacy = (TextView) rootView.findViewById(R.id.terms_privacy);
        StringUtils.setTermsPrivacyLinksLogin(getActivity(), termsPrivacy, R.color.dark_gray);
    }

    /**
     * Each handler calls the listener before dismiss(), which leads to onDismiss clearing it.
     */
    private void loginFacebook() {
        if (listener != null) {
            listener.onFacebookLogin();
        }
        dismiss();
    }

    private void loginGoogle() {
        if (listener != null) {
            listener.onGoogleLogin();
        }
        dismiss();
    }

    private void loginApple() {
        if (listener != null) {
            listener.onAppleLogin();
        }
        dismiss();
    }

    private void loginEmail() {
        if (listener != null) {
            listener.onEmailLogin();
        }
        dismiss();
    }

    private void loginAgain() {
        if (listener != null) {
            // The view type from the arguments is what reaches onLoginAgain.
            listener.onLoginAgain(currentViewType);
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizing the window to its content is done after super.onStart has shown the dialog;
            // getDialog() can be null when the fragment is not shown as a dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
