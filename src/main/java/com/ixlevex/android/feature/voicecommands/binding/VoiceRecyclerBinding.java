/*
 * Data binding adapter for the "VoiceActionsInDialog" attribute that feeds a list of voice dialog
 * items into a RecyclerView. It sets up the adapter and a vertical layout manager on first use,
 * then only swaps the items.
 */
package com.ixlevex.android.feature.voicecommands.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.feature.voicecommands.adapter.VoiceCommandsDialogAdapter;
import com.ixlevex.android.feature.voicecommands.model.VoiceDialogItemViewModel;

import java.util.List;

public class VoiceRecyclerBinding {
    @BindingAdapter("VoiceActionsInDialog")
    public static void setVoiceActionsInDialog(RecyclerView recyclerView, List<VoiceDialogItemViewModel> items){
        // The cast throws if the RecyclerView already holds an adapter of another type.
        VoiceCommandsDialogAdapter voiceCommandsDialogAdapter = (VoiceCommandsDialogAdapter) recyclerView.getAdapter();
        // Only the first binding creates the adapter and layout manager; later updates reuse them
        // and just call setItems.
        if(voiceCommandsDialogAdapter == null){
            voiceCommandsDialogAdapter = new VoiceCommandsDialogAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),RecyclerView.VERTICAL,false));
            recyclerView.setAdapter(voiceCommandsDialogAdapter);
        }
        voiceCommandsDialogAdapter.setItems(items);
    }
}
