/*
 * Exposes the two TextView buttons of pantry_ready_search_logged_out_prompt_dialog. It has no
 * bindable variable, so the class only stores the view references and offers factories. The
 * inflate overloads and the bind overloads both pass this layout id to ViewDataBinding, either
 * creating the view hierarchy or attaching to one that already exists. Overloads without a
 * component argument use the default component.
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
 * Data binding base for pantry_ready_search_logged_out_prompt_dialog: its two buttons.
 */
public abstract class PantryReadySearchLoggedOutPromptDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnEditPantry;

  @NonNull
  public final android.widget.TextView btnNotNow;

  protected PantryReadySearchLoggedOutPromptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnEditPantry,
      android.widget.TextView btnNotNow) {
    super(_bindingComponent, _root, _localFieldCount);
    // These fields are final, so the views are fixed once the binding is built.
    this.btnEditPantry = btnEditPantry;
    this.btnNotNow = btnNotNow;
  }

  @NonNull
  public static PantryReadySearchLoggedOutPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PantryReadySearchLoggedOutPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<PantryReadySearchLoggedOutPromptDialogBinding>inflateInternal(inflater, R.layout.pantry_ready_search_logged_out_prompt_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PantryReadySearchLoggedOutPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PantryReadySearchLoggedOutPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is null and not attached, so the caller adds the returned view to a parent itself.
    return ViewDataBinding.<PantryReadySearchLoggedOutPromptDialogBinding>inflateInternal(inflater, R.layout.pantry_ready_search_logged_out_prompt_dialog, null, false, component);
  }

  public static PantryReadySearchLoggedOutPromptDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PantryReadySearchLoggedOutPromptDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from this layout.
    return (PantryReadySearchLoggedOutPromptDialogBinding)bind(component, view, R.layout.pantry_ready_search_logged_out_prompt_dialog);
  }
}
