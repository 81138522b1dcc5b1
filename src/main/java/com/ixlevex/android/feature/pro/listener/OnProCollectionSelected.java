/*
 * Callback for when the user selects a Pro collection item; the item arrives as its view model.
 */
package com.ixlevex.android.feature.pro.listener;

import com.ixlevex.android.feature.pro.model.ProCollectionItemViewModel;

public interface OnProCollectionSelected {

    void onItemSelected(ProCollectionItemViewModel item);
}
