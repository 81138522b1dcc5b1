/*
 * Builds the permission dialog view model, handing it the dialog text this factory was given.
 */
package com.ixlevex.android.feature.grantpermissions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.feature.grantpermissions.viewmodel.PermissionDialogUiModel
import com.ixlevex.android.feature.grantpermissions.viewmodel.PermissionViewModel

class PermissionDialogViewModelFactory(private val permissionDialogUiModel: PermissionDialogUiModel)
    : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The match is on the exact class, so a subclass of PermissionViewModel also falls through
        // to the exception.
        if (modelClass == PermissionViewModel::class.java) {
            return PermissionViewModel(permissionDialogUiModel) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
