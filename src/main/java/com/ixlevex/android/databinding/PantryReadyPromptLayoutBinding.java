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
import com.ixlevex.android.feature.search.model.SearchViewModel;

/**
 * Base type for the pantry-ready prompt: close button, icon, title and description, with a
 * SearchViewModel set through setViewModel.
 */
public abstract class PantryReadyPromptLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView pantryReadyDescription;

  @NonNull
  public final ImageView pantryReadyIcon;

  @NonNull
  public final TextView pantryReadyTitle;

  /**
   * May be null. The subclass decides what a null view model means.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  protected PantryReadyPromptLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, TextView pantryReadyDescription,
      ImageView pantryReadyIcon, TextView pantryReadyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.pantryReadyDescription = pantryReadyDescription;
    this.pantryReadyIcon = pantryReadyIcon;
    this.pantryReadyTitle = pantryReadyTitle;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PantryReadyPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PantryReadyPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params.
    return ViewDataBinding.<PantryReadyPromptLayoutBinding>inflateInternal(inflater, R.layout.pantry_ready_prompt_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PantryReadyPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PantryReadyPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PantryReadyPromptLayoutBinding>inflateInternal(inflater, R.layout.pantry_ready_prompt_layout, null, false, component);
  }

  public static PantryReadyPromptLayoutBinding bind(@NonNull View view) {
    // The view must be the root of pantry_ready_prompt_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PantryReadyPromptLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PantryReadyPromptLayoutBinding)bind(component, view, R.layout.pantry_ready_prompt_layout);
  }
}
