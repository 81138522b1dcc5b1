/*
 * Turns sign-in button taps into one-shot events for the view and relays changes in the user's
 * connection state. Each login handler posts a CreateProfileEventModel with its own integer code
 * through liveEvent. The base class calls onUserConnectedChanged, which fires
 * connectedChangedEvent whatever the new state is.
 */
package com.ixlevex.android.feature.profile.model

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleObserver
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.base.UserConnectionViewModel
import com.ixlevex.android.feature.profile.model.event.CreateProfileEventModel

class CreateProfilePageViewModel(
    application: Application,
    private val authRepo: AuthRepo
) : UserConnectionViewModel(application, authRepo), LifecycleObserver {

    val liveEvent = SingleLiveEvent<CreateProfileEventModel>()
    val connectedChangedEvent = SingleLiveEvent<Void>()

    val isCookingInProgress = ObservableBoolean()

    /**
     * The custom getter asks authRepo on every access, so it gives the current state rather than a
     * value captured at construction.
     */
    val isUserConnected get() = authRepo.isConnected

    /**
     * This fires for both connecting and disconnecting and drops the flag, so observers must read
     * isUserConnected to learn the state.
     */
    override fun onUserConnectedChanged(isConnected: Boolean) {
        connectedChangedEvent.call()
    }

    fun onLoginFacebook() {
        liveEvent.value = CreateProfileEventModel(3)
    }

    fun onLoginGoogle() {
        liveEvent.value = CreateProfileEventModel(2)
    }

    fun onLoginApple() {
        liveEvent.value = CreateProfileEventModel(4)
    }

    fun onLoginEmail() {
        liveEvent.value = CreateProfileEventModel(1)
    }
}
