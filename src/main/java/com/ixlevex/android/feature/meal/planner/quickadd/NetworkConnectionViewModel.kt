/*
 * Publishes network loss to observers while the observed lifecycle owner is resumed. It registers
 * with the shared NetworkConnectionMonitor on resume and unregisters on pause, so changes during
 * pause are not reported. It only reacts if added as an observer to a Lifecycle.
 */
package com.ixlevex.android.feature.meal.planner.quickadd

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.data.remote.exception.ConnectivityException
import com.ixlevex.android.networking.NetworkConnectionMonitor

open class NetworkConnectionViewModel(app: Application) : AndroidViewModel(app),
    LifecycleObserver, NetworkConnectionMonitor.NetworkStateListener {

    var networkError: SingleLiveEvent<Throwable?> = SingleLiveEvent()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // The monitor is fetched with the application, not an activity context.
        NetworkConnectionMonitor.getInstance(getApplication()).addNetworkStateListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        NetworkConnectionMonitor.getInstance(getApplication()).removeNetworkStateListener(this)
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        // A drop emits a ConnectivityException, and a reconnect emits null, so the earlier
        // exception does not stay the latest value.
        if (!isConnected)
            networkError.value = ConnectivityException(RuntimeException("No Internet Connection"))
        else
            networkError.value = null
    }

}
