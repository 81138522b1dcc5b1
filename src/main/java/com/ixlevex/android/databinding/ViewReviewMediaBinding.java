/*
 * Declares the data-binding class for the review media layout: an image, a remove button and an
 * upload progress bar, with no bindable variables. Construction and inflation go through the
 * ViewDataBinding base, which produces the concrete subclass for this layout. Each overload
 * without a component argument forwards to its deprecated twin, passing DataBindingUtil's default
 * component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public abstract class ViewReviewMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView removeMediaButton;

  @NonNull
  public final ProgressBar uploadingProgress;

  protected ViewReviewMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView removeMediaButton, ProgressBar uploadingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.removeMediaButton = removeMediaButton;
    this.uploadingProgress = uploadingProgress;
  }

  @NonNull
  public static ViewReviewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewReviewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_review_media, attaching it to root only when
    // attachToRoot is true, and returns the binding typed by the explicit generic argument.
    return ViewDataBinding.<ViewReviewMediaBinding>inflateInternal(inflater, R.layout.view_review_media, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReviewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewReviewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with no parent and no attaching.
    return ViewDataBinding.<ViewReviewMediaBinding>inflateInternal(inflater, R.layout.view_review_media, null, false, component);
  }

  @NonNull
  public static ViewReviewMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReviewMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified bind here is the base-class static form that takes the component first, not
    // this class's own bind. Its result is cast because the base returns a general
    // ViewDataBinding.
    return (ViewReviewMediaBinding)bind(component, view, R.layout.view_review_media);
  }
}
