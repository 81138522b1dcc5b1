/*
 * Declares the data binding class for the add-item cards layout, exposing its autocomplete field,
 * feedback bar, fade view, containers and ingredient RecyclerView, plus an AddItemDialogViewModel
 * variable. The generated implementation receives the views through the constructor and implements
 * setViewModel. The inflate and bind overloads route through ViewDataBinding with
 * DataBindingUtil's default component unless one is given.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pantry.model.AddItemDialogViewModel;
import com.ixlevex.android.feature.pantry.views.DismissKeyboardAutoCompleteTextView;

public abstract class AddItemCardsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DismissKeyboardAutoCompleteTextView autocomplete;

  @NonNull
  public final View bottomFade;

  @NonNull
  public final TextView feedbackBar;

  @NonNull
  public final ConstraintLayout flexboxContainer;

  @NonNull
  public final RecyclerView ingredientTray;

  @NonNull
  public final FrameLayout inputContainer;

  /**
   * Holds the current view model for getViewModel. The implementation's setViewModel stores the
   * value here.
   */
  @Bindable
  protected AddItemDialogViewModel mViewModel;

  /**
   * The views come from the generated implementation, in the same order as the fields.
   * _localFieldCount is the number of observable slots that implementation tracks.
   */
  protected AddItemCardsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DismissKeyboardAutoCompleteTextView autocomplete, View bottomFade, TextView feedbackBar,
      ConstraintLayout flexboxContainer, RecyclerView ingredientTray, FrameLayout inputContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocomplete = autocomplete;
    this.bottomFade = bottomFade;
    this.feedbackBar = feedbackBar;
    this.flexboxContainer = flexboxContainer;
    this.ingredientTray = ingredientTray;
    this.inputContainer = inputContainer;
  }

  /**
   * The implementing class stores the model and schedules a rebind so that expressions in the
   * layout read from it.
   */
  public abstract void setViewModel(@Nullable AddItemDialogViewModel viewModel);

  @Nullable
  public AddItemDialogViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static AddItemCardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the deprecated four-argument form, supplying DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddItemCardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation happen in one step. With attachToRoot true, the new view is
    // added to root.
    return ViewDataBinding.<AddItemCardsLayoutBinding>inflateInternal(inflater, R.layout.add_item_cards_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddItemCardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddItemCardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent variant inflates detached with a null root, so the root's layout parameters
    // are not applied.
    return ViewDataBinding.<AddItemCardsLayoutBinding>inflateInternal(inflater, R.layout.add_item_cards_layout, null, false, component);
  }

  public static AddItemCardsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddItemCardsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must have been inflated from add_item_cards_layout for this lookup and
    // cast to succeed.
    return (AddItemCardsLayoutBinding)bind(component, view, R.layout.add_item_cards_layout);
  }
}
