/*
 * Declares the binding for the pantry_feedback_footer layout. It exposes no views, only one
 * bindable FeedbackClickHandler that a subclass applies through setFeedbackClickHandler. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.pantry_feedback_footer. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pantry.listeners.FeedbackClickHandler;

public abstract class PantryFeedbackFooterBinding extends ViewDataBinding {
  /**
   * The subclass's setter assigns this field, and the getter returns it, possibly null.
   */
  @Bindable
  protected FeedbackClickHandler mFeedbackClickHandler;

  /**
   * No view fields are stored here; only the observable slot count goes to the superclass.
   */
  protected PantryFeedbackFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFeedbackClickHandler(@Nullable FeedbackClickHandler feedbackClickHandler);

  @Nullable
  public FeedbackClickHandler getFeedbackClickHandler() {
    return mFeedbackClickHandler;
  }

  @NonNull
  public static PantryFeedbackFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PantryFeedbackFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated footer is added to root or only takes root's
    // layout parameters.
    return ViewDataBinding.<PantryFeedbackFooterBinding>inflateInternal(inflater, R.layout.pantry_feedback_footer, root, attachToRoot, component);
  }

  @NonNull
  public static PantryFeedbackFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PantryFeedbackFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the footer stays detached until a caller adds it.
    return ViewDataBinding.<PantryFeedbackFooterBinding>inflateInternal(inflater, R.layout.pantry_feedback_footer, null, false, component);
  }

  public static PantryFeedbackFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PantryFeedbackFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a pantry_feedback_footer layout, since that layout id
    // is what bind receives.
    return (PantryFeedbackFooterBinding)bind(component, view, R.layout.pantry_feedback_footer);
  }
}
