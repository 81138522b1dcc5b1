/*
 * Declares the view fields and static factories shared by both bindings of the
 * pro_subscription_intro_video layout. inflate builds the view tree from that layout, and bind
 * attaches to an already inflated root. Each form without a component argument forwards to its
 * deprecated twin, passing DataBindingUtil.getDefaultComponent(). Concrete subclasses fill the
 * fields through the protected constructor, keep the model in mViewModel through setViewModel, and
 * copy its values into the views.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.SubscribeProViewModel;

public abstract class ProSubscriptionIntroVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playIcon;

  /**
   * ProSubscriptionIntroVideoBindingImpl passes null for this view; only
   * ProSubscriptionIntroVideoBindingSw600dpImpl supplies a real TextView.
   */
  @NonNull
  public final TextView proTitle;

  @NonNull
  public final TextView subscribeButton1;

  @NonNull
  public final TextView tvAutoRenew;

  @NonNull
  public final ImageView videoCoverImage;

  @NonNull
  public final TextView watchChefs;

  @NonNull
  public final ImageView ixlevexLogo;

  /**
   * Read by the subclasses' executeBindings and click handlers. It is assigned only through
   * setViewModel, which also marks the binding dirty and notifies the viewModel property.
   */
  @Bindable
  protected SubscribeProViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots a subclass registers; both subclasses pass
   * 3.
   */
  protected ProSubscriptionIntroVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView playIcon, TextView proTitle, TextView subscribeButton1,
      TextView tvAutoRenew, ImageView videoCoverImage, TextView watchChefs, ImageView ixlevexLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIcon = playIcon;
    this.proTitle = proTitle;
    this.subscribeButton1 = subscribeButton1;
    this.tvAutoRenew = tvAutoRenew;
    this.videoCoverImage = videoCoverImage;
    this.watchChefs = watchChefs;
    this.ixlevexLogo = ixlevexLogo;
  }

  /**
   * Each subclass stores the model, sets a dirty bit and schedules a rebind. A null model is
   * accepted: every view that depends on it then receives a null value.
   */
  public abstract void setViewModel(@Nullable SubscribeProViewModel viewModel);

  @Nullable
  public SubscribeProViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Goes through the deprecated overload with the default component, so the two paths produce the
   * same binding.
   */
  @NonNull
  public static ProSubscriptionIntroVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProSubscriptionIntroVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProSubscriptionIntroVideoBinding>inflateInternal(inflater, R.layout.pro_subscription_intro_video, root, attachToRoot, component);
  }

  @NonNull
  public static ProSubscriptionIntroVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProSubscriptionIntroVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProSubscriptionIntroVideoBinding>inflateInternal(inflater, R.layout.pro_subscription_intro_video, null, false, component);
  }

  /**
   * The view must be the root of a pro_subscription_intro_video layout, and the result is cast to
   * this type.
   */
  public static ProSubscriptionIntroVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProSubscriptionIntroVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProSubscriptionIntroVideoBinding)bind(component, view, R.layout.pro_subscription_intro_video);
  }
}
