package com.ixlevex.android.feature.pro.listener;

import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent;

/**
 * Callback notification of event to display paywall gate UI
 **/
public interface OnProRecipeClickedListener {
    /**
     * Notification event to block Pro recipe view
     **/
    void handleProContentBlockedDialogDisplayed(ProPaywallActionEvent action);
}
