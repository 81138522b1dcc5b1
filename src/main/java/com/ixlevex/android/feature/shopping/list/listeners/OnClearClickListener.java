/*
 * Declares a no-argument callback invoked when a clear control is clicked.
 */
package com.ixlevex.android.feature.shopping.list.listeners;

public interface OnClearClickListener {
    void onClearClicked();
}
