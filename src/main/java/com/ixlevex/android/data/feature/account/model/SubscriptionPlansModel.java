package com.ixlevex.android.data.feature.account.model;

import java.util.List;

/**
 * Pairs a list of plans with a user status string. The fields are final, but the list is stored as
 * passed.
 */
public class SubscriptionPlansModel {
    public final List<SubscriptionPlanModel> plans;
    public final String userStatus;

    public SubscriptionPlansModel(List<SubscriptionPlanModel> plans, String userStatus) {
        this.plans = plans;
        this.userStatus = userStatus;
    }
}
