/*
 * Fills the Pro settings view model with a plan's name and its store price placed into a localized
 * template.
 */
package com.ixlevex.android.feature.settings.model.mapper;

import android.content.Context;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.account.model.SubscriptionPlan;
import com.ixlevex.android.data.feature.account.model.SubscriptionPlans;
import com.ixlevex.android.data.remote.Mapper;
import com.ixlevex.android.feature.settings.model.MyAccountProViewModel;

public class MapProSubscriptionPlanToVM implements Mapper<SubscriptionPlans, MyAccountProViewModel> {

    private final Context context;

    public MapProSubscriptionPlanToVM(Context context) {
        this.context = context;
    }

    @Override
    public void map(SubscriptionPlans response, MyAccountProViewModel viewModel) {
        // Only the first plan is used; an empty plan list makes get(0) throw
        // IndexOutOfBoundsException.
        SubscriptionPlan plan = response.getPlans().get(0);

        // The SKU price string fills the resource's placeholder.
        String planPrice = context.getResources().getString(R.string.ixlevex_pro_settings_price, plan.getSkuDetails().getPrice());
        viewModel.getPlanPrice().set(planPrice);
        viewModel.getPlanName().set(plan.getName());
    }
}
