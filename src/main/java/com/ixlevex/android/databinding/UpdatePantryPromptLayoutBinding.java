/*
 * Declares the typed fields and factory methods for the update_pantry_prompt_layout data binding:
 * two button TextViews, a title TextView and a SearchViewModel variable. The class is abstract,
 * and setViewModel is left to a concrete subclass. The inflate and bind methods return whatever
 * binding ViewDataBinding produces for this layout, cast to this type.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.search.model.SearchViewModel;

public abstract class UpdatePantryPromptLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView updatePantryTitle;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * supplies the three views after mapping the layout.
   */
  protected UpdatePantryPromptLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNo, TextView btnYes, TextView updatePantryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.updatePantryTitle = updatePantryTitle;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UpdatePantryPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component to the deprecated
    // overloads, which take the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdatePantryPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdatePantryPromptLayoutBinding>inflateInternal(inflater, R.layout.update_pantry_prompt_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UpdatePantryPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdatePantryPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdatePantryPromptLayoutBinding>inflateInternal(inflater, R.layout.update_pantry_prompt_layout, null, false, component);
  }

  public static UpdatePantryPromptLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdatePantryPromptLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UpdatePantryPromptLayoutBinding)bind(component, view, R.layout.update_pantry_prompt_layout);
  }
}
