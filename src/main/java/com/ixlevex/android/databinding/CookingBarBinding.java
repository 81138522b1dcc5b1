/*
 * Gives typed access to the cooking_bar layout's three views and its bindable CookingBarViewModel.
 * The static inflate and bind methods create that layout or attach to it through ViewDataBinding.
 * ViewDataBinding builds the concrete subclass and passes the located views to the protected
 * constructor. The subclass implements setCookingBarVM and drives the views from the model. This
 * class only stores the model in mCookingBarVM and returns it from getCookingBarVM.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.makemode.model.CookingBarViewModel;

public abstract class CookingBarBinding extends ViewDataBinding {
  public final LinearLayout actionbarCookingLayout;

  public final RecyclerView actionbarMakeItModeGallery;

  public final TextView baseActivityStatusBarTitle;

  @Bindable
  protected CookingBarViewModel mCookingBarVM;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, passed straight to
   * ViewDataBinding.
   */
  protected CookingBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionbarCookingLayout, RecyclerView actionbarMakeItModeGallery,
      TextView baseActivityStatusBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarCookingLayout = actionbarCookingLayout;
    this.actionbarMakeItModeGallery = actionbarMakeItModeGallery;
    this.baseActivityStatusBarTitle = baseActivityStatusBarTitle;
  }

  public abstract void setCookingBarVM(@Nullable CookingBarViewModel CookingBarVM);

  @Nullable
  public CookingBarViewModel getCookingBarVM() {
    return mCookingBarVM;
  }

  @NonNull
  public static CookingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the next overload applies root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CookingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate semantics; with false, the new views are
    // not added to root.
    return ViewDataBinding.<CookingBarBinding>inflateInternal(inflater, R.layout.cooking_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CookingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CookingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the views are inflated standalone.
    return ViewDataBinding.<CookingBarBinding>inflateInternal(inflater, R.layout.cooking_bar, null, false, component);
  }

  public static CookingBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookingBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to the root view of an inflated cooking_bar layout and casts the result to this type.
    return (CookingBarBinding)bind(component, view, R.layout.cooking_bar);
  }
}
