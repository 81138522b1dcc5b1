/*
 * Turns stored email subscription preferences into checkbox items, as an RxJava Function that can
 * be used in map operators. Each entity yields one item, kept in input order. An item is checked
 * unless its type id appears in the unsubscription list given to the constructor. The item whose
 * type id is the all-email constant is flagged as the select-all entry.
 */
package com.ixlevex.android.data.feature.account.remote.mapper;

import com.ixlevex.android.data.feature.account.local.db.entity.EmailSubscriptionPreferenceEntity;
import com.ixlevex.android.data.feature.account.model.SubscriptionItemModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class UserSubscriptionsMapper implements Function<List<EmailSubscriptionPreferenceEntity>, List<SubscriptionItemModel>> {

    private List<String> emailUnSubscription;

    private static final String GDPR_ALL_EMAIL = "unsubscribe-all-email";

    public UserSubscriptionsMapper(List<String> emailUnSubscription) {
        this.emailUnSubscription = emailUnSubscription;
    }

    @Override
    public List<SubscriptionItemModel> apply(List<EmailSubscriptionPreferenceEntity> from) {
        List<SubscriptionItemModel> result = new ArrayList<>();
        // A null list is replaced on the first call, so in that case every item comes out checked.
        if (emailUnSubscription == null) {
            emailUnSubscription = new ArrayList<>();
        }
        for (EmailSubscriptionPreferenceEntity item : from) {
            SubscriptionItemModel subscriptionItemModel = new SubscriptionItemModel();
            // emailTypeId must be non-null here, and so must description below, or the call
            // throws.
            subscriptionItemModel.isSelectAllItem = item.emailTypeId.equals(GDPR_ALL_EMAIL);
            subscriptionItemModel.isChecked = !emailUnSubscription.contains(item.emailTypeId);
            // Only the text before the first colon is kept as the label: "Recipes: weekly picks"
            // gives "Recipes".
            if (item.description.contains(":")) {
                subscriptionItemModel.label = item.description.split(":")[0];
            } else {
                subscriptionItemModel.label = item.description;
            }
            subscriptionItemModel.id = item.emailTypeId;
            result.add(subscriptionItemModel);
        }
        return result;
    }
}
