/*
 * Binds each ProCollectionItemUI to a data-bound row and gives every row the same selection
 * handler. The list starts empty and setItems replaces it wholesale, then asks the RecyclerView to
 * redraw everything.
 */
package com.ixlevex.android.feature.pro.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.ProRecipeCollectionRowBinding;
import com.ixlevex.android.feature.recipeslist.listener.OnRecipeItemSelected;
import com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI;

import java.util.ArrayList;
import java.util.List;

public class ProCollectionListingAdapter extends RecyclerView.Adapter<ProCollectionListingAdapter.ProCollectionViewHolder> {

  private final OnRecipeItemSelected handler;
  /**
   * Not final because setItems swaps it; it can become null if setItems is given null.
   */
  private List<ProCollectionItemUI> proCollectionItemUIList;

  public ProCollectionListingAdapter(OnRecipeItemSelected handler) {
    this.handler = handler;
    proCollectionItemUIList = new ArrayList<>();
  }

  public static class ProCollectionViewHolder extends RecyclerView.ViewHolder {

    final ProRecipeCollectionRowBinding binding;

    /**
     * The binding is kept so onBindViewHolder can set variables without looking views up again.
     */
    public ProCollectionViewHolder(ProRecipeCollectionRowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  @NonNull
  @Override
  public ProCollectionListingAdapter.ProCollectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ProRecipeCollectionRowBinding binding = ProRecipeCollectionRowBinding
        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new ProCollectionViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull ProCollectionListingAdapter.ProCollectionViewHolder holder, int position) {
    holder.binding.setCollectionModel(proCollectionItemUIList.get(position));
    holder.binding.setHandler(handler);
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows, so setItems(null) leaves an empty list instead of failing
    // here.
    return proCollectionItemUIList == null ? 0 : proCollectionItemUIList.size();
  }

  /**
   * Stores the caller's list reference itself, so later edits to that list appear only when rows
   * are rebound or notified.
   */
  public void setItems(List<ProCollectionItemUI> proCollectionItemUIList) {
    this.proCollectionItemUIList = proCollectionItemUIList;
    notifyDataSetChanged();
  }
}
