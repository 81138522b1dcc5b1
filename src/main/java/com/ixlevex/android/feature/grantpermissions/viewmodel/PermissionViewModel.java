/*
 * Holds the UI model the dialog layout binds to and turns the dismiss and request-access clicks
 * into events. The getters hand the events out typed as plain LiveData, so observers such as the
 * dialog fragment can listen but cannot emit them.
 */
package com.ixlevex.android.feature.grantpermissions.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.data.reactive.SingleLiveEvent;

public class PermissionViewModel extends ViewModel {

    public final PermissionDialogUiModel permissionDialogUiModel;

    private final SingleLiveEvent<Void> dismiss;
    private final SingleLiveEvent<Void> requestPermission;

    public PermissionViewModel(PermissionDialogUiModel permissionDialogUiModel) {
        this.permissionDialogUiModel = permissionDialogUiModel;
        dismiss = new SingleLiveEvent<>();
        requestPermission = new SingleLiveEvent<>();
    }

    public void onDismissClicked() {
        dismiss.call();
    }

    public void onRequestAccessClicked() {
        requestPermission.call();
    }

    public LiveData<Void> getDismiss() {
        return dismiss;
    }

    public LiveData<Void> getRequestPermission() {
        return requestPermission;
    }
}
