package com.ixlevex.android.feature.settings.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.AuthGdprOptinItemBinding;
import com.ixlevex.android.feature.settings.listener.OnEmailSubscriptionSelected;
import com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds EmailSubscriptionItemViewModel entries to AuthGdprOptinItemBinding rows in a RecyclerView.
 * The list starts empty and setItems replaces it and redraws every row. Each bound row gets its
 * model and the OnEmailSubscriptionSelected handler passed to the constructor. Unlike the other
 * adapters, stable ids are never enabled, so rows are tracked by position only.
 */
public class EmailSubscriptionAdapter extends RecyclerView.Adapter<EmailSubscriptionAdapter.SubscriptionViewHolder> {
    private List<EmailSubscriptionItemViewModel> subscriptionList;
    private OnEmailSubscriptionSelected handler;

    public EmailSubscriptionAdapter(OnEmailSubscriptionSelected handler) {
        // Starting with an empty list makes getItemCount 0 until setItems is called.
        this.subscriptionList = new ArrayList<>();
        this.handler = handler;
    }

    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AuthGdprOptinItemBinding binding = AuthGdprOptinItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SubscriptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position) {
        holder.binding.setItem(subscriptionList.get(position));
        // The same handler instance goes to every row.
        holder.binding.setHandler(handler);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is bound.
        return subscriptionList == null ? 0 : subscriptionList.size();
    }

    public void setItems(List<EmailSubscriptionItemViewModel> dietList) {
        this.subscriptionList = dietList;
        // Stores the given list itself and rebinds every row, since no per-item change is
        // reported.
        notifyDataSetChanged();
    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        final AuthGdprOptinItemBinding binding;

        public SubscriptionViewHolder(AuthGdprOptinItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
