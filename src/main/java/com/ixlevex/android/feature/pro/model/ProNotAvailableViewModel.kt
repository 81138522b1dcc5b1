/*
 * Backs a dialog saying Pro is unavailable. It exposes the locale's country name and fires
 * closeDialog on close; subclasses may override the close handler.
 */
package com.ixlevex.android.feature.pro.model

import androidx.lifecycle.ViewModel

import com.ixlevex.android.data.LocaleRepo
import com.ixlevex.android.data.reactive.SingleLiveEvent

open class ProNotAvailableViewModel (private val localeRepo: LocaleRepo): ViewModel() {

    val closeDialog = SingleLiveEvent<Boolean>()
    val onDialogClosed = SingleLiveEvent<Boolean>()

    open fun onCloseSelected() {
        closeDialog.call()
    }

    fun getLocaleCountryName(): String {
        return localeRepo.localeCountryName
    }
}
