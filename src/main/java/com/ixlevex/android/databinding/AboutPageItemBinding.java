/*
 * Holds the data-binding surface for the about_page_item layout: a page URL and a page-selection
 * listener as bindable variables, plus static factories that inflate or wrap that layout. A
 * subclass implements the two setters and keeps the values in mUrl and mHandler, and the getters
 * read them back. Every factory passes R.layout.about_page_item to the ViewDataBinding helpers.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.view.binding.ViewPagerBinding;

public abstract class AboutPageItemBinding extends ViewDataBinding {
  @Bindable
  protected String mUrl;

  @Bindable
  protected ViewPagerBinding.OnPageSelectedListener mHandler;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it.
   */
  protected AboutPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUrl(String url);

  public abstract void setHandler(ViewPagerBinding.OnPageSelectedListener handler);

  public String getUrl() {
    return mUrl;
  }

  public ViewPagerBinding.OnPageSelectedListener getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the root only supplies layout
   * parameters and the new view is not added to it.
   */
  public static AboutPageItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutPageItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<AboutPageItemBinding>inflateInternal(inflater, R.layout.about_page_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * somewhere.
   */
  public static AboutPageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutPageItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.<AboutPageItemBinding>inflateInternal(inflater, R.layout.about_page_item, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from about_page_item, using the default binding component.
   */
  public static AboutPageItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutPageItemBinding bind(View view, Object bindingComponent) {
    return (AboutPageItemBinding)bind(bindingComponent, view, R.layout.about_page_item);
  }
}
