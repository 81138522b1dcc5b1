/*
 * One selectable ticket option: display name, id and an observable checked state for its row.
 */
package com.ixlevex.android.feature.zendesk.model;

import androidx.databinding.ObservableBoolean;

public class YumZendeskTicketOptions {

    public String optionName;
    public long id;
    public final ObservableBoolean isSelected = new ObservableBoolean();
}
