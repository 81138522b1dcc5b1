/*
 * Declares the view fields of the my_account_pro_layout layout and the MyAccountProViewModel
 * variable bound to it, and leaves setProViewModel to a subclass. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with that layout id. The overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.MyAccountProViewModel;

public abstract class MyAccountProLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView date;

  @NonNull
  public final Guideline guidelineBottomIndent;

  @NonNull
  public final Guideline guidelineLeftIndent;

  @NonNull
  public final Guideline guidelineRightIndent;

  @NonNull
  public final TextView imageView11;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout proLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view1;

  /**
   * Returned by getProViewModel; it stays null until a model is set.
   */
  @Bindable
  protected MyAccountProViewModel mProViewModel;

  /**
   * Receives the views already found in the layout; _localFieldCount is passed on to the
   * superclass as the number of observable slots the subclass registers.
   */
  protected MyAccountProLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView date, Guideline guidelineBottomIndent,
      Guideline guidelineLeftIndent, Guideline guidelineRightIndent, TextView imageView11,
      TextView price, ConstraintLayout proLayout, TextView status, TextView textView1,
      TextView textView18, TextView textView2, TextView textView22, TextView title, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.date = date;
    this.guidelineBottomIndent = guidelineBottomIndent;
    this.guidelineLeftIndent = guidelineLeftIndent;
    this.guidelineRightIndent = guidelineRightIndent;
    this.imageView11 = imageView11;
    this.price = price;
    this.proLayout = proLayout;
    this.status = status;
    this.textView1 = textView1;
    this.textView18 = textView18;
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.title = title;
    this.view1 = view1;
  }

  @Nullable
  public MyAccountProViewModel getProViewModel() {
    return mProViewModel;
  }

  /**
   * Left to the subclass, which decides how the model reaches the views.
   */
  public abstract void setProViewModel(@Nullable MyAccountProViewModel proViewModel);

  @NonNull
  public static MyAccountProLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any component set there applies to this
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAccountProLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding to create; root and attachToRoot are passed on
    // unchanged.
    return ViewDataBinding.<MyAccountProLayoutBinding>inflateInternal(inflater, R.layout.my_account_pro_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyAccountProLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAccountProLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<MyAccountProLayoutBinding>inflateInternal(inflater, R.layout.my_account_pro_layout, null, false, component);
  }

  @NonNull
  public static MyAccountProLayoutBinding bind(@NonNull View view) {
    // Binds with the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAccountProLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view under the my_account_pro_layout id and casts the result to
    // this type.
    return (MyAccountProLayoutBinding)bind(component, view, R.layout.my_account_pro_layout);
  }
}
