package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * Holds the two image views of view_assisted_cooking_slate and the isVisible variable that shows
 * or hides them.
 */
public abstract class ViewAssistedCookingSlateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView assistedCooking1GradientIv;

  @NonNull
  public final ImageView slateIv;

  /**
   * False until setIsVisible is called.
   */
  @Bindable
  protected boolean mIsVisible;

  protected ViewAssistedCookingSlateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView assistedCooking1GradientIv, ImageView slateIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistedCooking1GradientIv = assistedCooking1GradientIv;
    this.slateIv = slateIv;
  }

  /**
   * The concrete subclass stores the value and schedules a rebind.
   */
  public abstract void setIsVisible(boolean isVisible);

  /**
   * @return whether the slate views are visible.
   */
  public boolean getIsVisible() {
    return mIsVisible;
  }

  /**
   * Inflate a new view and bind it to a new instance of {@link ViewAssistedCookingSlateBinding} from
   * {@code parent}, attaching it to {@code parent} if {@code attachToParent} is set.
   */
  @NonNull
  public static ViewAssistedCookingSlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater,parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}, using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewAssistedCookingSlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is false, the parent only supplies layout parameters and the view is
    // left detached.
    return ViewDataBinding.<ViewAssistedCookingSlateBinding>inflateInternal(inflater,R.layout.view_assisted_cooking_slate, parent, attachToParent, component);
  }

  /**
   * Inflate a new view and bind it to a new instance of {@link ViewAssistedCookingSlateBinding}.
   * This view will NOT be attached to a parent. It is up to the caller
   * to attach the returned view to a ViewGroup.
   */
  @NonNull
  public static ViewAssistedCookingSlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as {@link #inflate(LayoutInflater)}, using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewAssistedCookingSlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAssistedCookingSlateBinding>inflateInternal(inflater,R.layout.view_assisted_cooking_slate,null,false, component);
  }

  /**
   * Bind an existing view to a new instance of {@link ViewAssistedCookingSlateBinding}.
   */
  @NonNull
  public static ViewAssistedCookingSlateBinding bind(@NonNull View view) {
    return bind(view,DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as {@link #bind(View)}, using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewAssistedCookingSlateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to R.layout.view_assisted_cooking_slate; the result is cast to this
    // type.
    return (ViewAssistedCookingSlateBinding)bind(component, view, R.layout.view_assisted_cooking_slate);
  }
}
