/*
 * Observable counter starting at one; each call() increments it, notifying observers.
 */
package com.ixlevex.android.view.binding

import androidx.databinding.ObservableInt

class ObservableAction : ObservableInt(1) {
    fun call() = set(get() + 1)
}
