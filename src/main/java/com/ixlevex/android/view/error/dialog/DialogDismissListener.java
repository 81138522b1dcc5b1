/*
 * Callback contract for the error dialogs: only onDialogDismissed must be implemented, onRetry
 * does nothing by default and onClose forwards to onDialogDismissed.
 */
package com.ixlevex.android.view.error.dialog;

public interface DialogDismissListener {

    default void onRetry() {}

    default void onClose() {
        onDialogDismissed();
    }

    void onDialogDismissed();

}
