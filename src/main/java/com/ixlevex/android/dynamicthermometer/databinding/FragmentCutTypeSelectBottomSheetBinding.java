/*
 * Defines the typed view holder for the cut-type bottom sheet layout. It holds direct references
 * to its title, close button, root LinearLayout and RecyclerView, along with the bound
 * SelectCutTypeViewModel. Callers get an instance through inflate or bind. Each overload without a
 * component passes DataBindingUtil's default component to the overload that takes one, and that
 * overload hands R.layout.fragment_cut_type_select_bottom_sheet to ViewDataBinding. A concrete
 * subclass supplies setViewModel and decides how the views follow the view model.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.precook.model.SelectCutTypeViewModel;

public abstract class FragmentCutTypeSelectBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseYourCutTitle;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout cutTypeBottomSheetBehavior;

  @NonNull
  public final RecyclerView cutTypeRecyclerView;

  /**
   * Only the subclass's setViewModel writes this field, so getViewModel returns null until a view
   * model has been set.
   */
  @Bindable
  protected SelectCutTypeViewModel mViewModel;

  /**
   * The view arguments arrive already resolved from the inflated tree. _localFieldCount tells
   * ViewDataBinding how many observable slots this binding may register.
   */
  protected FragmentCutTypeSelectBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chooseYourCutTitle, ImageView closeBtn,
      LinearLayout cutTypeBottomSheetBehavior, RecyclerView cutTypeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseYourCutTitle = chooseYourCutTitle;
    this.closeBtn = closeBtn;
    this.cutTypeBottomSheetBehavior = cutTypeBottomSheetBehavior;
    this.cutTypeRecyclerView = cutTypeRecyclerView;
  }

  public abstract void setViewModel(@Nullable SelectCutTypeViewModel viewModel);

  @Nullable
  public SelectCutTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCutTypeSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCutTypeSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCutTypeSelectBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_cut_type_select_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCutTypeSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCutTypeSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentCutTypeSelectBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_cut_type_select_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentCutTypeSelectBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCutTypeSelectBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the base bind looks it up by the layout id
    // and the result is cast to this type.
    return (FragmentCutTypeSelectBottomSheetBinding)bind(component, view, R.layout.fragment_cut_type_select_bottom_sheet);
  }
}
