package com.ixlevex.android.feature.shopping.list.listeners;

import android.view.View;

/**
 * Shows the clear popup anchored to the given view for a row position.
 */
public interface DisplayClearDialogListener {

    /**
     * Shows the clear shopping list dialog
     *
     * @param view the view to show the popup
     */
    void displayClearDialog(View view, int position);
}
