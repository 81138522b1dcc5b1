/*
 * Exposes the container and text view of the expandable text layout, along with an
 * ExpandableTextView object bound as its view model. Its static factories inflate
 * R.layout.expandable_text_view or bind an existing view of that layout. Overloads without a
 * component use DataBindingUtil.getDefaultComponent and forward to the deprecated ones, which call
 * the ViewDataBinding helpers. setViewModel is left abstract for a subclass to implement.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.view.listener.ExpandableTextView;

public abstract class ExpandableTextViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout expandableTextContainer;

  @NonNull
  public final AppCompatTextView expandableTextView;

  @Bindable
  protected ExpandableTextView mViewModel;

  /**
   * The two views come already resolved from the inflated layout, and these final fields hold them
   * for the life of the binding.
   */
  protected ExpandableTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout expandableTextContainer, AppCompatTextView expandableTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableTextContainer = expandableTextContainer;
    this.expandableTextView = expandableTextView;
  }

  public abstract void setViewModel(@Nullable ExpandableTextView viewModel);

  @Nullable
  public ExpandableTextView getViewModel() {
    // Returns null until setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the tree stays detached until a caller adds it.
    return (ExpandableTextViewBinding)ViewDataBinding.<ExpandableTextViewBinding>inflateInternal(inflater, R.layout.expandable_text_view, null, false, component);
  }

  @NonNull
  public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // added to root.
    return (ExpandableTextViewBinding)ViewDataBinding.<ExpandableTextViewBinding>inflateInternal(inflater, R.layout.expandable_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandableTextViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated expandable_text_view layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandableTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards the component and this layout's id to ViewDataBinding.bind, then casts the result
    // to this type.
    return (ExpandableTextViewBinding)bind(component, view, R.layout.expandable_text_view);
  }
}
