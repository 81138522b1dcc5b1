/*
 * Typed holder for a single cut type row. It has one TextView for the name, plus the current
 * CutType and click listener that a subclass binds into it. Static factories inflate the
 * list_item_cut_type layout or attach to an existing view. The variants without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated ones that accept it.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.data.feature.thermometer.model.CutType;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.listener.OnCutTypeClickListener;

public abstract class ListItemCutTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cutTypeName;

  @Bindable
  protected CutType mCutType;

  @Bindable
  protected OnCutTypeClickListener mClickHandler;

  protected ListItemCutTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cutTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cutTypeName = cutTypeName;
  }

  /**
   * The concrete binding stores the value in mCutType, which getCutType returns, and then requests
   * a rebind.
   */
  public abstract void setCutType(@Nullable CutType cutType);

  @Nullable
  public CutType getCutType() {
    return mCutType;
  }

  /**
   * Likewise kept in mClickHandler; a null handler is allowed and turns row clicks into no-ops in
   * the concrete binding.
   */
  public abstract void setClickHandler(@Nullable OnCutTypeClickListener clickHandler);

  @Nullable
  public OnCutTypeClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ListItemCutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCutTypeBinding>inflateInternal(inflater, R.layout.list_item_cut_type, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no container layout params apply.
    return ViewDataBinding.<ListItemCutTypeBinding>inflateInternal(inflater, R.layout.list_item_cut_type, null, false, component);
  }

  public static ListItemCutTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCutTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of creating one.
    return (ListItemCutTypeBinding)bind(component, view, R.layout.list_item_cut_type);
  }
}
