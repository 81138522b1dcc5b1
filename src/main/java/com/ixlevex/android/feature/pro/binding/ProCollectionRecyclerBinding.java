/*
 * Data-binding adapters fill RecyclerViews from layout attributes: a grid of pro collections, and
 * horizontal rows of chefs and of curated collections. Each creates its adapter and layout manager
 * on the first binding, when the view has no adapter yet. Later bindings only push the new list
 * into the existing adapter. The casts assume each RecyclerView only ever carries the matching
 * adapter type.
 */
package com.ixlevex.android.feature.pro.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.feature.pro.adapter.ProChefsAdapter;
import com.ixlevex.android.feature.pro.adapter.ProCollectionListingAdapter;
import com.ixlevex.android.feature.pro.adapter.ProCuratedCollectionsAdapter;
import com.ixlevex.android.feature.pro.model.ProChefViewModel;
import com.ixlevex.android.feature.recipeslist.listener.OnRecipeItemSelected;
import com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI;

import java.util.List;

public class ProCollectionRecyclerBinding {

  /**
   * With requireAll true, data binding calls this only when both proCollections and handler are
   * set on the view.
   */
  @BindingAdapter(value = {"proCollections", "handler"}, requireAll = true)
  public static void setProCollections(RecyclerView view, List<ProCollectionItemUI> proCollectionItemUIList,
      OnRecipeItemSelected handler) {
    ProCollectionListingAdapter adapter = (ProCollectionListingAdapter) view.getAdapter();
    // The column count is read from app state only at first binding, so a later change does not
    // alter an existing grid.
    if (adapter == null) {
      view.setLayoutManager(new GridLayoutManager(view.getContext(),
          IxlevexApp.getProvider().provideAppState().getNumberOfColumns()));
      // The handler is captured once here; handler values from later bindings are not passed on.
      adapter = new ProCollectionListingAdapter(handler);
      view.setAdapter(adapter);
    }
    adapter.setItems(proCollectionItemUIList);
  }

  @BindingAdapter("proChefs")
  public static void setProChefsCollection(RecyclerView recyclerView, List<ProChefViewModel> chefs) {
    ProChefsAdapter adapter = (ProChefsAdapter) recyclerView.getAdapter();
    if (adapter == null) {
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
      // Lets the nested horizontal list prefetch four items when its parent prepares it.
      linearLayoutManager.setInitialPrefetchItemCount(4);
      adapter = new ProChefsAdapter(chefs);
      recyclerView.setLayoutManager(linearLayoutManager);
      recyclerView.setAdapter(adapter);
    }
    // Each binding jumps back to the first chef, then replaces the list and redraws all rows.
    recyclerView.scrollToPosition(0);
    adapter.setChefs(chefs);
    adapter.notifyDataSetChanged();
  }

  @BindingAdapter("proCuratedCollection")
  public static void setProCuratedCollection(RecyclerView recyclerView, List<ProCollectionItemUI> proCollectionItemUIList) {
    ProCuratedCollectionsAdapter adapter = (ProCuratedCollectionsAdapter) recyclerView.getAdapter();
    if (adapter == null) {
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
      linearLayoutManager.setInitialPrefetchItemCount(4);
      adapter = new ProCuratedCollectionsAdapter(proCollectionItemUIList);
      recyclerView.setLayoutManager(linearLayoutManager);
      recyclerView.setAdapter(adapter);
    }
    // As with chefs, every new list resets the row to its start before the full redraw.
    recyclerView.scrollToPosition(0);
    adapter.setCuratedCollections(proCollectionItemUIList);
    adapter.notifyDataSetChanged();
  }
}
