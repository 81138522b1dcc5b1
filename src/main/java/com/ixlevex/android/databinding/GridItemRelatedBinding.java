/*
 * Declares the six views and two bindable variables of the related-item grid card. Static
 * factories inflate or attach the grid_item_related layout. The setters are abstract so the
 * implementation can record the change and schedule a rebind, while reads go through the plain
 * getters.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipe.model.RelatedItemUI;
import com.ixlevex.android.view.listener.OnItemSelectedListener;

public abstract class GridItemRelatedBinding extends ViewDataBinding {
  /**
   * Exposed to callers but given no bound value. The implementation locates it by its id rather
   * than by a binding tag.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView itemTypeImageView;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final ImageView lockedRecipe;

  /**
   * Assign through setViewModel so that a dirty bit is set. A direct field write is not noticed
   * until another change triggers a rebind.
   */
  @Bindable
  protected RelatedItemUI mViewModel;

  @Bindable
  protected OnItemSelectedListener mHandler;

  /**
   * The implementation passes 1 here, reserving one observable slot for the paywall-lock flag.
   */
  protected GridItemRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView itemImage, TextView itemTitle, ImageView itemTypeImageView,
      ImageView linkImage, ImageView lockedRecipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.itemTypeImageView = itemTypeImageView;
    this.linkImage = linkImage;
    this.lockedRecipe = lockedRecipe;
  }

  public abstract void setViewModel(@Nullable RelatedItemUI viewModel);

  @Nullable
  public RelatedItemUI getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable OnItemSelectedListener handler);

  @Nullable
  public OnItemSelectedListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static GridItemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridItemRelatedBinding>inflateInternal(inflater, R.layout.grid_item_related, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller must
    // attach it.
    return ViewDataBinding.<GridItemRelatedBinding>inflateInternal(inflater, R.layout.grid_item_related, null, false, component);
  }

  public static GridItemRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemRelatedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the library bind lookup for grid_item_related to this type.
    return (GridItemRelatedBinding)bind(component, view, R.layout.grid_item_related);
  }
}
