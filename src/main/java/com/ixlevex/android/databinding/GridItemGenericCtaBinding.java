/*
 * Declares the typed view-holder for the grid_item_generic_cta layout. Final fields reference the
 * action text, the description, the square image and the title, and two bindable variables hold a
 * GenericCTAItemUI view model and a RecipesGridHandler. The setters are abstract, so a concrete
 * subclass decides how values reach the views; the getters return the last stored value, or null
 * before any set. Instances come from the static inflate and bind factories, each ending in the
 * ViewDataBinding helpers with R.layout.grid_item_generic_cta.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipeslist.model.GenericCTAItemUI;
import com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler;
import com.ixlevex.android.ui.fresco.SquareRecipeDraweeView;

public abstract class GridItemGenericCtaBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemAction;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final SquareRecipeDraweeView itemImage;

  @NonNull
  public final TextView itemTitle;

  @Bindable
  protected GenericCTAItemUI mViewModel;

  /**
   * Same RecipesGridHandler type as GridItemBinding's handler, so one handler object can be given
   * to both recipe cards and these cards.
   */
  @Bindable
  protected RecipesGridHandler mHandler;

  /**
   * Stores the four views as given, in parameter order, after passing the local field count to
   * ViewDataBinding.
   */
  protected GridItemGenericCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemAction, TextView itemDescription, SquareRecipeDraweeView itemImage,
      TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAction = itemAction;
    this.itemDescription = itemDescription;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  public abstract void setViewModel(@Nullable GenericCTAItemUI viewModel);

  public GenericCTAItemUI getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable RecipesGridHandler handler);

  public RecipesGridHandler getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static GridItemGenericCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * later.
   */
  @NonNull
  @Deprecated
  public static GridItemGenericCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridItemGenericCtaBinding>inflateInternal(inflater, R.layout.grid_item_generic_cta, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemGenericCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the layout root's XML layout parameters are not applied until
   * the caller adds the view to a container.
   */
  @NonNull
  @Deprecated
  public static GridItemGenericCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridItemGenericCtaBinding>inflateInternal(inflater, R.layout.grid_item_generic_cta, null, false, component);
  }

  @NonNull
  public static GridItemGenericCtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout; the cast assumes the returned binding belongs to
   * grid_item_generic_cta.
   */
  @NonNull
  @Deprecated
  public static GridItemGenericCtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (GridItemGenericCtaBinding)bind(component, view, R.layout.grid_item_generic_cta);
  }
}
