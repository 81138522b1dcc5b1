/*
 * Adapts a plain lambda to a LiveData observer and passes each changed value straight to it.
 */
package com.ixlevex.android.dynamicthermometer.connect

import androidx.lifecycle.Observer

internal class ConnectStepObserver(private val function: (t: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = function.invoke(t)
}
