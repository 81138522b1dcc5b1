/*
 * Declares the binding for the make_it_prep_fragment layout: thirteen public view fields covering
 * the title, servings, ingredient and tool lists, close and start buttons, plus a bindable
 * PrepFragment handlers reference. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Overloads without a
 * component pass DataBindingUtil's default one. The concrete subclass implements setHandlers. The
 * constructor assigns the view fields once and they stay fixed for the binding's life.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.fragments.makeit.PrepFragment;
import com.ixlevex.android.ui.RoundedButton;

public abstract class MakeItPrepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView getReadyTitle;

  @NonNull
  public final LinearLayout ingredientsContainer;

  @NonNull
  public final TextView ingredientsTitle;

  @NonNull
  public final ImageView prepBackground;

  @NonNull
  public final FrameLayout prepFragmentContainer;

  @NonNull
  public final TextView recipeTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView servingCount;

  @NonNull
  public final TextView servingsText;

  @NonNull
  public final RoundedButton startCookingButton;

  @NonNull
  public final LinearLayout toolsContainer;

  @NonNull
  public final TextView toolsTitle;

  /**
   * Null until setHandlers runs; the subclass reads it again each time the close button is
   * clicked.
   */
  @Bindable
  protected PrepFragment mHandlers;

  /**
   * Views are passed in already found and cast by the subclass; _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected MakeItPrepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView getReadyTitle, LinearLayout ingredientsContainer,
      TextView ingredientsTitle, ImageView prepBackground, FrameLayout prepFragmentContainer,
      TextView recipeTitle, NestedScrollView scrollView, TextView servingCount,
      TextView servingsText, RoundedButton startCookingButton, LinearLayout toolsContainer,
      TextView toolsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.getReadyTitle = getReadyTitle;
    this.ingredientsContainer = ingredientsContainer;
    this.ingredientsTitle = ingredientsTitle;
    this.prepBackground = prepBackground;
    this.prepFragmentContainer = prepFragmentContainer;
    this.recipeTitle = recipeTitle;
    this.scrollView = scrollView;
    this.servingCount = servingCount;
    this.servingsText = servingsText;
    this.startCookingButton = startCookingButton;
    this.toolsContainer = toolsContainer;
    this.toolsTitle = toolsTitle;
  }

  /**
   * The subclass stores the handler and schedules a rebind.
   */
  public abstract void setHandlers(@Nullable PrepFragment Handlers);

  @Nullable
  public PrepFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static MakeItPrepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MakeItPrepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what inflateInternal builds; with attachToRoot true the tree is added
    // to root, which must then be non-null.
    return ViewDataBinding.<MakeItPrepFragmentBinding>inflateInternal(inflater, R.layout.make_it_prep_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MakeItPrepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MakeItPrepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no layout parameters from a container.
    return ViewDataBinding.<MakeItPrepFragmentBinding>inflateInternal(inflater, R.layout.make_it_prep_fragment, null, false, component);
  }

  public static MakeItPrepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MakeItPrepFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast expects the view to come from make_it_prep_fragment.
    return (MakeItPrepFragmentBinding)bind(component, view, R.layout.make_it_prep_fragment);
  }
}
