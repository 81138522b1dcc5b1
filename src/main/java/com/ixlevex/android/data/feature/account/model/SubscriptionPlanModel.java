package com.ixlevex.android.data.feature.account.model;

import com.android.billingclient.api.SkuDetails;

/**
 * Mutable holder pairing a plan's identifiers and name with its Play Billing SkuDetails.
 */
public class SubscriptionPlanModel {

    public String id;
    public String name;
    public String googlePlanId;
    public SkuDetails skuDetails;

}
