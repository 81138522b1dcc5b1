/*
 * Row for one subscription option. isChecked is observable so bound checkboxes follow it, and
 * isSelectAllItem marks the select-all row.
 */
package com.ixlevex.android.feature.settings.model;

import androidx.annotation.ColorRes;
import androidx.databinding.ObservableBoolean;

public class SubscriptionItemViewModel {
    public String id;
    public String label;

    @ColorRes
    public int labelColorRes;

    public boolean isSelectAllItem;
    public final ObservableBoolean isChecked = new ObservableBoolean();
}
