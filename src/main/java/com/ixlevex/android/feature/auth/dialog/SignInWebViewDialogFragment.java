/*
 * Shows a full-screen dialog whose WebView loads the authentication URI from a parcelled
 * AuthenticationAttempt, and turns the page's JSON console messages into a SignInWithAppleResult
 * for the callback set through configure. newInstance puts the attempt into the arguments,
 * onCreate reads it back, and onCreateView either loads the URI or restores the saved WebView
 * state. The console handler parses the JSON and checks the error, code and state fields, then
 * onCallback dismisses the dialog and delivers the result. The back key first walks the WebView
 * history, and cancelling reports Cancel. The screen orientation is locked from onAttach until
 * onDestroy.
 */
package com.ixlevex.android.feature.auth.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonSyntaxException;
import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.feature.auth.model.AppleResponseModel;
import com.ixlevex.android.feature.auth.model.SignInWithAppleResult;
import com.ixlevex.android.feature.auth.service.SignInWithAppleCallback;
import com.ixlevex.android.feature.auth.service.SignInWithAppleService;
import com.ixlevex.android.ui.SignInWebViewClient;
import com.ixlevex.android.util.BackPressHandler;

import java.util.Objects;

public class SignInWebViewDialogFragment extends DialogFragment implements BackPressHandler {

    /**
     * Log tag that onCallback uses when no callback has been configured.
     */
    public static final String SIGN_IN_WITH_APPLE_LOG_TAG = "SIGN_IN_WITH_APPLE";

    /**
     * Argument key under which newInstance stores the attempt and onCreate reads it.
     */
    private final static String AUTHENTICATION_ATTEMPT_KEY = "authenticationAttempt";

    /**
     * Saved-state key that pairs onSaveInstanceState with the restore step in onCreateView.
     */
    private static final String WEB_VIEW_KEY = "webView";
    /**
     * Stays null until configure is called. It is not saved in the arguments or the instance
     * state, so after recreation it is null unless configure runs again; onCallback then logs an
     * error instead of delivering.
     */
    private SignInWithAppleCallback.Callback callback = null;
    private WebView webView;
    private ProgressBar directionsProgress;
    private SignInWithAppleService.AuthenticationAttempt authenticationAttempt;
    /**
     * Kept as UNSPECIFIED when onAttach cannot read the activity, and that value is what onDestroy
     * then restores.
     */
    private int previousOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    /**
     * The attempt goes into the arguments, not a field, so the framework hands it back to a
     * recreated instance.
     */
    public static SignInWebViewDialogFragment newInstance(final SignInWithAppleService.AuthenticationAttempt authenticationAttempt) {
        SignInWebViewDialogFragment instance = new SignInWebViewDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(AUTHENTICATION_ATTEMPT_KEY, authenticationAttempt);
        instance.setArguments(args);
        return instance;
    }

    public void configure(SignInWithAppleCallback.Callback callback) {
        this.callback = callback;
    }

    /**
     * authenticationAttempt stays null when the arguments lack the key, yet loadUrl,
     * SignInWebViewClient and the state comparison all read it, so instances are expected to come
     * from newInstance.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(AUTHENTICATION_ATTEMPT_KEY)) {
                authenticationAttempt = bundle.getParcelable(AUTHENTICATION_ATTEMPT_KEY);
            }
        }
        setStyle(STYLE_NORMAL, R.style.sign_in_with_apple_button_DialogTheme);
    }

    /**
     * The back key is offered to handleBackPress first. Only when the WebView has no history does
     * the default behaviour run, which cancels the dialog and so reaches onCancel.
     */
    @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireActivity(), getTheme()) {
            @Override public void onBackPressed() {
                if (!handleBackPress()) {
                    super.onBackPressed();
                }
            }
        };
    }

    @SuppressLint("SetJavaScriptEnabled") @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signin_webview, container);
        setupUi(view);

        // After recreation the saved page and history are restored rather than reloaded, so the
        // sign-in continues where it was. Only a first creation shows the progress bar and loads
        // the URI.
        if (savedInstanceState != null) {
            Bundle webViewState = savedInstanceState.getBundle(WEB_VIEW_KEY);
            if (webViewState != null) {
                webView.restoreState(webViewState);
            }
        } else {
            directionsProgress.setVisibility(View.VISIBLE);
            webView.loadUrl(authenticationAttempt.getAuthenticationUri());
        }

        return view;
    }

    @SuppressLint("SetJavaScriptEnabled") private void setupUi(View view) {

        webView = view.findViewById(R.id.web_view);

        directionsProgress = view.findViewById(R.id.directions_progress_load);
        // The bar starts empty. onProgressChanged fills it and hides it at 100.
        directionsProgress.setProgress(0);
        WebSettings webSettings = webView.getSettings();
        // The result only arrives as a console message, and only page scripts can produce console
        // messages.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Warnings are skipped. Other levels are parsed only when the trimmed text starts
                // with { and ends with }. Every message returns true, which marks it as handled.
                if (consoleMessage != null && consoleMessage.messageLevel() != ConsoleMessage.MessageLevel.WARNING) {
                    String message = consoleMessage.message();
                    if (!TextUtils.isEmpty(message) && message.trim().startsWith("{") && message.trim().endsWith("}")) {
                        AppleResponseModel appleResponse;
                        try {
                            // A parse failure is reported as a Failure that carries the raw
                            // message text.
                            appleResponse = GsonFactory.getGson().fromJson(message, AppleResponseModel.class);
                        } catch (JsonSyntaxException e) {
                            onCallback(new SignInWithAppleResult.Failure(new IllegalArgumentException("Malformed JSON response: " + message)));
                            return true;
                        }

                        // Only an error containing user_cancelled_authorize counts as a cancel.
                        // Any other error falls through to the code check, so {"error":"x"} ends
                        // as "code not returned".
                        if (TextUtils.isEmpty(appleResponse.getError()) == false) {
                            if (appleResponse.getError().contains("user_cancelled_authorize")) {
                                // User cancelled
                                onCallback(SignInWithAppleResult.Cancel.INSTANCE);
                                return true;
                            }
                        }

                        if (TextUtils.isEmpty(appleResponse.getCode())) {
                            onCallback(new SignInWithAppleResult.Failure(new IllegalArgumentException("code not returned")));
                            return true;
                        }

                        if (TextUtils.isEmpty(appleResponse.getState())) {
                            onCallback(new SignInWithAppleResult.Failure(new IllegalArgumentException("state not returned")));
                            return true;
                        }

                        // This ties the reply to this attempt. For example, with an attempt state
                        // of "abc", a reply with state "abd" yields "state does not match".
                        if (!Objects.equals(appleResponse.getState(), authenticationAttempt.getState())) {
                            onCallback(new SignInWithAppleResult.Failure(new IllegalArgumentException("state does not match")));
                            return true;
                        }

                        // Only a reply that has a code and a matching state reaches this point,
                        // and the whole parsed model is passed on.
                        onCallback(new SignInWithAppleResult.Success(appleResponse));
                        return true;
                    }
                }
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                directionsProgress.setProgress(newProgress);
                if (newProgress >= 100) {
                    // The bar is hidden for good in this view, since only the first-load branch of
                    // onCreateView sets it visible again.
                    directionsProgress.setVisibility(View.GONE);
                }
            }

        });

        webView.setWebViewClient(new SignInWebViewClient(authenticationAttempt));
    }

    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView is null before onCreateView and after onDestroy, so in those cases no state
        // is written.
        if (webView != null) {
            Bundle webViewState = new Bundle();
            webView.saveState(webViewState);
            outState.putBundle(WEB_VIEW_KEY, webViewState);
        }
    }

    @Override public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Each start stretches the dialog window to fill the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * This runs when the dialog is cancelled, for example by the back key with no WebView history,
     * and it reports Cancel.
     */
    @Override public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        onCallback(SignInWithAppleResult.Cancel.INSTANCE);
    }

    /**
     * The dialog is dismissed before the result is delivered. Dismissing does not cancel, so
     * onCancel does not add a second Cancel result.
     */
    private void onCallback(SignInWithAppleResult result) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

        if (callback == null) {
            YLog.error(SIGN_IN_WITH_APPLE_LOG_TAG, "Callback is not configured");
        } else {
            callback.invoke(result);
        }
    }

    @Override
    public boolean handleBackPress() {
        // Returns true only when the back press was used to step back in the WebView history.
        boolean canGoBack = webView != null && webView.canGoBack();
        if (canGoBack) {
            webView.goBack();
        }
        return canGoBack;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Orientation is locked while attached so a rotation does not recreate the activity
            // mid sign-in. onDestroy restores the orientation the activity had before.
            previousOrientation = requireActivity().getRequestedOrientation();
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        } catch (IllegalStateException e) {
            // The activity may not be available; ignore to avoid a crash.
        }
    }

    @Override
    public void onDestroy() {
        try {
            // This puts back whatever onAttach recorded, or UNSPECIFIED if onAttach could not
            // reach the activity.
            requireActivity().setRequestedOrientation(previousOrientation);
        } catch (IllegalStateException e) {
            // The activity may not be available; ignore to avoid a crash.
        }

        if (this.webView != null) {
            // The WebView is destroyed and then cleared, so later calls to handleBackPress or
            // onSaveInstanceState see null and do nothing.
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }
}
