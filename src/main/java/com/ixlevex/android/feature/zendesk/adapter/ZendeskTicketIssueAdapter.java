/*
 * Shows ticket options as checkbox rows in a RecyclerView, each row bound through data binding to
 * its option and to the shared selection handler. Items arrive through setItems, which replaces
 * the whole list and redraws every row.
 */
package com.ixlevex.android.feature.zendesk.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.ZendeskTicketFiltersCheckboxRowBinding;
import com.ixlevex.android.feature.zendesk.listener.OnTicketOptionSelected;
import com.ixlevex.android.feature.zendesk.model.YumZendeskTicketOptions;

import java.util.ArrayList;
import java.util.List;

public class ZendeskTicketIssueAdapter extends RecyclerView.Adapter<ZendeskTicketIssueAdapter.ZendeskTicketIssueViewHolder> {

    /**
     * Starts empty so rows can be counted before setItems runs; setItems may also set it to null,
     * which getItemCount treats as zero rows.
     */
    private List<YumZendeskTicketOptions> ticketModelList;

    /**
     * Every row's binding gets this handler, so a row reports its option back through
     * onItemSelected.
     */
    private OnTicketOptionSelected handler;

    public ZendeskTicketIssueAdapter(OnTicketOptionSelected handler) {
        ticketModelList = new ArrayList<>();
        this.handler = handler;
    }

    @NonNull
    @Override
    public ZendeskTicketIssueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ZendeskTicketFiltersCheckboxRowBinding binding = ZendeskTicketFiltersCheckboxRowBinding.inflate(inflater, parent, false);
        return new ZendeskTicketIssueViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ZendeskTicketIssueViewHolder holder, int position) {
        holder.binding.setTicketOption(ticketModelList.get(position));
        holder.binding.setHandler(handler);
    }

    @Override
    public int getItemCount() {
        return ticketModelList == null ? 0 : ticketModelList.size();
    }


    /**
     * Keeps the given list itself, not a copy, and redraws all rows; later changes to that list
     * show only after another notify.
     */
    public void setItems(List<YumZendeskTicketOptions> list) {
        this.ticketModelList = list;
        notifyDataSetChanged();
    }


    public class ZendeskTicketIssueViewHolder extends RecyclerView.ViewHolder {

        final ZendeskTicketFiltersCheckboxRowBinding binding;

        public ZendeskTicketIssueViewHolder(@NonNull ZendeskTicketFiltersCheckboxRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
