/*
 * Binds the pantry-ready prompt layout to a HomeViewModel. Every static inflate and bind factory
 * ends in a ViewDataBinding helper called with R.layout.hf_pantry_ready_prompt_layout. The
 * subclass HfPantryReadyPromptLayoutBindingImpl fills the five view fields through the constructor
 * and implements setViewModel, while getViewModel returns whatever was last stored in mViewModel,
 * which may be null.
 */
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
import com.ixlevex.android.feature.home.model.HomeViewModel;

public abstract class HfPantryReadyPromptLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView pantryReadyButton;

  @NonNull
  public final TextView pantryReadyDescription;

  @NonNull
  public final ImageView pantryReadyIcon;

  @NonNull
  public final TextView pantryReadyTitle;

  /**
   * Stored here so getViewModel can return it; the Impl subclass writes it in setViewModel.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable slots to track for change callbacks.
   */
  protected HfPantryReadyPromptLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView pantryReadyButton, TextView pantryReadyDescription,
      ImageView pantryReadyIcon, TextView pantryReadyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.pantryReadyButton = pantryReadyButton;
    this.pantryReadyDescription = pantryReadyDescription;
    this.pantryReadyIcon = pantryReadyIcon;
    this.pantryReadyTitle = pantryReadyTitle;
  }

  /**
   * The Impl stores the model and queues a rebind; a null model is accepted.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HfPantryReadyPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default DataBindingComponent and lets the four-argument overload
    // do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HfPantryReadyPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<HfPantryReadyPromptLayoutBinding>inflateInternal(inflater, R.layout.hf_pantry_ready_prompt_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HfPantryReadyPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HfPantryReadyPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached view that has no parent layout parameters.
    return ViewDataBinding.<HfPantryReadyPromptLayoutBinding>inflateInternal(inflater, R.layout.hf_pantry_ready_prompt_layout, null, false, component);
  }

  public static HfPantryReadyPromptLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HfPantryReadyPromptLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast holds because the layout id selects
    // this binding type.
    return (HfPantryReadyPromptLayoutBinding)bind(component, view, R.layout.hf_pantry_ready_prompt_layout);
  }
}
