/*
 * Declares the clickable ticket option row's layout view and its two bindable variables, plus
 * static factories that inflate the row or attach to an existing view. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the checkbox row layout. The setters are abstract
 * so the concrete binding can flag the changed variable and ask for a rebind.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.zendesk.listener.OnTicketOptionSelected;
import com.ixlevex.android.feature.zendesk.model.YumZendeskTicketOptions;

public abstract class ZendeskTicketFiltersCheckboxRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ticketLayout;

  /**
   * Protected so that only setHandler, which also schedules a rebind, writes it; getHandler only
   * reads it.
   */
  @Bindable
  protected OnTicketOptionSelected mHandler;

  @Bindable
  protected YumZendeskTicketOptions mTicketOption;

  /**
   * In the concrete binding, ticketLayout comes from slot 0 and is the view that takes clicks.
   */
  protected ZendeskTicketFiltersCheckboxRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ticketLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketLayout = ticketLayout;
  }

  public abstract void setHandler(@Nullable OnTicketOptionSelected handler);

  @Nullable
  public OnTicketOptionSelected getHandler() {
    return mHandler;
  }

  public abstract void setTicketOption(@Nullable YumZendeskTicketOptions ticketOption);

  @Nullable
  public YumZendeskTicketOptions getTicketOption() {
    return mTicketOption;
  }

  /**
   * Uses the default component from DataBindingUtil. attachToRoot decides whether the row is added
   * to root.
   */
  @NonNull
  public static ZendeskTicketFiltersCheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZendeskTicketFiltersCheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZendeskTicketFiltersCheckboxRowBinding>inflateInternal(inflater, R.layout.zendesk_ticket_filters_checkbox_row, root, attachToRoot, component);
  }

  @NonNull
  public static ZendeskTicketFiltersCheckboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row is left unattached.
   */
  @Deprecated
  @NonNull
  public static ZendeskTicketFiltersCheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZendeskTicketFiltersCheckboxRowBinding>inflateInternal(inflater, R.layout.zendesk_ticket_filters_checkbox_row, null, false, component);
  }

  @NonNull
  public static ZendeskTicketFiltersCheckboxRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component. bind looks up the checkbox row layout id, and the
   * result is cast to this type.
   */
  @Deprecated
  @NonNull
  public static ZendeskTicketFiltersCheckboxRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ZendeskTicketFiltersCheckboxRowBinding)bind(component, view, R.layout.zendesk_ticket_filters_checkbox_row);
  }
}
