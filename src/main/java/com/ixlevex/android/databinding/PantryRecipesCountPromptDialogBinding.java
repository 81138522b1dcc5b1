/*
 * Exposes the title and two buttons of pantry_recipes_count_prompt_dialog as final TextView fields
 * with no bindable variable. The protected constructor stores the three views, and the static
 * factories inflate the layout or bind an existing view. Each path passes this layout id to
 * ViewDataBinding and casts the result to this type. Overloads without a component argument fall
 * back to the default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

/**
 * Data binding base for pantry_recipes_count_prompt_dialog: the title and its two buttons.
 */
public abstract class PantryRecipesCountPromptDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView alertTitle;

  @NonNull
  public final android.widget.TextView btnEditPantry;

  @NonNull
  public final android.widget.TextView btnShowResult;

  protected PantryRecipesCountPromptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView alertTitle,
      android.widget.TextView btnEditPantry,
      android.widget.TextView btnShowResult) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass constructor supplies these in slot order: the title, edit and show-result
    // views.
    this.alertTitle = alertTitle;
    this.btnEditPantry = btnEditPantry;
    this.btnShowResult = btnShowResult;
  }

  @NonNull
  public static PantryRecipesCountPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PantryRecipesCountPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Applies the usual rules for a parent and attachToRoot, with this layout's id.
    return ViewDataBinding.<PantryRecipesCountPromptDialogBinding>inflateInternal(inflater, R.layout.pantry_recipes_count_prompt_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PantryRecipesCountPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PantryRecipesCountPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so root layout parameters are not applied.
    return ViewDataBinding.<PantryRecipesCountPromptDialogBinding>inflateInternal(inflater, R.layout.pantry_recipes_count_prompt_dialog, null, false, component);
  }

  public static PantryRecipesCountPromptDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PantryRecipesCountPromptDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to succeed.
    return (PantryRecipesCountPromptDialogBinding)bind(component, view, R.layout.pantry_recipes_count_prompt_dialog);
  }
}
