/*
 * Abstract data binding for the home_page_fragment_layout layout. It holds final references to the
 * content frame, the recycler grid, the empty-state stub proxy, the progress bar, the nested
 * refresh bar binding and the swipe refresh layout, plus a bindable HomeFeedViewModel. Instances
 * come from the static inflate and bind factories, which pass the layout id to ViewDataBinding so
 * that it builds the concrete subclass. Storing the model and applying it to the views is left to
 * that subclass's setViewModel.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.home.model.HomeFeedViewModel;

public abstract class HomePageFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final RecyclerView homeGridview;

  @NonNull
  public final ViewStubProxy homefeedEmptyStub;

  @NonNull
  public final ProgressBar potAnimation;

  /**
   * The included refresh bar is held as its own binding rather than a plain view, so its bindings
   * are driven together with this one's.
   */
  @NonNull
  public final RefreshbarBinding refreshBarLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only the subclass's setViewModel writes this field, so getViewModel returns null until a model
   * has been set.
   */
  @Bindable
  protected HomeFeedViewModel mViewModel;

  protected HomePageFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentFrame, RecyclerView homeGridview, ViewStubProxy homefeedEmptyStub,
      ProgressBar potAnimation, RefreshbarBinding refreshBarLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.homeGridview = homeGridview;
    this.homefeedEmptyStub = homefeedEmptyStub;
    this.potAnimation = potAnimation;
    this.refreshBarLayout = refreshBarLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable HomeFeedViewModel viewModel);

  @Nullable
  public HomeFeedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomePageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below lets a caller pass
    // an explicit component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageFragmentLayoutBinding>inflateInternal(inflater, R.layout.home_page_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root together with attachToRoot false means the layout is inflated detached.
    return ViewDataBinding.<HomePageFragmentLayoutBinding>inflateInternal(inflater, R.layout.home_page_fragment_layout, null, false, component);
  }

  public static HomePageFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from home_page_fragment_layout, because the
    // layout id picks the binding class that is built.
    return (HomePageFragmentLayoutBinding)bind(component, view, R.layout.home_page_fragment_layout);
  }
}
