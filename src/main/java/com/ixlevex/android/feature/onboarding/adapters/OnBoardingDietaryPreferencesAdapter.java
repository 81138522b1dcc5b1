/*
 * Shows onboarding diet options in a RecyclerView, binding each row to one DietItemViewModel and
 * to a handler shared by all rows that receives option selections. The adapter starts with an
 * empty list. It shows nothing until setItems supplies a list, and every call to setItems
 * refreshes all rows.
 */
package com.ixlevex.android.feature.onboarding.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.ItemOnboardingDietaryPreferenceBinding;
import com.ixlevex.android.feature.settings.listener.OnDietOptionSelected;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingDietaryPreferencesAdapter extends RecyclerView.Adapter<OnBoardingDietaryPreferencesAdapter.DietaryPreferencesViewHolder> {

    private OnDietOptionSelected handler;
    private List<DietItemViewModel> dietList;

    public OnBoardingDietaryPreferencesAdapter(OnDietOptionSelected handler) {
        this.handler = handler;
        // Starts with an empty list, so the RecyclerView can be attached before any items arrive
        // and reports zero rows.
        this.dietList = new ArrayList<>();
    }

    @NonNull
    @Override
    public DietaryPreferencesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOnboardingDietaryPreferenceBinding binding = ItemOnboardingDietaryPreferenceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DietaryPreferencesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DietaryPreferencesViewHolder holder, int position) {
        // Each row receives its own diet item, and every row receives the same handler instance.
        holder.binding.setDietItem(dietList.get(position));
        holder.binding.setHandler(handler);
    }

    @Override
    public int getItemCount() {
        // Null is allowed here because setItems accepts null; in that case the list shows no rows.
        return dietList == null ? 0 : dietList.size();
    }

    /**
     * Replaces the whole list reference and rebinds every row. Passing null clears the list
     * through the null check in getItemCount.
     */
    public void setItems(@Nullable List<DietItemViewModel> dietList) {
        this.dietList = dietList;
        notifyDataSetChanged();
    }

    class DietaryPreferencesViewHolder extends RecyclerView.ViewHolder {

        final ItemOnboardingDietaryPreferenceBinding binding;

        DietaryPreferencesViewHolder(@NonNull ItemOnboardingDietaryPreferenceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
