/*
 * Defines the typed view holder for the video player screen layout: it keeps non-null references
 * to the eleven views that layout declares and a bindable handlers variable of type
 * VideoPlayerFragment. The static inflate overloads build the layout from
 * R.layout.video_player_fragment and return the binding, and the bind overloads wrap a view
 * already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil's default component, and the deprecated overloads do the work. Subclasses supply
 * setHandlers and fill every view field through the protected constructor.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixlevex.android.R;
import com.ixlevex.android.fragments.VideoPlayerFragment;
import com.ixlevex.android.view.RippleView;

public abstract class VideoPlayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView hardwareVideoPlayerView;

  @NonNull
  public final TextView noVideoText;

  @NonNull
  public final PlayerView softwareVideoPlayerView;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final ImageView videoPlayerBackwardButton;

  @NonNull
  public final TextView videoPlayerBackwardText;

  @NonNull
  public final ConstraintLayout videoPlayerContainer;

  @NonNull
  public final RippleView videoPlayerControllersContainer;

  @NonNull
  public final ImageView videoPlayerForwardButton;

  @NonNull
  public final TextView videoPlayerForwardText;

  @NonNull
  public final ImageView videoPlayerPlayPauseButton;

  /**
   * Stays null until setHandlers stores a value, so getHandlers can return null even after
   * inflation.
   */
  @Bindable
  protected VideoPlayerFragment mHandlers;

  /**
   * The subclass passes each view already cast to its field's type; _localFieldCount is how many
   * observable local fields the base class tracks for change callbacks.
   */
  protected VideoPlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView hardwareVideoPlayerView, TextView noVideoText, PlayerView softwareVideoPlayerView,
      ImageView videoImageView, ImageView videoPlayerBackwardButton,
      TextView videoPlayerBackwardText, ConstraintLayout videoPlayerContainer,
      RippleView videoPlayerControllersContainer, ImageView videoPlayerForwardButton,
      TextView videoPlayerForwardText, ImageView videoPlayerPlayPauseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hardwareVideoPlayerView = hardwareVideoPlayerView;
    this.noVideoText = noVideoText;
    this.softwareVideoPlayerView = softwareVideoPlayerView;
    this.videoImageView = videoImageView;
    this.videoPlayerBackwardButton = videoPlayerBackwardButton;
    this.videoPlayerBackwardText = videoPlayerBackwardText;
    this.videoPlayerContainer = videoPlayerContainer;
    this.videoPlayerControllersContainer = videoPlayerControllersContainer;
    this.videoPlayerForwardButton = videoPlayerForwardButton;
    this.videoPlayerForwardText = videoPlayerForwardText;
    this.videoPlayerPlayPauseButton = videoPlayerPlayPauseButton;
  }

  /**
   * Only the subclass decides what storing the handlers does, for example whether it triggers a
   * rebind.
   */
  public abstract void setHandlers(@Nullable VideoPlayerFragment handlers);

  @Nullable
  public VideoPlayerFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is what lets custom binding adapters apply when no component is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * inflating @BindingAdapters in Data Binding Library.
   */
  @Deprecated
  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
    // parameters and the caller must add the returned root view itself.
    return ViewDataBinding.<VideoPlayerFragmentBinding>inflateInternal(inflater, R.layout.video_player_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent, so the new view has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * inflating @BindingAdapters in Data Binding Library.
   */
  @Deprecated
  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the root view is returned detached.
    return ViewDataBinding.<VideoPlayerFragmentBinding>inflateInternal(inflater, R.layout.video_player_fragment, null, false, component);
  }

  @NonNull
  public static VideoPlayerFragmentBinding bind(@NonNull View view) {
    // Use this when the view tree was inflated elsewhere from the same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * inflating @BindingAdapters in Data Binding Library.
   */
  @Deprecated
  @NonNull
  public static VideoPlayerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind, which checks the layout id and builds the binding; the cast
    // narrows the general result to this class.
    return (VideoPlayerFragmentBinding)bind(component, view, R.layout.video_player_fragment);
  }
}
