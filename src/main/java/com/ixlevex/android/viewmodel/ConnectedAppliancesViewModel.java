/*
 * Holds the sign-in state for connected appliances: the username and password fields bound to the
 * form, whether a token is stored, and a count of connected cooking recipes. A login starts a
 * background request through RequestIntentService and returns a fresh PublishSubject. The caller
 * gets the reply through its RequestResultReceiver and must pass the outcome to
 * updateLoginCallStatus, which emits it once and completes. setUserLogged saves the username, and
 * disconnect clears stored tokens, username, appliances and the form.
 */
package com.ixlevex.android.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.auth.local.TokenLocalDataStore;
import com.ixlevex.android.data.local.PrefLocalDataStore;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ConnectedAppliancesViewModel extends AndroidViewModel {

    public ObservableBoolean isUserLoggedIn = new ObservableBoolean(false);
    public ObservableField<String> username = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();

    private PrefLocalDataStore mPreferences;
    private TokenLocalDataStore tokenDataStore;

    private String deeplinkUsername;
    private String deeplinkRefreshToken;

    private PublishSubject<LoginCallResult> mLoginCallStatus;

    private int connectedCookingRecipesNo;

    public ConnectedAppliancesViewModel(@NonNull Application application) {
        super(application);

        mPreferences = new PrefLocalDataStore();
        tokenDataStore = new TokenLocalDataStore();

        String token = tokenDataStore.getWhirlpoolToken();

        // Logged in means a non-empty stored token, so null and "" both count as logged out.
        isUserLoggedIn.set(!TextUtils.isEmpty(token));

        String savedUsername = mPreferences.getWhirlpoolUsername();
        if (!TextUtils.isEmpty(savedUsername)) {
            username.set(savedUsername);
        }
    }

    public String getCurrentUserName(){
        return mPreferences.getWhirlpoolUsername();
    }

    public void disconnect() {
        tokenDataStore.setWhirlpoolRefreshToken(null);
        tokenDataStore.setWhirlpoolToken(null);
        tokenDataStore.setWhirlpoolTokenExpireDate(0L);
        mPreferences.setWhirlpoolUsername(null);
        mPreferences.saveUserAppliances(null);

        username.set("");
        password.set("");
        isUserLoggedIn.set(false);

        connectedCookingRecipesNo = 0;
    }

    /**
     * Starts a password login with the current field values and returns a new subject for its
     * single result. Each call replaces the previous subject, so only the latest caller's subject
     * receives updateLoginCallStatus.
     */
    public Observable connect(RequestResultReceiver requestResultReceiver) {
        connectedCookingRecipesNo = 0;
        RequestIntentService.startActionFetchWhirlpoolClientToken(getApplication(), requestResultReceiver,
                username.get(), password.get());

        mLoginCallStatus = PublishSubject.create();

        return mLoginCallStatus;
    }

    /**
     * Same flow using a refresh token: the username field is overwritten with the given name and
     * the password is cleared, since the request sends only the token.
     */
    public Observable connectFromDeepLink(String username, String refreshToken, RequestResultReceiver requestResultReceiver) {
        connectedCookingRecipesNo = 0;
        this.username.set(username);
        password.set("");
        RequestIntentService.startActionRefreshWhirlpoolClientToken(getApplication(), requestResultReceiver,
                refreshToken);

        mLoginCallStatus = PublishSubject.create();

        return mLoginCallStatus;
    }

    /**
     * Returns a string resource id to show, or 0 when the field is non-empty, so 0 means valid.
     */
    public int validateUsernameWithError() {
        if (TextUtils.isEmpty(username.get())) {
            return R.string.connected_appliances_username_error_empty;
        }

        return 0;
    }

    public int validatePasswordWithError() {
        if (TextUtils.isEmpty(password.get())) {
            return R.string.connected_appliances_password_error_empty;
        }

        return 0;
    }

    /**
     * Outcome passed through updateLoginCallStatus, with SUCCESS and FAILED as the values for
     * callStatus.
     */
    public static class LoginCallResult {
        public static final int SUCCESS = 0;
        public static final int FAILED = 1;

        public int callStatus;
        public Bundle resultData;
        public String errorMessage;
    }

    public int getConnectedCookingRecipesNo() {
        return connectedCookingRecipesNo;
    }

    public void incrementConnectedCookingRecipesNo() {
        connectedCookingRecipesNo++;
    }

    /**
     * Marks the session logged in, saves the username field to preferences and clears the password
     * field.
     */
    public void setUserLogged() {
        isUserLoggedIn.set(true);
        mPreferences.setWhirlpoolUsername(username.get());
        password.set("");
    }

    /**
     * Needs a prior connect or connectFromDeepLink, which creates the subject. PublishSubject does
     * not replay, so the result reaches only subscribers already attached, and after onComplete
     * this subject takes no further results until the next connect.
     */
    public void updateLoginCallStatus(LoginCallResult result) {
        mLoginCallStatus.onNext(result);
        mLoginCallStatus.onComplete();
    }

    /**
     * Deep-link values are only stored here; connectFromDeepLink takes its username and token as
     * arguments and does not read these.
     */
    public String getDeeplinkUsername() {
        return deeplinkUsername;
    }

    public void setDeeplinkUsername(String deeplinkUsername) {
        this.deeplinkUsername = deeplinkUsername;
    }

    public String getDeeplinkRefreshToken() {
        return deeplinkRefreshToken;
    }

    public void setDeeplinkRefreshToken(String deeplinkRefreshToken) {
        this.deeplinkRefreshToken = deeplinkRefreshToken;
    }
}
