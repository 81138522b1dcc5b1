/*
 * Collects the ids of subscription rows the user left unchecked, keeping list order, to serve as
 * an unsubscribe list; checked rows are dropped.
 */
package com.ixlevex.android.feature.settings.model.mapper;

import com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class EmailSubscriptionsVMToUnsubscriptions implements Function<List<EmailSubscriptionItemViewModel>, List<String>> {
    @Override
    public List<String> apply(List<EmailSubscriptionItemViewModel> emailSubscriptionItemViewModels) {
        List<String> unsubscribedIds = new ArrayList<>();

        for (EmailSubscriptionItemViewModel eachItem : emailSubscriptionItemViewModels) {
            // Rows flagged as select-all are not skipped, so an unchecked select-all row adds its
            // id as well.
            if (!eachItem.isChecked.get()) {
                unsubscribedIds.add(eachItem.id);
            }
        }

        return unsubscribedIds;
    }
}
