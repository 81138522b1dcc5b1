/*
 * Holds the typed views and the bindable model for the ir_intro layout, and provides static
 * factories to inflate or bind it. A subclass supplies btnShowResult and introVideo through the
 * constructor and implements setViewModel, which writes mViewModel. Each non-deprecated overload
 * fills in DataBindingUtil.getDefaultComponent() and forwards to the deprecated variant, which
 * passes R.layout.ir_intro to ViewDataBinding.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.model.IRIntroViewModel;
import com.ixlevex.android.view.VideoPlayerView;

public abstract class IrIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnShowResult;

  /**
   * Typed as VideoPlayerView, so callers can use its own methods without a cast.
   */
  @NonNull
  public final VideoPlayerView introVideo;

  @Bindable
  protected IRIntroViewModel mViewModel;

  protected IrIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnShowResult, VideoPlayerView introVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowResult = btnShowResult;
    this.introVideo = introVideo;
  }

  public abstract void setViewModel(@Nullable IRIntroViewModel viewModel);

  @Nullable
  public IRIntroViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IrIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IrIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and the binding still refers to
    // the inflated layout's views.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ir_intro, root, attachToRoot, component);
  }

  @NonNull
  public static IrIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IrIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved against a container.
    return ViewDataBinding.<IrIntroBinding>inflateInternal(inflater, R.layout.ir_intro, null, false, component);
  }

  @NonNull
  public static IrIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IrIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (IrIntroBinding)bind(component, view, R.layout.ir_intro);
  }
}
