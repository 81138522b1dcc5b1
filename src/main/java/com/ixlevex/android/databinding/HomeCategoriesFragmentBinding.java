/*
 * Binds the home categories layout to a HomeCategoriesViewModel, exposing its content frame, grid
 * RecyclerView, progress bar and a ViewStubProxy for the empty state. Every static inflate and
 * bind factory resolves to a ViewDataBinding helper called with R.layout.home_categories_fragment.
 * HomeCategoriesFragmentBindingImpl supplies the views and implements setViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.home.model.HomeCategoriesViewModel;

public abstract class HomeCategoriesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final RecyclerView homeGridview;

  /**
   * A proxy rather than a view, because the stub's real content exists only after it is inflated;
   * until then its binding is null.
   */
  @NonNull
  public final ViewStubProxy homefeedEmptyStub;

  @NonNull
  public final ProgressBar potAnimation;

  /**
   * Written by the subclass's setViewModel and returned as-is by getViewModel.
   */
  @Bindable
  protected HomeCategoriesViewModel mViewModel;

  /**
   * Stores views supplied by the subclass; _localFieldCount is the number of observable slots the
   * base class tracks for change callbacks.
   */
  protected HomeCategoriesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentFrame, RecyclerView homeGridview, ViewStubProxy homefeedEmptyStub,
      ProgressBar potAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.homeGridview = homeGridview;
    this.homefeedEmptyStub = homefeedEmptyStub;
    this.potAnimation = potAnimation;
  }

  public abstract void setViewModel(@Nullable HomeCategoriesViewModel viewModel);

  @Nullable
  public HomeCategoriesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; attachToRoot decides whether the inflated view is added to
    // root.
    return ViewDataBinding.<HomeCategoriesFragmentBinding>inflateInternal(inflater, R.layout.home_categories_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<HomeCategoriesFragmentBinding>inflateInternal(inflater, R.layout.home_categories_fragment, null, false, component);
  }

  public static HomeCategoriesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCategoriesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the cast relies on the layout id choosing this
    // binding class.
    return (HomeCategoriesFragmentBinding)bind(component, view, R.layout.home_categories_fragment);
  }
}
