/*
 * Subscribes at construction to AuthRepo's connection changes, delivers each one to
 * onUserConnectedChanged on the main thread, and disposes the subscription in onCleared.
 */
package com.ixlevex.android.feature.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Base ViewModel that triggers function on user connection changes
 */
abstract class UserConnectionViewModel(app: Application, authRepo: AuthRepo) : AndroidViewModel(app) {

    private var connectedDisposable: Disposable? = authRepo.onConnectedChangedObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onUserConnectedChanged(it)
            },{
                // Errors are only logged; after an error the stream ends and no further changes
                // arrive.
                YLog.debug(javaClass.simpleName, "onConnectedChangedObservable: ", it)
            })

    abstract fun onUserConnectedChanged(isConnected : Boolean)

    override fun onCleared() {
        super.onCleared()
        // Disposing stops callbacks into a cleared view model.
        connectedDisposable?.dispose()
    }
}
