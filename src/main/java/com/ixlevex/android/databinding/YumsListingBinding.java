/*
 * Declares the typed binding for the yums_listing layout. Three view references are fixed at
 * construction, and a nullable view model is held for the generated subclass to bind. The static
 * inflate and bind helpers name this layout resource and cast the framework's result to this type.
 * The overloads without a component pass the default binding component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.yums.viewmodel.YumsCollectionListingViewModel;

public abstract class YumsListingBinding extends ViewDataBinding {
  @NonNull
  public final SwipeListView collectionsList;

  @NonNull
  public final RelativeLayout mainYumLayout;

  @NonNull
  public final ImageView potAnimation;

  @Bindable
  protected YumsCollectionListingViewModel mViewmodel;

  /**
   * _localFieldCount is passed to the framework as the number of observable fields the subclass
   * may register. The three views are stored exactly as passed.
   */
  protected YumsListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeListView collectionsList, RelativeLayout mainYumLayout, ImageView potAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionsList = collectionsList;
    this.mainYumLayout = mainYumLayout;
    this.potAnimation = potAnimation;
  }

  /**
   * The generated subclass implements this by storing the model, marking it dirty and scheduling a
   * rebind. The getter below only reads the stored field.
   */
  public abstract void setViewmodel(@Nullable YumsCollectionListingViewModel viewmodel);

  @Nullable
  public YumsCollectionListingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static YumsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both routes inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YumsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the framework building a binding of this type for this layout resource.
    return ((YumsListingBinding)ViewDataBinding.<YumsListingBinding>inflateInternal(inflater, R.layout.yums_listing, root, attachToRoot, component));
  }

  @NonNull
  public static YumsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YumsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root view belongs to no view
    // group and the caller must place it.
    return ((YumsListingBinding)ViewDataBinding.<YumsListingBinding>inflateInternal(inflater, R.layout.yums_listing, null, false, component));
  }

  @NonNull
  public static YumsListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YumsListingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from this layout instead of inflating new ones.
    return ((YumsListingBinding)bind(component, view, R.layout.yums_listing));
  }
}
