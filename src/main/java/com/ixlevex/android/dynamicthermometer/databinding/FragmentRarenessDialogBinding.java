/*
 * Declares the rareness dialog's views (a CardView, two text views, a close image and a
 * RecyclerView) with one bindable RarenessDialogViewModel slot, and provides factory methods for
 * the fragment_rareness_dialog layout. A concrete subclass passes the views to the constructor and
 * implements setRarenessDialogViewModel; the default-component overloads delegate to the ones that
 * take a component.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.rareness.RarenessDialogViewModel;

public abstract class FragmentRarenessDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView changeDonenessTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final ImageView closeBtn;

  /**
   * The RecyclerView is only held here; this class sets neither an adapter nor a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rarenessRv;

  /**
   * Null until the subclass setter stores a value; getRarenessDialogViewModel returns it as is.
   */
  @Bindable
  protected RarenessDialogViewModel mRarenessDialogViewModel;

  /**
   * Stores each view as passed, so the subclass must supply them in this parameter order.
   */
  protected FragmentRarenessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView changeDonenessTv, TextView changeTv,
      ImageView closeBtn, RecyclerView rarenessRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.changeDonenessTv = changeDonenessTv;
    this.changeTv = changeTv;
    this.closeBtn = closeBtn;
    this.rarenessRv = rarenessRv;
  }

  public abstract void setRarenessDialogViewModel(
      @Nullable RarenessDialogViewModel rarenessDialogViewModel);

  @Nullable
  public RarenessDialogViewModel getRarenessDialogViewModel() {
    return mRarenessDialogViewModel;
  }

  /**
   * With attachToRoot the inflated view is added to root; without it, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentRarenessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRarenessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRarenessDialogBinding>inflateInternal(inflater, R.layout.fragment_rareness_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRarenessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRarenessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRarenessDialogBinding>inflateInternal(inflater, R.layout.fragment_rareness_dialog, null, false, component);
  }

  public static FragmentRarenessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRarenessDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for the view, which must come from fragment_rareness_dialog.
    return (FragmentRarenessDialogBinding)bind(component, view, R.layout.fragment_rareness_dialog);
  }
}
