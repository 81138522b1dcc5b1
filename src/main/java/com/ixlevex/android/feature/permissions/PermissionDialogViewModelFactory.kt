/*
 * Gives ViewModelProvider a PermissionViewModel built with the dialog's UI model, a constructor
 * argument the default factory cannot supply.
 */
package com.ixlevex.android.feature.permissions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.feature.permissions.viewmodel.PermissionViewModel

/**
 * Builds the PermissionViewModel of the permission dialog from its UI model.
 */
class PermissionDialogViewModelFactory(private val permissionDialogUiModel: PermissionDialogUiModel) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only an exact class match is accepted; any other class reaches the exception.
        if (modelClass == PermissionViewModel::class.java) {
            return PermissionViewModel(permissionDialogUiModel) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
