/*
 * Single-method callback for a tapped subscription row; EmailSubscriptionViewModel implements it
 * to keep row 0 in sync.
 */
package com.ixlevex.android.feature.settings.listener;

import com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel;

public interface OnEmailSubscriptionSelected {
    void onItemSelected(EmailSubscriptionItemViewModel selectedDiet);
}
