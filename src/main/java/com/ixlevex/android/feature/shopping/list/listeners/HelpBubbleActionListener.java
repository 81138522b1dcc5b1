/*
 * Declares a no-argument callback fired for a help bubble action.
 */
package com.ixlevex.android.feature.shopping.list.listeners;

public interface HelpBubbleActionListener {
    void onHelpBubbleAction();
}
