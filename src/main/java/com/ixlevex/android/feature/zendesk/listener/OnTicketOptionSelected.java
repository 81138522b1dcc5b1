/*
 * Callback through which an option row reports the option the user picked.
 */
package com.ixlevex.android.feature.zendesk.listener;

import com.ixlevex.android.feature.zendesk.model.YumZendeskTicketOptions;

public interface OnTicketOptionSelected {

    void onItemSelected(YumZendeskTicketOptions selectedItem);
}
