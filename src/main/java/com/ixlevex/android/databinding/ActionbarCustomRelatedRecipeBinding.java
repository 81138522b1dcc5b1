/*
 * Abstract data-binding holder for the actionbar_custom_related_recipe layout. It exposes the back
 * button, the more button, the title and subtitle texts and the root LinearLayout, and it keeps
 * the bound RecipeMoreViewModel. Instances come from inflate or bind. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(), and all of them end at ViewDataBinding
 * with this layout's id. After setViewModel, the concrete class fills the title and sets the
 * subtitle's visibility on its next rebind.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipe.model.RecipeMoreViewModel;

@SuppressWarnings("unchecked")
public abstract class ActionbarCustomRelatedRecipeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionbarBackButton;

  @NonNull
  public final ImageButton actionbarMoreButton;

  @NonNull
  public final TextView actionbarSubtitleTextView;

  @NonNull
  public final TextView actionbarTitleTextView;

  /**
   * The binding root itself, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Null until setViewModel is called. While it is null, a rebind gives the title null text and
   * passes false to the subtitle visibility setter.
   */
  @Bindable
  protected RecipeMoreViewModel mViewModel;

  /**
   * Views arrive in declaration order, already cast from the mapped bindings array by the concrete
   * class.
   */
  protected ActionbarCustomRelatedRecipeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionbarBackButton, ImageButton actionbarMoreButton,
      TextView actionbarSubtitleTextView, TextView actionbarTitleTextView,
      LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBackButton = actionbarBackButton;
    this.actionbarMoreButton = actionbarMoreButton;
    this.actionbarSubtitleTextView = actionbarSubtitleTextView;
    this.actionbarTitleTextView = actionbarTitleTextView;
    this.mainLayout = mainLayout;
  }

  /**
   * The concrete class stores the model, marks bit 0x1L and requests a rebind, which rewrites the
   * title and subtitle.
   */
  public abstract void setViewModel(@Nullable RecipeMoreViewModel viewModel);

  @Nullable
  public RecipeMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActionbarCustomRelatedRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the binding component is filled in; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarCustomRelatedRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates this layout id and builds the matching concrete binding.
    return ViewDataBinding.<ActionbarCustomRelatedRecipeBinding>inflateInternal(inflater, R.layout.actionbar_custom_related_recipe, root, attachToRoot, component);
  }

  @NonNull
  public static ActionbarCustomRelatedRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the result is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarCustomRelatedRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the inflated root keeps no parent and gets no layout params from one.
    return ViewDataBinding.<ActionbarCustomRelatedRecipeBinding>inflateInternal(inflater, R.layout.actionbar_custom_related_recipe, null, false, component);
  }

  public static ActionbarCustomRelatedRecipeBinding bind(@NonNull View view) {
    // Binds a hierarchy that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarCustomRelatedRecipeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of an actionbar_custom_related_recipe layout.
    return (ActionbarCustomRelatedRecipeBinding)bind(component, view, R.layout.actionbar_custom_related_recipe);
  }
}
