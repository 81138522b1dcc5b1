/*
 * Exposes typed handles to the yums search fragment's views, among them a toolbar, a recipe
 * RecyclerView, a ProgressBar, an add button and a no-results layout with its title, plus a
 * YumsSearchViewModel slot a subclass fills through setViewModel. The static inflate and bind
 * overloads without a component take DataBindingUtil's default DataBindingComponent and forward to
 * deprecated Object-typed overloads. These call the ViewDataBinding helpers with
 * R.layout.yums_search_fragment and cast the result, so a concrete subclass maps the views and
 * performs rebinding.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.collection.model.YumsSearchViewModel;

public abstract class YumsSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final TextView discoverRecipes;

  @NonNull
  public final ProgressBar potAnimation;

  @NonNull
  public final RecyclerView recipesList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout yumsSearchNoResultsLayout;

  @NonNull
  public final TextView yumsSearchNoResultsTitle;

  /**
   * Holds the last model handed to the subclass's setViewModel; getViewModel returns it and it
   * stays null until one is set.
   */
  @Bindable
  protected YumsSearchViewModel mViewModel;

  /**
   * Each view argument is stored once in a final field, so the handles stay fixed for the
   * binding's lifetime; _localFieldCount is the number of observable slots the subclass will
   * track.
   */
  protected YumsSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, RelativeLayout contentFrame, TextView discoverRecipes,
      ProgressBar potAnimation, RecyclerView recipesList, Toolbar toolbar,
      LinearLayout yumsSearchNoResultsLayout, TextView yumsSearchNoResultsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.contentFrame = contentFrame;
    this.discoverRecipes = discoverRecipes;
    this.potAnimation = potAnimation;
    this.recipesList = recipesList;
    this.toolbar = toolbar;
    this.yumsSearchNoResultsLayout = yumsSearchNoResultsLayout;
    this.yumsSearchNoResultsTitle = yumsSearchNoResultsTitle;
  }

  public abstract void setViewModel(@Nullable YumsSearchViewModel viewModel);

  @Nullable
  public YumsSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static YumsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static YumsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (YumsSearchFragmentBinding)inflateInternal(inflater, R.layout.yums_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static YumsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static YumsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the fragment layout is inflated detached and without parent layout
    // parameters.
    return (YumsSearchFragmentBinding)inflateInternal(inflater, R.layout.yums_search_fragment, null, false, component);
  }

  public static YumsSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static YumsSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to build for a view that is the root of
    // this layout.
    return (YumsSearchFragmentBinding)bind(component, view, R.layout.yums_search_fragment);
  }
}
