/*
 * Builds CancelCookingSharedViewModel for a ViewModelProvider and rejects any other requested
 * class.
 */
package com.ixlevex.android.dynamicthermometer.cooking.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.cooking.model.CancelCookingSharedViewModel

class CancelCookingViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, since a new
        // CancelCookingSharedViewModel is assignable to them.
        if (modelClass.isAssignableFrom(CancelCookingSharedViewModel::class.java)) {
            return CancelCookingSharedViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
