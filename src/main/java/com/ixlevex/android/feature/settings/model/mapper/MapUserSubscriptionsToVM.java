/*
 * Builds one checkbox row view model per email subscription, in input order, and gives every row
 * the same label colour. The isNewUser flag passed to the constructor decides whether rows start
 * from their stored checked state or all start unchecked.
 */
package com.ixlevex.android.feature.settings.model.mapper;

import com.ixlevex.android.data.feature.account.model.EmailSubscriptionItemModel;
import com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MapUserSubscriptionsToVM implements Function<List<EmailSubscriptionItemModel>, List<EmailSubscriptionItemViewModel>> {

    /**
     * Colour resource id that is applied to every row built by this mapper.
     */
    private final int labelColorRes;

    private final boolean isNewUser;

    public MapUserSubscriptionsToVM(int labelColor, boolean isNewUser) {
        this.labelColorRes = labelColor;
        this.isNewUser = isNewUser;
    }

    @Override
    public List<EmailSubscriptionItemViewModel> apply(List<EmailSubscriptionItemModel> modelList) {
        List<EmailSubscriptionItemViewModel> vmList = new ArrayList<>();

        for (EmailSubscriptionItemModel model : modelList) {
            EmailSubscriptionItemViewModel vm = new EmailSubscriptionItemViewModel();
            // The select-all flag is copied, so the select-all row stays an ordinary entry in the
            // returned list.
            vm.isSelectAllItem = model.isSelectAllItem();
            vm.id = model.getId();
            vm.label = model.getLabel();
            vm.labelColorRes = labelColorRes;
            if (isNewUser) { // uncheck all subscription items by default for new user
                vm.isChecked.set(false);
            } else {
                // For existing users the stored state is kept, so a subscription stored as checked
                // appears checked.
                vm.isChecked.set(model.isChecked());
            }

            vmList.add(vm);
        }

        return vmList;
    }
}
