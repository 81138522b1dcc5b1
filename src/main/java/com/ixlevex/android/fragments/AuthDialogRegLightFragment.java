/*
 * Shows a full-screen registration dialog with Facebook, Google, Apple and email sign-up buttons
 * and an optional smart-thermometer connect button. Each choice goes to an AuthActionListener, and
 * views and clicks are reported to analytics. showAuthPopup reuses any instance already registered
 * under the tag; otherwise it creates one, copies its texts and context into fields, and adds it
 * at once. onCreateView restores those fields from a saved bundle or takes the screen type from
 * the activity intent. onViewCreated wires the buttons, sets the title, then applies remote-config
 * overrides and records each one in remoteConfigParams for the tracking events. onResume stretches
 * the window and decides in the background whether the thermometer button and its separator are
 * shown.
 */
package com.ixlevex.android.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.FeatureRepo;
import com.ixlevex.android.data.ThermometerDataRepo;
import com.ixlevex.android.data.abtesting.FirebaseRC;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel;
import com.ixlevex.android.databinding.ConnectScreenFragmentBinding;
import com.ixlevex.android.feature.auth.model.ConnectScreenViewModel;
import com.ixlevex.android.feature.auth.model.factory.ConnectVMFactory;
import com.ixlevex.android.feature.social.AuthActionListener;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.LoginVendorButtonClickEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.PromptViewEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.view.binding.ViewBinding;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AuthDialogRegLightFragment extends DialogFragment implements
        YAnalyticsScreenInfo {

    /**
     * Tag that showAuthPopup and dismiss(FragmentActivity) use to find the one instance in the
     * activity's fragment manager.
     */
    public static final String AUTH_DIALOG_FRAGMENT_TAG = "authRegLightPopup";
    private static final String TAG = AuthDialogRegLightFragment.class.getName();
    /**
     * Bundle keys that onSaveInstanceState writes the field values under and onCreateView reads
     * them back from.
     */
    private static final String TITLE_RESOURCE_KEY = "title";
    private static final String TITLE_LINE2_RESOURCE_KEY = "title2";
    private static final String TOP_SUBTITLE_RESOURCE_KEY = "top_subtitle";
    private static final String IMAGE_URL_KEY = "image_url";
    private static final String CONTEXTUAL_SCREEN_TYPE = "contextual_screen_type";
    private static final String CONTEXT_VALUE = "context_value";
    private static final String CONTEXTUAL_STRING = "contextual_string";
    private ConnectScreenFragmentBinding binding;
    private ConnectScreenViewModel viewModel;
    private AuthActionListener listener;
    private String mTitle;
    private String mTitleLine2;
    private String mTopSubtitle;
    private String mImageUrl;
    /**
     * Defaults to GENERIC, which makes setupDisplayTexts and resolveABTests use the default title
     * instead of mTitle.
     */
    private AnalyticsConstants.ContextualScreenType contextualScreenType = AnalyticsConstants
            .ContextualScreenType.GENERIC;

    private String contextValue;
    private String contextualString;
    /**
     * Remote-config overrides applied by resolveABTests, keyed with an "RC-" prefix and attached
     * to the prompt and login-click events. It is not created when
     * connect_screen_disable_remote_config is true.
     */
    private ArrayMap<String, String> remoteConfigParams;

    private final ThermometerDataRepo thermoDataRepo =
            DataInjector.getRepoProvider().getThermometerDataRepo();

    private final FeatureRepo featureRepo = DataInjector.getRepoProvider().provideFeatureRepo();

    /**
     * Holds the thermometer-check subscriptions; onDestroyView clears it so their callbacks stop
     * running against a destroyed view.
     */
    public CompositeDisposable disposable = new CompositeDisposable();

    public static AuthDialogRegLightFragment showAuthPopup(FragmentActivity activity,
                                                           AnalyticsConstants.ContextualScreenType contextualScreenType,
                                                           String contextValue,
                                                           String contextualString,
                                                           String mTitle,
                                                           String mTitleLine2,
                                                           String mTopSubtitle,
                                                           String mImageUrl) {

        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // An instance already present is returned as it is, so the arguments and style of this
        // call are ignored in that case.
        AuthDialogRegLightFragment fr =
                (AuthDialogRegLightFragment) fragmentManager.findFragmentByTag(AUTH_DIALOG_FRAGMENT_TAG);

        if (fr == null) {
            fr = new AuthDialogRegLightFragment();
            // Values are stored in fields rather than fragment arguments, so they survive
            // recreation only through onSaveInstanceState.
            fr.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
            fr.contextualScreenType = contextualScreenType;
            fr.contextValue = contextValue;
            fr.contextualString = contextualString;
            fr.mTitle = mTitle;
            fr.mTitleLine2 = mTitleLine2;
            fr.mTopSubtitle = mTopSubtitle;
            fr.mImageUrl = mImageUrl;
            // commitAllowingStateLoss lets this run even after the activity saved its state;
            // executePendingTransactions adds the fragment immediately, so a second call finds it
            // by tag.
            fragmentManager.beginTransaction().add(fr, AUTH_DIALOG_FRAGMENT_TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        return fr;
    }

    public AuthActionListener getListener() {
        return listener;
    }

    public void setListener(AuthActionListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Using base Dialog::onCreateDialog for back button to work
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setStyle(STYLE_NO_TITLE,0);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every text and context value is saved because showAuthPopup keeps them only in fields;
        // onCreateView reads them back.
        outState.putString(TITLE_RESOURCE_KEY, this.mTitle);
        outState.putString(TITLE_LINE2_RESOURCE_KEY, this.mTitleLine2);
        outState.putString(TOP_SUBTITLE_RESOURCE_KEY, this.mTopSubtitle);
        outState.putString(IMAGE_URL_KEY, this.mImageUrl);
        outState.putSerializable(CONTEXTUAL_SCREEN_TYPE, this.contextualScreenType);
        outState.putString(CONTEXTUAL_STRING, contextualString);
        outState.putString(CONTEXT_VALUE, contextValue);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {// called when back button or touch outside the dialog
        super.onDismiss(dialog); // always call parent class
        // The listener hears onDismiss(false) once and is then dropped, so later clicks and
        // dismiss paths no longer call into it.
        if (listener != null) {
            listener.onDismiss(false);
        }
        listener = null;
    }

    @Override
    public void onResume() {
        // Make the dialog window fill the whole screen.
        if (getDialog() != null) {
            // The window's attributes are WindowManager.LayoutParams, which is why casting back
            // when setting them holds.
            ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        }
        super.onResume();

        // Runs on every resume, so each resume adds another subscription to the composite until
        // onDestroyView clears it.
        checkConnectSmartThermo();
    }

    private void checkConnectSmartThermo() {
        // Yields true only when thermometer access is not OFF and the thermometer repo reports an
        // unconnected repeater; otherwise the repo is not asked. The work runs on the io scheduler
        // and the result is applied on the main thread.
        Disposable disposable = featureRepo.getFeaturesAccess()
                .map(access -> access.getThermometer() != AccessLevel.OFF)
                .flatMap(aBoolean -> aBoolean ? thermoDataRepo.hasNotConnectedARepeater() : Single.just(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // The button and the "or" separator share one visibility: VISIBLE only if the
                    // check passed and the view model's connect flag is set. A true result with
                    // the flag false gives GONE.
                    int visibility = aBoolean && (viewModel.isConnectVisible().get()) ? View.VISIBLE : View.GONE;
                    binding.connectSmartThermo.setVisibility(visibility);
                    binding.orTextView.setVisibility(visibility);
                });
        this.disposable.add(disposable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Scoped to the activity, so the same view model instance is returned to anything else
        // that requests this class from that activity.
        viewModel = new ViewModelProvider(requireActivity(),
                new ConnectVMFactory()).get(ConnectScreenViewModel.class);

        binding = ConnectScreenFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);

        // A saved bundle wins; contextualScreenType keeps its current value if none was saved.
        if (savedInstanceState != null) {
            this.mTitle = savedInstanceState.getString(TITLE_RESOURCE_KEY, null);
            this.mTitleLine2 = savedInstanceState.getString(TITLE_LINE2_RESOURCE_KEY, null);
            this.mTopSubtitle = savedInstanceState.getString(TOP_SUBTITLE_RESOURCE_KEY, null);
            this.mImageUrl = savedInstanceState.getString(IMAGE_URL_KEY, null);

            if (savedInstanceState.getSerializable(CONTEXTUAL_SCREEN_TYPE) != null) {
                this.contextualScreenType = (AnalyticsConstants.ContextualScreenType) savedInstanceState.getSerializable(CONTEXTUAL_SCREEN_TYPE);
            }

            this.contextValue = savedInstanceState.getString(CONTEXT_VALUE);
            this.contextualString = savedInstanceState.getString(CONTEXTUAL_STRING);

        } else {
            // On first creation the intent sets the screen type only if it carries the isNewUser
            // extra: true gives ONBOARDING_NEW_USER, false gives EXISTING_USER. Without the extra,
            // the value set by showAuthPopup, or GENERIC, stays.
            if (requireActivity().getIntent() != null) {
                Bundle intentBundle = requireActivity().getIntent().getExtras();
                if (intentBundle != null &&
                        intentBundle.containsKey("ConnectScreenActivity_isNewUser")) {
                    this.contextualScreenType = intentBundle.getBoolean("ConnectScreenActivity_isNewUser") ?
                            AnalyticsConstants.ContextualScreenType.ONBOARDING_NEW_USER :
                            AnalyticsConstants.ContextualScreenType.EXISTING_USER;
                }
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StringUtils.setTermsPrivacyLinksLogin(getActivity(), binding.termsPrivacy, R.color.white);

        // Connect smart thermo
        ViewBinding.setOnSingleClick(binding.connectSmartThermo, v -> {
            // Policies are accepted locally before either branch runs; without a listener the
            // dialog simply closes.
            DataInjector.getRepoProvider().provideFacilitationRepo().acceptPoliciesVersionLocally();
            if (listener != null) {
                listener.onConnectSmartThermo();
            } else {
                dismiss();
            }
        });

        ViewBinding.setOnSingleClick(binding.skipView, v -> {
            DataInjector.getRepoProvider().provideFacilitationRepo().acceptPoliciesVersionLocally();
            // When shown as a dialog, or with no listener, skip dismisses, and onDismiss then
            // reports false to any listener. Only without a dialog is the listener told directly.
            if (getDialog() != null || listener == null) {
                dismiss();
            } else {
                listener.onDismiss(false);
            }
        });

        // Each login button calls the listener if one is set and records a vendor click event in
        // every case.
        binding.facebookButton.setOnClickListener(view12 -> loginFacebook());

        binding.googleButton.setOnClickListener(view1 -> loginGoogle());

        binding.appleButton.setOnClickListener(view1 -> loginApple());

        binding.emailButton.setOnClickListener(view1 -> loginEmail());

        // Texts are set from the fragment's own values first, so that resolveABTests can override
        // them afterwards.
        setupDisplayTexts(false);
        resolveABTests();
    }

    /**
     * Set texts from property (XML or Programmatically) or default to fields that needs to be changed for A/B Tests
     *
     * @param changeContextualScreenToDefault consider these android res string - used for A/B tests
     */
    private void setupDisplayTexts(boolean changeContextualScreenToDefault) {
        String title;

        // GENERIC or a forced default both show the default title and hide the image. Otherwise
        // mTitle replaces the layout text only when non-null, and the image container is shown
        // only for a non-empty URL.
        if ((contextualScreenType == AnalyticsConstants.ContextualScreenType.GENERIC) ||
                (changeContextualScreenToDefault)) {
            title = getString(R.string.reg_light_default_open_title_big);
            binding.titleLine1TextView.setText(title);
            binding.recipeImageView.setVisibility(View.GONE);
            binding.recipeImageContainer.setVisibility(View.GONE);
        } else {
            if (this.mTitle != null) {
                binding.titleLine1TextView.setText(this.mTitle);
            }

            if (!TextUtils.isEmpty(this.mImageUrl)) {
                binding.recipeImageContainer.setVisibility(View.VISIBLE);
                binding.recipeImageView.setImageURI(Uri.parse(this.mImageUrl));
            } else {
                binding.recipeImageContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() rather than dispose() keeps the composite usable, so a recreated view can add
        // new subscriptions.
        disposable.clear();
    }

    private void resolveABTests() {
        FirebaseRC remoteConfig = FirebaseRC.getInstance();
        boolean isReceivedConfig = true;
        // When remote config is disabled, only the prompt view is tracked, with remoteConfigParams
        // left as it was, and no override is applied.
        if (remoteConfig.getBoolean("connect_screen_disable_remote_config")) {
            isReceivedConfig = false;
            trackPromptView();
        }

        if (isReceivedConfig) {
            // buttons visibility
            remoteConfigParams = new ArrayMap<>();
            final String listOfButtons = remoteConfig.getString("connect_screen_connect_buttons");
            if (!TextUtils.isEmpty(listOfButtons)) {
                // Only these three exact values change the buttons; for example, "Google, Email"
                // hides Facebook and Apple. Any other non-empty value leaves every button visible
                // but is still recorded.
                switch (listOfButtons) {
                    case "Email":
                        binding.facebookButton.setVisibility(View.GONE);
                        binding.googleButton.setVisibility(View.GONE);
                        binding.appleButton.setVisibility(View.GONE);

                        // With only email left, the email button takes the buttons-zone top margin
                        // and keeps its other margins.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.emailButton.getLayoutParams();
                        params.setMargins(params.leftMargin, getResources().getDimensionPixelSize(R.dimen.connect_screen_margin_top_buttons_zone),
                                params.rightMargin, params.bottomMargin);
                        binding.emailButton.setLayoutParams(params);
                        break;

                    case "Google, Email":
                        binding.facebookButton.setVisibility(View.GONE);
                        binding.appleButton.setVisibility(View.GONE);
                        break;

                    case "Google, Facebook, Email":
                        binding.appleButton.setVisibility(View.GONE);
                        break;
                }
                remoteConfigParams.put("RC-connect_screen_connect_buttons", listOfButtons);
            }

            // background color
            final String rcBackgroundColor = remoteConfig.getString("connect_screen_background_color");
            if (!TextUtils.isEmpty(rcBackgroundColor)) {
                try {
                    // An unparsable color string leaves the background image and container color
                    // unchanged, but the value is still recorded below.
                    int color = Color.parseColor(rcBackgroundColor);
                    binding.backgroundImage.setVisibility(View.INVISIBLE);
                    binding.screenContainer.setBackgroundColor(color);
                } catch (IllegalArgumentException iae) {
                    // the input color is not correct color
                }
                remoteConfigParams.put("RC-connect_screen_background_color", rcBackgroundColor);
            }

            //flag for set default texts
            boolean changeTextsToDefault = remoteConfig.getBoolean("connect_screen_change_contextual_screen_to_default");
            // Forcing default texts resets the title and hides the image even for a contextual
            // screen type.
            if (changeTextsToDefault) {
                setupDisplayTexts(true);
                remoteConfigParams.put("RC-connect_screen_change_contextual_screen_to_default", String.valueOf(changeTextsToDefault));
            }

            // header text
            final String headerText = getString(R.string.connect_screen_header_text);
            // The header replaces the title only where setupDisplayTexts showed the default title.
            if ((contextualScreenType == AnalyticsConstants.ContextualScreenType.GENERIC) || (changeTextsToDefault)) {
                if (!TextUtils.isEmpty(headerText)) {
                    binding.titleLine1TextView.setText(headerText);
                    remoteConfigParams.put("RC-" + (getString(R.string.connect_screen_header_text)), headerText);
                }
            }

            // signup button text.
            // it will be used with lines  "Prefix"+"Connect product name"
            final String signupButtonText = getString(R.string.connect_screen_signup_button_text);
            if (!TextUtils.isEmpty(signupButtonText)) {
                // Each button reads as the signup text, a space, then its own vendor label.
                binding.facebookButton.setText(new StringBuilder(signupButtonText).append(" ").append(getResources().getText(R.string.otf_connect_facebook)));
                binding.googleButton.setText(new StringBuilder(signupButtonText).append(" ").append(getResources().getText(R.string.otf_connect_google)));
                binding.appleButton.setText(new StringBuilder(signupButtonText).append(" ").append(getResources().getText(R.string.otf_connect_apple)));
                binding.emailButton.setText(new StringBuilder(signupButtonText).append(" ").append(getResources().getText(R.string.otf_connect_email)));
                remoteConfigParams.put("RC-" + (getString(R.string.connect_screen_signup_button_text)), signupButtonText);
            }

            // skip button text
            final String skipButtonText = getString(R.string.connect_screen_skip_button_text);
            if (!TextUtils.isEmpty(skipButtonText)) {
                binding.skipView.setText(skipButtonText);
                remoteConfigParams.put("RC-" + (getString(R.string.connect_screen_skip_button_text)), skipButtonText);
            }

            final boolean hideSkipButton = remoteConfig.getBoolean("connect_screen_hide_skip_button");
            if (hideSkipButton) {
                binding.skipView.setVisibility(View.GONE);
                remoteConfigParams.put("RC-connect_screen_hide_skip_button", "true");
            }

            // connect smart thermo button text
            final String smartThermoButtonText = getString(R.string.connect_screen_connect_smart_thermo_button_text);
            if (!TextUtils.isEmpty(smartThermoButtonText)) {
                binding.connectSmartThermo.setText(smartThermoButtonText);
                remoteConfigParams.put("RC-" + (getString(R.string.connect_screen_connect_smart_thermo_button_text)), smartThermoButtonText);
            }

            // Tracked last, so the prompt event carries every override recorded above.
            trackPromptView();
        }
    }

    /**
     * Sends a CONNECT page view, then a REGISTRATION prompt view carrying the screen type, the
     * context values and the recorded overrides.
     */
    private void trackPromptView() {
        PageViewEvent pageViewEvent = new PageViewEvent(AnalyticsConstants.ViewType.CONNECT);
        addScreenParamsForTracking(pageViewEvent);
        Analytics.trackEvent(pageViewEvent);

        PromptViewEvent promptViewEvent = new PromptViewEvent(AnalyticsConstants.ViewType.REGISTRATION);
        promptViewEvent.setPromptType(AnalyticsConstants.PromptType.REGISTRATION);
        promptViewEvent.setContextualScreenType(this.contextualScreenType);
        promptViewEvent.setContextValue(this.contextValue);
        promptViewEvent.setContextualString(this.contextualString);
        promptViewEvent.setRemoteConfigParams(remoteConfigParams);
        Analytics.trackEvent(promptViewEvent);
    }

    private void loginFacebook() {
        YLog.debug(TAG, "loginFacebook()");
        if (listener != null) {

            YLog.debug(TAG, "loginFacebook: onFacebookLogin()");

            listener.onFacebookLogin();
        }

        // The click is tracked even when no listener is attached.
        handleLoginVendorButtonClickEvent(AnalyticsConstants.LoginVendor.FACEBOOK);
    }

    private void loginGoogle() {
        YLog.debug(TAG, "loginGoogle()");
        if (listener != null) {
            listener.onGoogleLogin();
        }

        handleLoginVendorButtonClickEvent(AnalyticsConstants.LoginVendor.GOOGLE);
    }

    private void loginApple() {
        YLog.debug(TAG, "loginApple()");
        if (listener != null) {
            listener.onAppleLogin();
        }

        handleLoginVendorButtonClickEvent(AnalyticsConstants.LoginVendor.APPLE);
    }

    private void loginEmail() {
        YLog.debug(TAG, "loginEmail()");
        if (listener != null) {
            listener.onEmailLogin();
        }

        handleLoginVendorButtonClickEvent(AnalyticsConstants.LoginVendor.EMAIL);
    }

    private void handleLoginVendorButtonClickEvent(AnalyticsConstants.LoginVendor vendor) {
        // Carries the same remoteConfigParams as the prompt event, so each click reports the same
        // overrides; the map is null if remote config was disabled before any was created.
        LoginVendorButtonClickEvent loginVendorButtonClickEvent = new LoginVendorButtonClickEvent(AnalyticsConstants.ViewType.REGISTRATION);
        loginVendorButtonClickEvent.setVendor(vendor);
        loginVendorButtonClickEvent.setRemoteConfigParams(remoteConfigParams);
        loginVendorButtonClickEvent.setContextualScreenType(contextualScreenType);
        Analytics.trackEvent(loginVendorButtonClickEvent);
    }

    /**
     * It will dismiss the dialog
     *
     * @param activity - Activity
     */
    public static void dismiss(FragmentActivity activity) {
        AuthDialogRegLightFragment fr =
                (AuthDialogRegLightFragment) activity.getSupportFragmentManager().findFragmentByTag(AUTH_DIALOG_FRAGMENT_TAG);
        if (fr != null) {
            // The listener is cleared first, so onDismiss does not report this programmatic close
            // to it.
            fr.setListener(null);
            // Allows dismissing even after the activity has saved its state.
            fr.dismissAllowingStateLoss();
        }
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent pageViewEvent) {
    }

}
