/*
 * Extends MutableLiveData with a fallback value that replaces null, both in getValue and in the
 * values passed to lambda observers.
 */
package com.ixlevex.android.data.reactive

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class NonNullLiveData<T>(private val defaultValue: T) : MutableLiveData<T>() {

    override fun getValue(): T {
        return super.getValue() ?: defaultValue
    }

    fun observe(owner: LifecycleOwner, body: (T) -> Unit) {
        observe(owner, Observer {
            body(it ?: defaultValue)
        })
    }
}
