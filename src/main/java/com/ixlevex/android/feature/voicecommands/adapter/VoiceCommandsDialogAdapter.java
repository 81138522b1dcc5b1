/*
 * RecyclerView adapter that shows a list of VoiceDialogItemViewModel rows, each bound through data
 * binding to an inflated VoiceDialogItemBinding. The list is replaced as a whole through setItems,
 * which redraws every row.
 */
package com.ixlevex.android.feature.voicecommands.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.VoiceDialogItemBinding;
import com.ixlevex.android.feature.voicecommands.model.VoiceDialogItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class VoiceCommandsDialogAdapter extends RecyclerView.Adapter<VoiceCommandsDialogAdapter.VoiceCommandsViewHolder> {
    /**
     * Starts empty, so the adapter reports zero items until setItems is called.
     */
    private List<VoiceDialogItemViewModel> commandListViewModel = new ArrayList<>();

    @Override
    public VoiceCommandsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false leaves attaching the row view to the RecyclerView, which adds it itself.
        VoiceDialogItemBinding voiceDialogItemBinding = VoiceDialogItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new VoiceCommandsViewHolder(voiceDialogItemBinding);
    }

    @Override
    public void onBindViewHolder(VoiceCommandsViewHolder voiceCommandsViewHolder, int position) {
        // Binding hands the row's view model to the layout; the layout's bindings read its fields.
        voiceCommandsViewHolder.binding.setViewModel(commandListViewModel.get(position));
    }

    @Override
    public int getItemCount() {
        return commandListViewModel.size();
    }

    /**
     * Keeps the given list reference rather than copying it, so later changes to that list show
     * only after another notify call. A null list would fail in getItemCount.
     */
    public void setItems(List<VoiceDialogItemViewModel> list) {
        this.commandListViewModel = list;
        notifyDataSetChanged();
    }

    /**
     * Holds the generated binding so onBindViewHolder can set a new view model on a recycled row.
     */
    public class VoiceCommandsViewHolder extends RecyclerView.ViewHolder {
        final VoiceDialogItemBinding binding;

        public VoiceCommandsViewHolder(VoiceDialogItemBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = viewDataBinding;
        }
    }
}
