/*
 * Shows onboarding recipe cards in a RecyclerView, binding each row to one
 * OnBoardingFeedRecipeViewModel and to a listener shared by all cards that receives yum actions.
 * The list is null until setItems is first called, so the adapter reports zero rows until then.
 * Each setItems call replaces the list and rebinds every row.
 */
package com.ixlevex.android.feature.onboarding.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.ItemOnboardingYumsRecipeBinding;
import com.ixlevex.android.feature.onboarding.listener.OnBoardingRecipeYumListener;
import com.ixlevex.android.feature.onboarding.model.OnBoardingFeedRecipeViewModel;

import java.util.List;

public class OnBoardingRecipeFeedAdapter extends RecyclerView.Adapter<OnBoardingRecipeFeedAdapter.ItemViewHolder> {

    private List<OnBoardingFeedRecipeViewModel> dataSet;
    private OnBoardingRecipeYumListener yumListener;

    public OnBoardingRecipeFeedAdapter(OnBoardingRecipeYumListener yumListener) {
        // The data set is left null here, and getItemCount treats null as zero rows until setItems
        // is called.
        this.yumListener = yumListener;
    }

    public void setItems(List<OnBoardingFeedRecipeViewModel> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOnboardingYumsRecipeBinding binding = ItemOnboardingYumsRecipeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The view model is set only when the list has entries, but the listener is set on every
        // bind.
        if (!dataSet.isEmpty()) {
            holder.binding.setViewModel(dataSet.get(position));
        }
        holder.binding.setYumListener(yumListener);
        // Flushes the bindings now so a recycled card shows the new recipe before it is measured.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemOnboardingYumsRecipeBinding binding;

        ItemViewHolder(@NonNull ItemOnboardingYumsRecipeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
