/*
 * Pairs the product to buy with the BillingClient that should start its purchase flow.
 */
package com.ixlevex.android.feature.pro.model.event;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

public class LaunchBillingEvent {

    public final BillingClient client;
    public final SkuDetails product;

    /**
     * The parameters come in the order product then client, the reverse of the field order.
     */
    public LaunchBillingEvent(SkuDetails product, BillingClient client) {
        this.client = client;
        this.product = product;
    }
}
