/*
 * Exposes a permission dialog's model and turns its two button clicks into value-less events that
 * observers read through getDismiss and getRequestPermission.
 */
package com.ixlevex.android.feature.permissions.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.permissions.PermissionDialogUiModel;

public class PermissionViewModel extends ViewModel {

  public final PermissionDialogUiModel permissionDialogUiModel;
  private final SingleLiveEvent<Void> dismiss;
  private final SingleLiveEvent<Void> requestPermission;

  public PermissionViewModel(PermissionDialogUiModel permissionDialogUiModel) {
    this.permissionDialogUiModel = permissionDialogUiModel;
    this.dismiss = new SingleLiveEvent<>();
    this.requestPermission = new SingleLiveEvent<>();
  }

  public void onDismissClicked() {
    dismiss.call();
  }

  public void onRequestAccessClicked() {
    requestPermission.call();
  }

  /**
   * Exposed as LiveData, so observers can only read; the click methods are the only way these
   * events are fired.
   */
  public LiveData<Void> getDismiss() {
    return dismiss;
  }

  public LiveData<Void> getRequestPermission() {
    return requestPermission;
  }
}
