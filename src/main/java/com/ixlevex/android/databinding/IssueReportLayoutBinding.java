/*
 * Holds the views of the issue_report_layout layout and a bindable IssueReportViewModel slot, and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Each factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated overload, which hands the layout id to ViewDataBinding. setViewModel is abstract, so
 * every instance the factories return is a concrete subclass that supplies the rebinding logic.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.zendesk.viewmodel.IssueReportViewModel;

public abstract class IssueReportLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final TextView secondViewTitleTextView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Set through the subclass's setViewModel and read by getViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected IssueReportViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables this binding may register listeners
   * on; the view arguments must already be resolved from the inflated tree and are stored as
   * given.
   */
  protected IssueReportLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ViewFlipper flipper, RecyclerView recyclerView4,
      TextView secondViewTitleTextView, Button submitButton, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.flipper = flipper;
    this.recyclerView4 = recyclerView4;
    this.secondViewTitleTextView = secondViewTitleTextView;
    this.submitButton = submitButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable IssueReportViewModel viewModel);

  @Nullable
  public IssueReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IssueReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component means any binding component installed globally through DataBindingUtil
    // also applies to this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IssueReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IssueReportLayoutBinding>inflateInternal(inflater, R.layout.issue_report_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IssueReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IssueReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is not added to any container, so
    // the caller must attach it.
    return ViewDataBinding.<IssueReportLayoutBinding>inflateInternal(inflater, R.layout.issue_report_layout, null, false, component);
  }

  public static IssueReportLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IssueReportLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id; the cast holds only when view is the root of an
    // issue_report_layout inflation.
    return (IssueReportLayoutBinding)bind(component, view, R.layout.issue_report_layout);
  }
}
