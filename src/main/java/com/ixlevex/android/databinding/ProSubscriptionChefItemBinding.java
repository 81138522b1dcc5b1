/*
 * Declares typed handles for the views of the chef item layout and holds the chefModel variable,
 * leaving setChefModel to a concrete subclass. The static inflate and bind methods hand the layout
 * to ViewDataBinding, which builds the binding object, and cast the result to this type. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.ProChefViewModel;

public abstract class ProSubscriptionChefItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView proChefItemBody;

  @NonNull
  public final TextView proChefItemHeader;

  @NonNull
  public final ImageView proChefItemImage;

  @NonNull
  public final TextView proChefItemTitle;

  @NonNull
  public final ImageView square;

  @NonNull
  public final View topSpace;

  /**
   * Holds the model last passed to setChefModel; getChefModel returns it, or null before any call.
   */
  @Bindable
  protected ProChefViewModel mChefModel;

  /**
   * The subclass calls this with views it has already located; the local field count is the number
   * of observables it will track.
   */
  protected ProSubscriptionChefItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView proChefItemBody, TextView proChefItemHeader, ImageView proChefItemImage,
      TextView proChefItemTitle, ImageView square, View topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.proChefItemBody = proChefItemBody;
    this.proChefItemHeader = proChefItemHeader;
    this.proChefItemImage = proChefItemImage;
    this.proChefItemTitle = proChefItemTitle;
    this.square = square;
    this.topSpace = topSpace;
  }

  public abstract void setChefModel(@Nullable ProChefViewModel chefModel);

  @Nullable
  public ProChefViewModel getChefModel() {
    return mChefModel;
  }

  @NonNull
  public static ProSubscriptionChefItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProSubscriptionChefItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ProSubscriptionChefItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pro_subscription_chef_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProSubscriptionChefItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached and the caller must add it
    // to a view group itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProSubscriptionChefItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ProSubscriptionChefItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pro_subscription_chef_item, null, false, bindingComponent);
  }

  public static ProSubscriptionChefItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProSubscriptionChefItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding to create for an already inflated view
    // instead of inflating a new one.
    return (ProSubscriptionChefItemBinding)bind(bindingComponent, view, R.layout.pro_subscription_chef_item);
  }
}
