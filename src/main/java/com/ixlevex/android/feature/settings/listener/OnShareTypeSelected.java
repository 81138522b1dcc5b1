/*
 * Callback that receives the share-list row the user selected.
 */
package com.ixlevex.android.feature.settings.listener;

import com.ixlevex.android.feature.settings.model.LoveYummItemViewModel;

public interface OnShareTypeSelected {
    void onItemSelected(LoveYummItemViewModel item);
}
