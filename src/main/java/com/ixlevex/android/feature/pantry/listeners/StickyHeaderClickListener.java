/*
 * Callback asking the list to scroll to the header at a given position.
 */
package com.ixlevex.android.feature.pantry.listeners;

public interface StickyHeaderClickListener {
    void scrollToHeader(int position);
}
