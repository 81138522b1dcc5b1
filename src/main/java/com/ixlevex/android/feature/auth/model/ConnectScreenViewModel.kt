package com.ixlevex.android.feature.auth.model

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.ixlevex.android.activities.ActivityRequestCodes
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.ThermometerDataRepo
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.reactive.SingleLiveEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * View Model for view that displays connect to service dialog.
 */
class ConnectScreenViewModel(
    val thermoDataRepo: ThermometerDataRepo,
    private val authRepo: AuthRepo,
    private val featureRepo: FeatureRepo
) : ViewModel() {

    private val yLog = YLog.getLogger(this)

    val hasBackButton = ObservableBoolean(false)
    val backEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    val finishAuth: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /** true if auth processed at least once */
    var authHandled: Boolean = false

    /** true if auth succeeded for a newly registered user */
    var isNewUser: Boolean = false

    var isConnectVisible = ObservableBoolean(true)
    var isThermometerVisible = ObservableBoolean()
    /**
     * Starts true, so the thermometer can show before the check finishes or if it fails.
     */
    var isThermometerAvailable = true


    init {
        // Runs once per instance, so feature access is read only at construction.
        checkThermometerFeature()
    }


    /**
     * Checks whether the thermometer feature is enabled and, if so, whether a repeater is not yet connected,
     * then updates thermometer availability and visibility.
     */
    private fun checkThermometerFeature() {
        // A feature set to OFF never queries the repeater and yields false. On error,
        // isThermometerAvailable keeps its initial true.
        featureRepo.getFeaturesAccess()
            .map { it.thermometer != AccessLevel.OFF }   //if feature available
            .flatMap { isThermoFeatureAvailable ->
                if (isThermoFeatureAvailable) {
                    thermoDataRepo.hasNotConnectedARepeater()
                } else {
                    Single.just(false)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isThermometerAvailable = it
                updateThermometerVisibility()
            }, {
                YLog.error("ConnectScreenViewModel", it.message)
                updateThermometerVisibility()
            })

    }



    /**
     * Check if thermometer should be displayed on view or not
     */
    private fun updateThermometerVisibility() {
        // Both inputs must hold, so call this after either one changes.
        isThermometerVisible.set(isThermometerAvailable && isConnectVisible.get())
    }

    /**
     * On success performs finish action.
     * Stores isNewUser and fires finishAuth only for the first handled auth, so that auth happening
     * multiple times from different sources finishes only once.
     */
    fun handleAuthSuccess(isNewUser: Boolean) {
        yLog.d("handleAuthSuccess(isNewUser: $isNewUser)")

        // Overwritten on every call, even after finishAuth has already fired, so the last call's
        // value wins.
        this.isNewUser = isNewUser
        if (!authHandled) {
            authHandled = true
            finishAuth.call()
        }
    }

    /** @return true if user connected to some service */
    fun isConnected(): Boolean = authRepo.isConnected

    fun onAuthResult(loginType: Int) {
        // Only loginType 1003 hides the connect view. Any other value leaves visibility unchanged.
        if (loginType == ActivityRequestCodes.EMAIL_AUTHENTICATION) {
            isConnectVisible.set(false)
            updateThermometerVisibility()
        }
    }

    fun onBackPressed() {
        backEvent.call()
    }

    fun onAuthFailed() {
        // Failure restores the connect view, which can bring the thermometer back if it is
        // available.
        isConnectVisible.set(true)
        updateThermometerVisibility()
    }


}
