/*
 * Drives the account settings screen by exposing observable visibilities and profile text for data
 * binding, and by turning taps into one-off events on liveEvent. Construction first picks the
 * help-text resource, then shows the logged-in or logged-out layout according to
 * authRepo.isConnected. Later connection changes arrive through onUserConnectedChanged and redo
 * that choice. The logged-in path chooses a disconnect button by sign-in provider, loads the
 * profile, and decides cookbook visibility asynchronously from feature access and the email
 * domain.
 */
package com.ixlevex.android.feature.settings.model

import java.util.Locale
import android.app.Application
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.feature.base.UserConnectionViewModel
import com.ixlevex.android.feature.settings.model.MyAccountEventEnum.*
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.ui.RoundedButton

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyAccountViewModel(application: Application,
                         private val accountRepo: AccountRepo,
                         private val authRepo: AuthRepo,
                         private val proRepo: ProSubscriptionRepo,
                         private val appStateProvider: AppStateProvider,
                         private val featureRepo: FeatureRepo) : UserConnectionViewModel(application, authRepo), LifecycleObserver {

    // data to display
    val loggedInVisibility = ObservableInt(View.GONE)
    /**
     * Every visibility starts as GONE, so nothing shows until init calls updateUi.
     */
    val loggedOutVisibility = ObservableInt(View.GONE)
    val emailPrefsVisibility = ObservableInt(View.GONE)
    val accessCookbookVisibility = ObservableInt(View.GONE)
    val deleteAccountVisibility = ObservableInt(View.GONE)
    val profilePictureUrl = ObservableField<String?>()
    val userFullName = ObservableField<String?>()
    val descriptionProfile = ObservableField<String?>()
    val buttonLayout = ObservableField<RoundedButton.ButtonType?>()
    val improveExperienceDetails = ObservableInt()

    // UI
    val liveEvent = MutableLiveData<MyAccountEventEnum>()
    /**
     * The screen observes this and reacts once per tap; LiveData setValue must be called on the
     * main thread.
     */
    val deleteMessage = MutableLiveData<CharSequence>()

    companion object {
        private const val ANML_EMAIL_DOMAIN = "@partner.example"
        private const val IXLEVEX_EMAIL_DOMAIN = "@staff.example"
    }

    /**
     * Logs profile values and feature-access errors.
     */
    private val yLog: YLog = YLog.getLogger(this)

    /**
     * The help text is computed before updateUi, so the logged-in path also has a value even
     * though only showLoggedOutUi recomputes it.
     */
    init {
        computeImproveExperienceDetailsText()
        updateUi(authRepo.isConnected)
    }

    override fun onUserConnectedChanged(isConnected: Boolean) {
        updateUi(isConnected)
    }

    private fun updateUi(isUserConnected: Boolean) {
        if (isUserConnected) {
            showLoggedInUi()
        } else {
            showLoggedOutUi()
        }
    }

    private fun showLoggedInUi() {
        loggedInVisibility.set(View.VISIBLE)
        loggedOutVisibility.set(View.GONE)
        emailPrefsVisibility.set(View.VISIBLE)
        deleteAccountVisibility.set(View.VISIBLE)
        // Providers are checked in a fixed order, so Facebook wins if several flags are true. If
        // none is true, buttonLayout keeps whatever it held before.
        if (authRepo.isFacebookConnected) {
            buttonLayout.set(RoundedButton.ButtonType.DISCONNECT_FROM_FACEBOOK)
        } else if (authRepo.isGoogleConnected) {
            buttonLayout.set(RoundedButton.ButtonType.DISCONNECT_FROM_GOOGLE)
        } else if (authRepo.isAppleConnected) {
            buttonLayout.set(RoundedButton.ButtonType.DISCONNECT_FROM_APPLE)
        } else if (authRepo.isEmailConnected) {
            buttonLayout.set(RoundedButton.ButtonType.DISCONNECT_FROM_EMAIL)
        }
        initUser()
        val featureAccess = featureRepo.getFeaturesAccess()
        featureAccess.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.cookBook }
                .subscribe({
                    // This runs on the main thread because of observeOn, so the observable fields
                    // are set there; errors are only logged and leave visibility unchanged.
                    if (it == AccessLevel.OFF) {
                        accessCookbookVisibility.set(View.GONE)
                    } else {
                        // cookbook access is only shown for accounts on the allowed email domains
                        val email = accountRepo.currentUser?.email
                        // With no current user or no email, the cookbook visibility is left as it
                        // was.
                        if (email != null) {
                            val lowercaseEmail = email.lowercase(Locale.getDefault())
                            if (lowercaseEmail.endsWith(IXLEVEX_EMAIL_DOMAIN) || lowercaseEmail.endsWith(ANML_EMAIL_DOMAIN)) {
                                accessCookbookVisibility.set(View.VISIBLE)
                            } else {
                                accessCookbookVisibility.set(View.GONE)
                            }
                        }
                    }
                }) { e ->
                    yLog.e("feature access error", e)
                }
    }

    private fun computeImproveExperienceDetailsText() {
        // Any casing of "yes" from the tweak counts, so "YES" selects the Apple wording.
        val forceAppleSignIn = "yes".equals(MixpanelTweaks.appleSignInEnabled.get(), true)

        var improveExperienceDetailsRes = if(forceAppleSignIn)
            R.string.settings_account_improve_experience_details_with_apple
        else
            R.string.settings_account_improve_experience_details

        // Two flags pick one of four strings; for example, landscape with "yes" gives the Apple
        // landscape variant.
        if (appStateProvider.isLandscape)
            improveExperienceDetailsRes = if(forceAppleSignIn)
                R.string.settings_account_improve_experience_details_with_apple_land
            else
                R.string.settings_account_improve_experience_details_land

        improveExperienceDetails.set(improveExperienceDetailsRes)
    }

    fun showLoggedOutUi() {
        loggedInVisibility.set(View.GONE)
        loggedOutVisibility.set(View.VISIBLE)
        emailPrefsVisibility.set(View.GONE)
        deleteAccountVisibility.set(View.GONE)
        // The cookbook entry is hidden here directly, because the feature-access check only runs
        // on the logged-in path.
        accessCookbookVisibility.set(View.GONE)
        computeImproveExperienceDetailsText()
        // initUser still fills the profile if accountRepo has a current user.
        initUser()
    }

    /**
     * Runs on ON_RESUME when this object is registered as a lifecycle observer, so the profile is
     * refreshed each time the screen resumes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun initUser() {
        val userInfo = accountRepo.currentUser
        // A null user leaves the previous name, picture and description in place and does not
        // clear them.
        if (userInfo != null) {
            yLog.d("name: ${userInfo.displayName}, picture: ${userInfo.pictureUrl}")
            profilePictureUrl.set(userInfo.pictureUrl)
            userFullName.set(userInfo.displayName)
            descriptionProfile.set(userInfo.description)
        }
    }

    fun onManageEmail() {
        liveEvent.value = MANAGE_EMAIL
    }

    fun onAccessCookbook() {
        liveEvent.value = ACCESS_COOKBOOK
    }

    fun onRemoveCalendar() {
        liveEvent.value = REMOVE_CALENDAR
    }

    fun onLoggoutSelected() {
        liveEvent.value = LOGGOUT
    }

    fun onLoginFacebook() {
        liveEvent.value = LOGIN_FACEBOOK
    }

    fun onLoginGoogle() {
        liveEvent.value = LOGIN_GOOGLE
    }

    fun onLoginApple() {
        liveEvent.value = LOGIN_APPLE
    }

    fun onLoginEmail() {
        liveEvent.value = LOGIN_EMAIL
    }

    fun onDeleteAccount() {
        // Only an active pro subscription blocks deletion: an account that is pro but already
        // cancelled gets DELETE_ACCOUNT.
        if (proRepo.isAccountPro() && !proRepo.isProCancelled()) {
            liveEvent.setValue(CANT_DELETE_PRO_ACCOUNT)
        } else {
            liveEvent.setValue(DELETE_ACCOUNT)
        }
    }
}
