/*
 * Holds typed references to the views of the related-recipes screen layout and to the
 * RecipeMoreViewModel it shows, and builds itself from that layout. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.related_recipies_fragment. The concrete subclass that comes back supplies setViewModel
 * and the logic that copies values into the views. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so inflate(inflater) or bind(view) is enough for callers.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipe.model.RecipeMoreViewModel;
import com.ixlevex.android.view.OverlayRelativeLayout;

public abstract class RelatedRecipiesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final OverlayRelativeLayout contentFrame;

  @NonNull
  public final RecyclerView homeGridview;

  @NonNull
  public final ProgressBar potAnimation;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the binding of the included toolbar layout rather than a plain view; the subclass
   * hands it the same view model as this binding.
   */
  @NonNull
  public final ActionbarCustomRelatedRecipeBinding toolbarLayout;

  /**
   * The Impl's setViewModel assigns this field and getViewModel reads it, so it stays null until a
   * model is set.
   */
  @Bindable
  protected RecipeMoreViewModel mViewModel;

  /**
   * Takes the views the subclass has already located; _localFieldCount is the number of observable
   * slots the base class tracks for change listeners.
   */
  protected RelatedRecipiesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OverlayRelativeLayout contentFrame, RecyclerView homeGridview,
      ProgressBar potAnimation, Toolbar toolbar, ActionbarCustomRelatedRecipeBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.homeGridview = homeGridview;
    this.potAnimation = potAnimation;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable RecipeMoreViewModel viewModel);

  @Nullable
  public RecipeMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RelatedRecipiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatedRecipiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelatedRecipiesFragmentBinding>inflateInternal(inflater, R.layout.related_recipies_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RelatedRecipiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatedRecipiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach means the root view gets no layout params from a parent.
    return ViewDataBinding.<RelatedRecipiesFragmentBinding>inflateInternal(inflater, R.layout.related_recipies_fragment, null, false, component);
  }

  public static RelatedRecipiesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelatedRecipiesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class builds for this layout id, so the view has to be the root
    // of a related_recipies_fragment layout.
    return (RelatedRecipiesFragmentBinding)bind(component, view, R.layout.related_recipies_fragment);
  }
}
