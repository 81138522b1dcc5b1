package com.ixlevex.android.data.reactive

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Adds observeOnce to MutableLiveData: the wrapper passes one value to the given observer, then
 * unregisters itself.
 */
fun <T> MutableLiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(eventBody: T) {
            observer.onChanged(eventBody)
            // Removes the wrapper; the caller's observer was never registered directly.
            this@observeOnce.removeObserver(this)
        }
    })
}
