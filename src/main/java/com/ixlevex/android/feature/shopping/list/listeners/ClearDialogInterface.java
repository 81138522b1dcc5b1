package com.ixlevex.android.feature.shopping.list.listeners;

/**
 * Tracks which row's clear popup is selected and whether that popup is currently shown.
 */
public interface ClearDialogInterface {

    /**
     * Sets the currently selected clear pos
     */
    void setClearPos(int position);

    /**
     *
     * @return<code>true</code> if the clear dialog popup is currently being displayed
     */
    boolean isClearDialogDisplayed();

    /**
     *
     * @param isDisplayed boolean indicating if the row action for a clear dialog popup is shown for a row
     */
    void setClearDialogDisplayed(boolean isDisplayed);
}
