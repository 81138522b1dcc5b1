/*
 * One row of the email subscription list, with an observable checked state; its other fields are
 * left for the caller to fill in after construction.
 */
package com.ixlevex.android.feature.settings.model;

import androidx.databinding.ObservableBoolean;

public class EmailSubscriptionItemViewModel {
    public final ObservableBoolean isChecked;
    public String id;
    public String label;
    public int labelColorRes;
    public boolean isSelectAllItem;

    public EmailSubscriptionItemViewModel() {
        isChecked = new ObservableBoolean();
    }
}
