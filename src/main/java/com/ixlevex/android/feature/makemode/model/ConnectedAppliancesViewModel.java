/*
 * Holds the state of an appliance-account connection: the username and password fields bound to
 * the form, a logged-in flag, and a PublishSubject that carries the outcome of a login request.
 * connect and connectFromDeepLink start a request through RequestIntentService and return a fresh
 * subject. updateLoginCallStatus emits one result on it and completes it, and setUserLogged then
 * stores the username and clears the password. disconnect clears the local fields and chains the
 * repo logout calls, while onDisconnectButtonClick first works out whether a stop-cooking warning
 * is needed.
 */
package com.ixlevex.android.feature.makemode.model;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.FeatureRepo;
import com.ixlevex.android.data.MakeItModeRepo;
import com.ixlevex.android.data.feature.gebl.GeblDataRepo;
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Collection;

public class ConnectedAppliancesViewModel extends AndroidViewModel {
    private final YLog yLog = YLog.getLogger(this);

    private final GeblDataRepo geblDataRepo;
    private final MakeItModeRepo makeItModeRepo;

    private final FeatureRepo featureRepo;
    private final MakeModeLocalStore mPreferences;
    private final AuthRepo authRepo;

    /**
     * Replaced with a new subject on every connect call; updateLoginCallStatus always emits to the
     * current one, so a subject handed out earlier receives nothing after it is replaced.
     */
    private PublishSubject<LoginCallResult> mLoginCallStatus;
    /**
     * Reset to 0 by connect, connectFromDeepLink and disconnect; only
     * incrementConnectedCookingRecipesNo raises it.
     */
    private int connectedCookingRecipesNo;


    // ObservableFields
    public ObservableBoolean isUserLoggedIn = new ObservableBoolean(false);
    public ObservableField<String> username = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    /**
     * Carries whether the disconnect flow should show the stop-cooking prompt, computed in
     * shouldShowDisconnectDialog.
     */
    public SingleLiveEvent<Boolean> shouldShowStopCooking = new SingleLiveEvent<>();

    private String deeplinkUsername;
    private String deeplinkRefreshToken;
    private String deeplinkDefaultSaid;
    private Uri deeplinkUri;

    public ConnectedAppliancesViewModel(@NonNull Application application, @NonNull MakeModeLocalStore preferences, @NonNull AuthRepo authRepo,
                                        @NonNull FeatureRepo featureRepo, @NonNull GeblDataRepo geblDataRepo,
                                        @NonNull MakeItModeRepo makeItModeRepo) {
        super(application);
        this.featureRepo = featureRepo;
        this.mPreferences = preferences;
        this.authRepo = authRepo;
        this.geblDataRepo = geblDataRepo;
        this.makeItModeRepo = makeItModeRepo;

        // The logged-in flag is read from authRepo only once, at construction; after that only
        // setUserLogged and disconnect change it.
        isUserLoggedIn.set(authRepo.isWhirlpoolConnected());
        restoreWHPUsername();
    }

    /**
     * displaying username from last sign-in
     */
    public void restoreWHPUsername() {
        // The field is only overwritten when a non-empty username is stored, so an empty stored
        // value leaves whatever the field already holds.
        if (!TextUtils.isEmpty(mPreferences.getWhirlpoolUsername())) {
            username.set(mPreferences.getWhirlpoolUsername());
        }
    }

    public String getCurrentUserName() {
        return mPreferences.getWhirlpoolUsername();
    }

    public void disconnect() {
        username.set("");
        password.set("");
        isUserLoggedIn.set(false);
        connectedCookingRecipesNo = 0;
        // Local state is cleared at once, before the async logout. featureRepo.onLogout runs only
        // after the repo disconnect completes, and failures are only logged.
        authRepo.disconnectWhirlpool()
                .andThen(featureRepo.onLogout())
                .subscribe(() -> yLog.d("disconnect() - featureRepo.onLogout() complete"),
                        e -> yLog.e("disconnect() - featureRepo.onLogout() complete", e));
    }

    public void onDisconnectButtonClick() {
        // The oven check's result is handed to shouldShowDisconnectDialog on the main thread,
        // which then sets the event value.
        geblDataRepo.hasThermometerOvens()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(this::shouldShowDisconnectDialog)
                .subscribe();
    }

    private void shouldShowDisconnectDialog(Boolean hasConnectedOvens) {
        // True when either source is active: connected recipes but no ovens gives true, and
        // neither gives false.
        Boolean shouldShowDialog = hasConnectedRecipes() || hasConnectedOvens;
        shouldShowStopCooking.setValue(shouldShowDialog);
    }

    private Boolean hasConnectedRecipes() {
        boolean hasRecipes = false;

        // The loop keeps scanning after a match, and the result is true if any active instance is
        // a make-mode connected recipe. An empty collection gives false.
        Collection<MakeItModeRecipeState> recipeStates = makeItModeRepo.getActiveInstances();
        if (!recipeStates.isEmpty()) {
            for (MakeItModeRecipeState recipeState : recipeStates) {
                if (recipeState.isMakeModeConnectedRecipe()) {
                    hasRecipes = true;
                }
            }
        }

        return hasRecipes;
    }

    public Observable<LoginCallResult> connect(RequestResultReceiver mReceiver) {
        connectedCookingRecipesNo = 0;
        // The credentials are read from the bound fields at call time, and each call returns a new
        // subject for its own outcome.
        RequestIntentService.startActionFetchWhirlpoolClientToken(getApplication(), mReceiver, username.get(), password.get());
        mLoginCallStatus = PublishSubject.create();
        return mLoginCallStatus;
    }

    public Observable<LoginCallResult> connectFromDeepLink(String username, String refreshToken, RequestResultReceiver mReceiver) {
        connectedCookingRecipesNo = 0;
        this.username.set(username);
        // A deep-link login authenticates with the refresh token instead of a password, so the
        // password field is cleared and the link's username is shown.
        password.set("");
        RequestIntentService.startActionRefreshWhirlpoolClientToken(getApplication(), mReceiver, refreshToken);
        mLoginCallStatus = PublishSubject.create();
        return mLoginCallStatus;
    }

    /**
     * Returns a string resource id for the error message, or 0 when the field is filled.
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

    public int getConnectedCookingRecipesNo() {
        return connectedCookingRecipesNo;
    }

    public void incrementConnectedCookingRecipesNo() {
        connectedCookingRecipesNo++;
    }

    public void setUserLogged() {
        isUserLoggedIn.set(true);
        // A non-empty typed username is persisted. An empty field is instead refilled from the
        // stored username.
        if(!TextUtils.isEmpty(username.get())) {
            mPreferences.setWhirlpoolUsername(username.get());
        } else {
            username.set(mPreferences.getWhirlpoolUsername());
        }

        // reset password as we don't persist it
        password.set("");
    }

    public void updateLoginCallStatus(LoginCallResult result) {
        // The subject is null until connect or connectFromDeepLink has run, so a result arriving
        // before then is dropped. Because onComplete ends the subject, any later call emits
        // nothing on the same subject.
        if (mLoginCallStatus != null) {
            mLoginCallStatus.onNext(result);
            mLoginCallStatus.onComplete();
        }
    }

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

    public String getDeeplinkDefaultSaid() {
        return deeplinkDefaultSaid;
    }

    public void setDeeplinkDefaultSaid(String deeplinkDefaultSaid) {
        this.deeplinkDefaultSaid = deeplinkDefaultSaid;
    }

    public Uri getDeeplinkUri() {
        return deeplinkUri;
    }

    public void setDeeplinkUri(Uri deeplinkUri) {
        this.deeplinkUri = deeplinkUri;
    }

    /**
     * Plain holder for a login outcome: callStatus is SUCCESS (0) or FAILED (1), and errorMessage
     * and resultData carry the details.
     */
    public static class LoginCallResult {
        public static final int SUCCESS = 0;
        public static final int FAILED = 1;

        public int callStatus;
        public String errorMessage;
        public Bundle resultData;
    }
}
