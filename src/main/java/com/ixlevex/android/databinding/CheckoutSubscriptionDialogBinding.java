/*
 * Holds typed references to the views of the checkout subscription dialog layout and the
 * CheckoutVMDelegate variable bound to it, and provides the static ways to get a binding for that
 * layout. The inflate and bind overloads that take no component look up DataBindingUtil's default
 * component and pass it to the deprecated overloads. Those overloads hand the layout id
 * R.layout.checkout_subscription_dialog to ViewDataBinding. The view fields are final and are
 * filled once by the constructor. The delegate sits in a protected field that a subclass writes
 * through setViewModelDelegate.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.CheckoutVMDelegate;

@SuppressWarnings("unchecked")
public abstract class CheckoutSubscriptionDialogBinding extends ViewDataBinding {
  /**
   * Binding of an included plan layout rather than a plain view, so callers reach the plan's own
   * views and variables through it; monthlyPlan is the second copy of the same layout.
   */
  @NonNull
  public final SubscriptionPlanLayoutBinding annualPlan;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final SubscriptionPlanLayoutBinding monthlyPlan;

  @NonNull
  public final AppCompatTextView planTitle;

  @NonNull
  public final TextView subscribeButton2;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView title;

  @Bindable
  protected CheckoutVMDelegate mViewModelDelegate;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; the subclass uses it to size the
   * number of observables it can track, and each view argument is stored as given.
   */
  protected CheckoutSubscriptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubscriptionPlanLayoutBinding annualPlan, Guideline guidelineEnd, Guideline guidelineStart,
      SubscriptionPlanLayoutBinding monthlyPlan, AppCompatTextView planTitle,
      TextView subscribeButton2, TextView terms, TextView textView10, TextView textView7,
      TextView textView8, TextView textView9, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.annualPlan = annualPlan;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.monthlyPlan = monthlyPlan;
    this.planTitle = planTitle;
    this.subscribeButton2 = subscribeButton2;
    this.terms = terms;
    this.textView10 = textView10;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.title = title;
  }

  /**
   * Abstract because storing the delegate also has to mark the binding dirty and schedule a
   * rebind, which the concrete subclass does.
   */
  public abstract void setViewModelDelegate(@Nullable CheckoutVMDelegate viewModelDelegate);

  @Nullable
  public CheckoutVMDelegate getViewModelDelegate() {
    return mViewModelDelegate;
  }

  @NonNull
  public static CheckoutSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the checkout dialog layout under root, attaching it only if
    // attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<CheckoutSubscriptionDialogBinding>inflateInternal(inflater, R.layout.checkout_subscription_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result must be added to a view hierarchy by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach mean the inflated root is returned detached and without
    // parent layout params.
    return ViewDataBinding.<CheckoutSubscriptionDialogBinding>inflateInternal(inflater, R.layout.checkout_subscription_dialog, null, false, component);
  }

  @NonNull
  public static CheckoutSubscriptionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutSubscriptionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of the checkout dialog layout, because the layout id
    // passed here selects the binding class.
    return (CheckoutSubscriptionDialogBinding)bind(component, view, R.layout.checkout_subscription_dialog);
  }
}
