package com.ixlevex.android.feature.auth.service;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.data.feature.auth.SignInWithAppleConfiguration;
import com.ixlevex.android.feature.auth.dialog.SignInWebViewDialogFragment;

import java.util.UUID;

/**
 * A basic service to run the Sign in with Apple web login flow in a dialog
 * and report the result to the given callback.
 */
public class SignInWithAppleService {

    public static final String DEFAULT_FRAGMENT_TAG = "SignInWithAppleService-$id-SignInWebViewDialogFragment";
    public static final String DEFAULT_IXLEVEX_CLIENT_ID = "APPLE_SERVICE_CLIENT_ID";
    private FragmentManager fragmentManager;
    private String fragmentTag;
    private SignInWithAppleConfiguration configuration;
    /**
     * Held in the form returned by toCallback(), which is what the dialog fragment's configure
     * takes.
     */
    private SignInWithAppleCallback.Callback callback;

    /**
     * Creates an instance of a {@link SignInWithAppleService}.
     *
     * @param fragmentManager FragmentManager used to find and show the dialog fragment.
     * @param fragmentTag String for the SignInWebViewDialogFragment tag
     * @param configuration SignInWithAppleConfiguration object to pass config values
     *                      into the SIWA flow.
     * @param callback SignInWithAppleCallback object to handle the callback for results
     *                 from SIWA.
     */
    public SignInWithAppleService(FragmentManager fragmentManager,
                                  String fragmentTag,
                                  SignInWithAppleConfiguration configuration,
                                  SignInWithAppleCallback callback) {
        this.fragmentManager = fragmentManager;
        this.fragmentTag = fragmentTag;
        this.configuration = configuration;
        this.callback = callback.toCallback();
        // Runs in the constructor, so a service built after a configuration change reconnects any
        // restored dialog to its new callback.
        init();
    }

    /**
     * Re-attaches the callback to an already existing dialog fragment with the same tag,
     * e.g. one restored after an orientation change.
     */
    private void init() {
        Fragment fragmentInstance = fragmentManager.findFragmentByTag(fragmentTag);

        // A fragment with this tag but of another type is left alone.
        if (fragmentInstance != null && fragmentInstance instanceof SignInWebViewDialogFragment) {
            ((SignInWebViewDialogFragment)fragmentInstance).configure(callback);
        }
    }

    /**
     * Create a SignInWebViewDialogFragment,
     * pass the AuthenticationAttempt to it,
     * give the fragment the callback object, and show the fragment.
     */
    public void show() {
        // create(configuration) passes no state, so every show() gets a fresh random state.
        SignInWebViewDialogFragment alert = SignInWebViewDialogFragment.newInstance(
            AuthenticationAttempt.create(this.configuration));

        // The callback is attached before showing so it is in place when the dialog starts.
        alert.configure(this.callback);

        // Shown under fragmentTag so init() and dismiss() can find it again.
        alert.show(fragmentManager, fragmentTag);
    }

    /**
     * Dismiss the dialog alert in case this service needs to be discarded
     * before results are received from the web login flow.
     */
    public void dismiss() {
        Fragment fragmentInstance = fragmentManager.findFragmentByTag(fragmentTag);

        // Only a dialog that is added, visible and not detached is dismissed; otherwise nothing
        // happens.
        if (fragmentInstance != null
            && fragmentInstance instanceof SignInWebViewDialogFragment
            && fragmentInstance.isAdded()
            && fragmentInstance.isVisible()
            && !fragmentInstance.isDetached()) {
            ((SignInWebViewDialogFragment) fragmentInstance).dismiss();
        }
    }

    /**
     * Parcelable so an attempt can be written into a Bundle, such as fragment arguments.
     */
    public static class AuthenticationAttempt implements Parcelable {
        private String authenticationUri;
        private String redirectUri;
        private String state;

        public AuthenticationAttempt(String authenticationUri, String redirectUri, String state){
            this.authenticationUri = authenticationUri;
            this.redirectUri = redirectUri;
            this.state = state;
        }

        /**
         * Fields are read in the order writeToParcel writes them. A null or empty string comes
         * back as "invalid", so a restored attempt has no null field.
         */
        protected AuthenticationAttempt(Parcel in) {
            String authUri = in.readString();
            this.authenticationUri = TextUtils.isEmpty(authUri) ? "invalid" : authUri;
            String redirectUri = in.readString();
            this.redirectUri = TextUtils.isEmpty(redirectUri) ? "invalid" : redirectUri;
            String state = in.readString();
            this.state = TextUtils.isEmpty(state) ? "invalid" : state;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this order in step with the Parcel constructor.
            dest.writeString(this.authenticationUri);
            dest.writeString(this.redirectUri);
            dest.writeString(this.state);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AuthenticationAttempt> CREATOR = new Creator<AuthenticationAttempt>() {
            @Override
            public AuthenticationAttempt createFromParcel(Parcel in) {
                return new AuthenticationAttempt(in);
            }

            @Override
            public AuthenticationAttempt[] newArray(int size) {
                return new AuthenticationAttempt[size];
            }
        };

        public static AuthenticationAttempt create(SignInWithAppleConfiguration configuration) {
            return create(configuration, null);
        }

        public static AuthenticationAttempt create(SignInWithAppleConfiguration configuration,
                                                   String providedState) {
            // A null or empty state is replaced by a random UUID; the same value goes into the URL
            // and into the returned attempt, so a response can be matched to this attempt.
            String state = providedState;

            if (TextUtils.isEmpty(state)) {
                state = UUID.randomUUID().toString();
            }

            // OAuth authorization request asking for an authorization code; Uri.Builder encodes
            // each query value.
            Uri.Builder uriBuilder = Uri.parse("https://appleid.apple.com/auth/authorize")
                                            .buildUpon();
            uriBuilder.appendQueryParameter("response_type", "code")
                      .appendQueryParameter("client_id", configuration.getClientId())
                      .appendQueryParameter("redirect_uri", configuration.getRedirectUri())
                      .appendQueryParameter("scope", configuration.getScope())
                      .appendQueryParameter("state", state)
                      .appendQueryParameter("response_mode", configuration.getResponseMode());

            String url = uriBuilder.build().toString();
            // The redirect URI is kept apart from the URL, exactly as the configuration gives it.
            return new AuthenticationAttempt(url, configuration.getRedirectUri(), state);
        }

        public String getAuthenticationUri() {
            return this.authenticationUri;
        }

        public String getRedirectUri() {
            return this.redirectUri;
        }

        public String getState() {
            return this.state;
        }
    }
}
